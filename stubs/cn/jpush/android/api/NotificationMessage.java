// Stand-in for JPush's notification message: a plain data holder.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
    public byte platform;
}
