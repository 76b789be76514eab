/*
 * Holds a gift id and the recipients in two forms, a single target and a list of targets, both
 * decoded from JSON. Nothing here merges the two or chooses between them, so callers read
 * whichever is present.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenGiftStoreParam extends HBridgeParam {

    @SerializedName("target")
    private  Target target;

    @SerializedName("targets")
    private ArrayList<Target> targets;

    @SerializedName("giftID")
    private String giftID;

    public String getGiftID() {
        return giftID;
    }

    public Target getTarget() {
        return target;
    }

    public ArrayList<Target> getTargets() {
        return targets;
    }

    /**
     * Replaces the whole list reference. The list passed in is stored as it is, not copied.
     */
    public void setTargets(ArrayList<Target> targets) {
        this.targets = targets;
    }

    /**
     * One recipient, with picuser, rid, uid and alias strings. Only picuser can be changed after
     * decoding, through setPicuser.
     */
    public static class Target implements Serializable {
        @SerializedName("picuser")
        private String picuser;
        @SerializedName("rid")
        private String rid;

        @SerializedName("uid")
        private String uid;

        @SerializedName("alias")
        private String alias;

        public String getAlias() {
            return alias;
        }

        public String getPicuser() {
            return picuser;
        }

        public String getRid() {
            return rid;
        }

        public String getUid() {
            return uid;
        }

        public void setPicuser(String picuser) {
            this.picuser = picuser;
        }
    }
}
