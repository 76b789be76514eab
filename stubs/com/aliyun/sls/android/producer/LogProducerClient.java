// Stand-in for Aliyun SLS producer (LogProducerClient, log upload service): the log service can't be had, so each log is
// kept on this machine, one JSON line a log in files/sls/<project>-<logstore>.log with the config's tags, and answered
// as sent.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Each log is answered at once, on the calling thread, through the callback and as the return value. */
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
        JSONObject line = new JSONObject(log.getContent());
        try {
            line.put("__time__", System.currentTimeMillis() / 1000);
            line.put("__tags__", new JSONObject(config.getTags()));
        } catch (org.json.JSONException ignored) {
            // the keys are fixed
        }
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        File dir = new File(config.getContext().getFilesDir(), "sls");
        dir.mkdirs();
        LogProducerResult result = LogProducerResult.LOG_PRODUCER_OK;
        String error = "";
        synchronized (LogProducerClient.class) {
            try (FileOutputStream out = new FileOutputStream(
                    new File(dir, config.getProject() + "-" + config.getLogstore() + ".log"), true)) {
                out.write(bytes);
            } catch (IOException e) {
                result = LogProducerResult.LOG_PRODUCER_PERSISTENT_ERROR;
                error = String.valueOf(e.getMessage());
            }
        }
        if (callback != null) {
            callback.onCall(result.getCode(), UUID.randomUUID().toString(), error, bytes.length, bytes.length);
        }
        return result;
    }
}
