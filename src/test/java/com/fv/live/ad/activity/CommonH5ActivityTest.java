/*
 * Robolectric tests of the app's H5 web page screen, driven through AppDriver: the app's own
 * intent helper, or a tapped hot-event row, asks for a screen to start, the test takes that
 * recorded intent and launches it, and Robolectric's WebView shadow reports the last loaded
 * address. Tests that need a backend start an ApiServer through PeopleLogin, and their finally
 * blocks close the driver's screens and shut the server down. One test talks only to the server:
 * it gathers every /h5/ address from several API answers and fetches each one with OkHttp to check
 * its title. The static helpers below do the HTTP fetch, the JSON walk and the view-tree searches
 * that the tests share.
 */
package com.fv.live.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fv.live.ad.R;
import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.IntentUtils;
import com.fv.live.mine.activity.MineHotEventActivity;
import com.fv.live.mine.activity.MinePrivilegeCenterActivity;
import com.fv.live.webview.core.bridge.HFBridgeInner;
import com.fv.live.webview.fragment.CommonH5Fragment;
import com.hf.baselib.request.GetAppInfoRepository;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** An event page opened through the app's own IntentUtils gets its h5url extra and loads it; a hot event's is the server's page. */
@RunWith(RobolectricTestRunner.class)
public class CommonH5ActivityTest {

    @Test
    public void eventPageLoadsItsUrl() throws Exception {
        // The sandbox is renewed before the event page is requested, so that request and
        // everything after it run in this test's sandbox.
        TestSandbox.renew();
        String url = "https://event.example/page?id=7";
        // This only asks for the screen to start; Robolectric records the intent instead of
        // running it, and the test picks it up with nextStarted.
        IntentUtils.Companion.startEventActivity(url, "活动");
        AppDriver app = new AppDriver(null, false);
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda hand the intent out, because a lambda can capture
        // only effectively final locals; the poll gives up after 5000 ms.
        assertTrue(app.settleUntil(() -> (started[0] = app.nextStarted()) != null, 5000));
        assertEquals(CommonH5Activity.class.getName(), started[0].getComponent().getClassName());

        // launch builds the activity from this intent and sets it up, so the intent's extras,
        // including the address, reach the screen.
        CommonH5Activity page = app.launch(CommonH5Activity.class, started[0]);
        // Running the main looper's posted work lets the page start its load after setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        WebView web = page.findViewById(R.id.commonWebview);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // startsWith rather than equals, so parameters the app appends to the address still pass;
        // String.valueOf puts the loaded value, even null, into the failure message.
        assertTrue(String.valueOf(loaded), loaded != null && loaded.startsWith("https://event.example/page?id=7"));
        app.closeAll();
    }

    @Test
    public void aPagesCloseWithoutAnEventNameClosesIt() throws Exception {
        TestSandbox.renew();
        IntentUtils.Companion.startEventActivity("https://event.example/page?id=7", "活动");
        AppDriver app = new AppDriver(null, false);
        try {
            Intent[] started = new Intent[1];
            assertTrue(app.settleUntil(() -> (started[0] = app.nextStarted()) != null, 5000));
            // follow resolves the class named by the intent's component and launches that class
            // with the intent.
            Activity page = app.follow(started[0]);
            // the page's script closes it, naming no event and no close type
            ((HFBridgeInner) shadowOf((WebView) page.findViewById(R.id.commonWebview)).getJavascriptInterface("hfAndroid"))
                    .hfCall("{\"method\":\"close\",\"params\":{},\"callback\":\"onClose\"}");
            // The close from the bridge only has to mark the screen as finishing, and that may
            // happen in posted work, so the test waits up to 5 s.
            assertTrue(app.settleUntil(page::isFinishing, 5000));
        } finally {
            app.closeAll();
        }
    }

