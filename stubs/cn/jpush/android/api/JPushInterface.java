// Stand-in for JPush's client API (JPushInterface, push notifications): the push service is not reachable here, so the device never registers.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    /** Empty until the push service has registered the device, which it cannot do here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
    }
}
