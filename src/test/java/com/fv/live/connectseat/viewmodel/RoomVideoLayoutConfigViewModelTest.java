/*
 * Runs the layout and sound commands of RoomVideoLayoutConfigViewModel over a link made by
 * linkTrinity without a PK. It then reads the outcome through ConnectSeatViewModel's extra view
 * info, waiting at each step with settle.
 */
package com.fv.live.connectseat.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.connectseat.bean.RoomVideoLayoutInfoBean;
import com.fv.live.connectseat.bean.RoomVideoLayoutItemBean;
import com.fv.live.room.RoomServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A co-host link's layout against the server stand-in: the anchor picks a layout and mutes a guest, the seats follow. */
@RunWith(RobolectricTestRunner.class)
public class RoomVideoLayoutConfigViewModelTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void chosenLayoutAndSoundReachTheLinkSeats() throws Exception {
        room = new RoomServer();
        ConnectSequenceViewModelTest.linkTrinity(room, false);
        ConnectSeatViewModel seats = new ConnectSeatViewModel();
        RoomVideoLayoutConfigViewModel config = new RoomVideoLayoutConfigViewModel();
        config.getLayoutConfig();
        assertTrue(settle(() -> config.getConfigBean().getValue() != null));
        // The layout list under key 2 has id 2 as its second entry.
        assertEquals(2, config.getConfigBean().getValue().get("2").get(1).getId());

        config.setVideoLayout("2");
        assertTrue(settle(() -> seats.getExtraViewInfoList().getValue() != null
                && seats.getExtraViewInfoList().getValue().getCurLayoutId() == 2));
        // The login that linkTrinity leaves is the anchor 1003, so the seats report a manager.
        assertTrue(seats.getExtraViewInfoList().getValue().isManager());
        // Under layout 2 the guest's seat starts at x 0.65.
        assertEquals(0.65f, guestSeat(seats.getExtraViewInfoList().getValue()).getLayoutInfo().getX(), 0.001f);

        // Sound 0 for uid 1002 mutes the guest, and her seat's sound then reads 0.
        config.setVideoSound("0", "1002");
        assertTrue(settle(() -> "0".equals(guestSeat(seats.getExtraViewInfoList().getValue()).getSound())));
    }

    /**
     * Finds the seat of uid 1002; returns null when the layout is null or has no such seat.
     */
    private static RoomVideoLayoutItemBean guestSeat(RoomVideoLayoutInfoBean layout) {
        if (layout != null) {
            for (RoomVideoLayoutItemBean item : layout.getItemList()) {
                if ("1002".equals(item.getUid())) {
                    return item;
                }
            }
        }
        return null;
    }
}
