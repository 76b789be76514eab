/*
 * Feeds JSON strings straight into HFBridgeInner.hfCall and reads back the scripts the bridge
 * sends to the page. A WebViewContainer subclass records those scripts instead of running them.
 * The bridge's methods come from JHWebViewCreateProvider, built around a proxy host that counts
 * finish calls and answers every other call with a zero-like default. Successful replies are
 * parsed from the form callback(JSON.stringify(...)) and errors from callback('...'). setUp builds
 * a new page and bridge for each test, so the script indexes restart at 0.
 */
package com.fv.live.webview.core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.fv.live.webview.bridge.JHWebViewCreateProvider;
import com.fv.live.webview.callback.ViewJsCallback;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The H5 bridge: window.hfAndroid.hfCall(json) reaches the method the web view's provider registered. */
@RunWith(RobolectricTestRunner.class)
public class HFBridgeInnerTest {

    /** The web view the page lives in; records the script the bridge runs back into the page. */
    static class RecordingContainer extends WebViewContainer {
        /**
         * Holds scripts in the order exeJavascript got them; each test reads index n as the reply
         * to its n-th answered hfCall.
         */
        final List<String> scripts = new ArrayList<>();

        RecordingContainer(Context context) {
            super(context);
        }

        /**
         * Records without calling super, so each script the bridge emits adds exactly one entry
         * and nothing reaches a real web view.
         */
        @Override
        public void exeJavascript(String method) {
            scripts.add(method);
        }
    }

    private RecordingContainer page;
    private HFBridgeInner bridge;
    /**
     * Incremented by the proxy host on each finish call; the close test expects exactly 1.
     */
    private final AtomicInteger finished = new AtomicInteger();

    @Before
    public void setUp() {
        page = new RecordingContainer(RuntimeEnvironment.getApplication());
        // A dynamic proxy implements every ViewJsCallback method, so the provider can call any of
        // them without a real host.
        ViewJsCallback host = (ViewJsCallback) Proxy.newProxyInstance(ViewJsCallback.class.getClassLoader(),
                new Class<?>[]{ViewJsCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("finish")) {
                        finished.incrementAndGet();
                    }
                    // Primitive return types need a boxed value, because a proxy returning null
                    // for boolean, int or double throws NullPointerException on unboxing; object
                    // and void methods get null.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == double.class) return 0d;
                    return null;
                });
        bridge = new HFBridgeInner(page, new JHWebViewCreateProvider(null, false, host).getMethods());
    }

    /** The JSON the page's callback receives from "callback(JSON.stringify({...}))". */
    private JSONObject reply(int index, String callback) throws Exception {
        // Takes the script at the given index and cuts off the prefix and the closing "))". For
        // example, with callback app.onUid the script app.onUid(JSON.stringify({...})) leaves
        // {...}; the script itself is the assertion message, so a mismatch prints what was
        // produced.
        String script = page.scripts.get(index);
        String prefix = callback + "(JSON.stringify(";
        assertTrue(script, script.startsWith(prefix) && script.endsWith("))"));
        return new JSONObject(script.substring(prefix.length(), script.length() - 2));
    }

    @Test
    public void registeredMethodsAnswerTheirCallback() throws Exception {
        // getLoginUid answers from this stored bean, so 5566 must come back as content.
        HFKVStore.put("login_user_bean", "{\"id\":\"5566\"}");
        // The callId sent here, 7, is expected back unchanged in the reply.
        bridge.hfCall("{\"method\":\"getLoginUid\",\"params\":{},\"callback\":\"app.onUid\",\"callId\":\"7\"}");
        JSONObject uid = reply(0, "app.onUid");
        assertEquals("0", uid.getString("retcode"));
        assertEquals("5566", uid.getString("content"));
        assertEquals("7", uid.getString("callId"));

        // Here params is a JSON string, "{}", not an object, and the call must still be answered;
        // it is the second script, so index 1.
        bridge.hfCall("{\"method\":\"getClientVersion\",\"params\":\"{}\",\"callback\":\"onVer\"}");
        assertEquals(AppInfoUtils.INSTANCE.getAppVersion(), reply(1, "onVer").getString("content"));

        bridge.hfCall("{\"method\":\"copyToClipboard\",\"params\":{\"text\":\"room 888\"},\"callback\":\"onCopy\"}");
        assertEquals("0", reply(2, "onCopy").getString("retcode"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads Robolectric's clipboard service to prove the copy happened, not only that retcode
        // was 0.
        assertEquals("room 888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void closeFinishesTheHostBeforeAnswering() throws Exception {
        // the page shows in a window, as in the app: the container runs the close on its own thread
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        bridge.hfCall("{\"method\":\"close\",\"params\":{\"closeType\":\"1\",\"eventName\":\"ev\"},\"callback\":\"onClose\"}");
        // Drains the main looper so the close posted by the container runs before the finish count
        // and reply are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.get());
        assertEquals("0", reply(0, "onClose").getString("retcode"));
    }

    @Test
    public void badCallsAreAnsweredWithTheirErrorCodes() throws Exception {
        // unknown method: "1", passed as a quoted string
        bridge.hfCall("{\"method\":\"noSuchMethod\",\"params\":{},\"callback\":\"cb\",\"callId\":\"9\"}");
        String unknown = page.scripts.get(0);
        assertTrue(unknown, unknown.startsWith("cb('") && unknown.endsWith("')"));
        // Error replies are quoted: "cb('" is four characters and "')" two, hence substring(4,
        // length - 2).
        JSONObject undefined = new JSONObject(unknown.substring(4, unknown.length() - 2));
        assertEquals(HBridgeResult.METHOD_UNDEFINE, undefined.getString("retcode"));
        assertEquals("9", undefined.getString("callId"));

        // registered method without params: parameter error "2"
        bridge.hfCall("{\"method\":\"getLoginUid\",\"callback\":\"cb\"}");
        String noParams = page.scripts.get(1);
        // The reply to a call with no params is the second script and carries the FAIL code.
        assertEquals(HBridgeResult.FAIL, new JSONObject(noParams.substring(4, noParams.length() - 2)).getString("retcode"));

        // a callback that is not a plain JS name is never pasted into script; malformed JSON is dropped
        bridge.hfCall("{\"method\":\"getLoginUid\",\"params\":{},\"callback\":\"alert(1);x\"}");
        bridge.hfCall("not json");
        bridge.hfCall("");
        // The callback containing parentheses and a semicolon, the non-JSON text and the empty
        // string add no script, so only the two error replies remain.
        assertEquals(2, page.scripts.size());
    }
}
