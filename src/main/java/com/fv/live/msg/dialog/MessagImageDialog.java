/*
 * Shows a bottom sheet for sending an image with two choices, the phone album at index 0 and
 * taking a photo at index 1. The tapped index goes to an OnImageOptionSelectedListener. The
 * layout, the cancel handling and the generic select callback come from MessageBottomDialog.
 */
package com.fv.live.msg.dialog;

import android.content.Context;
import android.view.View;

import com.fv.live.msg.R;

public class MessagImageDialog extends MessageBottomDialog {

    public OnImageOptionSelectedListener optionListener;

    public interface OnImageOptionSelectedListener {
        void onOptionSelected(int index);
    }

    public MessagImageDialog(Context context, OnImageOptionSelectedListener optionListener) {
        super(context, new String[]{"选择手机相册", "拍照"}, new int[]{R.color.a121212},"发送图片");
        this.optionListener = optionListener;
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first and fires the tracker and any OnSelectListener, so both
        // listeners see the same tap.
        super.onClick(view);
        Object tag = view.getTag();
        if(tag instanceof Integer) {
            int opt = (int) tag;
            switch (opt) {
                case 0:
                    if(optionListener!=null) {
                        optionListener.onOptionSelected(0);
                    }
                    dismiss();
                    break;
                case 1:
                    if(optionListener!=null) {
                        optionListener.onOptionSelected(1);
                    }
                    dismiss();
                    break;
            }
        }
    }

}
