// Stand-in for Volcengine APMInsight's crash monitor (MonitorCrash): the monitoring service is not reachable here, so reports are not sent.
package com.apm.insight;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MonitorCrash {
    private final Config config;
    private final Map<String, String> tags = new HashMap<>();

    private MonitorCrash(Config config) {
        this.config = config;
    }

    public static MonitorCrash init(Context context, Config config) {
        return new MonitorCrash(config);
    }

    public MonitorCrash addTags(String key, String value) {
        tags.put(key, value);
        return this;
    }

    /** There is no service to report to; the report is dropped. */
    public void reportCustomErr(String message, String type, Throwable throwable, Map<String, String> data) {
    }

    public static class Config {
        private final String appId;
        private String token;
        private long versionCode;
        private String versionName;
        private String channel;
        private IDynamicParams dynamicParams;
        private boolean autoStart;

        private Config(String appId) {
            this.appId = appId;
        }

        public static Config app(String appId) {
            return new Config(appId);
        }

        public Config token(String token) {
            this.token = token;
            return this;
        }

        public Config versionCode(long versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Config versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Config channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Config dynamicParams(IDynamicParams dynamicParams) {
            this.dynamicParams = dynamicParams;
            return this;
        }

        public Config autoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Config build() {
            return this;
        }

        /** Values read each time a report is made. */
        public interface IDynamicParams {
            String getDid();

            String getUserId();
        }
    }
}
