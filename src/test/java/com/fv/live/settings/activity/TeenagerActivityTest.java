/*
 * Drives the teenager-mode pages against a local ApiServer, with user 1001 logged in by caching a
 * profile and a ticket from the server's world. The first test sets a limit of 40 in the shared
 * TeenagerCountUtils, opens the lock page and waits for its view model to publish the reported
 * time. It then reads the server's status through TeenagerRepository. The second test opens the
 * appeal page, answers the gallery pick through Robolectric's shadows, submits, and checks both
 * the server's report and the success fragment. Each test attaches its own server and shuts it
 * down in finally, so a failing assertion still frees it.
 */
package com.fv.live.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fv.live.ad.repository.TeenagerRepository;
import com.fv.live.ad.start.AppDriver;
import com.fv.live.settings.R;
import com.fv.live.settings.fragment.UploadSuccessFragment;
import com.google.gson.JsonObject;
import com.hf.baselib.bean.SetTeenagerPwd;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselib.utils.TeenagerCountUtils;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.List;

import apiserver.ApiServer;
import apiserver.MeMore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Teenager mode's usage countdown ran out: the lock page reports the counted time to the server; a forgotten password's appeal goes up with its photo, and the page says it was sent. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerActivityTest {

    @Test
    public void usedUpCountdownReportsItsTime() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        try {
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1001\"}");
            users.cacheTicket(api.world().login(api.world().user("1001")));
            SetTeenagerPwd limit = new SetTeenagerPwd();
            limit.setMaxtm(40);
            // The limit goes into the shared singleton before the page is built, and the test
            // expects the same 40 back as the server's counted time below.
            TeenagerCountUtils.INSTANCE.setTeenagerTime(limit);

            // where TeenagerMaxTimeEvent's receivers go when the countdown ends
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenagerActivity.class).putExtra("pwdmode", "3");
            TeenagerActivity page = Robolectric.buildActivity(TeenagerActivity.class, intent).setup().get();
            // The test takes a value in incrTime as its signal that the page has made its report.
            // The status is read only after that, so the read does not race the page, and a false
            // result after 10 seconds fails the test.
            assertTrue(new AppDriver(null, false).settleUntil(() -> page.getViewModel().getIncrTime().getValue() != null, 10000));

            // teenagerStatus is a suspend function, so Java calls it through runBlocking and hands
            // it the lambda's continuation. The status comes from the same server the page
            // reported to.
            HttpContentBean<SetTeenagerPwd> status = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new TeenagerRepository().teenagerStatus(cont));
            assertEquals(40L, status.getContent().getCurtm());
        } finally {
            api.shutdown();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void anAppealWithAPhotoReachesTheServer() throws Exception {
        // The sandbox is renewed before any server or page is set up, so this test starts from a
        // renewed state.
        TestSandbox.renew();
        ApiServer api = new ApiServer();
        api.attach();
        AppDriver driver = new AppDriver(null, false);
        try {
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1001\"}");
            users.cacheTicket(api.world().login(api.world().user("1001")));
            // the page the forgotten password's link opens: a photo from the gallery, then submit
            YoungerUploadActivity page = driver.launch(YoungerUploadActivity.class, null);
            List<String> asked = AppDriver.visibleTexts(page.getWindow().getDecorView());
            assertTrue(asked.toString(), asked.contains("Upload a photo of yourself holding your ID card to get your teenager mode password back")
                    && asked.contains("The photo is only used to review this appeal"));
            driver.tap(page.findViewById(R.id.iv2));
            // the picker's choices read on its sheet over the dimmed page
            org.junit.Assert.assertNull(AppDriver.unread(driver.dialogView()));
            driver.tap(driver.dialogView().findViewById(R.id.tv_select_photo));
            Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
            // The content resolver must answer this Uri before the result is delivered, because
            // the page may open the picked image as soon as it receives it. When the page opens
            // the Uri, it gets these three bytes.
            shadowOf(page.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
            ShadowActivity shadow = shadowOf(page);
            // The picker was started for a result, so the test takes that started intent and
            // answers it with RESULT_OK and the photo's Uri, as a gallery would.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
            // A fixed settle gives the page time to take in the photo before submit is tapped.
            driver.settle(400);
            driver.tap(page.findViewById(R.id.tv_submit));

            // the server holds the appeal with the uploaded photo, and the page says it was sent
            List<JsonObject> reports = MeMore.reports(api);
            // The same reports list is polled until it holds an appeal of kind teenagerAppeal from
            // uid 1001 whose pic lies under the server's /files/ URL. That shows the photo reached
            // the server's file store and the appeal refers to it.
            assertTrue(driver.settleUntil(() -> reports.stream().anyMatch(report -> "teenagerAppeal".equals(report.get("kind").getAsString())
                    && "1001".equals(report.get("uid").getAsString()) && report.get("pic").getAsString().startsWith(api.url("/files/"))), 10_000));
            assertTrue(driver.settleUntil(() -> page.findViewById(R.id.fl).getVisibility() == View.VISIBLE
                    && page.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof UploadSuccessFragment, 10_000));
            View sent = page.getSupportFragmentManager().findFragmentById(R.id.fl).requireView();
            // Texts are read only after the fragment's view has a height, so the check runs on the
            // laid-out success page.
            assertTrue(driver.settleUntil(() -> sent.getHeight() > 0, 10_000));
            assertEquals(List.of("申诉已提交", "Your photo was uploaded. We will review your appeal and reset your teenager mode password"),
                    AppDriver.visibleTexts(sent));
        } finally {
            // The driver's screens are closed before the server goes down, whether the test passed
            // or failed.
            driver.closeAll();
            api.shutdown();
        }
    }
}
