/*
 * Watches a view's window for soft keyboard changes. On each global layout pass it compares the
 * visible display frame height with the last stored height and reports jumps larger than 200
 * pixels to an optional listener. The first pass only records a baseline, and the height is still
 * tracked when no listener is set.
 */
package com.fv.live.wallpaper.weight;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    public View view;
    public int previousHeight;
    public OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(View view){
        this.view = view;

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);

                int displayHeight = rect.height();

                // A stored height of zero means there is no baseline yet. A shrink from 1920 to
                // 1100 reports keyBoardShow(820) and stores 1100. Changes of 200 or less are
                // ignored and leave the baseline unchanged, so they are measured against the last
                // reported height.
                if (previousHeight != 0){
                    if ((previousHeight - displayHeight) > 200){
                        if (listener != null){
                            listener.keyBoardShow(previousHeight - displayHeight);
                        }

                        previousHeight = displayHeight;
                    }else if ((displayHeight - previousHeight) > 200){
                        if (listener != null){
                            listener.keyBoardHide(displayHeight - previousHeight);
                        }

                        previousHeight = displayHeight;
                    }
                }else {
                    previousHeight = displayHeight;
                }
            }
        });
    }

    public static void setListener(View view,OnSoftKeyBoardChangeListener listener){
        new SoftKeyBoardListener(view).setOnSoftKeyBoardChangeListener(listener);
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener){
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener{
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }
}
