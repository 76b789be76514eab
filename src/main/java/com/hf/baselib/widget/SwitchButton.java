/*
 * CompoundButton subclass built from code only, with no constructor for XML inflation.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.widget.CompoundButton;

public class SwitchButton extends  CompoundButton{

    public SwitchButton(Context context) {
        super(context);
    }
}
