/*
 * Adds a no-argument lazyInit step to StaticSurfaceDraw.
 */
package com.fv.live.giftanim.draw;

public interface StaticSurfaceLazyDraw extends StaticSurfaceDraw{

    void lazyInit();
}
