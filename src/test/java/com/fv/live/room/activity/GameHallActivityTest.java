package com.fv.live.room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.R;
import com.fv.live.room.viewmodel.GameHallViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.Reply;

/** The game hall: its title, and a failed load ends the refresh and shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class GameHallActivityTest {

    @Test
    public void failedLoadEndsTheRefreshAndShowsEmpty() throws Exception {
        com.hf.baselib.net.TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        api.on("fastVoice-getPlaying.php", call -> {
            throw Reply.refuse("106", "服务繁忙");
        });
        try {
            AppDriver driver = new AppDriver(null, false);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameHallActivity.class)
                    .putExtra("type", "1").putExtra("key", "7");
            GameHallActivity activity = driver.launch(GameHallActivity.class, intent);
            assertEquals("游戏大厅", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
            View empty = activity.findViewById(R.id.layout_empty);
            // the first load has ended (its refusal taken by the screen) before the person pulls: a refusal that
            // comes back during the pull ends the pull, as the refresh layout means, and no reload is asked
            Job loads = ViewModelKt.getViewModelScope(new ViewModelProvider(activity).get(GameHallViewModel.class))
                    .getCoroutineContext().get(Job.Key);
            assertTrue(driver.settleUntil(() -> api.requestCount() > 0 && !loads.getChildren().iterator().hasNext(),
                    20_000));
            driver.settle(500);
            assertTrue(empty.getVisibility() == View.VISIBLE && refresh.getState() == RefreshState.None);
            // pull to refresh: the failed load ends the spinner
            int asked = api.requestCount();
            assertTrue(refresh.autoRefresh(0));
            assertTrue(driver.settleUntil(() -> api.requestCount() > asked && refresh.getState() == RefreshState.None, 20_000));
            assertEquals(View.VISIBLE, empty.getVisibility());
        } finally {
            api.shutdown();
        }
    }
}
