// Stand-in for Tencent COS's service settings (CosXmlServiceConfig): holds the region and scheme.
package com.tencent.cos.xml;

/**
 * Keeps only the region and the scheme, and never reads them; the SDK config holds many more
 * settings.
 */
public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
