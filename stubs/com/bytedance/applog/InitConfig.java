// Stand-in for AppLog's InitConfig (com.bytedance.applog): holds the options the app sets.
package com.bytedance.applog;

public class InitConfig {

    private final String aid;
    private final String channel;
    private UriConfig uriConfig;
    private boolean abEnable;
    private boolean h5BridgeEnable;
    private boolean h5BridgeAllowAll;
    private boolean h5CollectEnable = true;
    private boolean logEnable;
    private ILogger logger;
    private boolean autoTrackEnabled = true;
    private boolean autoStart = true;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public UriConfig getUriConfig() {
        return uriConfig;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAbEnable(boolean enable) {
        this.abEnable = enable;
    }

    public void setH5BridgeEnable(boolean enable) {
        this.h5BridgeEnable = enable;
    }

    public void setH5BridgeAllowAll(boolean allowAll) {
        this.h5BridgeAllowAll = allowAll;
    }

    public void setH5CollectEnable(boolean enable) {
        this.h5CollectEnable = enable;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        this.autoTrackEnabled = enabled;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
