/*
 * Logs user 1001 in on a RoomServer, asks a new ShareViewModel for room 1003's share contents, and
 * waits until its success LiveData holds a ShareBean. It then checks that the title, cover, rid
 * and share page all come from that server, so the bean is built from the server's answer.
 */
package com.fv.live.share.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.hf.baselib.bean.ShareBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share dialog's contents against the server stand-in: the room's title, poster and page. */
@RunWith(RobolectricTestRunner.class)
public class ShareViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void roomSharesItsTitleAndPoster() throws Exception {
        room = new RoomServer();
        room.login("1001");
        ShareViewModel share = new ShareViewModel();
        share.getShareContents("1003", "room");
        // settle polls the condition while the request runs. Asserting its result fails the test
        // here instead of dereferencing a null bean on the next line.
        assertTrue(settle(() -> share.getGetShareContentsSuccess().getValue() != null));
        ShareBean bean = share.getGetShareContentsSuccess().getValue();
        assertEquals("Morpheus live", bean.getTitle());
        assertEquals(room.server.url("/files/poster-1003.png"), bean.getShareCover());
        assertEquals("201003", bean.getRid());
        assertTrue(bean.getShareUrl().startsWith(room.server.url("/share/room.html")));
    }
}
