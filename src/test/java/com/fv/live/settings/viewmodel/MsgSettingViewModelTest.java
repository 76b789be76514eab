/*
 * Logs in as 1001 before each test and shuts the server down after, then changes the
 * do-not-disturb push switch through MsgSettingViewModel. Results are read from the flow's replay
 * cache, which the driver polls until the wanted value appears. A second view model reads the
 * switches afresh, which shows that the server kept the change.
 */
package com.fv.live.settings.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.bean.MsgSettingInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** Push switches: a switch changed is kept by the server and reads back changed. */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingViewModelTest {

    private ApiServer api;
    private final AppDriver driver = new AppDriver(null, false);

    @Before
    public void logIn() throws Exception {
        api = PeopleLogin.start();
        PeopleLogin.as(api, "1001");
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * Returns null until the flow has emitted. After that it looks up the key in the first cached
     * list, and a key missing from that list throws from get().
     */
    private String read(MsgSettingViewModel vm, String key) {
        List<List<MsgSettingInfo>> replay = vm.getPushSettings().getReplayCache();
        if (replay.isEmpty()) {
            return null;
        }
        return replay.get(0).stream().filter(s -> key.equals(s.getKey())).findFirst().get().getStatus();
    }

    @Test
    public void switchChangedReadsBackChanged() {
        MsgSettingViewModel vm = new MsgSettingViewModel();
        vm.getPushSwitches();
        assertTrue(driver.settleUntil(() -> "0".equals(read(vm, "dnd")), 10000));

        vm.setPushSwitches("dnd", "1");
        assertTrue(driver.settleUntil(() -> "1".equals(read(vm, "dnd")), 10000));

        MsgSettingViewModel again = new MsgSettingViewModel();
        again.getPushSwitches();
        assertTrue(driver.settleUntil(() -> read(again, "dnd") != null, 10000));
        // The notification switch, which the test never changed, must still read "1".
        assertEquals("1", read(again, "dnd"));
        assertEquals("1", read(again, "notification"));
    }
}
