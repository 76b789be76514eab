package com.hf.baselibcore.net;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Tests in one JVM share RetrofitManager's cache, whose clients keep the interceptors of the first test that built
 * them; forgetting the cached clients lets a test's own ApiServer.attach() take effect.
 */
public final class FreshClients {

    private FreshClients() {
    }

    public static void reset() {
        try {
            Field cache = RetrofitManager.class.getDeclaredField("retrofitCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(RetrofitManager.Companion.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
