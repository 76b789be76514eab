package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.fv.live.room.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The video wall puts each player's video view into its card, above the card's poster. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallActivityTest {

    @Test
    public void eachCardHoldsPosterAndVideo() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            VideoWallActivity wall = Robolectric.buildActivity(VideoWallActivity.class).setup().get();
            int[][] cards = {{R.id.card1, R.id.iv_poster1}, {R.id.card2, R.id.iv_poster2}, {R.id.card3, R.id.iv_poster3}};
            for (int[] card : cards) {
                ViewGroup frame = wall.findViewById(card[0]);
                assertEquals(2, frame.getChildCount());
                assertEquals(card[1], frame.getChildAt(0).getId());
            }
        } finally {
            api.shutdown();
        }
    }
}
