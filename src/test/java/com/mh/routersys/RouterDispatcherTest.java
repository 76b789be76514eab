package com.mh.routersys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.login.activity.LoginHelpActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app URL router that push, deeplink, OpenInstall, H5 and room messages go through. */
@RunWith(RobolectricTestRunner.class)
public class RouterDispatcherTest {

    private final AppDriver driver = new AppDriver(null, false);
    private LoginHelpActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSandbox.renew();
        // the splash screen registers the executors at start; the table is the app's own
        RouterTabGenerator.getInstance().generatorRouterTab();
        activity = Robolectric.buildActivity(LoginHelpActivity.class).setup().get();
        while (driver.nextStarted() != null) {
            // drop what the screen itself started
        }
    }

    private static String flag(String result) throws Exception {
        return new JSONObject(result).getString("flag");
    }

    @Test
    public void webViewRouteOpensTheH5PageWithServiceCenterMark() throws Exception {
        String result = RouterDispatcher.getInstance().executeRouter(activity,
                "router://ad/acivity/page/webview?type=normal&isServiceCenter=1&url=https%3A%2F%2Fm.example%2Fhelp%3Fa%3D1");
        assertEquals(result, "0", flag(result));
        Intent[] next = new Intent[1];
        assertTrue("no page opened", driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 5_000));
        assertEquals("https://m.example/help?a=1&defua=1", next[0].getStringExtra("h5url"));
    }

    @Test
    public void routesThatCannotRunSayWhy() throws Exception {
        RouterDispatcher router = RouterDispatcher.getInstance();
        // a route nobody registered
        assertEquals("1", flag(router.executeRouter(activity, "router://ad/acivity/page/nothing_here")));
        // registered, but a required parameter is missing
        assertEquals("2", flag(router.executeRouter(activity, "router://ad/acivity/page/room")));
        assertEquals("2", flag(router.executeRouter(activity, "router://ad/acivity/page/webview?url=https%3A%2F%2Fm.example")));
        assertEquals("2", flag(router.executeRouter(activity, "router://ad/acivity/page/room_pay")));
        // an empty route goes to the default executor
        assertEquals("2", flag(router.executeRouter(activity, "")));
        assertNull(driver.nextStarted());
        // a context that is no screen of the app is refused
        try {
            router.executeRouter(RuntimeEnvironment.getApplication(), "router://ad/acivity/page/toast?msg=hi");
            fail("application context accepted");
        } catch (IllegalArgumentException expected) {
        }
        // unknown scheme and unknown outside host: no parser; the answer is a JSON object like the others
        assertEquals("2", flag(router.executeRouter(activity, "https://m.example/x")));
        assertEquals("2", flag(router.executeRouter(activity, "outsideapp://elsewhere.example/a?target=b")));
    }

    @Test
    public void deepLinkParserTakesTargetIntoThePathAndKeepsTheRest() throws Exception {
        RouterRequest request = AppDeepLinkRouterParser.getInstance()
                .parse("outsideapp://deeplink.example/page?target=room&uid=77&rid=5");
        assertTrue(request.getRouterName(), request.getRouterName().endsWith("/page/room"));
        assertTrue(request.getRouterName(), request.getRouterName().startsWith("outsideapp://deeplink.example/"));
        JSONObject params = new JSONObject(request.getRouterParamJson());
        assertEquals("77", params.getString("uid"));
        assertEquals("5", params.getString("rid"));
        assertTrue(params.isNull("target"));
        // without a target the default route is taken
        assertEquals("router://ad/acivity/module/default",
                AppDeepLinkRouterParser.getInstance().parse("outsideapp://deeplink.example/page?uid=1").getRouterName());
        // the inside parser keeps every parameter, target included
        RouterRequest inside = AppInsideRouterParser.getInstance().parse("router://ad/acivity/page/toast?msg=hi&target=x");
        assertEquals("router://ad/acivity/page/toast", inside.getRouterName());
        assertNotNull(new JSONObject(inside.getRouterParamJson()).optString("target", null));
    }
}