    @Test
    public void aHotEventOpensItsPageOnTheServer() throws Exception {
        TestSandbox.renew();
        // PeopleLogin.start returns the running server, which must be shut down in the finally
        // block.
        ApiServer api = PeopleLogin.start();
        AppDriver app = new AppDriver(null, false);
        try {
            RecyclerView events = app.launch(MineHotEventActivity.class, null).findViewById(com.fv.live.mine.R.id.recyclerView);
            // The hot-event list is expected to fill with exactly two rows from the server's event
            // list before one is tapped.
            assertTrue(app.settleUntil(() -> events.getChildCount() == 2, 10_000));
            // tap fails the test if the first row is not shown, has no size or is covered by
            // another window.
            app.tap(events.getChildAt(0));
            Intent[] started = new Intent[1];
            assertTrue(app.settleUntil(() -> (started[0] = app.nextStarted()) != null, 10_000));
            String loaded = shadowOf((WebView) app.follow(started[0]).findViewById(R.id.commonWebview)).getLastLoadedUrl();
            // the page's host and path are the server's (the app loads its H5 pages over https), and it answers the event's page
            assertTrue(String.valueOf(loaded), loaded != null && loaded.replaceFirst("^https:", "http:").startsWith(api.url("/h5/event/weekend")));
            // The page is fetched over http, the scheme the server's own address uses;
            // replaceFirst with ^ rewrites only a leading https.
            assertTrue(page(loaded.replaceFirst("^https:", "http:")).contains("<title>周末狂欢</title>"));
        } finally {
            app.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void everyPageTheServerNamesAnswersItsPage() throws Exception {
        // No TestSandbox.renew here, since this test drives no screen and only fetches from the
        // server.
        ApiServer api = PeopleLogin.start();
        try {
            // Trinity, an anchor: the addresses the server's answers hand out under /h5/
            String ticket = api.world().login(api.world().user("1002"));
            // A TreeSet makes the comparison with the expected set ignore both order and repeated
            // addresses.
            java.util.Set<String> named = new java.util.TreeSet<>();
            // Each action is one server call; the last getPreLive entry carries an extra from=my
            // parameter inside the padapi value.
            for (String action : new String[]{"coop-mobile-getinfo.php", "coop-mobile-getAppStartAd.php", "fastVoice-getIndexData.php",
                    "coop-mobile-getEventList.php", "api-getEventPop.php", "user-profile-my.php", "coop-mobile-getAnchorCenterInfo.php",
                    "room-getPreLive.php&from=my", "fastVoice-relation-getConfig.php"}) {
                // The logged-in user's id and ticket are sent with each call, and collect walks
                // the whole JSON answer for strings that start with the server's /h5/ address.
                collect(com.google.gson.JsonParser.parseString(page(api.url("/coop/mobile/index.php?padapi=" + action
                        + "&logiuid=1002&encpass=" + ticket))), api.url("/h5/"), named);
            }
            // Path to expected title; Map.of rejects a repeated key, and the TreeMap gives a fixed
            // order for the checks.
            java.util.Map<String, String> titles = new java.util.TreeMap<>(java.util.Map.of("/h5/event/weekend", "周末狂欢",
                    "/h5/event/newcomer", "新人礼包", "/h5/task", "任务中心", "/h5/anchor/cash", "提现", "/h5/vip/club", "SVIP",
                    "/h5/vip/member", "VIP", "/h5/prelive?rid=201002", "Trinity's music corner",
                    "/h5/relation/rule", "关系规则"));
            java.util.Set<String> expected = new java.util.TreeSet<>();
            titles.keySet().forEach(path -> expected.add(api.url(path)));
            // Set equality requires the server to name every one of these pages and no other /h5/
            // address.
            assertEquals(expected, named);
            // each answers a page titled by its entry, or by the room it names
            for (java.util.Map.Entry<String, String> entry : titles.entrySet()) {
                // The path is the failure message, so a wrong or missing title says which page it
                // came from.
                assertTrue(entry.getKey(), page(api.url(entry.getKey())).contains("<title>" + entry.getValue() + "</title>"));
            }
        } finally {
            api.shutdown();
        }
    }

    /** The text of a page the server answers (failing on anything but a page found). */
    private static String page(String url) throws java.io.IOException {
        // try-with-resources closes the response, releasing its body and connection, even when an
        // assertion fails.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // The body is read before the status is checked, so a failing check shows what the
            // server answered.
            String body = response.body().string();
            // Only a 200 passes; a redirect or a 404 fails with the address and the body.
            assertEquals(url + " " + body, 200, response.code());
            return body;
        }
    }

    /** Every string under the answer that starts with the prefix. */
    private static void collect(com.google.gson.JsonElement answer, String prefix, java.util.Set<String> found) {
        // getAsString turns numbers and booleans into text as well, so only values whose text
        // starts with the prefix are kept; a JSON null matches none of the branches and is
        // skipped.
        if (answer.isJsonPrimitive() && answer.getAsString().startsWith(prefix)) {
            found.add(answer.getAsString());
        } else if (answer.isJsonArray()) {
            answer.getAsJsonArray().forEach(item -> collect(item, prefix, found));
        } else if (answer.isJsonObject()) {
            // Only object values are walked; keys are never checked against the prefix.
            answer.getAsJsonObject().entrySet().forEach(item -> collect(item.getValue(), prefix, found));
        }
    }

    @Test
    public void thePrivilegeCentresTabsLoadTheirPages() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver app = new AppDriver(null, false);
        try {
            // Logs in as user 1001, so the config and the centre's pages are fetched for that
            // user.
            PeopleLogin.as(api, "1001");
            // the app's config, as the start asks for it
            GetAppInfoRepository.INSTANCE.getAppInfo();
            assertTrue(app.settleUntil(() -> GetAppInfoRepository.INSTANCE.getAppConfigInfo() != null
                    && api.url("/h5/vip/member").equals(GetAppInfoRepository.INSTANCE.getAppConfigInfo().getMemberVipUrl()), 10_000));
            // The centre's first tab is expected to load the club page on its own, with no tap.
            MinePrivilegeCenterActivity centre = app.launch(MinePrivilegeCenterActivity.class, null);
            assertTrue(app.settleUntil(() -> loaded(centre, 0, api.url("/h5/vip/club")), 10_000));
            // the second tab, by its title
            app.tap(withText(centre.getWindow().getDecorView(), centre.getString(com.fv.live.mine.R.string.text_mine_vip)));
            // After the tap on the second tab's title, the pager's page at place 1 must load the
            // member page.
            assertTrue(app.settleUntil(() -> loaded(centre, 1, api.url("/h5/vip/member")), 10_000));
        } finally {
            app.closeAll();
            api.shutdown();
        }
    }

    /** Whether the centre's page at that place has loaded the address (the app loads its H5 pages over https). */
    private static boolean loaded(MinePrivilegeCenterActivity centre, int place, String url) {
        // the pager's page at that place (its adapter tags them "f" and the place)
        Fragment page = centre.getSupportFragmentManager().findFragmentByTag("f" + place);
        // Only a CommonH5Fragment whose view exists is searched; any other case gives a null
        // WebView and so false.
        WebView web = page instanceof CommonH5Fragment && page.getView() != null ? webView(page.getView()) : null;
        String last = web == null ? null : shadowOf(web).getLastLoadedUrl();
        // https is rewritten to http to compare with the server's http address, and startsWith
        // tolerates parameters the app appends.
        return last != null && last.replaceFirst("^https:", "http:").startsWith(url);
    }

    private static WebView webView(View view) {
        // A depth-first search that returns the first WebView in child order.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group skips the
        // loop and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // contentEquals compares characters only, so a styled or spanned label still matches the
        // plain title string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
