// Stand-in for the Qihoo face detection result (QhFaceInfo): a plain data holder.
package com.qihoo.faceapi.util;

import android.graphics.PointF;

public class QhFaceInfo {
    /** Pitch, yaw and roll. */
    public float[] attrs_3D = new float[3];
    public int isMouthOpen;
    public int isHeadLR;
    public int isHeadUD;
    public int isEyebrowUp;
    public int isEyeBlink;
    private PointF[] points = new PointF[0];

    public PointF[] getPointsArray() {
        return points;
    }
}
