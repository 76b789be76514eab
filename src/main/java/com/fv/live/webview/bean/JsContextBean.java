/*
 * Collects page and room context values: module and page names, an id for the page, room and video
 * types, orientation, channel data and room layout measurements. Some defaults are read from
 * shared static state when an instance is built, and the rest are filled in through setters.
 * toString turns the whole object into JSON with the shared Gson instance, so its output is that
 * JSON text rather than a debug string.
 */
package com.fv.live.webview.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hf.baselib.consts.AppConstants;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselib.utils.UserInfoUtils;

import java.io.Serializable;

public class JsContextBean implements Serializable {
    //module代表模块  page代表页面
    private String module;
    /**
     * Captured from AppConstants.mCurrentPage when the object is created, so later changes to that
     * static value do not reach existing instances.
     */
    private String page = AppConstants.mCurrentPage;

    private String pageid;
    /**
     * The type fields start as the strings "1" and "0" rather than null, and keep those values
     * unless a setter replaces them.
     */
    private String videoType = "1";
    private String roomType = "0";
    private String orientation;
    /**
     * channel and fromUid default to empty strings, while module, orientation and extra stay null
     * until they are set.
     */
    private String channel = "";
    private String extra;
    private String fromUid = "";

    /**
     * All the float layout measurements start at 0. None of them is computed here; each is set
     * only through its setter.
     */
    private float roomWebViewWidth;//房间H5的宽度
    private float roomWebViewHeight;//房间H5的高度
    private float roomPlayerTop = 0;
    private float roomPlayerBottom = 0;

    private float roomHeaderHeight;//房间标题栏的高度
    private float roomRightTopBtnTopHeight;
    private float roomRightTopBtnBottomHeight;
    private float roomChatAreaTop;
    private float roomChatAreaRight;
    private float roomChartletOneBottom;


    /**
     * webviewType starts as an empty string, while insetTop and insetBottom, declared on the same
     * line, start as null.
     */
    private String webviewType = "", insetTop, insetBottom;

    /**
     * This string form is separate from the float roomPlayerBottom. The two are set independently,
     * and nothing keeps them in step.
     */
    private String playerBottom="0";

    /**
     * Field initializers, including the one for page, run before this body. pageid becomes the
     * current room uid when one is set. If mCurrentRoomUid is null or empty, it falls back to the
     * login uid, so a bean built outside a room carries the logged-in user's id.
     */
    public JsContextBean() {
        String currentRoomUid = AppConstants.mCurrentRoomUid;
        String loginUid = UserInfoUtils.INSTANCE.getLoginUid();
        // 没有当前房间时使用登录用户id
        this.pageid = TextUtils.isEmpty(currentRoomUid) ? loginUid : currentRoomUid;
    }

    public String getChannel() {
        return channel;
    }

    public String getExtra() {
        return extra;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getInsetBottom() {
        return insetBottom;
    }

    public String getInsetTop() {
        return insetTop;
    }

    public String getModule() {
        return module;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPage() {
        return page;
    }

    public String getPageid() {
        return pageid;
    }

    public String getPlayerBottom() {
        return playerBottom;
    }

    public float getRoomChartletOneBottom() {
        return roomChartletOneBottom;
    }

    public float getRoomChatAreaRight() {
        return roomChatAreaRight;
    }

    public float getRoomChatAreaTop() {
        return roomChatAreaTop;
    }

    public float getRoomHeaderHeight() {
        return roomHeaderHeight;
    }

    public float getRoomPlayerBottom() {
        return roomPlayerBottom;
    }

    public float getRoomPlayerTop() {
        return roomPlayerTop;
    }

    public float getRoomRightTopBtnBottomHeight() {
        return roomRightTopBtnBottomHeight;
    }

    public float getRoomRightTopBtnTopHeight() {
        return roomRightTopBtnTopHeight;
    }

    public String getRoomType() {
        return roomType;
    }

    public float getRoomWebViewHeight() {
        return roomWebViewHeight;
    }

    public float getRoomWebViewWidth() {
        return roomWebViewWidth;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getWebviewType() {
        return webviewType;
    }

    /**
     * Serializes this object with the shared Gson from JsonParseUtils. Any caller that logs or
     * sends toString gets the JSON form of the fields, as that Gson instance is configured.
     */
    @NonNull
    @Override
    public String toString() {
        return JsonParseUtils.getGson().toJson(this);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setInsetBottom(String insetBottom) {
        this.insetBottom = insetBottom;
    }

    public void setInsetTop(String insetTop) {
        this.insetTop = insetTop;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public void setPlayerBottom(String playerBottom) {
        this.playerBottom = playerBottom;
    }

    public void setRoomChartletOneBottom(float roomChartletOneBottom) {
        this.roomChartletOneBottom = roomChartletOneBottom;
    }

    public void setRoomChatAreaRight(float roomChatAreaRight) {
        this.roomChatAreaRight = roomChatAreaRight;
    }

    public void setRoomChatAreaTop(float roomChatAreaTop) {
        this.roomChatAreaTop = roomChatAreaTop;
    }

    public void setRoomHeaderHeight(float roomHeaderHeight) {
        this.roomHeaderHeight = roomHeaderHeight;
    }

    public void setRoomPlayerBottom(float roomPlayerBottom) {
        this.roomPlayerBottom = roomPlayerBottom;
    }

    public void setRoomPlayerTop(float roomPlayerTop) {
        this.roomPlayerTop = roomPlayerTop;
    }

    public void setRoomRightTopBtnBottomHeight(float roomRightTopBtnBottomHeight) {
        this.roomRightTopBtnBottomHeight = roomRightTopBtnBottomHeight;
    }

    public void setRoomRightTopBtnTopHeight(float roomRightTopBtnTopHeight) {
        this.roomRightTopBtnTopHeight = roomRightTopBtnTopHeight;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomWebViewHeight(float roomWebViewHeight) {
        this.roomWebViewHeight = roomWebViewHeight;
    }

    public void setRoomWebViewWidth(float roomWebViewWidth) {
        this.roomWebViewWidth = roomWebViewWidth;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setWebviewType(String webviewType) {
        this.webviewType = webviewType;
    }
}
