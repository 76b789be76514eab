/*
 * Tracks device orientation from an OrientationEventListener and display rotation from a softly
 * held Activity, all in static fields shared across the process. start installs the listener once;
 * further calls do nothing until stop. Each sensor update snaps the raw angle to 0, 90, 180 or 270
 * and refreshes the display rotation, and the getters return the latest values. stop disables the
 * listener and drops the Activity reference.
 */
package com.v6.core.sdk;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.v6.core.sdk.constants.V6ByteEffectRotation;

import java.lang.ref.SoftReference;

public class OrientationHelper {
    public static OrientationEventListener orientationListener;
    public static int deviceOrientation;
    public static int sensorAngle;
    public static int displayRotation;
    public static SoftReference<Activity> activityRef;

    public static void start(Context context) {
        if (orientationListener == null) {
            if (context == null)
                return;
            if (context instanceof Activity) {
                // Only an Activity context supplies display rotation and screen orientation; with
                // any other Context those readings stay 0.
                activityRef = new SoftReference<>((Activity) context);
            }

            orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int i) {
                    // -1 is OrientationEventListener.ORIENTATION_UNKNOWN; the previous values are
                    // kept.
                    if (i == -1)
                        return;

                    sensorAngle = i;
                    // Rounds to the nearest quarter turn: 300 gives 345/90*90 = 270, while 350
                    // gives 360, which wraps to 0.
                    int newOrientation = ((i + 45) / 90 * 90) % 360;
                    if (newOrientation != deviceOrientation) {
                        deviceOrientation = newOrientation;
                    }
                    displayRotation = computeDisplayRotation();
                }
            };
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            } else {
                // Clearing the listener lets a later start try again.
                orientationListener = null;
            }
        }
    }

    public static int getDisplayRotation() {
        return displayRotation;
    }

    public static int computeDisplayRotation() {
        if (activityRef == null || activityRef.get() == null) {
            return 0;
        }

        int rotation = activityRef.get().getWindowManager().getDefaultDisplay().getRotation();
        // Maps the Surface.ROTATION_* constants to degrees.
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    public static int getScreenOrientation() {
        if (activityRef == null || activityRef.get() == null) {
            return 0;
        }
        // Returns a Configuration.ORIENTATION_* value, or 0 when no Activity is held.
        return activityRef.get().getResources().getConfiguration().orientation;
    }

    public static int getDeviceOrientation() {
        return deviceOrientation;
    }

    public static V6ByteEffectRotation getByteEffectRotation() {
        // Any value other than 90, 180 or 270, including the initial 0, maps to no rotation.
        switch (deviceOrientation) {

            case 90:
                return V6ByteEffectRotation.CLOCKWISE_ROTATE_90;
            case 180:
                return V6ByteEffectRotation.CLOCKWISE_ROTATE_180;
            case 270:
                return V6ByteEffectRotation.CLOCKWISE_ROTATE_270;
            default:
                return V6ByteEffectRotation.CLOCKWISE_ROTATE_0;
        }
    }

    public static int getSensorAngle() {
        return sensorAngle;
    }

    public static void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
        }

        if (activityRef != null) {
            // Clearing the reference makes display rotation read 0 until start runs again with an
            // Activity.
            activityRef.clear();
        }
        orientationListener = null;
    }
}
