/*
 * Reply sent back to the page for one bridge call, serialized by Gson under the field names given
 * in the annotations.
 */
package com.fv.live.webview.core.bridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HBridgeResult implements Serializable {

    /**
     * Return codes carried in retcode: 0 is success, 1 means the method is not registered, and 2
     * is a failure, including bad parameters.
     */
    public static final String FAIL = "2";
    public static final String METHOD_UNDEFINE = "1";
    public static final String SUCCESS = "0";
    @SerializedName("callId")
    private String callId;
    @SerializedName("retcode")
    private String retcode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("content")
    private String content;   //内容只支持string类型，其他类型的 在处理类中转换为string类型
    /**
     * Leaves callId null; HFBridgeInner sets it afterwards so the page can pair the reply with its
     * request.
     */
    public HBridgeResult(String retcode, String msg, String content) {
        this.retcode = retcode;
        this.msg = msg;
        this.content = content;
    }

    public static HBridgeResult failResult(String msg, String content) {
        return new HBridgeResult(FAIL, msg, content);
    }

    public static HBridgeResult successResult(String msg, String content) {
        return new HBridgeResult(SUCCESS, msg, content);
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }

    /**
     * Declared as Object, but it returns the String content field.
     */
    public Object getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getRetcode() {
        return retcode;
    }

}
