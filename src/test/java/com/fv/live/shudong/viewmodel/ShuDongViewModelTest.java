/*
 * Tests ShuDongViewModel against a local server whose answers are scripted per padapi action. Each
 * test scripts answers on `api`, turns the view model's flows into lists with `record`, calls a
 * load, toggle or publish method, then uses `settle` to wait until a recorded list or the server's
 * call log reaches a count. Only then does it check the emitted values and the query parameters
 * the view model sent. Each test builds its own server, login and view model in `setUp`, and
 * `tearDown` stops the server.
 */
package com.fv.live.shudong.viewmodel;

import static com.fv.live.shudong.viewmodel.ApiTestSupport.pause;
import static com.fv.live.shudong.viewmodel.ApiTestSupport.record;
import static com.fv.live.shudong.viewmodel.ApiTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.shudong.bean.ShuDongEvent;
import com.fv.live.shudong.bean.ShuDongHome;
import com.fv.live.shudong.bean.ShuDongInteractionPage;
import com.fv.live.shudong.bean.ShuDongReactionChanged;
import com.hf.baselib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlin.Pair;

import apiserver.ApiServer;

/** The tree-hole screens' view model against a local API server: home cache, paging, reactions, tasks, publishing. */
@RunWith(RobolectricTestRunner.class)
public class ShuDongViewModelTest {

    /**
     * JUnit builds a new test instance for each test method, so the scripted answers and the call
     * log start empty every time.
     */
    private final ApiTestSupport.Answers api = new ApiTestSupport.Answers();
    private ApiServer server;
    private ShuDongViewModel vm;

    @Before
    public void setUp() throws Exception {
        // The server is attached before the view model exists, so every request the view model
        // sends reaches this test's `Answers`.
        server = ApiTestSupport.server(api);
        // A fresh ticket each test: the home cache is process-wide and keyed by account.
        ApiTestSupport.login("7001", "t" + System.nanoTime());
        vm = new ShuDongViewModel();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the server here means the next test's server starts without old answers or
        // recorded calls.
        server.shutdown();
    }

    @Test
    public void homeIsFetchedOnceAndAgainOnlyWhenForcedOrReset() {
        // The single answer repeats for every home request, so every load gets the same home with
        // has_unread set.
        api.on("treeHole-getHome.php", "{\"flag\":\"001\",\"content\":{\"has_unread\":true,\"recent_posts\":[]}}");
        List<ShuDongHome> homes = record(vm, vm.getHome());

        // The flags are (force, silent, reset), as the later calls show. With all three false, the
        // first load must reach the server.
        vm.loadHome(false, false, false);
        assertTrue(settle(() -> homes.size() == 1));
        assertTrue(homes.get(0).getHasUnread());

        // A second plain load still emits a home, but the server's call count stays at 1, so the
        // value came from the cache.
        vm.loadHome(false, false, false);
        assertTrue(settle(() -> homes.size() == 2));
        assertEquals("today's home is served from the cache", 1, api.calls("treeHole-getHome.php").size());

        vm.loadHome(true, false, false);
        assertTrue(settle(() -> homes.size() == 3));
        vm.loadHome(false, false, true);
        assertTrue(settle(() -> homes.size() == 4));
        // The forced load and the reset load each reach the server, so the count is 1 + 2 = 3.
        assertEquals(3, api.calls("treeHole-getHome.php").size());
    }

    @Test
    public void homeErrorIsShownUnlessSilent() {
        // No answer is scripted for getHome, so every request gets Answers' 503 error with the
        // text "service unavailable".
        List<ShuDongEvent> events = record(vm, vm.getEvent());

        vm.loadHome(false, true, false);
        assertTrue(settle(() -> api.calls("treeHole-getHome.php").size() == 1));
        // A call count of 1 only proves the request was sent, so the pause gives the failed answer
        // time to be handled before checking that no event came.
        pause(500);
        assertTrue(events.isEmpty());

        vm.loadHome(false, false, false);
        assertTrue(settle(() -> events.size() == 1));
        assertEquals(new ShuDongEvent.Message("service unavailable", R.string.shudong_error_home), events.get(0));
        // The second load reached the server again, so the failed first answer was not kept as
        // today's home.
        assertEquals("a failed home is not cached", 2, api.calls("treeHole-getHome.php").size());
    }

