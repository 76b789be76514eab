package com.fv.live.ad.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fv.live.ad.start.LocalApiServer;
import com.hf.baselib.bean.SetTeenagerPwd;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.net.exception.HFServerException;
import com.hf.baselibcore.net.FreshClients;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Teenager mode's server calls: set/verify the password, change it, read the status. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerRepositoryTest {

    @Test
    public void passwordCallsSendOnlyTheGivenFieldsAndServerRefusalsThrow() throws Exception {
        List<HttpUrl> calls = new CopyOnWriteArrayList<>();
        LocalApiServer api = new LocalApiServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                calls.add(url);
                switch (String.valueOf(url.queryParameter("padapi"))) {
                    case "coop-mobile-teenager-set.php":
                        return LocalApiServer.json("{\"flag\":\"001\",\"content\":{\"status\":1,\"maxtm\":40,\"bhour\":6,\"ehour\":22}}");
                    case "coop-mobile-teenager-uppwd.php":
                        return LocalApiServer.json("{\"flag\":\"105\",\"content\":\"密码错误\"}");
                    default:
                        return LocalApiServer.json("{\"flag\":\"503\",\"content\":\"no\"}");
                }
            }
        });
        api.attach();
        FreshClients.reset();
        TeenagerRepository repository = new TeenagerRepository();
        try {
            HttpContentBean<SetTeenagerPwd> set = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> repository.setPwd("1", "1234", cont));
            assertEquals(1, set.getContent().getStatus());
            assertEquals(40, set.getContent().getMaxtm());
            HttpUrl setCall = calls.get(calls.size() - 1);
            assertEquals("1", setCall.queryParameter("act"));
            assertEquals("1234", setCall.queryParameter("pwd"));

            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> repository.changePwd("2", "", "5678", cont));
                throw new AssertionError("a refused change must fail");
            } catch (HFServerException refused) {
                assertEquals("105", refused.getErrorCode());
                assertEquals("密码错误", refused.getMessage());
            }
            HttpUrl change = calls.get(calls.size() - 1);
            assertEquals("5678", change.queryParameter("npwd"));
            assertNull(change.queryParameter("pwd"));
        } finally {
            api.shutdown();
        }
    }
}
