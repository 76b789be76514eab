// Stand-in for RongCloud IMLib's InitOption (io.rong.imlib.model): options for initialising the IM client.
package io.rong.imlib.model;

public class InitOption {

    private final boolean enablePush;
    private final AreaCode areaCode;

    private InitOption(Builder builder) {
        this.enablePush = builder.enablePush;
        this.areaCode = builder.areaCode;
    }

    public enum AreaCode {
        BJ,
        SG,
        NA,
        SG_B,
        SA
    }

    public static class Builder {
        private boolean enablePush;
        private AreaCode areaCode = AreaCode.BJ;

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public InitOption build() {
            return new InitOption(this);
        }
    }
}
