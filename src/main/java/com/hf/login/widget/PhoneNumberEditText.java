package com.hf.login.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Formats phone input as 3-4-4 groups such as "138 1234 5678". A space is added after the third
 * and seventh digits while typing, and a backspace over a space also removes the digit before it.
 * The getters return the text with or without the spaces.
 */
@SuppressLint("AppCompatCustomView")
public class PhoneNumberEditText extends EditText {
    public PhoneNumberEditText(Context context) {
        super(context);
        initView();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 0 表示输入字符，1 表示删除字符
    public int textAdded;

    public final void initView() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        textAdded = 0;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before == 0 means a pure insertion. Deleting the space at index 8 or 3 also
                // removes the preceding digit, so a backspace on "138 1234 " leaves "138 123".
                textAdded = before == 0 ? 0 : 1;
                if (textAdded == 1) {
                    if (start == 8) {
                        getText().delete(7, 8);
                    }
                    if (start == 3) {
                        getText().delete(2, 3);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "138" gives "138 ". The append re-enters the watcher as an insertion at
                // length 4, which adds nothing more.
                if (textAdded == 0 && (editable.length() == 3 || editable.length() == 8)) {
                    editable.append(" ");
                }
            }
        });
    }

    public String getPhoneNumberWithSpace() {
        return getText().toString();
    }

    public String getPhoneNumberWithoutSpace() {
        // For example, "138 1234 5678" becomes "13812345678".
        return getPhoneNumberWithSpace().replaceAll(" ","");
    }
}