    @Test
    public void interactionsPageOnFromTheCursorAndRestartOnReset() {
        // Both loads get this same page, so the two pages can differ only in their reset flag.
        api.on("treeHole-getInteractionList.php",
                "{\"flag\":\"001\",\"content\":{\"list\":[],\"next_cursor\":\"c10\",\"has_more\":true}}");
        List<Pair<Boolean, ShuDongInteractionPage>> pages = record(vm, vm.getInteractions());

        // This is not a reset, so cursor c9 is sent as the cursor parameter, with a page size of
        // 20.
        vm.loadInteractions(false, "c9");
        assertTrue(settle(() -> pages.size() == 1));
        // A reset ignores the given cursor. It sends no cursor parameter, and the emitted pair's
        // first value is true.
        vm.loadInteractions(true, "c9");
        assertTrue(settle(() -> pages.size() == 2));

        List<ApiTestSupport.Call> calls = api.calls("treeHole-getInteractionList.php");
        assertEquals("c9", calls.get(0).param("cursor"));
        assertEquals("20", calls.get(0).param("limit"));
        assertNull("a reset asks for the first page", calls.get(1).param("cursor"));
        assertFalse(pages.get(0).getFirst());
        assertTrue(pages.get(1).getFirst());
        assertEquals("c10", pages.get(1).getSecond().getNextCursor());
    }

    @Test
    public void reactionToggleAddsOrCancelsOneRequestAtATime() {
        // Only adding a reaction is scripted, so cancelReaction gets the 503 error below.
        api.on("treeHole-addReaction.php", "{\"flag\":\"001\",\"content\":{\"reaction_id\":\"r1\",\"active\":true}}");
        List<ShuDongReactionChanged> changes = record(vm, vm.getReactionChanged());
        List<ShuDongEvent> events = record(vm, vm.getEvent());

        // A blank target id is refused: the call returns false and sends no request.
        assertFalse(vm.toggleReaction(1, " ", false));
        assertTrue(vm.toggleReaction(1, "p1", false));
        // The in-flight guard is per target. While p1's add is running, a second toggle returns
        // false and sends nothing.
        assertFalse("a second tap while the first runs is ignored", vm.toggleReaction(1, "p1", false));
        assertTrue(settle(() -> changes.size() == 1));
        assertEquals(new ShuDongReactionChanged(1, "p1", true), changes.get(0));
        ApiTestSupport.Call add = api.calls("treeHole-addReaction.php").get(0);
        assertEquals("1", add.param("target_type"));
        assertEquals("p1", add.param("target_id"));

        // Cancelling fails on the server: the error is shown and the target can be toggled again.
        assertTrue(vm.toggleReaction(1, "p1", true));
        assertTrue(settle(() -> events.size() == 1));
        assertEquals(R.string.shudong_error_reaction, ((ShuDongEvent.Message) events.get(0)).getFallbackRes());
        assertEquals(1, api.calls("treeHole-cancelReaction.php").size());
        // The failed cancel released the guard, so the same target can be toggled again right
        // away.
        assertTrue(vm.toggleReaction(1, "p1", true));
    }

