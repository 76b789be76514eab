/*
 * Builds a selection sheet anchored to the bottom of the screen. onCreate inflates the layout,
 * wires the cancel view, inserts an optional title and then the item rows into a vertical
 * container, and pins the window to the screen bottom at full width. addTitle must run before
 * addItems, because item positions assume the title and its divider already fill slots 0 and 1.
 * Each row is tagged with its array index, and onClick turns that tag into an OnSelectListener
 * callback and dismisses. Subclasses call onClick first and then read the same tag.
 */
package com.fv.live.msg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.msg.R;

import java.io.Serializable;

public class MessageBottomDialog extends Dialog implements View.OnClickListener {

    public OnSelectListener selectListener;
    public String[] items;
    /**
     * Colour resource ids that run parallel to items; an entry of 0 selects the default colour.
     */
    public int[] itemColors;
    public String title;

    public MessageBottomDialog(Context context, String[] items, int[] itemColors, String title) {
        super(context);
        this.items = items;
        this.itemColors = itemColors;
        this.title = title;
    }

    public final void addItems(LinearLayout containerLayout) {
        if (items == null || items.length <= 0) {
            return;
        }
        // Per-item colours apply only when the two lengths match exactly. For example, two items
        // with a one-entry colour array give both rows the default colour.
        boolean colorSet = itemColors != null && items.length == itemColors.length;
        boolean hasTitle = !TextUtils.isEmpty(title);
        Resources res = getContext().getResources();
        int len = items.length;
        // 标题与其分隔线占据前两个位置
        int separatorIndex = hasTitle?2:0;
        String item;
        // Rows and separators are interleaved at increasing positions. With a title and three
        // items the children become title 0, separator 1, item 2, separator 3, item 4, separator
        // 5, item 6, so no separator follows the last item.
        for (int i = 0; i < len; i++) {
            item = items[i];
            TextView itemTV = new TextView(getContext());

            itemTV.setText(item);
            if (colorSet) {
                int colorID = itemColors[i];
                if (colorID != 0) {
                    itemTV.setTextColor(res.getColor(colorID));
                } else {
                    itemTV.setTextColor(res.getColor(R.color.a121212));
                }
            } else {
                itemTV.setTextColor(res.getColor(R.color.a121212));
            }
            itemTV.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLP.topMargin = (int) res.getDimension(com.hf.baselib.R.dimen.sp_size_16);
            textLP.bottomMargin = textLP.topMargin;
            textLP.leftMargin = textLP.topMargin;
            textLP.rightMargin = textLP.topMargin;

            itemTV.setTag(i);
            itemTV.setOnClickListener(this);

            containerLayout.addView(itemTV, separatorIndex ++, textLP);

            if (i != len - 1) {
                addSeparator(containerLayout, separatorIndex++);
            }
        }
    }

    public final void addSeparator(LinearLayout containerLayout, int index) {
        View separator = new View(getContext());
        Resources res = getContext().getResources();

        int height = (int) res.getDimension(com.hf.baselib.R.dimen.dp_0_5);
        // A half-dp dimension can truncate to 0 on low-density screens, which would hide the
        // divider, so it is clamped to at least one pixel.
        if (height <= 0) {
            height = 1;
        }
        LinearLayout.LayoutParams separatorLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        separator.setBackgroundColor(res.getColor(R.color.hf_dialog_bottom_selection_separate_color));
        containerLayout.addView(separator, index, separatorLP);
    }

    public final void addTitle(LinearLayout containerLayout) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Resources res = getContext().getResources();
        TextView itemTV = new TextView(getContext());

        itemTV.setText(title);
        itemTV.setTextColor(res.getColor(R.color.a2a2a2));
        itemTV.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLP.topMargin = (int) res.getDimension(com.hf.baselib.R.dimen.sp_size_16);
        textLP.bottomMargin = textLP.topMargin;
        textLP.leftMargin = textLP.topMargin;
        textLP.rightMargin = textLP.topMargin;

        // The title always takes position 0 and its divider position 1, which matches the starting
        // offset addItems assumes.
        containerLayout.addView(itemTV, 0, textLP);

        addSeparator(containerLayout, 1);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // The cancel view closes the sheet without notifying the select listener.
        if (v.getId() == R.id.rc_dialog_bottom_item_cancel) {
            dismiss();
            return;
        }

        Object tag = v.getTag();
        // Views without an Integer tag, such as ones not created by addItems, are ignored here.
        if (tag instanceof Integer) {
            int index = (Integer) tag;
            if (selectListener != null) {
                selectListener.onSelect(index);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hf_rc_dialog_bottom_select);
        LinearLayout containerLayout = (LinearLayout) findViewById(io.rong.imkit.R.id.rc_dialog_bottom_container);

        findViewById(R.id.rc_dialog_bottom_item_cancel).setOnClickListener(this);

        addTitle(containerLayout);
        addItems(containerLayout);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span
            // the screen width and grow only as tall as its rows.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(attributes);

            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
    }

    /**
     * dialog item 点击事件的监听器
     *
     * @param listener 点击事件监听者
     */
    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * dialog item click listener
     */
    public interface OnSelectListener extends Serializable {
        /**
         * @param index 被点击的 item 下标
         */
        void onSelect(int index);
    }
}
