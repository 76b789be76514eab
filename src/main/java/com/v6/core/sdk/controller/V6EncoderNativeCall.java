/*
 * Static entry points that each take a V6AppController plus values and forward them to its
 * encoder, logging or mix controller. Every method returns quietly when the controller argument is
 * null. They are private and have no callers within this class, so outside callers bind to their
 * exact names and parameter lists. Renaming a method or changing its signature breaks that
 * binding.
 */
package com.v6.core.sdk.controller;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.v6.core.sdk.MethodTag;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class V6EncoderNativeCall {

    /**
     * Hands the publisher's connection state code to the encoder controller.
     */
    @MethodTag
    private static void onConnectCallback(@Nullable V6AppController appController,int stateCode){
        if(appController == null){
            return;
        }
        if(appController.mEngineController == null){
            return;
        }
        appController.mEncoderController.onConnectCallback(stateCode);
    }

    @MethodTag
    private static void onStreamPublishedCallback(@NonNull V6AppController appController, @NonNull String content){
        if(appController == null){
            return;
        }
        if(appController.mEngineController == null){
            return;
        }
        appController.mEncoderController.onStreamPublished(content);
    }

    @MethodTag
    private static void onTargetBitrate(@Nullable V6AppController appController,int channel){
        if(appController == null){
            return;
        }
        if(appController.mEngineController == null){
            return;
        }
        appController.mEncoderController.setBitrate(channel);
    }

    @MethodTag
    private static void onUpdateTargetEncoder(@Nullable V6AppController appController,int targetEncoder,boolean isEncoder){
        if(appController == null){
            return;
        }
        if(appController.mEngineController == null){
            return;
        }
        appController.mEncoderController.setEncoderOption(targetEncoder,isEncoder);
    }

    /**
     * Non-negative codes become plain log lines. A negative code is used as the error type, so
     * output "x" with code -2 reaches notifyError(-2, "x").
     */
    @MethodTag
    private static void onDisplayLog(@Nullable V6AppController appController ,@NonNull String output, int code){
        if(appController == null){
            return;
        }
        if(code >= 0){
            appController.message(output);
        }else {
            appController.error(output,code);
        }
    }

    @MethodTag
    private static void onStopVideoFromNative(@NonNull V6AppController appController ,int mide){
        if(appController == null){
            return;
        }
        if(appController.mEngineController == null){
            return;
        }
        appController.mEncoderController.onStopVideoFromNative(mide);
    }

    /**
     * Asks the mix controller to update the mix. It does nothing when there is no app controller
     * or no mix controller.
     */
    private static void onUpdateMix(@NonNull V6AppController appController){
        if(appController == null){
            return;
        }
        if(appController.mMixStreamController == null){
            return;
        }
        appController.mMixStreamController.updateMix();
    }
}
