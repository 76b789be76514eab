/*
 * Drives the publish screen and the My posts screen against an ApiServer started by PeopleLogin,
 * logged in as 1001. Each post is written into the first fragment of a ShuDongPublishActivity; a
 * publish finishes that activity, so a fresh one is launched for the next post.
 * ShuDongMyPublishActivity is then opened, and its list is polled with settleUntil until the
 * server's posts are bound. The second test publishes a long card post through the background
 * sheet's preview, then swipes the row's cover pages to the third and taps it to open the paged
 * preview there. Each finally block calls driver.closeAll and shuts the server down, even when an
 * assertion fails.
 */
package com.fv.live.shudong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.shudong.R;
import com.fv.live.shudong.databinding.ActivityShudongMyPublishBinding;
import com.fv.live.shudong.databinding.FragmentShudongBinding;
import com.fv.live.shudong.fragment.ShuDongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** My posts lists the posts published, one row each; a card post's later pages scroll into reach and open the preview on that page, the text on the picture. */
@RunWith(RobolectricTestRunner.class)
public class ShuDongMyPublishActivityTest {

    @Test
    public void twoPostsShowTwoRows() throws Exception {
        // The server starts before the driver so the login below has something to reach; both are
        // released in the finally block.
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            ShuDongPublishActivity publish = driver.launch(ShuDongPublishActivity.class, null);
            // Two posts are published in turn. Each round waits 300 ms for the fragment to attach
            // before reading its binding.
            for (String text : new String[]{"第一条", "第二条"}) {
                driver.settle(300);
                // The publish screen hosts the editor as its first fragment, and the test reaches
                // the binding through it.
                ShuDongFragment page = (ShuDongFragment) publish.getSupportFragmentManager().getFragments().get(0);
                FragmentShudongBinding b = page.getBinding();
                b.editor.setText(text);
                driver.tap(b.publish);
                // A successful publish finishes the activity, so waiting for isFinishing waits for
                // the server's answer, up to 10 s.
                assertTrue(driver.settleUntil(publish::isFinishing, 10000));
                // After the last round one extra publish screen is open; the back tap below closes
                // it without posting.
                publish = driver.launch(ShuDongPublishActivity.class, null);
            }
            driver.settle(300);
            driver.tap(((ShuDongFragment) publish.getSupportFragmentManager().getFragments().get(0)).getBinding().back);
            assertTrue(publish.isFinishing());

            ShuDongMyPublishActivity mine = driver.launch(ShuDongMyPublishActivity.class, null);
            ActivityShudongMyPublishBinding m = mine.getBinding();
            // the rows are laid out; a card can take most of the screen, so the second may lie below it
            assertTrue(driver.settleUntil(() -> m.list.getAdapter() != null && m.list.getAdapter().getItemCount() == 2
                    && m.list.getChildCount() > 0, 10000));
            // Row 1 may start below the screen, so it is scrolled into place before the test waits
            // for its holder. A non-null holder shows the adapter really binds a second row, not
            // just counts it.
            m.list.scrollToPosition(1);
            assertTrue(driver.settleUntil(() -> m.list.findViewHolderForAdapterPosition(1) != null, 5000));
            // the tabs say what they list: the interactions, then the posts again
            assertEquals("互动消息", m.messageTab.getText().toString());
            assertEquals("我的发布", m.postsTab.getText().toString());
            // Switching to the interactions tab and back must reload the posts: the list again
            // reports two items.
            driver.tap(m.messageTab);
            driver.tap(m.postsTab);
            assertTrue(driver.settleUntil(() -> m.list.getAdapter() != null && m.list.getAdapter().getItemCount() == 2, 10000));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }

