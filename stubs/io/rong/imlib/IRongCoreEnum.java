// Stand-in for RongCloud IMLib's IRongCoreEnum (io.rong.imlib): the core error codes.
package io.rong.imlib;

public class IRongCoreEnum {

    /**
     * Holds only three of the codes the SDK defines.
     */
    public enum CoreErrorCode {
        REJECTED_BY_BLACKLIST(405, "The receiver has put the sender on the black list."),
        NOT_IN_WHITELIST(407, "The receiver takes messages only from the users on their white list."),
        RC_CLIENT_NOT_INIT(33001, "The client is not connected.");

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
