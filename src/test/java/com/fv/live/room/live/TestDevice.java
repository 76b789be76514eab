/*
 * Sets up Robolectric's shadows so the host's push finds what a phone gives it. install registers
 * cameras, encoders and permissions before the host screen is launched, surface fires the
 * preview's SurfaceHolder callbacks, and frame signals a new frame on the texture the camera
 * renders into. goLive joins them in the order the push needs: the surface first, then the start
 * tap, then a frame posted on every poll until the start layout is gone.
 */
package com.fv.live.room.live;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fv.live.room.R;
import com.fv.live.room.fragment.TestRoom;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The device's part of the host's push, as a phone hands it in: its cameras (front and back) and video encoders
 * (H.265, H.264), the preview surface made under the push's view, and camera frames arriving on the preview's
 * SurfaceTexture.
 */
public final class TestDevice {

    private TestDevice() {
    }

    /** The cameras, the encoders and the camera permission; before the host screen opens. */
    public static void install() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Camera 0 faces back with sensor orientation 90 and a flash; camera 1 faces front at 270
        // without one.
        Shadows.shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90, true));
        Shadows.shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270, false));
        // Each MIME type gets a hardware encoder entry in the codec list, with one profile and
        // level and only the surface color format, so the list advertises a Surface-input encoder
        // at 1920×1080 for both.
        for (String mime : new String[]{"video/hevc", "video/avc"}) {
            MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
            level.profile = 1;
            level.level = 1;
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device." + mime).setIsEncoder(true)
                    .setIsHardwareAccelerated(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createVideoFormat(mime, 1920, 1080)).setIsEncoder(true)
                            .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                            .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                    .build());
            // The shadow codec behind each entry has 1000-byte input and output buffers and a
            // codec function that does nothing.
            ShadowMediaCodec.addEncoder(mime, new ShadowMediaCodec.CodecConfig(1000, 1000, (in, out) -> { }));
        }
    }

    /**
     * Builds one camera's characteristics: its facing, sensor orientation and flash, an 8x maximum
     * digital zoom, and a single 1280×720 output size.
     */
    private static CameraCharacteristics camera(int facing, int orientation, boolean flash) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).build());
        return camera;
    }

    /** The preview surface is made (and sized) under the push's view, as the window makes it. */
    static void surface(LiveRoomActivity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) activity.findViewById(R.id.glsurface_view)).getFakeSurfaceHolder();
        // The callback list is copied first, so a callback that adds or removes callbacks while
        // handling surfaceCreated cannot disturb the loop. Each callback sees created and then
        // changed, at 720×1280 RGBA_8888, which is portrait.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        }
    }

    /** The host taps the start with the preview made; the camera's frames come until the room shows live. */
    public static boolean goLive(LiveRoomActivity activity) {
        // The surface must exist before the start tap.
        surface(activity);
        TestRoom.DRIVER.tap(activity.findViewById(R.id.tv_play_live));
        View start = activity.findViewById(R.id.live_room_bottom_layout);
        // Each poll of settleUntil posts another frame, so frames keep coming until the start
        // layout is GONE, or until 30 seconds pass and false is returned.
        return TestRoom.DRIVER.settleUntil(() -> {
            frame(activity);
            return start.getVisibility() == View.GONE;
        }, 30_000);
    }


    /** A camera frame arrives on the preview's SurfaceTexture, as the camera's buffer queue signals it. */
    static void frame(LiveRoomActivity activity) {
        for (SurfaceHolder.Callback callback : Shadows.shadowOf((SurfaceView) activity.findViewById(R.id.glsurface_view)).getFakeSurfaceHolder().getCallbacks()) {
            // Only callbacks whose classes are in com.v6.core.sdk are used. Their synthetic this$0
            // field holds the enclosing preview object, whose surfaceTexture field is read; if
            // either step gives null, the callback is skipped.
            Object preview = callback.getClass().getName().startsWith("com.v6.core.sdk.") ? ReflectionHelpers.getField(callback, "this$0") : null;
            SurfaceTexture texture = preview == null ? null : ReflectionHelpers.getField(preview, "surfaceTexture");
            if (texture != null) {
                // postEventFromNative is SurfaceTexture's private static entry point that delivers
                // a frame-available event to the texture's listener. It takes the texture wrapped
                // in a WeakReference.
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ReflectionHelpers.ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
            }
        }
    }
}