    @Test
    public void aCardPostsThirdPageOpensItsPreviewWithTheTextOnThePicture() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            // a text of three cards and more, published on the first card from the tab's background sheet
            ShuDongPublishActivity publish = driver.launch(ShuDongPublishActivity.class, null);
            driver.settle(300);
            FragmentShudongBinding b = ((ShuDongFragment) publish.getSupportFragmentManager().getFragments().get(0)).getBinding();
            StringBuilder text = new StringBuilder("第1行");
            for (int line = 2; line <= 40; line++) {
                text.append("\n第").append(line).append("行");
            }
            b.editor.setText(text);
            // One-element array so the polling lambda can hand the third page's view back to the
            // test.
            View[] page3 = {null};
            // Each pass that finds no preview pages taps the background button again, because one
            // tap may land before the sheet can open. Once the pages exist, the check passes when
            // a third page is laid out (width above 0).
            assertTrue(driver.settleUntil(() -> {
                if (driver.dialogView() == null || driver.dialogView().findViewById(R.id.previewPages) == null) {
                    driver.tap(b.background);
                    return false;
                }
                ViewGroup pages = driver.dialogView().findViewById(R.id.previewPages);
                return pages.getChildCount() >= 3 && (page3[0] = pages.getChildAt(2)).getWidth() > 0;
            }, 30_000));
            // AppDriver.unreachable returns null for the third preview page, which this test
            // requires.
            assertNull(AppDriver.unreachable(page3[0]));
            // the sheet's own ground hides the editor it lies over
            View sheet = (View) driver.dialogView().findViewById(R.id.candidates).getParent().getParent();
            Rect over = new Rect();
            Rect editor = new Rect();
            // The sheet's visible area must overlap the editor's and its background must report
            // OPAQUE, so the editor does not show through.
            assertTrue(sheet.getGlobalVisibleRect(over) && b.editor.getGlobalVisibleRect(editor) && Rect.intersects(over, editor)
                    && sheet.getBackground() != null && sheet.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
            // Confirming the sheet applies the chosen background; the publish then has 30 s to
            // finish the screen.
            driver.tap(driver.dialogView().findViewById(R.id.confirm));
            driver.tap(b.publish);
            assertTrue(driver.settleUntil(publish::isFinishing, 30_000));

            ShuDongMyPublishActivity mine = driver.launch(ShuDongMyPublishActivity.class, null);
            ActivityShudongMyPublishBinding m = mine.getBinding();
            // Holds the cover pages of the first row. The wait passes only once that row has at
            // least three pages and the third has a width.
            ViewGroup[] covers = {null};
            assertTrue(driver.settleUntil(() -> m.list.getChildCount() > 0
                    && (covers[0] = m.list.getChildAt(0).findViewById(R.id.coverPages)) != null && covers[0].getChildCount() >= 3
                    && covers[0].getChildAt(2).getWidth() > 0, 30_000));
            // the person swipes the covers to the third, which then shows whole (the row may be bound again meanwhile)
            View[] third = {null};
            Rect shown = new Rect();
            // Each pass looks up the row anew, since a rebind can replace its views, and scrolls
            // the cover strip so the third page's left edge is at 0. The page counts as shown
            // whole only when its visible rect is as wide as the view.
            assertTrue(driver.settleUntil(() -> {
                ViewGroup row = m.list.getChildAt(0).findViewById(R.id.coverPages);
                third[0] = row.getChildAt(2);
                ((View) row.getParent()).scrollTo(third[0].getLeft(), 0);
                return third[0].isShown() && third[0].getGlobalVisibleRect(shown) && shown.width() == third[0].getWidth();
            }, 30_000));
            driver.tap(third[0]);
            // the preview opens on that page: the picture at the card's size, 328 x 434 dp, its text on it
            ViewPager2[] pager = {null};
            // The wait passes once a dialog holds the pager, the pager's current item is 2 (the
            // third page), and that page's holder is bound inside the pager's inner RecyclerView.
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (pager[0] = driver.dialogView().findViewById(R.id.pager)) != null && pager[0].getCurrentItem() == 2
                    && ((RecyclerView) pager[0].getChildAt(0)).findViewHolderForAdapterPosition(2) != null, 30_000));
            View page = ((RecyclerView) pager[0].getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
            View photo = page.findViewById(R.id.photo);
            View pageText = page.findViewById(R.id.pageText);
            // Expected sizes come from the card's dp size times the display density. At density
            // 2.0, for example, 328 x 434 dp is 656 x 868 pixels.
            float dp = photo.getResources().getDisplayMetrics().density;
            assertEquals(Math.round(328 * dp), photo.getWidth());
            assertEquals(Math.round(434 * dp), photo.getHeight());
            assertNull(AppDriver.unreachable(photo));
            Rect picture = new Rect();
            Rect words = new Rect();
            photo.getGlobalVisibleRect(picture);
            pageText.getGlobalVisibleRect(words);
            // The text's visible rect must be non-empty and lie wholly inside the picture's. The
            // message prints both rects when it fails.
            assertTrue(words + " on " + picture, picture.contains(words) && !words.isEmpty());
            // The page text's content description must carry the post's text, whose lines all
            // contain 行.
            assertTrue(pageText.getContentDescription().toString().contains("行"));
            // its close, read on the black preview, closes it
            View preview = driver.dialogView();
            driver.tap(preview.findViewById(R.id.close));
            // The preview view is kept from before the tap, so the wait checks that this view is
            // no longer shown, not whichever dialog is current.
            assertTrue(driver.settleUntil(() -> !preview.isShown(), 10_000));
        } finally {
            driver.closeAll();
            server.shutdown();
        }
    }
}
