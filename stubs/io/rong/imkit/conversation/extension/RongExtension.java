// Stand-in for RongCloud IMKit's RongExtension (io.rong.imkit.conversation.extension): the conversation's input bar.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    private final EditText mInput;

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mInput = new EditText(context);
        addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    EditText getInputEditText() {
        return mInput;
    }
}
