package com.fv.live.room.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.bean.WatchRoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The data file's short videos against the server stand-in: the teenager feed plays them, the slide list pages them. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFeedTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void teenagerFeedListsTheVideosAndFindsTheirFiles() throws Exception {
        room = new RoomServer();
        room.login("1001");
        TeenagerViewModel teenager = new TeenagerViewModel();
        teenager.getlivelistnew();
        assertTrue(settle(() -> teenager.getTeenagerVideoBean().getValue() != null));
        assertEquals(501L, teenager.getTeenagerVideoBean().getValue().getRoomList().get(0).getVid());
        assertEquals(2, teenager.getTeenagerVideoBean().getValue().getRoomList().size());

        teenager.getliveVideoInfo("502");
        assertTrue(settle(() -> teenager.getTeenagerVideoUrl().getValue() != null));
        assertEquals(room.server.url("/files/video-502.mp4"), teenager.getTeenagerVideoUrl().getValue());
    }

    @Test
    public void slideListPagesTheShortVideosAfterTheRooms() throws Exception {
        room = new RoomServer();
        room.login("1001");
        RoomSlideViewModel slide = new RoomSlideViewModel();
        slide.getRandRoomListData(1, true, false);
        assertTrue(settle(() -> slide.getRoomSlideData().getValue() != null));
        List<String> pages = new ArrayList<>();
        for (WatchRoomInfo info : slide.getRoomSlideData().getValue().getRoomSlideList()) {
            pages.add(info.getType() + ":" + (info.getType() == 2 ? info.getVid() + "@" + info.getUid() : info.getUid()));
        }
        assertEquals(List.of("1:1002", "1:1003", "2:501@1003", "2:502@1002"), pages);
    }
}
