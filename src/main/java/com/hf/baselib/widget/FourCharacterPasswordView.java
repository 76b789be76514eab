/*
 * Builds a row of four one-digit boxes for entering a numeric code, each showing its digit as a
 * bullet. currentIndex counts the filled boxes and is shared by every box's text watcher and key
 * listener: typing a digit advances it and moves focus right, and releasing delete steps it back
 * and clears the previous box. Reaching four posts the joined code to the OnInputFinishedListener
 * after 100 ms. The layout takes every touch, so a tap only raises the keyboard on the box at
 * currentIndex, and reset clears the boxes and the counter together.
 */
package com.hf.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hf.baselib.R;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselibcore.tools.DensityTools;

import java.util.ArrayList;
import java.util.List;

public class FourCharacterPasswordView extends LinearLayout {

    /**
     * Holds the boxes in display order, and each box's tag is its index in this list.
     */
    public List<EditText> editTexts = new ArrayList<>();
    /**
     * Number of filled boxes, from 0 to 4; only the listeners below and reset change it, and it is
     * never read back from the box texts.
     */
    public int currentIndex;
    public InputMethodManager inputMethodManager;
    /**
     * These sizes are computed once when the class is loaded, so ContextHolder must already hold a
     * context before this view is first used.
     */
    public static final int boxWidth = (int) DensityTools.dp2px(ContextHolder.INSTANCE.getContext(), 40.0F);
    public static final int boxHeight = (int) DensityTools.dp2px(ContextHolder.INSTANCE.getContext(), 40.0F);
    public static final int boxMargin = (int) DensityTools.dp2px(ContextHolder.INSTANCE.getContext(), 12.0F);

    public FourCharacterPasswordView(Context context) {
        this(context, null);
    }

    public FourCharacterPasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourCharacterPasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setOrientation(HORIZONTAL);
        // One LayoutParams object is shared by all four boxes; weight 1 splits any spare width
        // evenly between them.
        LayoutParams layoutParams = new LayoutParams(boxWidth, boxHeight);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = layoutParams.rightMargin = boxMargin;
        for (int i = 0; i < 4; i++) {
            EditText editText = new EditText(context);
            // The tag lets the text watcher find the box to the right of this one.
            editText.setTag(i);
            editText.setBackgroundResource(R.drawable.selector_edittext);
            editText.setCursorVisible(false);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setTransformationMethod(new PasswordMaskTransformation());
            // Each box keeps at most one character, so a second keystroke in a filled box is
            // dropped.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setTextColor(Color.parseColor("#222222"));
            editText.setTextSize(18);
            editText.getPaint().setFakeBoldText(true);
            editText.setPadding(0, 0, 0, 0);
            editText.setGravity(Gravity.CENTER);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int id = (int) editText.getTag();
                    // Empty text, as produced when the delete handler or reset calls setText(""),
                    // is ignored, so clearing a box never moves the counter.
                    if (!editable.toString().isEmpty()) {
                        currentIndex++;
                        // Example: with three boxes filled, typing the fourth digit makes
                        // currentIndex 4, which equals the list size, so the finished callback is
                        // posted; the 100 ms delay lets the last digit appear before the listener
                        // runs.
                        if (currentIndex == editTexts.size() && onInputFinishedListener != null) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onInputFinishedListener.onInputFinished(getPassword());
                                }
                            }, 100);
                        } else if (id < editTexts.size() - 1) {
                            // Otherwise focus moves one box right, unless this is the last box.
                            editTexts.get(id + 1).requestFocus();
                        }
                    }

                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent event) {
                    // Acts only when delete is released; returning false still lets the EditText
                    // handle the key itself.
                    if (i == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                        // With nothing filled there is no box to step back to.
                        if (currentIndex == 0) {
                            return false;
                        }
                        // Example: after three digits currentIndex is 3; delete makes it 2, then
                        // box 2 is cleared and focused.
                        currentIndex--;
                        if (currentIndex >= 0 && currentIndex < editTexts.size()) {
                            EditText editText1 = editTexts.get(currentIndex);
                            editText1.setText("");
                            editText1.requestFocus();
                        }
                    }
                    return false;
                }
            });
            editTexts.add(editText);
            addView(editText, layoutParams);
        }
    }

    /**
     * Joins the box texts left to right; empty boxes add nothing, so the result has fewer than
     * four characters until every box is filled.
     */
    public String getPassword() {
        if (editTexts != null && !editTexts.isEmpty()) {
            StringBuilder password = new StringBuilder();
            for (EditText editText : editTexts) {
                password.append(editText.getText().toString());
            }
            return password.toString();
        }
        return "";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every touch keeps taps from reaching the boxes, so a tap cannot move focus to
        // an arbitrary box.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width defaults to the sum of each child's measured width plus its left and right
        // margins; height takes the last child's measured height, or boxHeight when there are no
        // children.
        int withResultSize = 0;
        int heightResultSize = boxHeight;

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Example: four 40dp boxes with 12dp margins on both sides give 4 × (40 + 24) = 256dp.
            withResultSize += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            heightResultSize = child.getMeasuredHeight();
        }
        // An EXACTLY spec from the parent wins over the computed size on either axis.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : withResultSize,
                heightMode == MeasureSpec.EXACTLY ? heightSize : heightResultSize);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // currentIndex reaches 4 once every box is filled, so it is clamped to 0..3 before
        // indexing; after completion the keyboard opens on the last box.
        int index = currentIndex;
        if (index > 3) {
            index = 3;
        } else if (index < 0) {
            index = 0;
        }
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editTexts.get(index), 0);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Receives the full code once the fourth box is filled; with no listener set, completion does
     * nothing beyond storing the last digit.
     */
    public OnInputFinishedListener onInputFinishedListener;

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    /**
     * Shows every character as a bullet while keeping the text's length, so the layout still
     * matches the real number of characters.
     */
    public static class PasswordMaskTransformation extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        public static class MaskedCharSequence implements CharSequence {

            public CharSequence text;

            public MaskedCharSequence(CharSequence text) {
                this.text = text;
            }

            @Override
            public int length() {
                return text.length();
            }

            @Override
            public char charAt(int index) {
                return '•';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Sub-ranges are wrapped again so they stay masked as well.
                return new MaskedCharSequence(text.subSequence(start, end));
            }
        }

    }

    /**
     * Clearing the boxes does not move currentIndex, because the watcher skips empty text, so the
     * counter is zeroed here and focus returns to the first box.
     */
    public void reset() {
        for (EditText edittext : editTexts) {
            edittext.setText("");
        }
        editTexts.get(0).requestFocus();
        currentIndex = 0;
    }

    /**
     * Always targets the first box, whatever currentIndex is.
     */
    public void showInput() {
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editTexts.get(0), 0);
        }
    }
}
