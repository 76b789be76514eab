/*
 * Tests VoiceToneViewModel under Robolectric in two ways. The first test runs refresh against an
 * ApiServer whose dispatcher records each request URL and answers the JSON in a one-element array,
 * so the test can swap the reply between steps. It checks the query parameters sent, how a draft
 * maps into State, a refusal reply, and that checkAccount after a different login clears the state
 * without a request. The second test builds State objects directly and checks the duration window,
 * the submit rules and which preview wins.
 */
package com.hf.usercenter.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.bean.VoiceToneProgress;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.baselibcore.net.FreshClients;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import apiserver.ApiServer;

/** The voice-tone page: its state comes from voiceTone-voiceTone.php and follows the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class VoiceToneViewModelTest {

    /**
     * The test expects these two stored values back as the logiuid and encpass query parameters,
     * so the ticket for uid 1001 is "tk-1001".
     */
    private static void login(String uid) {
        HFKVStore.put("login_user_bean", "{\"id\":\"" + uid + "\"}");
        HFKVStore.put("login_user_ticket", "tk-" + uid);
    }

    /**
     * Only progress, the local file and the duration vary; every other State argument is false,
     * empty or null, so getValid and getCanSubmit depend on these three alone.
     */
    private static VoiceToneViewModel.State state(VoiceToneProgress progress, File local, long durationMs) {
        return new VoiceToneViewModel.State(progress, "", local, durationMs, false, false, false, false, null, null, false, false);
    }

    /**
     * The url and the 12-second duration are fixed; only status, recordId and canRecord vary
     * between cases.
     */
    private static VoiceToneProgress progress(Integer status, String recordId, Boolean canRecord) {
        return new VoiceToneProgress(-1, recordId, "http://cdn/draft.m4a", 12, status, null, canRecord, null, null, null, null);
    }

    @Test
    public void refreshShowsTheServerDraftAndAnotherAccountResetsIt() throws Exception {
        // A copy-on-write list, because the dispatcher adds from the mock server's threads while
        // the test reads from its own.
        List<HttpUrl> calls = new CopyOnWriteArrayList<>();
        // The reply sits in a one-element array so the anonymous Dispatcher can read a value that
        // the test replaces later, which a reassigned local could not allow.
        String[] answer = {"{\"flag\":\"001\",\"content\":{\"status\":0,\"recordId\":\"42\",\"url\":\"http://cdn/draft.m4a\",\"duration\":12,\"canRecord\":true}}"};
        ApiServer api = new ApiServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                calls.add(request.getRequestUrl());
                return ApiServer.json(answer[0]);
            }
        });
        api.attach();
        FreshClients.reset();
        AppDriver driver = new AppDriver(null, false);
        try {
            login("1001");
            VoiceToneViewModel vm = new VoiceToneViewModel();
            vm.refresh(true);
            // Waits up to 10000 ms for the reply to land in the state; without this the assertions
            // below could read the state before the request finished.
            assertTrue(driver.settleUntil(() -> vm.getState().getValue().getProgress() != null, 10000));
            VoiceToneViewModel.State shown = vm.getState().getValue();
            HttpUrl call = calls.get(0);
            assertEquals("voiceTone-voiceTone.php", call.queryParameter("padapi"));
            assertEquals("getResult", call.queryParameter("act"));
            assertEquals("1001", call.queryParameter("logiuid"));
            assertEquals("tk-1001", call.queryParameter("encpass"));
            // The reply's duration of 12 (seconds) becomes 12 × 1000 = 12000 ms.
            assertEquals(12000L, shown.getDurationMs());
            assertEquals("http://cdn/draft.m4a", shown.getPreviewUrl());
            // Submittable because the draft has status 0 and record id "42", the rule the second
            // test pins down.
            assertTrue(shown.getCanSubmit());
            assertFalse(shown.getLoading());

            // the server refuses: its message shows and recording is blocked
            answer[0] = "{\"flag\":\"105\",\"content\":\"服务繁忙\"}";
            vm.refresh(true);
            assertTrue(driver.settleUntil(() -> "服务繁忙".equals(vm.getState().getValue().getError()), 10000));
            assertFalse(vm.getState().getValue().getMayRecord());

            // another user logs in: nothing of the first one stays
            login("2002");
            answer[0] = "{\"flag\":\"001\",\"content\":{\"status\":4}}";
            // Counting the requests here lets the last assertion prove that checkAccount sent
            // none; the status-4 reply set above would show up if a refresh did run.
            int before = calls.size();
            assertFalse(vm.checkAccount());
            assertNull(vm.getState().getValue().getProgress());
            assertNull(vm.getState().getValue().getError());
            assertEquals(before, calls.size());
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void recordingsCountFrom5To60SecondsAndSubmitNeedsAKnownStatus() {
        File file = new File("a.m4a");
        VoiceToneProgress open = progress(3, null, true);
        // The window runs from 5000 to 60000 ms, both ends inclusive, so 4999 and 60001 fall just
        // outside it.
        assertFalse(state(open, file, 4_999).getValid());
        assertTrue(state(open, file, 5_000).getValid());
        assertTrue(state(open, file, 60_000).getValid());
        assertFalse(state(open, file, 60_001).getValid());

        assertTrue(state(open, file, 30_000).getCanSubmit());
        // recording not allowed: a fresh file cannot go up
        assertFalse(state(progress(3, null, false), file, 30_000).getCanSubmit());
        // unknown status or no canRecord answer: nothing can be sent
        assertFalse(state(progress(7, null, true), file, 30_000).getCanSubmit());
        // A null canRecord blocks submitting just as false does.
        assertFalse(state(progress(3, null, null), file, 30_000).getCanSubmit());
        // a draft needs status 0 and a record id
        assertFalse(state(progress(0, "", false), null, 0).getCanSubmit());
        assertTrue(state(progress(0, "42", false), null, 0).getCanSubmit());
        // the local file plays before the server draft
        assertEquals(file.getAbsolutePath(), state(progress(0, "42", true), file, 30_000).getPreviewUrl());
    }
}
