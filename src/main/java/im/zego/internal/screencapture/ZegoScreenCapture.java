/*
 * Connects a screen capture factory to native code: startCapture hands the MediaProjection to the
 * factory, stopCapture withdraws it, and the factory's resolution callbacks reach native with the
 * rotation fixed at construction. Low memory during capture and a missing factory are reported to
 * native as exception codes 9 and 8. The native handle is a static field, so setThis on any
 * instance changes the handle every instance reports with. updateVideoConfig starts or stops
 * capture only when the requested state differs from the current one.
 */
package im.zego.internal.screencapture;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.projection.MediaProjection;

import com.zego.zegoavkit2.screencapture.ZegoScreenCaptureFactory;
import com.zego.zegoavkit2.screencapture.ZegoScreenCaptureHandler;

public class ZegoScreenCapture implements ZegoScreenCaptureHandler {
    public static long nativeHandle;
    public ComponentCallbacks componentCallbacks;
    public boolean capturing;
    public final Context context;
    public final MediaProjection mediaProjection;
    public final ZegoScreenCaptureFactory factory;
    public final int captureRotation;

    public ZegoScreenCapture(Context context, ZegoScreenCaptureFactory zegoScreenCaptureFactory, MediaProjection mediaProjection, int captureRotation) {
        this.context = context;
        this.mediaProjection = mediaProjection;
        this.factory = zegoScreenCaptureFactory;
        this.captureRotation = captureRotation;
        // Registering as handler is what routes the factory's resolution changes to
        // onScreenCaptureResolutionChanged; with a null factory no such callbacks arrive.
        if (zegoScreenCaptureFactory != null) {
            zegoScreenCaptureFactory.setScreenCaptureHandler(this);
        }
    }

    private static native void emptyImplementation();

    private static native void setCaptureResolution(int width, int height, int rotation);

    public boolean IsCapturing() {
        return this.capturing;
    }

    public final boolean registerLowMemoryCallback() {
        // Each call builds a new callback object and overwrites the field, which stopCapture later
        // unregisters and clears.
        this.componentCallbacks = new ComponentCallbacks() {
            @Override // android.content.ComponentCallbacks
            public void onConfigurationChanged(Configuration configuration) {
            }

            @Override // android.content.ComponentCallbacks
            public void onLowMemory() {
                ZegoScreenCaptureManager.OnScreenCaptureExceptionOccurredNative(ZegoScreenCapture.nativeHandle, 9);
            }
        };
        this.context.registerComponentCallbacks(this.componentCallbacks);
        emptyImplementation();
        // Always returns true, so the early return in startCapture is never taken.
        return true;
    }

    @Override // com.zego.zegoavkit2.screencapture.ZegoScreenCaptureHandler
    public void onScreenCaptureResolutionChanged(int width, int height) {
        setCaptureResolution(width, height, this.captureRotation);
    }

    public void setThis(long nativeHandle) {
        ZegoScreenCapture.nativeHandle = nativeHandle;
    }

    public boolean startCapture() {
        // Callbacks are registered before the factory check, so a null factory unregisters them
        // again and fails with code 8.
        if (!registerLowMemoryCallback()) {
            return false;
        }
        if (this.factory == null) {
            stopCapture();
            ZegoScreenCaptureManager.OnScreenCaptureExceptionOccurredNative(nativeHandle, 8);
            return false;
        }
        this.factory.setMediaProjection(this.mediaProjection);
        this.capturing = true;
        return true;
    }

    public void stopCapture() {
        this.capturing = false;
        ZegoScreenCaptureFactory zegoScreenCaptureFactory = this.factory;
        if (zegoScreenCaptureFactory != null) {
            zegoScreenCaptureFactory.setMediaProjection(null);
        }
        if (this.componentCallbacks != null) {
            this.context.unregisterComponentCallbacks(this.componentCallbacks);
            this.componentCallbacks = null;
        }
    }

    public void updateVideoConfig(boolean enabled) {
        // Only two transitions act: enabling while stopped starts, disabling while capturing
        // stops; a request matching the current state does nothing.
        if (enabled && !this.capturing) {
            startCapture();
        } else if (enabled || !this.capturing) {
        } else {
            stopCapture();
        }
    }

    public void updateVideoCropRect(Rect rect) {
        ZegoScreenCaptureFactory zegoScreenCaptureFactory;
        // Crop changes are dropped while not capturing, and startCapture sets no crop, so a rect
        // given before capture starts is not applied later.
        if (!this.capturing || (zegoScreenCaptureFactory = this.factory) == null) {
            return;
        }
        zegoScreenCaptureFactory.setScreenCaptureCropRect(rect);
    }
}
