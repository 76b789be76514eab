/*
 * One Robolectric test calling TeenagerRepository's suspend functions from Java:
 * BuildersKt.runBlocking on EmptyCoroutineContext runs each call, and the lambda passes the
 * continuation on as the suspend function's last argument. The world's first user is logged in by
 * caching a user bean that holds only its id and storing that user's ticket. The calls must run in
 * this order: turn the mode on, a refused change, an accepted change, then off, because each step
 * checks the password the previous step set.
 */
package com.fv.live.ad.repository;

import static org.junit.Assert.assertEquals;

import com.hf.baselib.bean.SetTeenagerPwd;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.net.exception.HFServerException;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.World;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Teenager mode's server calls: turning it on with a password, changing the password, a wrong one refused. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerRepositoryTest {

    @Test
    public void passwordTurnsTheModeOnAndAWrongOneIsRefused() throws Exception {
        ApiServer api = new ApiServer();
        api.attach();
        // The first user the server's world knows is used.
        World.User user = api.world().users().iterator().next();
        UserInfoUtils.INSTANCE.cacheLoginUserBean("{\"id\":\"" + user.uid() + "\"}");
        HFKVStore.put("login_user_ticket", api.world().login(user));
        TeenagerRepository repository = new TeenagerRepository();
        try {
            HttpContentBean<SetTeenagerPwd> set = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> repository.setPwd("on", "1234", cont));
            // Status 1 means the mode is on with the password 1234.
            assertEquals(1, set.getContent().getStatus());
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> repository.changePwd("up", "4321", "5678", cont));
                // Reached only if the change was not refused; the AssertionError is not caught by
                // the catch below, so the test fails.
                throw new AssertionError("a change with a wrong password must fail");
            } catch (HFServerException refused) {
                assertEquals("密码错误", refused.getMessage());
            }
            // The change with the right old password must succeed; an exception here fails the
            // test.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> repository.changePwd("up", "1234", "5678", cont));
            HttpContentBean<SetTeenagerPwd> off = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> repository.setPwd("off", "5678", cont));
            // Turning the mode off with the new password 5678 gives status 0.
            assertEquals(0, off.getContent().getStatus());
        } finally {
            api.shutdown();
        }
    }
}
