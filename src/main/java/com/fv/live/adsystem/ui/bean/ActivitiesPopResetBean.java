/*
 * Serializable holder for a pop-up reset configuration, with fields named after the keys it is
 * filled from. Every scalar arrives as a String, and only delay_tm has a typed getter, which
 * parses it to long. client maps string keys to single strings, while channel and appName map keys
 * to lists of strings. appName is bound to the key app_name through Gson's SerializedName.
 */
package com.fv.live.adsystem.ui.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivitiesPopResetBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String eventname;

    private String show;//使能标识

    private String url;//跳转地址

    private String popType;//展示的位置

    private String show_tm;//弹窗展示的时间

    private String initPopEvent;//唯一标识

    private Map<String, String> client;

    private HashMap<String, ArrayList<String>> channel;

    @SerializedName("app_name")
    private HashMap<String, ArrayList<String>> appName;

    private String delay_tm;

    /**
     * Kept as a String, like every value this bean holds.
     */
    public static final String client_android = "3";

    /**
     * No-argument constructor; fields stay null until the setters or a deserializer fill them.
     */
    public ActivitiesPopResetBean() {

    }


    public HashMap<String, ArrayList<String>> getAppName() {
        return appName;
    }

    public HashMap<String, ArrayList<String>> getChannel() {
        return channel;
    }


    public Map<String, String> getClient() {
        return client;
    }

    /**
     * Returns 0 whenever delay_tm cannot be parsed, including when it is null, empty or "abc",
     * because Long.parseLong throws NumberFormatException in each case; "1500" returns 1500.
     */
    public long getDelay_tm() {
        try {
            return Long.parseLong(delay_tm);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getEventname() {
        return eventname;
    }

    public String getInitPopEvent() {
        return initPopEvent;
    }

    public String getPopType() {
        return popType;
    }

    public String getShow() {
        return show;
    }

    public String getShow_tm() {
        return show_tm;
    }

    public String getUrl() {
        return url;
    }

    public void setAppName(HashMap<String, ArrayList<String>> appName) {
        this.appName = appName;
    }

    public void setChannel(HashMap<String, ArrayList<String>> channel) {
        this.channel = channel;
    }

    public void setClient(Map<String, String> client) {
        this.client = client;
    }

    public void setDelay_tm(String delay_tm) {
        this.delay_tm = delay_tm;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public void setInitPopEvent(String initPopEvent) {
        this.initPopEvent = initPopEvent;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setShow_tm(String show_tm) {
        this.show_tm = show_tm;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists every field except delay_tm.
     */
    @NonNull
    @Override
    public String toString() {
        return "ActivitiesPopResetBean : {"
                + "eventName : " + eventname
                + " , show : " + show
                + " , url : " + url
                + " , popType : " + popType
                + " , show_tm : " + show_tm
                + " , initPopEvent : " + initPopEvent
                + " , client : " + client
                + " , channel : " + channel
                + " , appName : " + appName
                + "}";
    }
}
