package com.hf.baselib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word laid on a button whose only picture is placeholder art: the button is named by android:labelFor, a
 * sibling. The word shows while the button shows (a clear button the code hides takes its word with it) and, with
 * no text of its own, says the button's content description, as the code sets it. It takes no touch, so a tap on
 * the word reaches the button.
 */
public class ButtonWordView extends AppCompatTextView {

    private boolean saysDescription;

    private final ViewTreeObserver.OnPreDrawListener follow = () -> {
        View button = getParent() instanceof View ? ((View) getParent()).findViewById(getLabelFor()) : null;
        if (button == null) {
            return true;
        }
        boolean same = getVisibility() == button.getVisibility();
        if (!same) {
            setVisibility(button.getVisibility());
        }
        CharSequence said = button.getContentDescription() == null ? "" : button.getContentDescription();
        if (saysDescription && !TextUtils.equals(said, getText())) {
            setText(said);
            same = false;
        }
        return same;
    };

    public ButtonWordView(Context context) {
        this(context, null);
    }

    public ButtonWordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ButtonWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        saysDescription = TextUtils.isEmpty(getText());
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(follow);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(follow);
        super.onDetachedFromWindow();
    }
}
