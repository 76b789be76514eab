/*
 * Vertical loading indicator inflated from a layout. An icon spins through 360 degrees every 1600
 * ms, repeating without end, above or beside a text set through setContent. The animation follows
 * visibility: it starts whenever the view becomes VISIBLE and is cancelled when the view is hidden
 * or detached from its window, so it does not keep running off screen.
 */
package com.hf.baselib.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hf.baselib.R;

public class PlayerLoadingView extends LinearLayout {

    public AnimatorSet animatorSet;
    public TextView contentText;

    public PlayerLoadingView(Context context) {
        super(context);
        initView(null);
    }

    public PlayerLoadingView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(attrs);
    }

    public PlayerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(attrs);
    }

    /**
     * All three constructors call this method; attrs is accepted but not read.
     */
    public final void initView(AttributeSet attrs) {
        setOrientation(VERTICAL);

        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below search inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_player_loading,this);

        ImageView iconView = findViewById(R.id.iv_icon);
        contentText = findViewById(R.id.tv_content);

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(iconView, "rotation", 0F, 360F);
        rotationAnim.setDuration(1600L);
        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnim.setRepeatMode(ValueAnimator.RESTART);

        animatorSet = new AnimatorSet();
        animatorSet.play(rotationAnim);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(animatorSet != null && animatorSet.isRunning()){
            animatorSet.cancel();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(visibility == VISIBLE){
            if(animatorSet != null){
                animatorSet.start();
            }
        }else{
            if(animatorSet != null && animatorSet.isRunning()){
                animatorSet.cancel();
            }
        }
    }

    public void setContent(CharSequence content){
        contentText.setText(content);
    }

}
