/*
 * Integer codes for user types, activity types and room types, each group numbered from 1. None of
 * them equals 0, so the 0 defaults of ActivitiesShowPage.userType and roomType match no named type
 * here.
 */
package com.fv.live.adsystem.ui.annotation;

public final class AdsConstants {
    private AdsConstants() {
    }

    public static final int USER_TYPE_AUDIENCE = 1;
    public static final int USER_TYPE_ANCHOR = 2;

    public static final int ACTIVITY_TYPE_H5 = 1;
    public static final int ACTIVITY_TYPE_NORMAL = 2;

    public static final int ROOM_TYPE_VIDEO_ROOM = 1;       //视频房间
    public static final int ROOM_TYPE_VOICE_ROOM = 2;       //语音房间
    public static final int ROOM_TYPE_VIDEO_LIVE = 3;       //视频直播间
    public static final int ROOM_TYPE_EVENT_ROOM = 4;       //事件房间
    public static final int ROOM_TYPE_FAMILY_ROOM = 5;      //家族房间
    public static final int ROOM_TYPE_ACTIVITY_ROOM = 6;    //活动房间
    public static final int ROOM_TYPE_MATCH_ROOM = 7;       //对战房间
}
