package com.fv.live.mine.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.infocard.viewmodel.UserInfoCardViewModel;
import com.fv.live.mine.bean.MineManagerListBean;
import com.fv.live.room.RoomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Room admins: one made from a user card inside the room shows on the anchor's admin list in Mine, with its term's end. */
@RunWith(RobolectricTestRunner.class)
public class MineManagerViewModelTest {

    @Test
    public void anAdminMadeInTheRoomShowsOnTheAnchorsAdminList() throws Exception {
        RoomServer room = new RoomServer();
        try {
            room.login("1002");
            assertTrue(room.joined("1002"));
            UserInfoCardViewModel card = new UserInfoCardViewModel();
            card.addAdmin("1004", room.server.world().user("1004").rid());
            assertTrue(RoomServer.settle(() -> card.getHandlePrivTipsLiveData().getValue() != null));

            MineManagerViewModel mine = new MineManagerViewModel();
            mine.getMineManagerList();
            assertTrue(RoomServer.settle(() -> mine.getGetMineManagerListSuccess().getValue() != null));
            List<String> admins = mine.getGetMineManagerListSuccess().getValue().getList().stream()
                    .map(MineManagerListBean::getUid).collect(Collectors.toList());
            assertEquals(List.of("1003", "1004"), admins);
            // made admin now, for the term an admin holds: it ends thirty days on
            long expire = mine.getGetMineManagerListSuccess().getValue().getList().get(1).getExpire();
            assertEquals(System.currentTimeMillis() / 1000 + 30 * 86400, expire, 60);
        } finally {
            room.shutdown();
        }
    }
}
