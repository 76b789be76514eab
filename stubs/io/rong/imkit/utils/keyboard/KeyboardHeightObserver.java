// Stand-in for RongCloud IMKit's KeyboardHeightObserver (io.rong.imkit.utils.keyboard): told the soft keyboard's height.
package io.rong.imkit.utils.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, boolean isOpen, int orientation);
}
