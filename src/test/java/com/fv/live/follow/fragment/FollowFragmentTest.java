package com.fv.live.follow.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.R;
import com.fv.live.ad.start.AppDriver;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** The follow feed's filter label opens the filter choices, and a choice asks the server for that filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FollowFragmentTest {

    @Test
    public void filterAsksFavFilter() throws Exception {
        String feed = "{\"isLogin\":1,\"filter\":[{\"s_title\":\"Voice\",\"title\":\"Voice\",\"type\":\"2\"}],"
                + "\"liveList\":[{\"uid\":\"7\",\"rid\":\"7\",\"title\":\"Room\"}]}";
        List<String> asked = new ArrayList<>();
        ApiServer api = new ApiServer();
        api.on("/api/live/fav", call -> JsonParser.parseString(feed));
        api.on("/api/live/fav_filter", call -> {
            asked.add(call.param("filter"));
            return JsonParser.parseString(feed);
        });
        api.attach();
        try {
            AppDriver driver = new AppDriver(null, false);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowFragment()).commitNow();
            View[] label = new View[1];
            assertTrue(driver.settleUntil(() -> (label[0] = activity.findViewById(com.fv.live.follow.R.id.tv_follow_filter)) != null
                    && label[0].isShown(), 10_000));
            driver.tap(label[0]);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View content = popup.getContentView();
            RecyclerView choices = content.findViewById(com.fv.live.follow.R.id.rv_follow_filter);
            driver.settleUntil(() -> {
                content.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
                content.layout(0, 0, 300, content.getMeasuredHeight());
                return choices.getChildCount() > 0;
            }, 5_000);
            driver.tap(choices.getChildAt(0));
            assertTrue(driver.settleUntil(() -> !asked.isEmpty(), 10_000));
            assertTrue(asked.toString(), asked.contains("2"));
        } finally {
            api.shutdown();
        }
    }
}
