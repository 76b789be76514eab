/*
 * Drives the user-center edit screens under Robolectric against a PeopleLogin server logged in as
 * 1001. Each test has its own AppDriver and a finally that closes all screens and shuts the server
 * down. The cover test grants storage permission, answers the gallery and crop activity results by
 * hand through ShadowActivity, and waits for the cover's image URL to point at the server's
 * /files/. The others open the edit page from the own page, confirm the birthday and address
 * wheels and reopen to read them back, and check the entry labels and the nickname sheet.
 */
package com.hf.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.activity.RoomWatchingTest;
import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;
import com.ralrafen.Matisse;
import com.ralrafen.ucrop.UCrop;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import apiserver.World;

/**
 * Editing one's info: a cover picked from the gallery and cropped is uploaded onto the photo wall and shown; opened from
 * the own page, its back, avatar and photo wall lie on the screen and back leaves it; the birthday and the address
 * picked on their wheels show when the page opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @Test
    public void anUploadedCoverIsOnTheWall() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
            EditUserInfoActivity screen = driver.launch(EditUserInfoActivity.class, null);
            driver.tap(screen.findViewById(R.id.tv_update_cover));
            // dialogView is the dialog the cover tap opened. Its select-photo row starts the
            // gallery for a result.
            driver.tap(driver.dialogView().findViewById(com.hf.baselib.R.id.tv_select_photo));
            // the gallery hands back a picture, the crop screen writes its cut where it was told
            File picked = new File(screen.getCacheDir(), "picked.png");
            // The picked file has to exist before its Uri is handed back as the gallery's
            // selection.
            Files.write(picked.toPath(), new byte[]{1, 2, 3});
            ShadowActivity shadow = shadowOf(screen);
            // The first intent started for a result is the gallery. Answering it with RESULT_OK
            // and a one-element selection list makes the screen start the crop step next.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(picked)))));
            Intent crop = shadow.getNextStartedActivityForResult().intent;
            // The crop screen never runs. The test reads the output Uri the screen asked for,
            // writes the cut there itself, and returns that Uri as the crop result.
            Uri cut = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Files.write(new File(cut.getPath()).toPath(), new byte[]{4, 5, 6});
            shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cut));

            // after "更换成功" the wall is read again: the upload is on it and shows as the cover
            HFImageView cover = screen.findViewById(R.id.image_pic);
            // The wait passes only when imageUrl is set and starts with the server's /files/
            // prefix, where uploads are served.
            assertTrue(driver.settleUntil(() -> cover.imageUrl != null && cover.imageUrl.startsWith(api.url("/files/")), 10_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void fromTheOwnPageTheEditPageShowsItsBackAvatarAndWall() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            UserInfoActivity page = driver.launch(UserInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "1001"));
            driver.tap(page.findViewById(R.id.iv_edit));
            Intent[] next = new Intent[1];
            // nextStarted is polled until the edit tap's intent appears, and the one-element array
            // carries that intent out of the lambda.
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10_000));
            Activity edit = driver.follow(next[0]);
            assertNull(AppDriver.unreachable(edit.findViewById(R.id.iv_user_avatar)));
            assertNull(AppDriver.unreachable(edit.findViewById(R.id.rv_bgwall)));
            driver.tap(edit.findViewById(R.id.iv_back));
            assertTrue(edit.isFinishing());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theBirthdayAndAddressPickedShowWhenThePageOpensAgain() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            World.User neo = PeopleLogin.as(api, "1001");
            EditUserInfoActivity screen = driver.launch(EditUserInfoActivity.class, null);
            // the birthday wheels open on 18 years ago, the address wheels on their first province, city and county
            driver.tap(screen.findViewById(R.id.view_mine_birthday));
            driver.tap(RoomWatchingTest.textView(driver.dialogView(), "确定"));
            // The wait reads the server's record of the user, so it passes only once the screen's
            // save has reached the server.
            assertTrue(driver.settleUntil(() -> neo.get("birthday") != null, 10_000));
            driver.tap(screen.findViewById(R.id.view_mine_address));
            driver.tap(RoomWatchingTest.textView(driver.dialogView(), "确定"));
            assertTrue(driver.settleUntil(() -> neo.get("address") != null, 10_000));
            // Closing every screen here means the check below reads a newly launched page, not the
            // one that did the editing.
            driver.closeAll();

            // logged in anew, the page shows what the server keeps
            PeopleLogin.as(api, "1001");
            EditUserInfoActivity again = driver.launch(EditUserInfoActivity.class, null);
            TextView birthday = again.findViewById(R.id.tv_mine_birthday);
            TextView address = again.findViewById(R.id.tv_mine_address);
            // LocalDate.toString gives an ISO year-month-day string with two-digit month and day,
            // the form the birthday text is compared against.
            String born = LocalDate.now().minusYears(18).toString();
            // Both texts are tested in one condition, so the wait ends only when both have been
            // filled from the server.
            assertTrue(driver.settleUntil(() -> born.equals(birthday.getText().toString())
                    && "北京市-北京市-东城区".equals(address.getText().toString()), 10_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theEntriesSayTheirWordsAndTheNicknameEntryOpensItsSheet() throws Exception {
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            EditUserInfoActivity screen = driver.launch(EditUserInfoActivity.class, null);
            // Entries are listed in screen order, and words collects their labels in the same
            // order for the list comparison.
            int[] entries = {R.id.view_mine_nickname, R.id.view_mine_sign, R.id.view_mine_gender, R.id.view_mine_birthday, R.id.view_mine_address};
            List<String> words = new ArrayList<>();
            for (int entry : entries) {
                words.add(wordOn(screen.findViewById(entry)));
            }
            assertEquals(List.of("昵称", "个性签名", "性别", "生日", "所在地"), words);
            driver.tap(screen.findViewById(R.id.view_mine_nickname));
            // The sheet is looked up by its tag right after the tap, with no wait, so it must
            // already be showing when the tap returns.
            androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("EditNicknameDialog");
            assertTrue(sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing());
            driver.tap(sheet.requireView().findViewById(R.id.image_close));
            // isAdded turns false once the close tap has removed the sheet from the fragment
            // manager.
            assertTrue(driver.settleUntil(() -> !sheet.isAdded(), 10_000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    /** The word laid on a picture-only entry: the text its parent holds for it. */
    private static String wordOn(android.view.View entry) {
        // Requires the entry's parent to be a ViewGroup; the cast throws otherwise.
        android.view.ViewGroup parent = (android.view.ViewGroup) entry.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // A label is a shown TextView among the siblings whose labelFor equals the entry's id.
            // The first match in child order wins, and null is returned when none matches.
            if (parent.getChildAt(i) instanceof TextView word && word.getLabelFor() == entry.getId() && word.isShown()) {
                return word.getText().toString();
            }
        }
        return null;
    }
}
