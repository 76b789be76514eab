/*
 * Collects device, network and app details and sends them as stream event reports through the
 * inherited request method. Each report is a JSON object, Base64-encoded into a query parameter on
 * the domain looked up for RTC reporting; nothing is sent when that domain is empty. The shared
 * instance comes from getInstance, init sets the user and start time, and initAppInfo fills the
 * app fields used by the build*Json helpers. A background thread, started and stopped explicitly,
 * sends a heartbeat with the played streams every three minutes; lock guards the sequence counter
 * and that stream set.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.v6.core.sdk.jni.NativeApi;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamReporter extends AsyncRequest {
    // 上报类型
    public static final int REPORT_INIT = 2001;
    public static final int REPORT_CONNECT = 2002;
    public static final int REPORT_PUBLISH_START = 2003;
    public static final int REPORT_PUBLISH_STOP = 2004;
    public static final int REPORT_PLAY_START = 2005;
    public static final int REPORT_PLAY_STOP = 2006;
    public static final int REPORT_HEARTBEAT = 2007;
    public static final int REPORT_ERROR_FIRST = 3003;
    public static final int REPORT_ERROR_SECOND = 3004;
    public static final String ANDROID_INFO_PATH = "/androidinfo";

    /**
     * Double-checked locking; volatile makes the constructed instance visible to threads that skip
     * the synchronized block.
     */
    public static volatile StreamReporter instance = null;
    public static String logTag = "ZEGORtcSDK";

    public String uid;
    public String channel;
    public String deviceType = "android";
    public String osBuild = "android";
    public String netType = "WIFI";
    public int signalStrength = 0;
    public int width = 0;
    public int height = 0;
    public int bitrate = 0;
    public long startTimeSec = 0;
    public int seq = 0;
    public String appName = "";
    public String appVersion = "";
    public String packageName = "";
    public boolean publishing;

    public Thread daemonThread;
    public volatile boolean running = false;
    public static final long HEARTBEAT_INTERVAL_SEC = 3 * 60;
    public final HashSet<String> playStreams = new HashSet<>();
    public final Object lock = new Object();

    public static StreamReporter getInstance() {
        if (instance == null) {
            synchronized (StreamReporter.class) {
                if (instance == null) {
                    instance = new StreamReporter();
                }
            }
        }
        return instance;
    }
    public StreamReporter() {
        // Brand and model joined by a slash and lower-cased.
        deviceType = (SystemInfo.getBrand() + "/" + SystemInfo.getModel()).toLowerCase();
        osBuild = "android " + SystemInfo.getOsVersion();
    }

    public void init(Context context, String uid) {
        this.uid = uid;
        netType = NetworkUtils.getNetType(context);
        signalStrength = NetworkUtils.getSignalStrength(context);
        // Seconds since the epoch; report subtracts it to send elapsed seconds.
        startTimeSec = System.currentTimeMillis() / 1000;
    }

    public String buildStreamJson(String streamId) {
        // Empty or null ids are sent as the literal text null.
        if (TextUtils.isEmpty(streamId)) {
            streamId = "null";
        }
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("stream", streamId);
            jObject.put("app", appName);
            jObject.put("appversion", appVersion);
            jObject.put("packagename", packageName);
        } catch (JSONException e) {
            // unreach
        }
        return jObject.toString();
    }

    public void initAppInfo(Context context) {
        appName = AppInfoHelper.getAppName(context);
        appVersion = AppInfoHelper.getAppVersion(context);
        packageName = AppInfoHelper.getPackageName(context);
    }

    public void setPublishing(boolean publishing) {
        this.publishing = publishing;
    }

    public void report(int reportType, String streamId, String content) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("uid", this.uid);
            jObject.put("devicetype", this.deviceType);
            jObject.put("nettype", this.netType);
            jObject.put("signalstrenth", this.signalStrength);
            jObject.put("width", this.width);
            jObject.put("height", this.height);
            jObject.put("bitrate", this.bitrate);
            jObject.put("adjustcount", 0);
            jObject.put("video", 1);
            jObject.put("udp", 1);
            // Elapsed seconds since init, e.g. init at 1000 s and report at 1300 s gives 300;
            // without init startTimeSec is 0 and the full epoch seconds are sent.
            jObject.put("udp2tcp", (System.currentTimeMillis() / 1000 - this.startTimeSec));
            jObject.put("build", NativeApi.getVersion());
            jObject.put("ip", "0.0.0.0");
            jObject.put("port", 0);
            jObject.put("reporttype", reportType);
            jObject.put("streamname", streamId);
            jObject.put("osbuild", this.osBuild);
            jObject.put("b64", 0);
            // Read and incremented under lock so the heartbeat thread and other callers cannot
            // send the same seq.
            synchronized (lock) {
                jObject.put("seq", this.seq++);
            }

            // content must be non-null; an empty string leaves the key out.
            if (content.length() > 0) {
                jObject.put("content", content);
            }

            String domain = V6DomainManager.getInstance().getDomain("KEY:RTC_REPORT");
            if (!TextUtils.isEmpty(domain)) {
                // The whole JSON is Base64-encoded and sent as the value parameter under the
                // androidinfo path.
                String param = Base64.encodeToString(jObject.toString().getBytes(), Base64.DEFAULT);
                Log.i(logTag, "reporttype:" + reportType);
                request(domain + ANDROID_INFO_PATH + "?value=" + param, null, new Object[]{null});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String buildStreamBitrateJson(String streamId, int bitrate) {
        if (TextUtils.isEmpty(streamId)) {
            streamId = "null";
        }
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("stream", streamId);
            jObject.put("app", appName);
            jObject.put("appversion", appVersion);
            jObject.put("packagename", packageName);
            jObject.put("bitrate", bitrate);
        } catch (JSONException e) {
            // unreach
        }
        return jObject.toString();
    }

    public String buildPlayJson(boolean isPublish, HashSet<String> streamSet) {
        JSONObject jObject = new JSONObject();
        int playCnt = streamSet.size();
        try {
            jObject.put("play", playCnt);
            jObject.put("publish", isPublish);
            jObject.put("app", appName);
            jObject.put("appversion", appVersion);
            jObject.put("packagename", packageName);
            // An empty set omits play_stream, leaving only play set to 0.
            if (playCnt > 0) {
                JSONArray playStreamArray = new JSONArray();
                for (String streamId : streamSet) {
                    playStreamArray.put(streamId);
                }
                jObject.put("play_stream", playStreamArray);
            }
        } catch (JSONException e) {
            // unreach
        }
        return jObject.toString();
    }

    public void startDaemonThread(String channel) {
        Log.i(logTag, "startDaemonThread channel:" + channel);
        this.channel = channel;
        // A second start only updates channel; the running thread reads it at its next heartbeat.
        if (this.daemonThread == null) {
            this.running = true;
            this.daemonThread = new DaemonThread();
            this.daemonThread.start();
        }
    }

    public void stopDaemonThread() {
        Log.i(logTag, "stopDaemonThread");
        // Clearing running first lets the loop leave at its next 10 ms check; join then waits for
        // it, including any heartbeat in progress.
        this.running = false;
        if (this.daemonThread != null) {
            try {
                this.daemonThread.join();
            } catch (InterruptedException ignored) {}
            this.daemonThread = null;
        }
        Log.i(logTag, "stopDaemonThread done");
    }

    public void report(int reportType, String streamId, JSONObject joContent) {
        report(reportType, streamId, joContent.toString());
    }

    public void addPlayStream(String streamId) {
        synchronized (lock) {
            this.playStreams.add(streamId);
        }
    }

    public void removePlayStream(String streamId) {
        synchronized (lock) {
            this.playStreams.remove(streamId);
        }
    }

    public class DaemonThread extends Thread {
        @Override
        public void run() {
            long lastHeartbeat = System.currentTimeMillis();
            while (true) {
                if (!StreamReporter.this.running) {
                    break;
                }

                long now = System.currentTimeMillis();
                // The first heartbeat comes 180 s (3 * 60 * 1000 ms) after the thread starts, not
                // at once.
                if (now >= lastHeartbeat + HEARTBEAT_INTERVAL_SEC * 1000) {
                    String content;
                    // Serialized under lock so add or remove calls cannot change the set during
                    // iteration.
                    synchronized (lock) {
                        content = buildPlayJson(publishing, playStreams);
                    }
                    report(REPORT_HEARTBEAT, channel, content);
                    lastHeartbeat = now;
                }

                try {
                    // The short sleep keeps stop delay near 10 ms.
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {}
            }
        }
    }
}
