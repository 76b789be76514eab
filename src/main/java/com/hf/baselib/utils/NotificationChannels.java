/*
 * String constants for notification channel ids and display names. NotificationPushUtils creates
 * and posts to im and im1, and deletes im2 and im3 if they exist.
 */
package com.hf.baselib.utils;

public class NotificationChannels {
    public static final String CHANNEL_ID_IM = "im";
    public static final String CHANNEL_ID_IM1 = "im1";
    public static final String CHANNEL_ID_IM2 = "im2";
    public static final String CHANNEL_ID_IM3 = "im3";
    public static final String CHANNEL_ID_UPDATE = "update";
    public static final String CHANNEL_ID_CONFIG = "config";

    public static final String CHANNEL_NAME_UPDATE = "升级通知";
    public static final String CHANNEL_NAME_IM = "好友消息";
    public static final String CHANNEL_NAME_CONFIG = "配置下载";
}
