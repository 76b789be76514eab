// Stand-in for RongCloud IMKit's NotificationConfig (io.rong.imkit.notification): how new messages are announced.
package io.rong.imkit.notification;

public class NotificationConfig {

    private ForegroundOtherPageAction foregroundOtherPageAction = ForegroundOtherPageAction.Notification;

    public void setForegroundOtherPageAction(ForegroundOtherPageAction action) {
        this.foregroundOtherPageAction = action;
    }

    public enum ForegroundOtherPageAction {
        Silent,
        Notification,
        Sound
    }
}
