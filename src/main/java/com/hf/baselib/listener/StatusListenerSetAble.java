package com.hf.baselib.listener;

/**
 * A dialog that accepts a JHDialogStatusListener.
 */
public interface StatusListenerSetAble {

    void setJHDialogStatusListener(JHDialogStatusListener listener);
}
