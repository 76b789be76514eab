/*
 * A single Robolectric test against one local server: user "1001" sets an alias through
 * MineInfoViewModel, and user "1002" then reads 1001's home page and sees it. After that, 1002
 * asking for the same alias gets the error text back through the view model's error live data
 * rather than a success.
 */
package com.hf.usercenter.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** An alias edited on the edit page shows on the user page others see; an alias someone has is refused. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoViewModelTest {

    @Test
    public void anEditedAliasShowsOnTheUserPage() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            MineInfoViewModel edit = new MineInfoViewModel();
            edit.editAlias("Neo Prime");
            assertTrue(driver.settleUntil(() -> edit.getEditAliasSuccess().getValue() != null, 10000));

            // Logging in as another user on the same server keeps 1001's edit while reading the
            // page as someone else.
            PeopleLogin.as(server, "1002");
            UserInfoViewModel page = new UserInfoViewModel();
            page.userHomePage("1001");
            assertTrue(driver.settleUntil(() -> page.getUserHomeProfileSuccess().getValue() != null, 10000));
            assertEquals("Neo Prime", page.getUserHomeProfileSuccess().getValue().getProfile().getAlias());

            // A fresh view model for 1002 asks for the alias that 1001 now holds.
            MineInfoViewModel taken = new MineInfoViewModel();
            taken.editAlias("Neo Prime");
            assertTrue(driver.settleUntil(() -> taken.getEditAliasError().getValue() != null, 10000));
            assertEquals("该昵称已被使用", taken.getEditAliasError().getValue());
        } finally {
            server.shutdown();
        }
    }
}
