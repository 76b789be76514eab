/*
 * Logs user 1001 into a local server, follows 1003 through MsgViewModel, then asks for the chat's
 * init info and reads its follow and friend values. initMsg is called only after the follow has an
 * answer, so the init info is asked for after the server has recorded the follow.
 */
package com.fv.live.msg.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.msg.bean.IMInitMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The chat's init info tells a follow made from the chat: isFollow turns 1, isFriend stays 0. */
@RunWith(RobolectricTestRunner.class)
public class MsgViewModelInitTest {

    @Test
    public void aFollowFromTheChatShowsInItsInitInfo() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            MsgViewModel vm = new MsgViewModel();
            vm.addFollow("1003");
            // settleUntil runs the app's pending work until the follow-back value is set, giving
            // up after the 10000 limit.
            assertTrue(driver.settleUntil(() -> vm.getFollowBack().getValue() != null, 10000));
            vm.initMsg("1003");
            assertTrue(driver.settleUntil(() -> vm.getInitMsg().getValue() != null, 10000));
            IMInitMsg init = vm.getInitMsg().getValue();
            assertEquals(Integer.valueOf(1), init.isFollow());
            assertEquals(Integer.valueOf(0), init.isFriend());
        } finally {
            server.shutdown();
        }
    }
}
