/*
 * Checks ARouter's generated route tables for the app module as plain JUnit, with no Robolectric
 * runner. loadAll reads the Root index, creates each group table and merges every route into one
 * map keyed by path, checking each group's shape as it goes. The tests then require each
 * destination to fit its route type and each routed RouterPath constant to be present. They also
 * match the Providers index against the merged map in both directions and expect
 * TreeHoleRouteInterceptor at priority 10.
 */
package com.hf.baselib.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.fv.live.ad.router.TreeHoleRouteInterceptor;
import com.hf.baselib.encrypt.EncryptInterface;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Every route of the generated tables and every path of RouterPath resolves, through the Root index and the group
 * tables, to a class of its route type; the Providers and Interceptors indexes name the same classes.
 */
public class RouteTablesTest {

    /** Paths of RouterPath that no code navigates to and no class of the tree carries. */
    private static final Set<String> UNROUTED = new HashSet<>(Arrays.asList(
            "/app/commonH5Service", "/gift/IGiftBoxService", "/home/PlayActivity", "/home/PlayListFragment",
            "/home/SectListFragment", "/jhrevelation/JhRevelationFragment", "/jhrevelation/JhOtherUserTitleFragment",
            "/msg/HfForwardSelectConversationActivity"));

    /**
     * Groups come from a TreeMap, so they are read in name order. Each route key must start with
     * /group/, carry that group and have the key in lower case as its path; for example, key
     * /abc/Xy needs path /abc/xy. Because every key starts with its own group's prefix, putAll
     * cannot overwrite a route from another group.
     */
    private static Map<String, RouteMeta> loadAll() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        Map<String, RouteMeta> atlas = new HashMap<>();
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            Map<String, RouteMeta> routes = new HashMap<>();
            // Group classes are created reflectively, so each one needs a public no-argument
            // constructor.
            group.getValue().getConstructor().newInstance().loadInto(routes);
            // A group listed in the Root index but with no routes fails here.
            assertTrue("empty group " + group.getKey(), !routes.isEmpty());
            for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
                assertTrue(route.getKey(), route.getKey().startsWith("/" + group.getKey() + "/"));
                assertEquals(route.getKey(), group.getKey(), route.getValue().getGroup());
                assertEquals(route.getKey().toLowerCase(), route.getValue().getPath());
            }
            atlas.putAll(routes);
        }
        return atlas;
    }

    @Test
    public void everyRouteResolvesToAClassOfItsType() throws Exception {
        for (Map.Entry<String, RouteMeta> route : loadAll().entrySet()) {
            Class<?> destination = route.getValue().getDestination();
            assertNotNull(route.getKey(), destination);
            RouteType type = route.getValue().getType();
            // ACTIVITY routes must point to an Activity and PROVIDER routes to an IProvider; any
            // other type must be an AndroidX Fragment, so an android.app.Fragment destination
            // fails.
            Class<?> expected = type == RouteType.ACTIVITY ? Activity.class
                    : type == RouteType.PROVIDER ? IProvider.class : androidx.fragment.app.Fragment.class;
            assertTrue(route.getKey() + " -> " + destination.getName(), expected.isAssignableFrom(destination));
        }
    }

    @Test
    public void everyRouterPathIsRouted() throws Exception {
        Map<String, RouteMeta> atlas = loadAll();
        for (Field field : RouterPath.class.getDeclaredFields()) {
            // Only static String fields are read; get(null) on an instance field would throw.
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) continue;
            String path = (String) field.get(null);
            // Values not shaped /group/rest, such as a bare group name or /x with no second slash,
            // are skipped, and so is every path in UNROUTED.
            if (!path.matches("/[^/]+/.+") || UNROUTED.contains(path)) continue;
            assertNotNull(field.getName() + " = " + path, atlas.get(path));
        }
    }

    @Test
    public void providersAndInterceptorsAreIndexed() throws Exception {
        Map<String, RouteMeta> atlas = loadAll();
        Map<String, RouteMeta> providers = new HashMap<>();
        new ARouter$$Providers$$app().loadInto(providers);
        for (Map.Entry<String, RouteMeta> provider : providers.entrySet()) {
            RouteMeta meta = provider.getValue();
            // Providers are keyed by interface name; Class.forName with initialize false loads the
            // interface without running static initializers, and the destination must implement
            // it.
            assertTrue(provider.getKey(), Class.forName(provider.getKey(), false, getClass().getClassLoader())
                    .isAssignableFrom(meta.getDestination()));
            // The provider's path must lead, in the merged map, to the same destination class.
            assertEquals(provider.getKey(), meta.getDestination(), atlas.get(meta.getPath()).getDestination());
        }
        // The reverse check: each PROVIDER route must have an entry in the Providers index with
        // the identical destination class.
        for (RouteMeta meta : atlas.values()) {
            if (meta.getType() == RouteType.PROVIDER) {
                assertTrue(meta.getPath(), providers.values().stream()
                        .anyMatch(p -> p.getDestination() == meta.getDestination()));
            }
        }
        assertNotNull(providers.get(EncryptInterface.class.getName()));
        Map<Integer, Class<? extends IInterceptor>> interceptors = new TreeMap<>();
        new ARouter$$Interceptors$$app().loadInto(interceptors);
        // Interceptors are keyed by priority, so slot 10 must hold exactly
        // TreeHoleRouteInterceptor.
        assertEquals(TreeHoleRouteInterceptor.class, interceptors.get(10));
    }
}
