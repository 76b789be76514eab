package com.hf.baselib.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hf.baselibcore.net.FreshClients;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import io.rong.imkit.IMCenter;
import com.hf.baselibcore.bus.RxBusImp;

/**
 * Robolectric keeps static state from one test to the next, while each test gets a new Application. Four
 * process-wide caches of the app would otherwise keep serving the previous test's objects: the Retrofit clients
 * (built with that test's interceptors, so they call its stopped server), ARouter's context (which starts
 * screens on the previous Application) and the IM kit's message listeners (each start's RongYunManager.init adds
 * one, so a message would be handled once per earlier test) and the app's event bus (a screen an earlier test left
 * open would still answer its events). Call {@link #renew()} at the start of a test, before
 * attaching a server.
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

        Field listeners = IMCenter.class.getDeclaredField("receiveListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(IMCenter.getInstance())).clear();

        Field events = RxBusImp.class.getDeclaredField("subjectMap");
        events.setAccessible(true);
        ((java.util.Map<?, ?>) events.get(RxBusImp.INSTANCE)).clear();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
