package com.hf.baselib.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hf.baselibcore.net.FreshClients;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static state from one test to the next, while each test gets a new Application. Two
 * process-wide caches of the app would otherwise keep serving the previous test's objects: the Retrofit clients
 * (built with that test's interceptors, so they call its stopped server) and ARouter's context (which starts
 * screens on the previous Application). Call {@link #renew()} at the start of a test, before attaching a server.
 */
public final class TestSandbox {

    private TestSandbox() {
    }

    public static void renew() throws Exception {
        FreshClients.reset();

        ARouter.getInstance(); // loads the class
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        set(router, "mContext", RuntimeEnvironment.getApplication());
        set(router, "mHandler", new Handler(Looper.getMainLooper()));
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
