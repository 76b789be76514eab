// Stand-in for the local TRTC UserSig generator: a signature needs the app's secret key, which is not here, so none is made.
package com.v6.core.sdk;

/**
 * Used only when the server sent no token. Without the secret key no signature can be computed,
 * so this answers an empty signature and the RTC login is refused by the service.
 */
public final class UserSigGenerator {
    private UserSigGenerator() {
    }

    public static String generate(String userId) {
        return "";
    }
}
