/*
 * Runs IMBlackListViewModel against a local API server and checks both the key-value store and
 * MessageTargetID's black-id check. The first test blacks user 1004 through MsgViewModel and then
 * fetches the list. The second test answers the list action with a scripted 503 and then a 203,
 * after a list is already stored. It checks that the state flow stays false after the first answer
 * and turns true after the second.
 */
package com.fv.live.msg.viewmodel;

import static com.fv.live.shudong.viewmodel.ApiTestSupport.pause;
import static com.fv.live.shudong.viewmodel.ApiTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fv.live.msg.utils.MessageTargetID;
import com.fv.live.shudong.viewmodel.ApiTestSupport;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The conversation list's black list: fetched ids are stored and applied; of the failures only 203 applies the stored list. */
@RunWith(RobolectricTestRunner.class)
public class IMBlackListViewModelTest {

    /**
     * The action the scripted server answers in the second test, and whose calls the test counts.
     */
    private static final String ACTION = "coop-mobile-getImSysIdList.php";

    @Test
    public void fetchedIdsAreStoredAndHideThoseChats() throws Exception {
        ApiServer server = PeopleLogin.start();
        try {
            PeopleLogin.as(server, "1002");
            // the chat's "add to black list": that user's chat is the one the list hides
            MsgViewModel blacking = new MsgViewModel();
            blacking.imBlack("add", "1004");
            // Waits until the add call has an answer, so the fetch that follows finds 1004 on the
            // server's list.
            assertTrue(settle(() -> blacking.getImBlack().getValue() != null));
            IMBlackListViewModel vm = new IMBlackListViewModel();
            vm.getConversationBlackList();
            assertTrue(settle(() -> vm.getConversationBlackListStateFlow().getValue()));
            // A single blacked id is stored as that id alone, and the check below shows another
            // id, 1003, is not caught.
            assertEquals("1004", HFKVStore.getString(MessageTargetID.BLACK_ID_LIST_KEY, ""));
            assertTrue(MessageTargetID.INSTANCE.isBlackId("1004"));
            assertFalse(MessageTargetID.INSTANCE.isBlackId("1003"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void onlyTheLoginSessionErrorAppliesTheStoredList() throws Exception {
        ApiTestSupport.Answers api = new ApiTestSupport.Answers()
                .on(ACTION, "{\"flag\":\"503\",\"content\":\"busy\"}", "{\"flag\":\"203\",\"content\":\"relogin\"}");
        ApiServer server = ApiTestSupport.server(api);
        try {
            // Stored before the view model exists, so the second answer has a list of its own to
            // apply: 33.
            HFKVStore.put(MessageTargetID.BLACK_ID_LIST_KEY, "33");
            IMBlackListViewModel vm = new IMBlackListViewModel();

            vm.getConversationBlackList();
            // The first fetch is counted on the server, then the half-second pause gives its 503
            // answer time to be handled before the flow is read.
            assertTrue(settle(() -> api.calls(ACTION).size() == 1));
            pause(500);
            assertFalse("another error leaves the list not in effect", vm.getConversationBlackListStateFlow().getValue());

            // The second fetch gets the second scripted answer, the 203.
            vm.getConversationBlackList();
            assertTrue(settle(() -> vm.getConversationBlackListStateFlow().getValue()));
            assertEquals("33", HFKVStore.getString(MessageTargetID.BLACK_ID_LIST_KEY, ""));
            assertTrue(MessageTargetID.INSTANCE.isBlackId("33"));
        } finally {
            server.shutdown();
        }
    }
}
