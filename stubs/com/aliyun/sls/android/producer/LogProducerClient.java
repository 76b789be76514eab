// Stand-in for Aliyun SLS producer (LogProducerClient, log upload service): the log service is not reachable here, so each log fails to send.
package com.aliyun.sls.android.producer;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Each log is answered at once, on the calling thread, with a network-error result through the
 * callback and as the return value; nothing is kept for a later send.
 */
public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        LogProducerResult result = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
        if (callback != null) {
            int bytes = 0;
            for (Map.Entry<String, String> e : log.getContent().entrySet()) {
                bytes += utf8Length(e.getKey()) + utf8Length(e.getValue());
            }
            callback.onCall(result.getCode(), null, "log service is not reachable", bytes, 0);
        }
        return result;
    }

    private static int utf8Length(String s) {
        return s == null ? 0 : s.getBytes(StandardCharsets.UTF_8).length;
    }
}
