/*
 * Holds string codes for pages (spage_*, "0" to "7") and for room kinds (stype_*, "1" and "2").
 * The two groups both use "1" and "2", so a code only has meaning together with the field it is
 * sent in.
 */
package com.fv.live.room.consts;

public class ShareConstant {
    public static final String spage_home = "0"; //首页
    public static final String spage_room_live = "1"; // 直播的直播间
    public static final String spage_room_voice = "2";//语音直播间
    public static final String spage_three_video = "3";//三视频
    public static final String spage_small_video = "4";//视频Item
    public static final String spage_user_home = "5";
    public static final String spage_open_h5 = "6";//打开h5
    public static final String spage_three_video_list = "7";

    public static final String stype_live = "1";//直播
    public static final String stype_voice = "2";//语聊
}
