// Stand-in for RongCloud IMKit's TitleBar (io.rong.imkit.widget): a bar with a title text on the left and a menu icon on the right.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout {

    private final TextView mLeftView;
    private final ImageView mRightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        LayoutParams left = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_START);
        addView(mLeftView, left);

        mRightView = new ImageView(context);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setImageResource(android.R.drawable.ic_menu_more);
        LayoutParams right = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_END);
        addView(mRightView, right);
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public void setOnRightIconClickListener(View.OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }

    public void setRightVisible(boolean visible) {
        mRightView.setVisibility(visible ? VISIBLE : GONE);
    }
}
