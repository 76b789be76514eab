/*
 * Detects soft keyboard show and hide from changes in the root view's visible display frame. A
 * global layout listener keeps the last visible height and reports a change over 200 px as a
 * keyboard event, passing the height difference. The first layout only records the baseline. The
 * listener stays registered on the view tree for the view's lifetime.
 */
package com.hf.baselib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软件盘弹起监听
 */
public class SoftKeyBoardListener {

    //布局
    public View rootView;

    //记录键盘弹出前的页面整体高度
    public int lastWindowHeight;

    public SoftKeyBoardListener(View rootView) {
        //获取最底层的视图
        this.rootView = rootView;

        //对视图布局添加布局改变的监听器
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //获取当前屏幕显示区域的尺寸
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                //当前显示区域的高度
                int windowHeight = rect.height();

                //如果是初次赋值lastWindowHeight，赋值并不做判断
                if (lastWindowHeight == 0) {
                    lastWindowHeight = windowHeight;
                    return;
                }

                //对比当前高度与记录的lastWindowHeight高度
                //当相差200判定为软键盘弹出状态
                if (lastWindowHeight - windowHeight > 200) {
                    if (changeListener != null) {
                        //键盘高度 上次的记录高度 - 当前的显示高度
                        changeListener.keyBoardShow(lastWindowHeight - windowHeight);
                    }
                    //软键盘弹出以后把当前的高度赋值给lastWindowHeight
                    lastWindowHeight = windowHeight;
                } else if (windowHeight - lastWindowHeight > 200) {
                    if (changeListener != null) {
                        //  相差200判定为软键盘隐藏状态
                        //键盘高度 当前的显示高度 - 上次的记录高度
                        changeListener.keyBoardHide(windowHeight - lastWindowHeight);
                    }
                    // The baseline moves even when no listener is set, so events before
                    // setOnSoftKeyBoardChangeListener are dropped, not queued.
                    lastWindowHeight = windowHeight;
                }
            }
        });

    }

    /**
     * No reference to the instance is returned; the observer registration keeps it alive, and it
     * cannot be unregistered.
     */
    public static void setListener(View rootView,OnSoftKeyBoardChangeListener listener){
        new SoftKeyBoardListener(rootView).setOnSoftKeyBoardChangeListener(listener);
    }

    public OnSoftKeyBoardChangeListener changeListener;

    /**
     * 输入框可视区域变化输出软键盘的高度值（单位:px）
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }


    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.changeListener = listener;
    }
}
