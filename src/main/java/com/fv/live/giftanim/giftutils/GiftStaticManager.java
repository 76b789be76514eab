/*
 * Runs static gift fly animations. initView creates a RadioCalculateStaticCoorDinates for the
 * container and stores the GiftStaticView, and it must run first because several methods do
 * nothing while coorDinates is null. add filters an incoming SendGiftBean, configures the shared
 * coordinate object for that gift, passes it to a new GiftStaticTask and queues the task on the
 * view. A container layout change with a new bottom updates the draw height and, 500ms later,
 * resets the points and the view's draw rect. Detaching the container clears LowNumBitmapCache.
 */
package com.fv.live.giftanim.giftutils;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.fv.live.giftanim.tasks.GiftStaticTask;
import com.fv.live.giftanim.view.GiftStaticView;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

/**
 * 静态礼物动画管理
 */

public class GiftStaticManager {

    public GiftStaticView giftStaticView;
    public RadioCalculateStaticCoorDinates coorDinates;
    /**
     * 上次绘制高度
     */
    public int lastDrawHeight;
    public FrameLayout contentLayout;


    /**
     * 设置麦位视图提供者
     */
    public void setSeatViewProvider(RadioSeatViewProvider viewProvider) {
        // This has no effect before initView, because coorDinates is still null.
        if (coorDinates != null) {
            coorDinates.setSeatViewProvider(viewProvider);
        }
    }

    /**
     * 设置礼物盒子位置
     */
    public void setBoxLocation(int[] location) {
        if (coorDinates != null) {
            coorDinates.setBoxLocation(location);
        }
    }

    //设置surface
    public void initView(FrameLayout container, GiftStaticView surfaceView, View mRightLayout, int drawheight) {

        coorDinates = new RadioCalculateStaticCoorDinates(container, mRightLayout);
        coorDinates.setDrawHeight(drawheight);
        contentLayout = container;
        giftStaticView = surfaceView;

        // Every initView call adds another listener, so calling it twice delivers each layout
        // change twice.
        container.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onContainerLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View mView) {
            }

            @Override
            public void onViewDetachedFromWindow(View mView) {
                // Clears the glyph and strip cache that GiftImageUtils reads when the container
                // leaves the window.
                LowNumBitmapCache.clearCache();
            }
        });
    }

    /**
     * 布局变化时按新的 bottom 更新绘制高度。
     */
    public final void onContainerLayoutChanged(View v, int left, int top, int right, int bottom,
                                          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the new bottom is used, and it serves as the draw height.
        setDrawHeightIfChanged(bottom);
    }

    public final void refreshStaticLayout() {
        applyCoordinateReset(contentLayout);
    }

    public final void setDrawHeightIfChanged(int drawHeight) {
        // lastDrawHeight starts at 0, so the first nonzero bottom counts as a change. An unchanged
        // bottom schedules nothing, but each distinct change within 500ms posts its own refresh.
        if (drawHeight != lastDrawHeight) {
            lastDrawHeight = drawHeight;
            coorDinates.setDrawHeight(drawHeight);
            // 延时 500ms 后重置坐标
            contentLayout.postDelayed(this::refreshStaticLayout, 500);
        }
    }

    /**
     * The FrameLayout argument is not read; the method resets the points and then pushes the
     * recomputed rect to the view if one exists.
     */
    public final void applyCoordinateReset(FrameLayout drawHeight) {
        HFLog.e("GiftStaticManager", "resetCoorDintates");
        if (coorDinates != null) {
            coorDinates.reSetPoint();
            if (giftStaticView != null) {
                giftStaticView.setRect(coorDinates.getDrawRectF());
            }
        }
    }

    /**
     * Clearing the field also makes later add calls build tasks without queuing them.
     */
    public void removeSuface(FrameLayout parent) {
        if (giftStaticView != null) {
            parent.removeView(giftStaticView);
            giftStaticView = null;
        }
    }

    public void add(SendGiftBean info) {
        // A gift flies only if it has content, a non-empty URL, a positive num and a positive
        // effect. shouldSkipStatic must also return false, and the end rect must be non-null after
        // setGiftInfo.
        if (info == null || info.getContent() == null || coorDinates == null) {
            return;
        }

        String url = info.getContent().getGiftUrl();
        Integer num = info.getContent().getNum();
        HFLog.d("GiftStaticManager", "add gift Task url=" + url + " num=" + num);
        if (!TextUtils.isEmpty(url) && num != null && num > 0) {
            Integer effect = info.getContent().getEffect();
            if (effect == null || effect <= 0) {
                return;
            }
            if (shouldSkipStatic(info)) {
                HFLog.e("GiftStaticManager", "skip static fly: gift has effect, itemName=" + info.getContent().getItemName());
                return;
            }
            coorDinates.setGiftInfo(info);
            if (coorDinates.getEndRect() == null) {
                return;
            }
            // The sender flag is true when the logged-in uid equals the gift's fid.
            coorDinates.setIsSender(UserInfoUtils.INSTANCE.getLoginUid().equals(info.getFid()));
            GiftStaticTask task = new GiftStaticTask(coorDinates, url);
            task.setFid(info.getFid());

            // Without a view, the task is built and then dropped.
            if (giftStaticView != null) {
                giftStaticView.addGiftStaticTask(task);
            }

        }
    }

    /**
     * 判断是否应该跳过静态飞行效果展示
     */
    public final boolean shouldSkipStatic(SendGiftBean info) {
        // The listed gtype codes always skip. For any other code, only a positive giftCoin lets
        // the gift fly, so a null or zero coin skips it. For example, gtype "3" gives true, and
        // gtype "1" with coin 10 gives false. content is non-null here because add checks it
        // first.
        String gtype = info.getGtype();
        if ("3".equals(gtype) || "4".equals(gtype) || "5".equals(gtype) || "6".equals(gtype)
                || "7".equals(gtype) || "8".equals(gtype) || "11".equals(gtype) || "12".equals(gtype) || "13".equals(gtype)) {
            return true;
        }
        Integer giftCoin = info.getContent().getGiftCoin();
        if (giftCoin != null && giftCoin > 0) {
            return false;
        }

        return true;
    }

    /**
     * Unlike setDrawHeightIfChanged, this applies the height immediately. It does not compare with
     * or update lastDrawHeight and does not call reSetPoint.
     */
    public void resetCoorDintates(int drawHeight) {
        HFLog.e("GiftStaticManager", "resetCoorDintates--" + drawHeight);
        if (coorDinates != null) {
            coorDinates.setDrawHeight(drawHeight);
            if (giftStaticView != null) {
                giftStaticView.setRect(coorDinates.getDrawRectF());
            }
        }
    }


}
