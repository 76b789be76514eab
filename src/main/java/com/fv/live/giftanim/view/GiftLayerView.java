/*
 * Adds a bottom-anchored RecyclerView of gift layer entries to a given FrameLayout. The list is as
 * tall as three quarters of the screen width. Each new `GiftLayerData` array is cloned entry by
 * entry and handed to the adapter's diff-based update. The constructor also installs an HTTP
 * response cache. Callers build the view once with its container, then call `setDataValue` or
 * `updateData` for each new array and `reSetParams` when the bottom offset changes.
 */
package com.fv.live.giftanim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fv.live.giftanim.adapter.GiftLayerAnimator;
import com.fv.live.giftanim.adapter.GiftLayerItemAdapter;
import com.fv.live.giftanim.bean.GiftLayerData;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GiftLayerView {
   public GiftLayerItemAdapter adapter;
   public LinearLayoutManager layoutManager;
   public LayerRecycleView recyclerView;
   public GiftLayerAnimator animator;
    /**
     * GiftLayerView 构造器
     */
    @SuppressLint("ResourceAsColor")
    public GiftLayerView(FrameLayout group, int bottomMargin, String fromType, String fromPage) {
        try {
            Context c = ContextHolder.INSTANCE.getContext();
            // The cache holds 10*1024*1024 = 10,485,760 bytes in a "http" folder under the app
            // cache dir. An IOException is only printed, so the list is still built without a
            // cache.
            HttpResponseCache.install(new File(c.getCacheDir(), "http"), 10*1024*1024L);
        }  catch (IOException e) {
            e.printStackTrace();
        }
        int width = group.getWidth();
        recyclerView = new LayerRecycleView(group.getContext());
        // Integer maths: for a screen 1080 px wide, the height is 1080*3/4 = 810 px.
        FrameLayout.LayoutParams paras = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenWidth() * 3 / 4);
        // 3 dp is added to the caller's margin; `reSetParams` uses the same formula, so both paths
        // give the same offset.
        paras.bottomMargin = bottomMargin + DensityUtil.dip2px(3);
        paras.gravity = Gravity.BOTTOM;
        HFLog.d("giftLayer","GiftLayerView  recyceview bottomMargin="+bottomMargin);
          recyclerView = new LayerRecycleView(group.getContext());
        group.addView(recyclerView, paras);

        // With reverseLayout set to true, items stack from the bottom edge, so the first adapter
        // item sits at the bottom.
        layoutManager = new LinearLayoutManager(group.getContext(), LinearLayoutManager.VERTICAL, true);
        animator = new  GiftLayerAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(layoutManager);
       adapter = new GiftLayerItemAdapter(fromType,fromPage);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        // Focus and click handling are turned off on the list itself.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setClickable(false);
    }
    /**
     * 更新数据
     */

    public final void updateData(GiftLayerData data[], LifecycleOwner lifecycleOwner) {
        // A null array is ignored. An empty array sends an empty list, so the adapter's diff
        // clears the entries.
        if (adapter != null && data != null) {
            ArrayList<GiftLayerData> newData = new ArrayList<>();

            for (int i = 0; i < data.length; i++) {
                // Null entries are skipped, and an entry whose clone throws is logged and dropped,
                // so newData can be shorter than data. The adapter receives the clones, not the
                // caller's objects.
                try {
                    if(data[i]!=null)
                    newData.add((GiftLayerData) data[i].clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            for (GiftLayerData n: newData) {
                HFLog.d("giftLayer", n.toString());
            }
            HFLog.d("giftLayer","size="+newData.size());
            adapter.updateDiffUtilResult(newData, lifecycleOwner);
        }
    }

    public void reSetParams(int bottomMargin) {
        // 重置 bottom间距  bottomMargin +DensityUtil.dip2px(3)
        if ( recyclerView!=null){
            HFLog.d("giftLayer","reSetDrawHight  recyceview bottomMargin="+bottomMargin);
            // The cast holds because the constructor added the list to a FrameLayout with
            // `FrameLayout.LayoutParams`.
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            params2.bottomMargin = bottomMargin +DensityUtil.dip2px(3);
            recyclerView.setLayoutParams(params2);
        }
    }

    public void setDataValue(GiftLayerData[] responseModel, LifecycleOwner lifecycleOwner) {
        // A running animation is only logged, and the update goes ahead either way.
        if ( recyclerView.isAnimating()){
            HFLog.d("giftLayer","---isRuning animator ");
        }
            updateData(responseModel,lifecycleOwner);
    }
}
