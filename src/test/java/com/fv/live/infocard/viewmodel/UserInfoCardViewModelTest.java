/*
 * Asks for a user's card while logged in as 1001, and checks the profile, sect name and room
 * privilege that come back from the server started by PeopleLogin.start.
 */
package com.fv.live.infocard.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.bean.UserCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** The user card in a room: the user's profile, sect and role in that room. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoCardViewModelTest {

    @Test
    public void theCardShowsTheUsersSectAndRoleInTheRoom() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            UserInfoCardViewModel card = new UserInfoCardViewModel();
            // The card asked for is user 1003's, which the alias Morpheus below confirms; the
            // second argument is the room the role is read for.
            card.userProfileInfo("1003", "1002");
            // The view model fills its LiveData asynchronously, so the driver polls until a value
            // arrives or 10000 passes. The assertion fails the test on a timeout.
            assertTrue(driver.settleUntil(() -> card.getUserProfileInfoSuccess().getValue() != null, 10000));
            UserCardBean morpheus = card.getUserProfileInfoSuccess().getValue();
            assertEquals(Integer.valueOf(1), morpheus.getDpType());
            assertEquals("Morpheus", morpheus.getAnchor().getAlias());
            assertEquals("青云门", morpheus.getGuildName());
            assertEquals(Integer.valueOf(7), morpheus.getRoomPrivilege());
        } finally {
            server.shutdown();
        }
    }
}
