/*
 * Holds route values, three strings and three ints, that can be passed through a Parcel. It has no
 * JSON form. The Parcel constructor and writeToParcel must use the same field order, or values
 * land in the wrong fields.
 */
package com.fv.live.msg.custommsg;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteParams implements Parcelable {
    private String type;
    private String typePc;
    private String tab;
    private int id;
    private int uid;
    private int rid;//房间id
    /**
     * Leaves the strings null and the ints 0 until the setters are called.
     */
    public RouteParams() {

    }

    /**
     * Reads type, typePc, tab, id, uid and rid in that order, matching writeToParcel. Swapping two
     * reads would mix up values. For example, reading uid before id would give each field the
     * other's value.
     */
    public RouteParams(Parcel in) {
        type = in.readString();
        typePc = in.readString();
        tab = in.readString();
        id = in.readInt();
        uid = in.readInt();
        rid = in.readInt();
    }

    /**
     * Lets the Parcel framework rebuild objects through the Parcel constructor.
     */
    public static final Creator<RouteParams> CREATOR = new Creator<RouteParams>() {
        @Override
        public RouteParams createFromParcel(Parcel in) {
            return new RouteParams(in);
        }

        @Override
        public RouteParams[] newArray(int size) {
            return new RouteParams[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getRid() {
        return rid;
    }

    public String getTab() {
        return tab;
    }

    public String getType() {
        return type;
    }

    public String getTypePc() {
        return typePc;
    }

    public int getUid() {
        return uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypePc(String typePc) {
        this.typePc = typePc;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract the Parcel constructor reads by.
        parcel.writeString(type);
        parcel.writeString(typePc);
        parcel.writeString(tab);
        parcel.writeInt(id);
        parcel.writeInt(uid);
        parcel.writeInt(rid);
    }
}
