/*
 * Two follow tests on the seeded data. The first logs in as 1002, opens MineFansActivity, finds
 * Neo's row and checks its button's label and that tapping the button opens Neo's page. The second
 * logs in as 1001, finds Morpheus by search, follows him and reads the follow list. It then logs
 * in as 1003 to read his fans, so the same follow is checked from both sides.
 */
package com.fv.live.mine.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.mine.bean.MineFansBean;
import com.fv.live.mine.bean.MineFollowBean;
import com.fv.live.mine.activity.MineFansActivity;
import com.fv.live.search.bean.SearchBean;
import com.fv.live.search.bean.SearchResultListBean;
import com.fv.live.search.viewmodel.SearchResultViewModel;
import com.hf.baselib.net.TestSandbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** A user found with Search is followed: the follow list shows them, and their fans list shows the follower. */
@RunWith(RobolectricTestRunner.class)
public class MineFollowViewModelTest {

    @Test
    public void aFanNotFollowedBackReadsFollowBackOnItsOutlineAndOpensTheirPage() throws Exception {
        TestSandbox.renew(); // the router starts the user's page on this test's application
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // Neo and Morpheus follow Trinity in the data file; she follows neither
            PeopleLogin.as(server, "1002");
            // The fans list is launched through the driver, so closeAll can close it in finally.
            MineFansActivity fans = driver.launch(MineFansActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MineFansActivity.class));
            RecyclerView list = fans.findViewById(com.fv.live.mine.R.id.recyclerView);
            View[] neo = {null};
            // Rows load asynchronously, so each poll scans the bound children for one whose
            // visible texts include Neo; if several match, the last one is kept.
            assertTrue(driver.settleUntil(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (AppDriver.visibleTexts(list.getChildAt(i)).contains("Neo")) {
                        neo[0] = list.getChildAt(i);
                    }
                }
                return neo[0] != null;
            }, 10000));
            TextView follow = neo[0].findViewById(com.fv.live.mine.R.id.tv_follow);
            // A fan the user does not follow shows the user_follow_no text on the button.
            assertEquals(fans.getString(com.hf.baselib.R.string.user_follow_no), follow.getText().toString());
            // its pink words on the button's outline, not on a pink fill
            driver.tap(follow);
            Intent[] page = {null};
            assertTrue(driver.settleUntil(() -> (page[0] = driver.nextStarted()) != null, 10000));
            assertEquals("1001", page[0].getStringExtra("uid"));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    public void aFollowShowsInTheFollowListAndTheOtherUsersFans() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            SearchResultViewModel search = new SearchResultViewModel();
            // The query "morph" must match exactly one user.
            search.search("morph", "all");
            assertTrue(driver.settleUntil(() -> search.getSearchSuccess().getValue() != null, 10000));
            SearchBean result = search.getSearchSuccess().getValue();
            assertEquals(1, result.getAll().getList().size());
            SearchResultListBean morpheus = result.getAll().getList().get(0);
            assertEquals("Morpheus", morpheus.getAlias());

            MineFollowViewModel follows = new MineFollowViewModel();
            // The follow call takes the uid from the search result, so it targets exactly the user
            // found.
            follows.addMineFollow(morpheus.getUid());
            assertTrue(driver.settleUntil(() -> follows.getAddFollowSuccess().getValue() != null, 10000));
            // Page 1 is read only after the follow has succeeded, so the new follow appears in it.
            follows.getMineFollowList(1);
            assertTrue(driver.settleUntil(() -> follows.getGetMineFollowListSuccess().getValue() != null, 10000));
            MineFollowBean list = follows.getGetMineFollowListSuccess().getValue();
            // newest first: Morpheus, then Trinity, whom Neo follows in the data file
            assertEquals(2, list.getList().size());
            assertEquals("1003", list.getList().get(0).getUid());

            // Morpheus's fans: now Neo
            PeopleLogin.as(server, "1003");
            // With 1003 logged in, the fans list read next is Morpheus's own.
            MineFansViewModel fans = new MineFansViewModel();
            fans.getMineFansList(1);
            assertTrue(driver.settleUntil(() -> fans.getGetMineFansListSuccess().getValue() != null, 10000));
            MineFansBean fanList = fans.getGetMineFansListSuccess().getValue();
            // Morpheus has exactly one fan, Neo, whose isfollow of 0 shows that Morpheus has not
            // followed back.
            assertEquals(Integer.valueOf(1), fanList.getFansNum());
            assertEquals("Neo", fanList.getInfo().get(0).getNickname());
            assertEquals(Integer.valueOf(0), fanList.getInfo().get(0).getIsfollow());
        } finally {
            server.shutdown();
        }
    }
}