    @Test
    public void taskStatesFollowTheAnswersAndPollWhileProcessing() {
        // Each request takes the next answer in order, and the 503 repeats once the list runs out.
        // The sequence is processing, then completed, then no tasks, then an error.
        api.on("treeHole-getLevelTasks.php",
                "{\"flag\":\"001\",\"content\":{\"tasks\":[{\"code\":\"a\",\"status\":\"processing\"}]}}",
                "{\"flag\":\"001\",\"content\":{\"tasks\":[{\"code\":\"a\",\"status\":\"completed\"}]}}",
                "{\"flag\":\"001\",\"content\":{\"tasks\":[]}}",
                "{\"flag\":\"503\",\"content\":\"down\"}");
        assertEquals(ShuDongTaskLoadState.IDLE, vm.getTaskLoadState().getValue());

        vm.loadTasks();
        // LOADING is set synchronously, before any answer arrives.
        assertEquals(ShuDongTaskLoadState.LOADING, vm.getTaskLoadState().getValue());
        assertTrue("a processing task is asked for again",
                settle(() -> api.calls("treeHole-getLevelTasks.php").size() == 2));
        // The pause shows that no third request follows once the completed answer arrives.
        pause(2000);
        assertEquals(ShuDongTaskLoadState.CONTENT, vm.getTaskLoadState().getValue());
        assertEquals("polling stops once nothing is processing", 2, api.calls("treeHole-getLevelTasks.php").size());

        // This load takes the third answer, an empty task list, which maps to EMPTY.
        vm.loadTasks();
        assertTrue(settle(() -> vm.getTaskLoadState().getValue() == ShuDongTaskLoadState.EMPTY));
        // This load takes the 503, which maps to ERROR.
        vm.loadTasks();
        assertTrue(settle(() -> vm.getTaskLoadState().getValue() == ShuDongTaskLoadState.ERROR));
    }

    @Test
    public void publishTextPicksTheTypeFromTheBackground() {
        api.on("treeHole-createPost.php", "{\"flag\":\"001\",\"content\":{\"post_id\":\"p9\"}}");
        List<ShuDongEvent> events = record(vm, vm.getEvent());

        // The second argument is sent as visibility_mode. A nonzero third argument is sent as
        // card_template_id and makes publish_type 2.
        vm.publishText("hello", 2, 5);
        assertTrue(settle(() -> events.size() == 1));
        // With a template id of 0, the text post is sent as publish_type 1.
        vm.publishText("plain", 2, 0);
        assertTrue(settle(() -> events.size() == 2));

        assertEquals(new ShuDongEvent.PublishSuccess("p9"), events.get(0));
        List<ApiTestSupport.Call> posts = api.calls("treeHole-createPost.php");
        assertEquals("2", posts.get(0).param("publish_type"));
        assertEquals("5", posts.get(0).param("card_template_id"));
        assertEquals("hello", posts.get(0).param("text_content"));
        assertEquals("2", posts.get(0).param("visibility_mode"));
        assertEquals("1", posts.get(1).param("publish_type"));
        assertNull(posts.get(1).param("voice_asset_id"));
    }

    @Test
    public void publishVoiceUploadsWaitsForProcessingThenPosts() throws Exception {
        // The first status answer is followed by a second status request. After the second answer
        // the post is created, so getVoiceStatus is called exactly twice.
        api.on("treeHole-uploadVoice.php", "{\"flag\":\"001\",\"content\":{\"voice_asset_id\":\"v1\"}}")
                .on("treeHole-getVoiceStatus.php",
                        "{\"flag\":\"001\",\"content\":{\"upload_status\":1}}",
                        "{\"flag\":\"001\",\"content\":{\"upload_status\":3}}")
                .on("treeHole-createPost.php", "{\"flag\":\"001\",\"content\":{\"post_id\":\"p7\"}}");
        List<ShuDongEvent> events = record(vm, vm.getEvent());
        // The file only needs to exist and have content for the multipart upload. Answers finds
        // the uploadVoice action in that upload's body.
        File voice = File.createTempFile("voice", ".aac");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});

        // The last argument becomes visibility_mode "1" on the post. The upload's asset id v1 is
        // carried into both the status check and the post.
        vm.publishVoice(voice, 12, 1);
        assertTrue(settle(() -> !events.isEmpty()));

        assertEquals(new ShuDongEvent.PublishSuccess("p7"), events.get(0));
        assertTrue(api.calls("treeHole-uploadVoice.php").get(0).body.contains("filename=\"" + voice.getName() + "\""));
        assertEquals(2, api.calls("treeHole-getVoiceStatus.php").size());
        assertEquals("v1", api.calls("treeHole-getVoiceStatus.php").get(0).param("voice_asset_id"));
        ApiTestSupport.Call post = api.calls("treeHole-createPost.php").get(0);
        assertEquals("3", post.param("publish_type"));
        assertEquals("v1", post.param("voice_asset_id"));
        assertEquals("1", post.param("visibility_mode"));
    }
}
