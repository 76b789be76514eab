package apiserver;

import com.google.gson.JsonObject;
import com.hf.baselib.router.UserInfoService;
import com.hf.baselibcore.net.FreshClients;
import com.hf.routerlib.facade.HFRouterManager;

/** Starts the server replacement for a test and logs a user in on it, stored as the app's login path stores it. */
public final class PeopleLogin {

    private PeopleLogin() {
    }

    public static ApiServer start() throws java.io.IOException {
        ApiServer server = new ApiServer();
        server.attach();
        FreshClients.reset();
        return server;
    }

    /** As LoginViewModel.handleLoginSuccess: the user bean carrying the ticket, then the ticket. */
    public static World.User as(ApiServer server, String uid) {
        World.User user = server.world().user(uid);
        String ticket = server.world().login(user);
        JsonObject bean = ApiServer.object("id", user.uid(), "rid", user.rid(), "alias", user.alias(), "ticket", ticket);
        UserInfoService service = HFRouterManager.getInstance().navigation(UserInfoService.class);
        service.cacheLoginUserBean(bean.toString());
        service.cacheTicket(ticket);
        return user;
    }
}
