package com.fv.live.dynamics.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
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

/** A dynamic with a picture: the picture goes up to the picture host, the post shows on the user page's list. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsCreateViewModelTest {

    @Test
    public void aPicturePostShowsInTheUsersDynamics() throws Exception {
        ApiServer server = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(server, "1001");
            File picture = File.createTempFile("dynamic", ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
            DynamicsCreateViewModel create = new DynamicsCreateViewModel();
            create.uploadPic(List.of(new UpLoadFileBean(0, picture)));
            assertTrue(driver.settleUntil(() -> create.getUploadPicLiveData().getValue() != null, 10000));
            String url = create.getUploadPicLiveData().getValue();
            assertTrue(url, url.contains("/files/"));
            create.sendDynamicPicMsg("第一条动态", url, "北京", false);
            assertTrue(driver.settleUntil(() -> create.getSendPicMsgLiveData().getValue() != null, 10000));

            PeopleLogin.as(server, "1002");
            UserInfoViewModel page = new UserInfoViewModel();
            page.getDynamicsFirstData("1001", 1);
            assertTrue(driver.settleUntil(() -> page.getUserDynamicsFirstSuccess().getValue() != null, 10000));
            UserDynamicsInfo post = page.getUserDynamicsFirstSuccess().getValue().getContent().get(0);
            assertEquals("第一条动态", post.getContent().getMsg());
            assertEquals(url, post.getContent().getPicList().get(0).getUrl());
        } finally {
            server.shutdown();
        }
    }
}
