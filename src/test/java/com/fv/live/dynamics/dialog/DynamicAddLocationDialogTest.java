/*
 * Checks DynamicAddLocationDialog on its own on a bare FragmentActivity, then inside
 * DynamicCreateActivity, logged in as 1001 against ApiServer. The posting tests judge by what lies
 * wholly on screen through seen() and tap through AppDriver. They find the sheet and the picker by
 * fragment tag, keeping whatever a wait found in one-slot arrays so the lambdas can set them. The
 * publish test reads the post back through UserInfoViewModel to show that it reached the server.
 */
package com.fv.live.dynamics.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.dynamics.R;
import com.fv.live.dynamics.activity.DynamicCreateActivity;
import com.hf.usercenter.viewmodel.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The dynamics' location picker asks the server for locations and keeps the first ones as recent records; on the
 * posting screen a location is picked from its row (添加位置) and sheet and the post published; its 添加 tile offers
 * pictures and video, and its 返回 leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicAddLocationDialogTest {

    @Test
    public void thePickerAsksForLocations() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            // A plain FragmentActivity that only supplies the fragment manager for show().
            FragmentActivity host = driver.launch(FragmentActivity.class, null);
            DynamicAddLocationDialog picker = new DynamicAddLocationDialog();
            picker.show(host.getSupportFragmentManager(), "location");
            // Six locations come from the server; the dialog's binding is read directly.
            assertTrue(driver.settleUntil(() -> picker.binding.recyclerview.getAdapter().getItemCount() == 6, 10000));
            // Three of them are kept as recent records.
            assertEquals(3, picker.binding.recyclerviewLocal.getAdapter().getItemCount());
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void thePostingScreenPicksALocationFromItsSheetAndPublishes() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            DynamicCreateActivity post = driver.launch(DynamicCreateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DynamicCreateActivity.class));
            // the text field, the location row, the picture grid and publish lie on the screen
            View location = post.findViewById(R.id.ll_location);
            // All four views must lie wholly on screen before the row is tapped.
            assertTrue(driver.settleUntil(() -> seen(post.findViewById(R.id.et_content)) && seen(location)
                    && seen(post.findViewById(R.id.recyclerview)) && seen(post.findViewById(R.id.tv_right_bar)), 10000));
            assertEquals("添加位置", ((TextView) post.findViewById(R.id.tv_location)).getText().toString());
            driver.tap(location);
            // the sheet's close reads on the sheet and closes it; the row opens it again
            View[] sheet = {null};
            // The sheet is found with its class name as the tag, and its view must be shown.
            assertTrue(driver.settleUntil(() -> post.getSupportFragmentManager().findFragmentByTag(DynamicAddLocationDialog.class.getName()) != null
                    && (sheet[0] = post.getSupportFragmentManager().findFragmentByTag(DynamicAddLocationDialog.class.getName()).getView()) != null
                    && sheet[0].isShown(), 10000));
            driver.tap(sheet[0].findViewById(R.id.image_close));
            // Closing hides the same view that the fragment showed.
            assertTrue(driver.settleUntil(() -> !sheet[0].isShown(), 10000));
            driver.tap(location);
            RecyclerView[] places = {null};
            // After reopening, the sheet is read through the driver's dialog view, waiting until
            // all six places are drawn.
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (places[0] = driver.dialogView().findViewById(R.id.recyclerview)).getChildCount() == 6, 10000));
            // The second row, which must itself be fully on screen so that it is tapped as a
            // person would tap it.
            View place = places[0].getChildAt(1);
            assertTrue(seen(place));
            String picked = ((TextView) place.findViewById(R.id.tv_title)).getText().toString();
            driver.tap(place);
            // The location row now shows the picked title in place of 添加位置.
            assertEquals(picked, ((TextView) post.findViewById(R.id.tv_location)).getText().toString());

            ((EditText) post.findViewById(R.id.et_content)).setText("山顶的风");
            driver.tap(post.findViewById(R.id.tv_right_bar));
            // Publishing closes the screen.
            assertTrue(driver.settleUntil(post::isFinishing, 10000));
            UserInfoViewModel page = new UserInfoViewModel();
            // Reads user 1001's first page of dynamics; the new post is expected at index 0.
            page.getDynamicsFirstData("1001", 1);
            assertTrue(driver.settleUntil(() -> page.getUserDynamicsFirstSuccess().getValue() != null, 10000));
            assertEquals("山顶的风", page.getUserDynamicsFirstSuccess().getValue().getContent().get(0).getContent().getMsg());
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void thePostingScreensAddTileOffersPicturesAndVideoAndItsBackLeaves() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            DynamicCreateActivity post = driver.launch(DynamicCreateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DynamicCreateActivity.class));
            // no video chosen: its panel stays hidden, the picture grid shows its 添加 tile
            assertTrue(!post.findViewById(R.id.cl_video).isShown());
            View[] add = {null};
            // Waits until the tile exists and AppDriver.unreachable returns null for it.
            assertTrue(driver.settleUntil(() -> (add[0] = post.findViewById(R.id.iv_cover)) != null && AppDriver.unreachable(add[0]) == null, 10000));
            // The tile's parent carries the 添加 label.
            assertTrue(AppDriver.visibleTexts((View) add[0].getParent()).contains("添加"));
            driver.tap(add[0]);
            androidx.fragment.app.Fragment[] picker = {null};
            // The picker opens under the tag SelectPicOrVideoDialog.
            assertTrue(driver.settleUntil(() -> (picker[0] = post.getSupportFragmentManager().findFragmentByTag("SelectPicOrVideoDialog")) != null, 10000));
            ((androidx.fragment.app.DialogFragment) picker[0]).dismissNow();
            // Tapped only after dismissNow has removed the picker synchronously, before this back
            // tap.
            driver.tap(post.findViewById(R.id.titlebar_iv_left));
            assertTrue(post.isFinishing());
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    /** Wholly on the screen with a size, as a person sees it. */
    private static boolean seen(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when nothing shows, and the visible rect must match the
        // full size: a 100px-tall view with only 60px visible fails.
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }
}
