package com.v6.core.sdk.bean;

import android.view.View;

/**
 * The local camera setup: on/off, facing, capture size and the preview view.
 */
public class V6LocalCameraParam {
    public boolean enableCamera;
    public boolean isFront = true;
    public int cameraWidth;
    public int cameraHeight;
    public View previewView;
}
