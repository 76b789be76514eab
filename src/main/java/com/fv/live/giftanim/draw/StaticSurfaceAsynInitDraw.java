/*
 * Adds to StaticSurfaceDraw a bitmap setter and an asynInit step that receives an Android Handler.
 */
package com.fv.live.giftanim.draw;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * description 异步初始化
 */
public interface StaticSurfaceAsynInitDraw extends StaticSurfaceDraw {

    void setBitmap(Bitmap b);

    void asynInit(Handler handler);
}
