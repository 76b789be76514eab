/*
 * Drives one logged-in user through the AI-image flow against an in-process ApiServer. It uploads
 * three bytes as a picture and hands the returned link in as a face picture. It then checks that
 * the list of my images returns that link and that the my-images screen shows a creation time.
 * Last, it asks for a wallpaper and expects the failure text the view model publishes. Each step
 * waits for its LiveData to hold a value before reading it, and the finally block closes the
 * driver's screens and stops the server even when an assertion fails.
 */
package com.fv.live.wallpaper.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.wallpaper.bean.ModelFaceInfo;
import com.fv.live.wallpaper.bean.WallpaperThemeInfo;
import com.hf.baselib.router.UserInfoService;
import com.hf.routerlib.facade.HFRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** AI images: a face picture uploaded becomes one of my images, shown with its time; making an image fails as the app expects (no model). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperMyImageViewModelTest {

    @Test
    public void uploadedFaceIsListedAndCreatingFails() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        AppDriver driver = new AppDriver(null, false);
        try {
            // The server logs in user 1001 and returns a ticket; the same id and that ticket are
            // cached before any view model is created.
            String ticket = api.world().login(api.world().user("1001"));
            UserInfoService users = HFRouterManager.getInstance().navigation(UserInfoService.class);
            users.cacheLoginUserBean("{\"id\":\"1001\",\"rid\":\"201001\"}");
            users.cacheTicket(ticket);

            CreateMyImageViewModel create = new CreateMyImageViewModel();
            create.uploadPic(new byte[]{1, 2, 3});
            // The wait's result is asserted, so a missing upload result fails here instead of as a
            // NullPointerException on the next line.
            assertTrue(driver.settleUntil(() -> create.getUploadPicLiveData().getValue() != null, 10000));
            String url = create.getUploadPicLiveData().getValue().getUrl().getLink();
            // The face list is a hand-built JSON array of one entry: size 3 matches the three
            // uploaded bytes, pic is the link just returned, and w and h are zero.
            create.sendInFacePic("[{\"size\":3,\"pic\":\"" + url + "\",\"w\":0,\"h\":0}]");
            assertTrue(driver.settleUntil(() -> create.getSendInFacePicLiveData().getValue() != null, 10000));

            WallpaperMyImageViewModel mine = new WallpaperMyImageViewModel();
            mine.getNoviceFaceData();
            assertTrue(driver.settleUntil(() -> mine.getMNoviceFaceLiveData().getValue() != null, 10000));
            // Only one face was handed in, so index 0 is expected to be that face and to carry the
            // uploaded link.
            ModelFaceInfo face = mine.getMNoviceFaceLiveData().getValue().getModelFaceList().get(0);
            assertEquals(url, face.getPic());
            // my images show the time it was handed in as the server writes it: a date and time to read
            android.widget.TextView created = driver.launch(com.fv.live.wallpaper.activity.WallpaperMyImageActivity.class, null)
                    .findViewById(com.fv.live.wallpaper.R.id.tv_create_time);
            // The pattern needs four digits, dash, two digits, dash, two digits, a space, then
            // hours and minutes with a colon; a value with seconds or without the time fails.
            assertTrue(driver.settleUntil(() -> created.getText().toString()
                    .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"), 10000));

            CreateWallpaperViewModel wallpaper = new CreateWallpaperViewModel();
            wallpaper.createWallpaper(new WallpaperThemeInfo("1", "11", "1", "山川", "", "雪山", "1"));
            assertTrue(driver.settleUntil(() -> wallpaper.getCreateWallpaperFailLiveData().getValue() != null, 10000));
            // The exact failure string is compared, so any change to the message text breaks this
            // assertion.
            assertEquals("AI生图服务暂不可用", wallpaper.getCreateWallpaperFailLiveData().getValue());
        } finally {
            // Screens are closed before the server stops, in the finally block, whatever the
            // outcome.
            driver.closeAll();
            api.shutdown();
        }
    }
}
