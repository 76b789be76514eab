/*
 * Uses reflection on LiveData's private observer registry to find one registered observer or to
 * detach all of them. Both methods read LiveData's declared field "b", cast it to a
 * SafeIterableMap keyed by Observer, and walk its entries. getObserver matches entries on
 * System.identityHashCode, and removeObservers passes each key to LiveData.removeObserver.
 * Reflection errors are printed and swallowed, so callers get null or an unchanged LiveData
 * instead of an exception.
 */
package com.hf.baselib.utils;

import androidx.annotation.NonNull;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class LiveDataOperate {

    /**
     * 根据 observerHashCode 获取 observer 也可以用 System.identityHashCode() 等于 observerHashCode
     *
     * @return androidx.lifecycle.Observer
     */
    public static Observer getObserver(@NonNull LiveData liveData, @NonNull final Integer observerHashCode) {
        // The annotations do not enforce non-null at runtime, so null arguments are checked here
        // and return null.
        if (Objects.isNull(liveData) || Objects.isNull(observerHashCode)) {
            return null;
        }
        try {
            // If the field "b" is missing, the NoSuchFieldException branch below runs and the
            // method returns null.
            Field mField = LiveData.class.getDeclaredField("b");
            mField.setAccessible(true);
            SafeIterableMap<Observer, ?> safeIterableMap = (SafeIterableMap<Observer, ?>) mField.get(liveData);
            if (Objects.nonNull(safeIterableMap)) {
                final Iterator<? extends Map.Entry<Observer, ?>> iterator = safeIterableMap.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Observer, ?> next = iterator.next();
                    final Observer observer = next.getKey();
                    // The Integer is unboxed here. A match needs the caller's value to come from
                    // System.identityHashCode of that same observer, not from an overridden
                    // hashCode.
                    if (System.identityHashCode(observer) == observerHashCode) {
                        return observer;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reached when the map is null, when no key matches, or when reading the field fails.
        return null;
    }

    /**
     * 移除liveData所有观察者
     */
    public static void removeObservers(@NonNull LiveData liveData) {
        if (Objects.isNull(liveData)) {
            return;
        }
        Field field;
        try {
            field = LiveData.class.getDeclaredField("b");
            field.setAccessible(true);
            SafeIterableMap<Observer<?>, ?> observerMap = (SafeIterableMap<Observer<?>, ?>) field.get(liveData);
            if (null != observerMap) {
                // SafeIterableMap iterators tolerate entries being removed during iteration, so
                // removing each key inside this loop is allowed.
                for (Map.Entry<Observer<?>, ?> entry : observerMap) {
                    // LiveData.removeObserver asserts the main thread; on any other thread its
                    // IllegalStateException is caught below.
                    liveData.removeObserver(entry.getKey());
                }
            }
        } catch (Exception e) {
            // Catches every Exception, including a failed cast, so any observers not yet removed
            // stay attached.
            e.printStackTrace();
        }
    }
}
