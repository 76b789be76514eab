// Stand-in for AndPermission's Action (com.yanzhenjie.permission, the project's fork): a result callback.
package com.yanzhenjie.permission;

public interface Action<T> {

    default void onAction(T data) {
    }

    /**
     * never: whether the user asked not to be asked again; the denied callback gets it.
     */
    default void onAction(T data, boolean never) {
        onAction(data);
    }
}
