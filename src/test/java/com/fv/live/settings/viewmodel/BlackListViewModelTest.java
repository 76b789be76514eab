/*
 * Blocks user 1002 as user 1001 through BlackListViewModel, reads the black list back from the
 * local server, then unblocks and reads it again. Each step waits on the view model's LiveData, so
 * a call's result is checked only after it has arrived.
 */
package com.fv.live.settings.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.bean.BlackListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** A user blocked through the app shows on the black list; taken off, the list is empty again. */
@RunWith(RobolectricTestRunner.class)
public class BlackListViewModelTest {

    @Test
    public void aBlockedUserShowsOnTheBlackList() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            BlackListViewModel vm = new BlackListViewModel();
            // Action "1" blocks, and the list must then hold only 1002, named Trinity by the
            // server's world.
            vm.updateBlack("1", "1002");
            assertTrue(driver.settleUntil(() -> vm.getUpdateBlackSuccess().getValue() != null, 10000));
            vm.getBlackList();
            assertTrue(driver.settleUntil(() -> vm.getGetBlackListSuccess().getValue() != null, 10000));
            BlackListBean list = vm.getGetBlackListSuccess().getValue();
            assertEquals(1, list.getList().size());
            assertEquals("1002", list.getList().get(0).getUid());
            assertEquals("Trinity", list.getList().get(0).getAlias());

            // A fresh view model starts with empty LiveData, so the waits below can pass only on
            // the unblock and the new list, not on values left from the first round. Action "2"
            // takes 1002 off the list.
            BlackListViewModel again = new BlackListViewModel();
            again.updateBlack("2", "1002");
            assertTrue(driver.settleUntil(() -> again.getUpdateBlackSuccess().getValue() != null, 10000));
            again.getBlackList();
            assertTrue(driver.settleUntil(() -> again.getGetBlackListSuccess().getValue() != null, 10000));
            assertEquals(0, again.getGetBlackListSuccess().getValue().getList().size());
        } finally {
            server.shutdown();
        }
    }
}
