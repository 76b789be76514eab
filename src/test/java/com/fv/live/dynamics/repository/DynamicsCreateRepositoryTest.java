/*
 * Publishes a voice tone card picture through DynamicsCreateRepository against ApiServer, then
 * reads it back. Both repository calls are suspend functions run from Java with
 * BuildersKt.runBlocking, through a lambda that passes its continuation on, so each finishes
 * before the next line runs. The check goes down to the stored bytes: the last path segment of the
 * post's picture URL is looked up in the server's world and must equal the three bytes written.
 */
package com.fv.live.dynamics.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hf.baselib.bean.UserDynamicsBean;
import com.hf.baselib.bean.UserDynamicsInfo;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.utils.UserInfoUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.PeopleLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A voice tone card shared as a dynamic: its picture is uploaded and the post shows in the user's voice tone list. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsCreateRepositoryTest {

    @Test
    public void aSharedVoiceToneCardIsPublished() throws Exception {
        ApiServer server = PeopleLogin.start();
        try {
            PeopleLogin.as(server, "1001");
            // Any bytes do here; the upload is compared byte for byte.
            byte[] card = {9, 8, 7};
            File file = File.createTempFile("card", ".jpg");
            Files.write(file.toPath(), card);
            // Read after logging in as 1001, so both calls go out as that user.
            String uid = UserInfoUtils.INSTANCE.getLoginUid();
            String ticket = UserInfoUtils.INSTANCE.getTicket();
            DynamicsCreateRepository repository = new DynamicsCreateRepository();
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.publishVoiceToneImage(file, "我的声线", uid, ticket, continuation));
            // Published is a Kotlin object, so the result is compared with its INSTANCE.
            assertEquals(DynamicsCreateRepository.VoiceTonePublishResult.Published.INSTANCE, result);

            HttpContentBean<UserDynamicsBean> list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.voiceTonePublished(uid, ticket, continuation));
            // The first entry of the voice tone list is the post just made.
            UserDynamicsInfo post = list.getContent().getContent().get(0);
            assertEquals("我的声线", post.getContent().getMsg());
            String url = post.getContent().getPicList().get(0).getUrl();
            // The file name after the URL's last slash is the key under which the server stored
            // the upload.
            assertArrayEquals(card, server.world().file(url.substring(url.lastIndexOf('/') + 1)));
        } finally {
            server.shutdown();
        }
    }
}
