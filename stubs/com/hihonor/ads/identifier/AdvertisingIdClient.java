// Stand-in for Honor's advertising-id client (AdvertisingIdClient): the Honor identifier service is not present here, so no id is available.
package com.hihonor.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {

    public static final class Info {
        public String id;
        public boolean isLimit;
    }

    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    /** Null: the identifier service that would supply the id is not present. */
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }
}
