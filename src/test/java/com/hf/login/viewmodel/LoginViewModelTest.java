package com.hf.login.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.login.bean.PreLoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.World;

/** Password login through the login screen's view model and repository, against the API server. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private final AppDriver driver = new AppDriver(null, false);
    private ApiServer api;
    private World.User user;

    @Before
    public void serve() throws Exception {
        TestSandbox.renew();
        // the splash screen stores the device id before any login screen shows
        AppInfoUtils.INSTANCE.setUuId("device-1");
        api = new ApiServer();
        api.attach();
        user = api.world().users().iterator().next();
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /** The pre-check and the passport's pre-step for the user name, as the login button starts them. */
    private PreLoginBean preLogin(LoginViewModel model, String password) {
        model.checkPreLogin(user.phone());
        assertTrue("no pre-login: " + model.getPreLoginError().getValue(),
                driver.settleUntil(() -> model.getPreLoginSuccess().getValue() != null, 10_000));
        PreLoginBean pre = model.getPreLoginSuccess().getValue();
        pre.setPassword(password);
        return pre;
    }

    @Test
    public void passwordLoginLogsTheUserIn() {
        LoginViewModel model = new LoginViewModel();
        model.login(preLogin(model, user.get("password")));
        assertTrue("not logged in: " + model.getDoLoginError().getValue() + model.getLoginClientFailLiveData().getValue(),
                driver.settleUntil(() -> model.getGotoMain().getValue() != null, 10_000));
        assertEquals(user.uid(), model.getGotoMain().getValue());
        assertTrue(UserInfoUtils.INSTANCE.isLogin());
        assertEquals(user.alias(), UserInfoUtils.INSTANCE.getLoginUserBean().getAlias());
        // the stored ticket is the one the server knows the user by
        assertEquals(user, api.world().userByTicket(UserInfoUtils.INSTANCE.getTicket(), user.uid()));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginViewModel model = new LoginViewModel();
        model.login(preLogin(model, user.get("password") + "x"));
        assertTrue(driver.settleUntil(() -> model.getDoLoginError().getValue() != null, 10_000));
        assertEquals("用户名或密码错误，请再试一次", model.getDoLoginError().getValue());
    }

    @Test
    public void aPreLoginCutOffOnTheNetworkSaysNetworkError() {
        // the passport's pre-step is cut off: the connection closes once the request is in, with no answer
        api.on("/aPadPre_test1.php", call -> new okhttp3.mockwebserver.MockResponse()
                .setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST));
        LoginViewModel model = new LoginViewModel();
        model.checkPreLogin(user.phone());
        assertTrue("no error told of the failed pre-login",
                driver.settleUntil(() -> model.getPreLoginError().getValue() != null, 30_000));
        assertEquals("网络错误", model.getPreLoginError().getValue());
        assertNull(model.getPreLoginSuccess().getValue());
    }
}
