// Stand-in for RongCloud IMLib's IRongCoreEnum (io.rong.imlib): the core error codes.
package io.rong.imlib;

public class IRongCoreEnum {

    public enum CoreErrorCode {
        RC_NET_UNAVAILABLE(30002, "Network is unavailable.");

        private final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}
