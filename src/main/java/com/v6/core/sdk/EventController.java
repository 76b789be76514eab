/*
 * Delivers engine events to one V6EngineEventListener and mirrors log text to the engine log,
 * running every callback as a task on one BackgroundWorker. Each notify task checks the listener
 * when it runs, and setListener is posted to the same worker, so clearing or replacing the
 * listener reaches the notifications queued after it. Most notify tasks call logInfo from inside
 * the worker, which queues a second task rather than logging inline.
 */
package com.v6.core.sdk;

import android.opengl.EGLContext;

import com.v6.core.sdk.constants.V6LogLevelType;
import com.v6.core.sdk.controller.MessageListenerAdapter;
import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.listener.V6EngineEventListener;

public class EventController extends MessageListenerAdapter {
    public static final String TAG = "V6EventController";
    public final BackgroundWorker executor;
    public V6EngineEventListener listener;

    /**
     * Posted rather than assigned directly, so the field is written only on the worker thread that
     * reads it; a null listener silences every callback and every listener-side message.
     */
    public void setListener(final V6EngineEventListener listener) {
        executor.post(new Runnable() {
            @Override
            public void run() {
                EventController.this.listener = listener;
            }
        });
    }

    @Override
    public void release() {
        super.release();

        logInfo(String.format("%s.release [start].", TAG));
        // Queued like the notifications rather than assigned at once, so tasks already waiting can
        // still reach the old listener.
        setListener(null);
        executor.shutdown();
        logInfo(String.format("%s.release [end].", TAG));
    }

    public void notifyCameraReady(final int width, final int height) {
        post(() -> {
            if (listener != null) {
                logInfo("api.callback onCameraReady [%d x %d]", width, height);
                listener.onCameraReady(width, height);
            }
        });
    }

    /**
     * Unlike the other notify methods, this one sends the message to the engine log at error level
     * even when no listener is set.
     */
    public void notifyError(final int errorCode, final String message) {
        post(() -> {
            if (listener != null) listener.onError(errorCode, message);

            if (controller != null) {
                EngineController engineController = controller.mEngineController;
                if (engineController != null)
                    engineController.log(controller.mUid, message, V6LogLevelType.V6_LOG_LEVEL_ERROR);
            }
        });
    }

    /**
     * Formats on the calling thread, so a bad format throws to the caller; for example, code 5
     * with "%s failed" and "init" gives the message "init failed".
     */
    public void notifyErrorFormatted(int code, String format, Object... args) {
        notifyError(code, String.format(format, args));
    }

    /**
     * Formatting is deferred to the worker; the text goes to onMessage when a listener is set, and
     * to the engine log at info level when the controller and its engine controller exist.
     */
    public void logInfo(String format, Object... args) {
        post(() -> {
            String msg = String.format(format, args);

            if (listener != null) {
                listener.onMessage(msg);
            }

            if (controller != null) {
                EngineController engineController = controller.mEngineController;
                if (engineController != null) {
                    engineController.log(controller.mUid, msg, V6LogLevelType.V6_LOG_LEVEL_INFO);
                }
            }
        });
    }

    public void notifyStreamPublished(final String streamId, final String type) {
        post(() -> {
            if (listener != null) {
                logInfo("api.callback onStreamPublishedCallback:%s,type:%s", streamId, type);
                listener.onStreamPublishedCallback(streamId, type);
            }
        });
    }

    public void notifyDrawFrame(final EGLContext eglContext, final int textureId, final int width, final int height) {
        post(() -> {
            if (listener != null) {
                listener.onDrawFrame(eglContext, textureId, width, height);
            }
        });
    }

    public final void post(Runnable r) {
        executor.post(r);
    }

    public EventController(V6AppController controller) {
        super(controller);
        this.executor = new BackgroundWorker("EventAsync" + System.nanoTime());
    }

    public void notifyDisconnect(int i) {
        post(() -> {
            if (listener != null) {
                logInfo("api.callback onDisconnect:" + i);
                listener.onDisconnect(i);
            }
        });
    }

    public void notifyChangeToAVC() {
        post(() -> {
            if (listener != null) {
                logInfo("api.callback onChangeToAVC");
                listener.onChangeToAVC();
            }
        });
    }

    public void notifyConnect() {
        post(() -> {
            if (listener != null) {
                logInfo("api.callback onConnect");
                listener.onConnect();
            }
        });
    }

    public void notifyFaceUComplete() {
        post(() -> {
            if (listener != null) {
                logInfo("api.callback onFaceUComplete");
                listener.onFaceUComplete();
            }
        });
    }
}
