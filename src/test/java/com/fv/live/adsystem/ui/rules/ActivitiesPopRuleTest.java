/*
 * Checks how ActivitiesPopRule.match picks popup activities for a page, and how the
 * ActivitiesRuleUtil checks judge channel, client and time. item() builds each PopupItem with Gson
 * from a JSON string, and room() builds the room page that the matches run against. The current
 * time is read once per test, in seconds, so every activity window is placed relative to the same
 * instant. Results are judged by count, and by event name where only one item is expected.
 */
package com.fv.live.adsystem.ui.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean.PopupItem;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which activity pop-ups a page shows, from the api-getEventPop.php list. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesPopRuleTest {

    /**
     * Builds the item from JSON rather than setters: stm and etm go in as strings, the client map
     * carries the key 3, and the android app list is empty, all of which the first test's matches
     * accept.
     */
    private static PopupItem item(String name, long stm, long etm, String conditions) {
        // The replace puts delay, show, step and sort fields (0, 5, 0, 1) in front of every
        // condition object that begins with {"page", so callers only write page, role and tpltype.
        return new Gson().fromJson("{\"eventname\":\"" + name + "\",\"stm\":\"" + stm + "\",\"etm\":\"" + etm
                + "\",\"dayliy_times\":\"1\",\"client\":{\"3\":\"\"},\"app_name\":{\"android\":[]},\"con\":[" + conditions.replace("{\"page\"", "{\"delay_tm\":\"0\",\"show_tm\":\"5\",\"step_tm\":\"0\",\"sort\":\"1\",\"page\"") + "]}", PopupItem.class);
    }

    /**
     * Going by the cases below, user type 2 is an anchor and 1 a user, and room type 2 a voice
     * room and 1 a video room; the last argument is always 1.
     */
    private static SubscribePageInfo room(int userType, int roomType) {
        return new SubscribePageInfo(ActivitiesPopRuleTest.class, new ActivitiesElementType[0], ActivitiesPageType.ROOM,
                userType, roomType, 1);
    }

    @Test
    public void roomPopupsMatchPageRoleRoomTypeAndTime() {
        // Seconds, in the same unit as stm and etm: live runs from a minute ago to an hour ahead,
        // and over ended a minute ago.
        long now = System.currentTimeMillis() / 1000;
        PopupItem live = item("live", now - 60, now + 3600,
                "{\"page\":\"room\",\"role\":\"anchor\",\"tpltype\":[\"voiceRoom\"]},"
                        + "{\"page\":\"room\",\"role\":\"user\",\"tpltype\":[\"all\"]},"
                        + "{\"page\":\"index\",\"role\":\"all\",\"tpltype\":[\"all\"]}");
        PopupItem over = item("over", now - 7200, now - 60, "{\"page\":\"room\",\"role\":\"all\",\"tpltype\":[\"all\"]}");
        // Every page below is matched against both items, so each count also shows that over is
        // dropped because its window has ended.
        List<PopupItem> items = Arrays.asList(live, over);
        ActivitiesPopRule rule = new ActivitiesPopRule();

        // anchor in a voice room: the first condition only; the ended activity never
        List<PopupActivitiesBean> anchor = rule.match(room(2, 2), items, "http");
        assertEquals(1, anchor.size());
        assertEquals("live", anchor.get(0).getEventName());

        // a user in a video room: only the second condition
        assertEquals(1, rule.match(room(1, 1), items, "http").size());
        // an anchor in a video room: none
        assertEquals(0, rule.match(room(2, 1), items, "http").size());
        // the home page: the index condition, whatever the role
        SubscribePageInfo index = new SubscribePageInfo(ActivitiesPopRuleTest.class, new ActivitiesElementType[0],
                ActivitiesPageType.INDEX, 1);
        // The index condition's role is all, so a page built without a user or room type still
        // matches it; only live is passed here.
        assertEquals(1, rule.match(index, Collections.singletonList(live), "http").size());
    }

    @Test
    public void otherClientsChannelsAndAppsAreLeftOut() {
        long now = System.currentTimeMillis() / 1000;
        PopupItem item = item("a", now - 60, now + 60, "{\"page\":\"index\",\"role\":\"all\",\"tpltype\":[\"all\"]}");
        // Naming some other package in the android list is enough to drop an item whose page, role
        // and time all fit.
        item.setAppName(new java.util.HashMap<>(Collections.singletonMap("android",
                new java.util.ArrayList<>(Collections.singletonList("other.app")))));
        SubscribePageInfo index = new SubscribePageInfo(ActivitiesPopRuleTest.class, new ActivitiesElementType[0],
                ActivitiesPageType.INDEX, 1);
        assertEquals(0, new ActivitiesPopRule().match(index, Collections.singletonList(item), "http").size());

        java.util.HashMap<String, java.util.ArrayList<String>> channel = new java.util.HashMap<>();
        channel.put("black", new java.util.ArrayList<>(Collections.singletonList("666")));
        // A black list that holds 666 on its own refuses the channel.
        assertFalse(ActivitiesRuleUtil.isMatchedChannel(channel));
        channel.put("white", new java.util.ArrayList<>(Collections.singletonList("666")));
        // Once a white list also names 666, the check passes.
        assertTrue(ActivitiesRuleUtil.isMatchedChannel(channel));
        // An empty client map matches nothing, whereas item()'s map with the key 3 let the first
        // test's matches through.
        assertFalse(ActivitiesRuleUtil.isMatchedClient(new java.util.HashMap<>()));
        // the window holds its start, not its end
        assertTrue(ActivitiesRuleUtil.isTimeValid(now, now + 10));
        // A window that ends exactly now already counts as over, like the ended item in the first
        // test.
        assertFalse(ActivitiesRuleUtil.isTimeValid(now - 10, now));
    }
}
