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

/** The conversation list's black list: fetched ids are stored and applied; of the failures only 203 applies the stored list. */
@RunWith(RobolectricTestRunner.class)
public class IMBlackListViewModelTest {

    private static final String ACTION = "coop-mobile-getImSysIdList.php";

    @Test
    public void fetchedIdsAreStoredAndHideThoseChats() throws Exception {
        ApiTestSupport.Answers api = new ApiTestSupport.Answers()
                .on(ACTION, "{\"flag\":\"001\",\"content\":{\"list\":[\"11\",\"12\"]}}");
        ApiServer server = ApiTestSupport.server(api);
        try {
            IMBlackListViewModel vm = new IMBlackListViewModel();
            vm.getConversationBlackList();
            assertTrue(settle(() -> vm.getConversationBlackListStateFlow().getValue()));
            assertEquals("11,12", HFKVStore.getString(MessageTargetID.BLACK_ID_LIST_KEY, ""));
            assertTrue(MessageTargetID.INSTANCE.isBlackId("12"));
            assertFalse(MessageTargetID.INSTANCE.isBlackId("13"));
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
            HFKVStore.put(MessageTargetID.BLACK_ID_LIST_KEY, "33");
            IMBlackListViewModel vm = new IMBlackListViewModel();

            vm.getConversationBlackList();
            assertTrue(settle(() -> api.calls(ACTION).size() == 1));
            pause(500);
            assertFalse("another error leaves the list not in effect", vm.getConversationBlackListStateFlow().getValue());

            vm.getConversationBlackList();
            assertTrue(settle(() -> vm.getConversationBlackListStateFlow().getValue()));
            assertEquals("33", HFKVStore.getString(MessageTargetID.BLACK_ID_LIST_KEY, ""));
            assertTrue(MessageTargetID.INSTANCE.isBlackId("33"));
        } finally {
            server.shutdown();
        }
    }
}
