package com.hf.usercenter.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.request.RoomOverlayViewMode;
import com.hf.baselib.widget.CommonBottomDialog;
import com.hf.usercenter.R;
import com.hf.usercenter.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The user page's dynamics tab lists the user's posts, drawn; the owner deletes one from its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class UserDynamicsFragmentTest {

    @Test
    public void theOwnerDeletesAPostFromTheList() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 30000));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
            intent.putExtra("uid", "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            UserDynamicsFragment[] tab = {null};
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 30000));
            RecyclerView list = tab[0].requireView().findViewById(R.id.recyclerView);
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0, 30000));

            driver.tap(list.getChildAt(0).findViewById(R.id.iv_dynamics_more));
            driver.tap(driver.dialogView().findViewById(com.fv.live.share.R.id.cl_delete));
            CommonBottomDialog[] confirm = {null};
            assertTrue(driver.settleUntil(() -> (confirm[0] = (CommonBottomDialog) tab[0].getChildFragmentManager()
                    .findFragmentByTag("CommonBottomDialog")) != null && confirm[0].getView() != null, 30000));
            driver.tap(confirm[0].requireView().findViewById(com.hf.baselib.R.id.tv_sure));
            View empty = tab[0].requireView().findViewById(R.id.dynamics_empty);
            assertTrue(driver.settleUntil(() -> empty.getVisibility() == View.VISIBLE && list.getChildCount() == 0, 30000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void thePostsCommentSheetListsItsComments() throws Exception {
        TestSandbox.renew();
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.sendDynamicPicMsg("first post", "", "", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));
            String id = String.valueOf(create.getSendPicMsgLiveData().getValue()).replaceAll("[^0-9]", "");
            RoomOverlayViewMode nice = new RoomOverlayViewMode();
            RoomOverlayViewMode great = new RoomOverlayViewMode();
            nice.toCommentAdd(id, "nice", "", "", "");
            great.toCommentAdd(id, "great", "", "", "");
            assertTrue(driver.settleUntil(() -> nice.getWrapCommentListCallBack().getValue() != null
                    && great.getWrapCommentListCallBack().getValue() != null, 10000));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
            intent.putExtra("uid", "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class, intent);
            UserDynamicsFragment[] tab = {null};
            assertTrue(driver.settleUntil(() -> (tab[0] = dynamics(page)) != null && tab[0].getView() != null, 10000));
            RecyclerView list = tab[0].requireView().findViewById(R.id.recyclerView);
            assertTrue(driver.settleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0, 10000));
            driver.tap(list.getChildAt(0).findViewById(R.id.iv_comment_num));
            // the sheet lists both comments, each drawn with a height inside the list
            assertTrue(driver.settleUntil(() -> {
                View sheet = driver.dialogView();
                RecyclerView rows = sheet == null ? null : sheet.findViewById(com.fv.live.dynamics.R.id.rcv_comment);
                return rows != null && rows.getChildCount() == 2 && rows.getChildAt(1).getHeight() > 0
                        && rows.getChildAt(1).getBottom() <= rows.getHeight()
                        && AppDriver.visibleTexts(rows).contains("nice") && AppDriver.visibleTexts(rows).contains("great");
            }, 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    private static UserDynamicsFragment dynamics(UserInfoActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserDynamicsFragment) {
                return (UserDynamicsFragment) fragment;
            }
        }
        return null;
    }
}
