// Stand-in for RongCloud IMKit's IViewProviderListener (io.rong.imkit.widget.adapter): clicks reported by a row provider.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {

    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
