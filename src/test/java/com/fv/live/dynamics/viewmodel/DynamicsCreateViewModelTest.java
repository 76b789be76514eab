/*
 * Drives the dynamics view model against an ApiServer started by PeopleLogin. The picture test
 * uploads a picture and posts it as user 1001. It then switches the login to 1002 and reads 1001's
 * first page of dynamics through UserInfoViewModel. The video test uploads a clip and cover
 * through VideoUploadManager, posts the returned video id, and checks the stored cover and play
 * files against the bytes written. Each step waits on a LiveData or callback through
 * AppDriver.settleUntil with a ten-second limit, and each server is shut down in finally.
 */
package com.fv.live.dynamics.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.dynamics.aliyun.upload.VODUploadCallback;
import com.fv.live.dynamics.aliyun.upload.VideoUploadManager;
import com.fv.live.dynamics.aliyun.upload.model.VideoUploadParams;
import com.hf.baselib.bean.UpLoadFileBean;
import com.hf.baselib.bean.UserDynamicsInfo;
import com.hf.usercenter.viewmodel.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/** A dynamic with a picture or a video: the picture or the video goes up, the post shows on the user page's list. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsCreateViewModelTest {

    @Test
    public void aPicturePostShowsInTheUsersDynamics() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            // The upload and post below run under uid 1001, whose dynamics page is read at the
            // end.
            PeopleLogin.as(server, "1001");
            File picture = File.createTempFile("dynamic", ".jpg");
            // Four arbitrary bytes give the upload a non-empty file; this picture's content is
            // never compared afterwards.
            Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.uploadPic(List.of(new UpLoadFileBean(0, picture)));
            // settleUntil reports whether the condition held within 10000 ms; asserting it fails
            // the test on a timeout instead of reading a null value below.
            assertTrue(driver.settleUntil(() -> create.getUploadPicLiveData().getValue() != null, 10000));
            String url = create.getUploadPicLiveData().getValue();
            // The url doubles as the assertion message, so a failure shows what came back; the
            // same string must later be the post's first picture url.
            assertTrue(url, url.contains("/files/"));
            create.sendDynamicPicMsg("第一条动态", url, "北京", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));

            // A second user reads the page, so the check covers 1001's dynamics as another user
            // sees them, not the poster's own view model state.
            PeopleLogin.as(server, "1002");
            UserInfoViewModel page = new UserInfoViewModel();
            page.getDynamicsFirstData("1001", 1);
            assertTrue(driver.settleUntil(() -> page.getUserDynamicsFirstSuccess().getValue() != null, 10000));
            // get(0) expects the new post to be the first item on page 1.
            UserDynamicsInfo post = page.getUserDynamicsFirstSuccess().getValue().getContent().get(0);
            assertEquals("第一条动态", post.getContent().getMsg());
            assertEquals(url, post.getContent().getPicList().get(0).getUrl());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aVideoPostShowsWithItsCover() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            File video = File.createTempFile("clip", ".mp4");
            File cover = File.createTempFile("cover", ".jpg");
            Files.write(video.toPath(), new byte[]{5, 6, 7});
            Files.write(cover.toPath(), new byte[]{1, 2});
            // A one-element array lets the anonymous callback store the id, since it can only
            // capture effectively final locals.
            String[] vid = {null};
            VideoUploadManager upload = new VideoUploadManager();
            // Only the success method is overridden; if it is never called, vid stays null and the
            // wait below times out.
            upload.setVideoUploadListener(new VODUploadCallback() {
                @Override
                public void uploadAliyunSuccess(String videoId, String imageUrl) {
                    vid[0] = videoId;
                }
            });
            VideoUploadParams clip = new VideoUploadParams();
            clip.setVideoPath(video.getPath());
            clip.setImagePath(cover.getPath());
            upload.uploadVideo(clip);
            assertTrue(driver.settleUntil(() -> vid[0] != null, 10000));

            // A fresh params object carries only the post's inputs: the id returned by the upload,
            // the cover's bytes and mode "2".
            VideoUploadParams info = new VideoUploadParams();
            info.setVideoId(vid[0]);
            info.setPic(Files.readAllBytes(cover.toPath()));
            info.setMode("2");
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            // The video post reports through the same getSendPicMsgLiveData the picture post uses.
            create.sendDynamicVideoMsg("第一条视频", "", info);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));

            // No login switch here, so 1001 reads his own page.
            UserInfoViewModel page = new UserInfoViewModel();
            page.getDynamicsFirstData("1001", 1);
            assertTrue(driver.settleUntil(() -> page.getUserDynamicsFirstSuccess().getValue() != null, 10000));
            UserDynamicsInfo post = page.getUserDynamicsFirstSuccess().getValue().getContent().get(0);
            assertEquals(vid[0], post.getContent().getVid());
            String url = post.getContent().getUrl();
            // The stored file name is the url's last path segment, for example "abc" from
            // ".../files/abc"; the cover was written as two bytes, so a length of 2 matches it.
            assertEquals(2, server.world().file(url.substring(url.lastIndexOf('/') + 1)).length);
            // the post plays the file the upload sent
            String play = post.getContent().getPlayurl();
            // The play url is resolved the same way and must hold exactly the three bytes 5, 6, 7
            // written to the video file.
            assertArrayEquals(new byte[]{5, 6, 7}, server.world().file(play.substring(play.lastIndexOf('/') + 1)));
        } finally {
            server.shutdown();
        }
    }
}
