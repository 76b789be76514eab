/*
 * Holds one shared record of where a room was entered from: share ID, tag ID and source module.
 * All three are read back through the holder's instance. Getters turn null or empty into "", and
 * cleanRoomFromModuleInfo resets all three.
 */
package com.hf.baselib.statistic;

import android.text.TextUtils;

import com.hf.baselibcore.hflog.HFLog;

public class RoomFromModule {


    public String shareId = "";
    public String fromModule = "";
    public static final String TAG = "RoomFromModule";

    public static RoomFromModule getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * INSTANCE is created when InstanceHolder is first loaded, which is on the first getInstance
     * call.
     */
    public static abstract class InstanceHolder {
        public static final RoomFromModule INSTANCE = new RoomFromModule();

        public static RoomFromModule getInstance() {
            return INSTANCE;
        }
    }

    public RoomFromModule() {
    }


    public void setShareID(String shareId) {
        this.shareId = shareId;
    }

    public String getShareID() {
        // Setters accept null, and this check makes the getter return "" in that case.
        if (TextUtils.isEmpty(shareId)) return "";
        return shareId;
    }

    public String tagId = "";

    public void setTagID(String tagId) {
        this.tagId = tagId;
    }

    public String getTagID() {
        if (TextUtils.isEmpty(tagId)) return "";
        return tagId;
    }

    public void setFromModule(String fromModule) {

        HFLog.d(TAG, "setFromModule() fromModule : " + fromModule);
        this.fromModule = fromModule;
    }

    public void cleanRoomFromModuleInfo() {
        shareId = "";
        fromModule = "";
        tagId = "";
    }

    public String getFromModule() {
        if (TextUtils.isEmpty(fromModule)) return "";
        return fromModule;
    }
}
