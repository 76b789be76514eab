package com.fv.live.room.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Chat input that takes emotion spans (insertIcon at the cursor), limits its length and lets the
 * input panel see keys before the IME handles them (Back closes the panel).
 */
public class MyRichEditText extends AppCompatEditText {

    public interface OnKeyPreImeListener {
        /**
         * @return true when the key is consumed
         */
        boolean onKeyPreIme(int keyCode, KeyEvent event);
    }

    private OnKeyPreImeListener onKeyPreImeListener;

    public MyRichEditText(Context context) {
        super(context);
    }

    public MyRichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener listener) {
        this.onKeyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (onKeyPreImeListener != null && onKeyPreImeListener.onKeyPreIme(keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /** Limits the text to maxLength characters. */
    public void setEditTextMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** Inserts the span (an emotion) at the cursor, replacing any selected text. */
    public void insertIcon(Spannable spannable) {
        if (spannable == null) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), spannable);
    }
}
