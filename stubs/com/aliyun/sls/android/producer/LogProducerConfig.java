// Stand-in for Aliyun SLS producer's settings (LogProducerConfig): holds the endpoint, keys and tags.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    private final Context context;
    private final String endpoint;
    private final String project;
    private final String logstore;
    private final Map<String, String> tags = new LinkedHashMap<>();
    private int dropDelayLog;
    private int dropUnauthorizedLog;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) {
        this.context = context.getApplicationContext();
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    Context getContext() {
        return context;
    }

    String getProject() {
        return project;
    }

    String getLogstore() {
        return logstore;
    }

    Map<String, String> getTags() {
        return tags;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setDropDelayLog(int drop) {
        dropDelayLog = drop;
    }

    public void setDropUnauthorizedLog(int drop) {
        dropUnauthorizedLog = drop;
    }
}
