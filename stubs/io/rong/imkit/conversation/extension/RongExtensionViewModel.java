// Stand-in for RongCloud IMKit's RongExtensionViewModel (io.rong.imkit.conversation.extension): shows and hides the soft keyboard for the input bar.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class RongExtensionViewModel {

    private final EditText mEditText;
    private boolean mSoftInputShow;

    public RongExtensionViewModel(RongExtension extension) {
        mEditText = extension.getInputEditText();
    }

    public void forceSetSoftInputKeyBoard(boolean show) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, 0);
        } else {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            mEditText.clearFocus();
        }
        mSoftInputShow = show;
    }

    public boolean isSoftInputShow() {
        return mSoftInputShow;
    }
}
