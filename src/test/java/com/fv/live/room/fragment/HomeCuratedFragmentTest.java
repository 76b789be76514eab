package com.fv.live.room.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.start.AppDriver;
import com.google.gson.JsonParser;
import com.hf.baselib.widget.MyCusBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;

/** The Home tab's curated list shows the banners of the index data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeCuratedFragmentTest {

    @Test
    public void bannersShowOnTheHomeTab() throws Exception {
        ApiServer api = new ApiServer();
        api.on("fastVoice-getIndexData.php", call -> JsonParser.parseString(
                "{\"bannerList\":[{\"picUrl\":\"\",\"link\":\"\",\"linkType\":\"0\"},{\"picUrl\":\"\",\"link\":\"\",\"linkType\":\"0\"}]}"));
        api.on("fastVoice-getIndexRoomList.php", call -> JsonParser.parseString("{\"roomList\":[]}"));
        api.attach();
        try {
            AppDriver driver = new AppDriver(null, false);
            MainActivity main = driver.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            MyCusBanner[] banner = new MyCusBanner[1];
            assertTrue(driver.settleUntil(() -> (banner[0] = find(main.getWindow().getDecorView())) != null && banner[0].isShown(), 15_000));
            driver.settle(300);
            RecyclerView pages = (RecyclerView) banner[0].getViewPager2().getChildAt(0);
            assertTrue(pages.getChildCount() > 0);
            assertEquals(banner[0].getViewPager2().getWidth(), pages.getChildAt(0).getWidth());
            assertTrue(pages.getChildAt(0).getHeight() > 0);
        } finally {
            api.shutdown();
        }
    }

    private static MyCusBanner find(View view) {
        if (view instanceof MyCusBanner) {
            return (MyCusBanner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MyCusBanner found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
