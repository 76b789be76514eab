/*
 * Answers the app's account requests from an in-memory world. register() makes one instance and
 * binds each path or padapi name to a handler. All handlers share that instance's maps of SMS
 * codes, passport keys, account-choice signs, IM tokens, teenager states, install reports and
 * daily exchange-code counts, and fixed answers come from the world's "account" seed section. The
 * order of calls matters: a pck from the pre-step is removed by the first register or login that
 * presents it, and a code from send(), which is printed to standard output and not delivered, is
 * used up by the first matching check within smsCodeMinutes (5 by default). Third-party, one-key
 * and WeChat/QQ logins, and one-key phone binding, are always refused.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.Inflater;

/** The server's account actions: domain, app info and configuration, upgrade, SMS codes, register, login, user info, logout, passwords, phone binding, IM token, teenager mode. */
final class AccountActions {

    /** The form of the pass that the captcha stand-in (com.ishumei.sdk.captcha) reports once slid to the end. */
    static final String CAPTCHA_PASS = "smcaptcha-";

    private final ApiServer server;
    private final World world;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** SMS codes by phone number: the latest one sent counts. */
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Set<String> usedCaptchaPasses = new HashSet<>();
    /** The passport's pre-step keys (pck) by user name, each good for one login or register. */
    private final Map<String, String[]> pcks = new HashMap<>();
    /** Account choices offered to a phone number with several accounts, by sign. */
    private final Map<String, String> signs = new HashMap<>();
    private final Map<String, String> imTokens = new HashMap<>();
    private final Map<String, JsonObject> teenager = new HashMap<>();
    /** The install reports, by device. */
    private final Map<String, JsonObject> reports = new HashMap<>();
    /** The exchange check's codes asked for, by account and day. */
    private final Map<String, Integer> exchangeCodes = new HashMap<>();

    private static final class SmsCode {
        final String code;
        final String act;
        final long sent;

        SmsCode(String code, String act) {
            this.code = code;
            this.act = act;
            this.sent = System.currentTimeMillis();
        }
    }

    private AccountActions(ApiServer server) {
        this.server = server;
        this.world = server.world();
        JsonElement section = world.seed("account");
        seed = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
    }

    static void register(ApiServer server) {
        AccountActions a = new AccountActions(server);
        // the data file names no domains, so the app keeps its built-in ones, which attach() rewrites to this server
        // (new domains would make the app rebuild its clients without attach()'s rewriting)
        server.on("coop-mobile-getAppDomain.php", call -> ApiServer.object("domain", a.text("domain"),
                "mDomain", a.text("mDomain"), "isReqWithDuoDuo", a.text("isReqWithDuoDuo")));
        server.on("coop-mobile-getinfo.php", call -> {
            // the H5 pages the data file names by path, under this server
            JsonObject info = a.seed.getAsJsonObject("appInfo").deepCopy();
            for (String page : new String[]{"vipClubUrl", "memberVipUrl"}) {
                info.addProperty(page, server.url(info.get(page).getAsString()));
            }
            return info;
        });
        server.on("fastVoice-getAppConf.php", call -> a.seed.get("appConf"));
        server.on("fastVoice-isNeedLogin.php", call -> a.seed.get("needLogin"));
        server.on("fastVoice-getAppUpgrade.php", a::upgrade);
        server.on("coop-mobile-getAppStartAd.php", a::splashAd);
        server.on("cooperate-clientad-clientAdActive.php", a::clientReport);
        server.on("/api/mobileDevice/a.php", a::deviceReport);

        server.on("auth-getVerifyCodeType.php", call -> "1");
        server.on("auth-getAuthCode.php", a::authCode);
        server.on("auth-exchangeCoin.php", a::exchangeCheck);
        server.on("/sms", call -> a.send(mobile(call.param("mobile")), "bind"));
        server.on("user-getInternationCode.php", call -> a.seed.get("phoneAreas"));
        server.on("/forgot/sms", a::forgotSms);
        server.on("/forgot/reset", a::forgotReset);
        server.on("/modify/password", a::modifyPassword);

        server.on("/aPadPre.php", call -> a.pre(call, false));
        server.on("/aPadReg.php", a::passportRegister);
        server.on("/login_client.php", a::loginClient);
        server.on("fastVoice-checkPreLogin.php", call -> "");
        server.on("/aPadPre_test1.php", call -> a.pre(call, true));
        server.on("/aPadLogin_test1.php", a::passportLogin);
        server.on("auth-smsLogin.php", a::smsLogin);
        server.on("auth-smsLoginSelect.php", a::smsLoginSelect);
        server.on("auth-loginCheck.php", a::loginCheck);
        // one-key, WeChat and QQ logins hand over a token that only their own services can vouch for
        Action thirdParty = call -> Reply.error("1002", "第三方登录认证失败，请使用手机号登录");
        server.on("coop-mobile-cooperateLogin.php", thirdParty);
        server.on("auth-onekeyLoginSelect.php", thirdParty);
        server.on("/oauth", thirdParty);

        // the account a stored switch or the remote-login check names is known by its ticket
        server.on("coop-mobile-getUserInfo.php", call -> {
            World.User owner = call.world().userByTicket(call.param("encpass"), null);
            return a.userBean(owner != null ? owner : call.login());
        });
        server.on("user-profile-my.php", a::myProfile);
        server.on("coop-mobile-userPhone.php", a::phoneInfo);
        server.on("auth-bundleMobile.php", a::bindMobile);
        server.on("/changeMobile", a::changeMobile);

        Action imToken = a::imToken;
        server.on("/api/im/getToken", imToken);
        server.on("im-rc-getToken.php", imToken);

        server.on("coop-mobile-teenager-status.php", a::teenagerStatus);
        server.on("coop-mobile-teenager-set.php", a::teenagerSet);
        server.on("coop-mobile-teenager-uppwd.php", a::teenagerChangePassword);
        server.on("coop-mobile-teenager-incrTime.php", a::teenagerTime);
    }

    private String text(String name) {
        JsonElement value = seed.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- app version: upgrade check and the device report (whose "logout" ends the session)

    private Object upgrade(Call call) {
        JsonObject latest = seed.getAsJsonObject("upgrade");
        String version = latest.get("version").getAsString();
        String appVersion = appVersion(call);
        if (appVersion == null || appVersion.endsWith(version)) {
            return ApiServer.object("status", 0, "type", 1);
        }
        byte[] apk = ("fvlive " + version).getBytes(StandardCharsets.UTF_8);
        return ApiServer.object("status", 1, "type", 1, "version", version, "title", latest.get("title"),
                "desc", latest.get("desc"), "apkUrl", world.store(apk, ".apk"), "apkMd5", md5(apk));
    }

    /** The app's version as its User-Agent carries it (zlib, Base64 with +/= as ()@, fields split by |). */
    private static String appVersion(Call call) {
        String ua = call.request().getHeader("User-Agent");
        if (ua == null) {
            return null;
        }
        try {
            byte[] packed = Base64.getDecoder().decode(ua.replace('(', '+').replace(')', '/').replace('@', '='));
            Inflater inflater = new Inflater(true);
            inflater.setInput(packed);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            return new String(out.toByteArray(), StandardCharsets.UTF_8).split("\\|")[0];
        } catch (Exception e) {
            return null;
        }
    }

    /** The splash ad of the data file while its time lasts (stm..etm, seconds), its pictures and page on this server. */
    private Object splashAd(Call call) throws Reply.Refused {
        JsonObject ad = seed.has("splashAd") ? seed.getAsJsonObject("splashAd").deepCopy() : null;
        long now = System.currentTimeMillis() / 1000;
        if (ad == null || now < ad.get("stm").getAsLong() || now > ad.get("etm").getAsLong()) {
            throw Reply.refuse("404", "暂无开屏广告");
        }
        for (String name : new String[] {"url", "fseventpic"}) {
            ad.addProperty(name, local(ad.get(name).getAsString()));
        }
        JsonObject pictures = ad.getAsJsonObject("data");
        for (String name : pictures.keySet()) {
            pictures.addProperty(name, local(pictures.get(name).getAsString()));
        }
        ad.addProperty("md5", "");
        return ad;
    }

    private String local(String path) {
        return path.startsWith("/") ? server.url(path) : path;
    }

    /** The install report (UA, device ids, app version) the app sends once per version: kept by device. */
    private Object clientReport(Call call) {
        String device = call.param("did", call.param("aid", ""));
        reports.put(device, new JsonObject());
        for (Map.Entry<String, String> param : call.params().entrySet()) {
            reports.get(device).addProperty(param.getKey(), param.getValue());
        }
        return "上报成功";
    }

    private Object deviceReport(Call call) {
        if ("logout".equals(call.param("op")) && call.user() != null) {
            world.logout(call.param("encpass"));
        }
        return Reply.raw(ApiServer.object("flag", "001", "content", ""));
    }

    // ---- SMS codes

    private Object authCode(Call call) throws Reply.Refused {
        String act = call.param("act", "");
        String mobile = mobile(call.param("mobile"));
        String ticket = call.param("ticket");
        if (mobile == null && ticket != null) {
            // the remote-login check: the code goes to the phone of the account whose ticket was replaced
            World.User owner = world.replacedOwner(ticket);
            if (owner == null) {
                throw Reply.refuse("105", "登录已失效，请重新登录");
            }
            mobile = owner.phone();
        }
        if ("user_register".equals(act)) {
            String pass = call.param("rid", "");
            if (!pass.startsWith(CAPTCHA_PASS) || !usedCaptchaPasses.add(pass)) {
                throw Reply.refuse("1003", "请先完成滑块验证");
            }
        }
        if ("smslogin".equals(act) && usersWithPhone(mobile).isEmpty()) {
            throw Reply.refuse("1004", "该手机号未绑定账号，请先注册");
        }
        if ("exchange6coin".equals(act)) {
            // the gold exchange's check: the code goes to the account's own phone, up to the data file's number a day
            World.User user = call.login();
            String day = user.uid() + "-" + java.time.LocalDate.now();
            int asked = exchangeCodes.merge(day, 1, Integer::sum);
            long most = seed.has("exchangeCodesPerDay") ? seed.get("exchangeCodesPerDay").getAsLong() : 5;
            if (asked > most) {
                throw Reply.refuse("1007", "今日申请次数已用完");
            }
            send(user.phone(), act);
            return ApiServer.object("phone", user.phone(), "limit", String.valueOf(asked), "maxlimit", String.valueOf(most));
        }
        return send(mobile, act);
    }

    /** The gold exchange's check: a right code gives the account a pass (user_coin_v) that its exchanges then carry. */
    private Object exchangeCheck(Call call) throws Reply.Refused {
        World.User user = call.login();
        requireCode(user.phone(), call.param("code"));
        String pass = UUID.randomUUID().toString().replace("-", "");
        user.set("exchangeCoinV", pass);
        return pass;
    }

    /** A phone number as the app sends it, with or without its area code ("86-13800000001"), as the data file keeps it. */
    private static String mobile(String sent) {
        return sent == null ? null : sent.replaceFirst("^\\d{1,4}-", "");
    }

    private Object send(String mobile, String act) throws Reply.Refused {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw Reply.refuse("1005", "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new SmsCode(code, act));
        System.out.println("apiserver: SMS code " + code + " to " + mobile + " (" + act + ")");
        return "验证码已发送";
    }

    /** Whether this is the latest code sent to the phone and not older than the data file's minutes; a right code is used up. */
    private boolean takeCode(String mobile, String code) {
        SmsCode sent = mobile == null ? null : codes.get(mobile);
        long minutes = seed.has("smsCodeMinutes") ? seed.get("smsCodeMinutes").getAsLong() : 5;
        if (sent == null || code == null || !sent.code.equals(code.trim())
                || System.currentTimeMillis() - sent.sent > minutes * 60_000) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    private void requireCode(String mobile, String code) throws Reply.Refused {
        if (!takeCode(mobile, code)) {
            throw Reply.refuse("1006", "验证码错误或已过期");
        }
    }

    // ---- the passport: pre-step, register, login

    private Object pre(Call call, boolean login) {
        String username = call.param("username", "");
        World.User user = world.find(username);
        if (login && user == null) {
            return Reply.raw("[-200]");
        }
        if (!login) {
            if (user != null) {
                return Reply.raw("[-200]");
            }
            if (username.length() < 4 || username.length() > 15) {
                return Reply.raw("[-208]");
            }
        }
        String pck = UUID.randomUUID().toString().replace("-", "");
        String code = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        pcks.put(pck, new String[] {username, code});
        // the login pre-step's answer is what HFEncryptImpl's pass-through decrypt hands on
        return Reply.raw(ApiServer.object("pck", pck, "code", code, "vc", "1"));
    }

    private JsonObject passportData(Call call, String[] pre) {
        try {
            JsonObject dc = JsonParser.parseString(call.param("dc", "")).getAsJsonObject();
            String username = dc.has("username") ? dc.get("username").getAsString() : "";
            return username.equals(pre[0]) ? dc : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object passportRegister(Call call) {
        String[] pre = pcks.remove(call.param("pck", ""));
        JsonObject dc = pre == null ? null : passportData(call, pre);
        if (dc == null) {
            return Reply.raw("[-201]");
        }
        String username = pre[0];
        String password = dc.get("password").getAsString();
        String phone = mobile(dc.has("phone") ? dc.get("phone").getAsString() : "");
        if (world.find(username) != null) {
            return Reply.raw("[-251]");
        }
        if (password.length() < 4 || password.length() > 20) {
            return Reply.raw("[-209]");
        }
        if (!takeCode(phone, dc.has("code") ? dc.get("code").getAsString() : null)) {
            return Reply.raw("[-214]");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("username", username);
        fields.addProperty("phone", phone);
        fields.addProperty("password", password);
        fields.addProperty("alias", username);
        fields.addProperty("picuser", "");
        fields.addProperty("coin6", 0);
        fields.addProperty("wealth", 0);
        fields.addProperty("isAnchor", "0");
        World.User user = world.addUser(fields);
        return Reply.raw(ApiServer.object("ticket", world.login(user), "uid", user.uid()));
    }

    private Object passportLogin(Call call) {
        String[] pre = pcks.remove(call.param("pck", ""));
        JsonObject dc = pre == null ? null : passportData(call, pre);
        if (dc == null) {
            return Reply.raw("[-201]");
        }
        World.User user = world.find(pre[0]);
        String password = dc.has("password") ? dc.get("password").getAsString() : "";
        String secret = dc.has("secret") ? dc.get("secret").getAsString() : "";
        if (user == null) {
            return Reply.raw("[-222]");
        }
        if (!password.equals(user.get("password")) || !secret.equals(password)) {
            return Reply.raw("[-203]");
        }
        return Reply.raw(ApiServer.object("ticket", world.login(user), "uid", user.uid()));
    }

    /** The ticket check after a login: a ticket replaced by a login elsewhere answers 501, the remote-login check. */
    private Object loginClient(Call call) throws Reply.Refused {
        String ticket = call.param("ticket", "");
        if (world.userByTicket(ticket, null) != null) {
            return "";
        }
        if (world.wasReplaced(ticket)) {
            throw Reply.refuse("501", "您的账号在其他设备登录过，请验证手机号");
        }
        throw Reply.refuse("105", "登录已失效，请重新登录");
    }

    private List<World.User> usersWithPhone(String mobile) {
        List<World.User> found = new ArrayList<>();
        for (World.User user : world.users()) {
            if (mobile != null && mobile.equals(user.phone())) {
                found.add(user);
            }
        }
        return found;
    }

    private Object smsLogin(Call call) throws Reply.Refused {
        String mobile = mobile(call.param("mobile"));
        requireCode(mobile, call.param("code"));
        List<World.User> users = usersWithPhone(mobile);
        if (users.isEmpty()) {
            throw Reply.refuse("1004", "该手机号未绑定账号，请先注册");
        }
        if (users.size() > 1) {
            String sign = UUID.randomUUID().toString().replace("-", "");
            signs.put(sign, mobile);
            JsonArray list = new JsonArray();
            for (World.User user : users) {
                list.add(ApiServer.object("uid", user.uid(), "pic", user.avatar(), "rid", user.rid(),
                        "alias", user.alias(), "username", user.get("username")));
            }
            return ApiServer.object("isViewSelect", "1", "sign", sign, "userList", list);
        }
        World.User user = users.get(0);
        return ApiServer.object("uid", user.uid(), "ticket", world.login(user), "isViewSelect", "0",
                "p", "", "ptime", String.valueOf(System.currentTimeMillis() / 1000), "reg", "login");
    }

    private Object smsLoginSelect(Call call) throws Reply.Refused {
        String mobile = signs.get(call.param("sign", ""));
        World.User user = world.user(call.param("selectUid"));
        if (mobile == null || user == null || !mobile.equals(user.phone()) || !mobile.equals(mobile(call.param("mobile")))) {
            throw Reply.refuse("1007", "请重新获取验证码登录");
        }
        signs.remove(call.param("sign"));
        return ApiServer.object("ticket", world.login(user), "op", "login");
    }

    /** The remote-login check: the code sent to the account's phone brings its replaced ticket back. */
    private Object loginCheck(Call call) throws Reply.Refused {
        String ticket = call.param("ticket", "");
        World.User owner = world.replacedOwner(ticket);
        if (owner == null) {
            throw Reply.refuse("105", "登录已失效，请重新登录");
        }
        requireCode(owner.phone(), call.param("code"));
        world.resume(ticket);
        return "";
    }

    // ---- user info

    private JsonObject userBean(World.User user) {
        String avatar = user.avatar();
        JsonObject bean = ApiServer.object("id", user.uid(), "alias", user.alias(), "rid", user.rid(),
                "picuser", avatar, "coin6", String.valueOf(user.coins()), "wealth", user.get("wealth"),
                "mobile", masked(user.phone()), "isAnchor", user.get("isAnchor"), "state", "0",
                "dd_isShowLive", "1".equals(user.get("isAnchor")) ? "1" : "0", "dd_isShowSign", "1".equals(user.get("isAnchor")) ? "1" : "0",
                "isSexNewUser", user.get("sex") == null ? 1 : 0, "isSex", user.get("sex") == null ? -1 : Integer.parseInt(user.get("sex")),
                "tplType", user.get("tplType") == null ? "" : user.get("tplType"),
                "uoption", ApiServer.object("username", user.get("username"), "picuser", avatar,
                        "sex", user.get("sex"), "birthday", birthdaySeconds(user), "address", user.get("address")),
                "level", level(user));
        return bean;
    }

    /** The birthday as the app reads it: the day's start in epoch seconds, null without one. */
    private static String birthdaySeconds(World.User user) {
        String birthday = user.get("birthday");
        return birthday == null ? null : String.valueOf(java.time.LocalDate.parse(birthday)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** The wealth level the coins a user spent on gifts reach (the data file's userLevels) and the coins missing to the next. */
    private JsonObject level(World.User user) {
        long spent = 0;
        for (JsonObject line : MeActions.ledger(user, "send")) {
            spent += line.get("money").getAsLong();
        }
        long rank = 0;
        long need = 0;
        for (JsonElement item : world.seed("rooms").getAsJsonObject().getAsJsonArray("userLevels")) {
            JsonObject level = item.getAsJsonObject();
            if (level.get("coin").getAsLong() > spent) {
                need = level.get("coin").getAsLong() - spent;
                break;
            }
            rank = level.get("r").getAsLong();
        }
        return ApiServer.object("coin6rank", ApiServer.object("rank", rank, "star", 0),
                "coin6late", ApiServer.object("rank", rank, "need", need, "user", spent),
                "wealthrank", ApiServer.object("rank", rank, "star", 0),
                "wealthlate", ApiServer.object("rank", rank, "need", need, "user", spent));
    }

    private Object myProfile(Call call) {
        World.User user = call.user();
        if (user == null) {
            return ApiServer.object("isLogged", 0);
        }
        return ApiServer.object("isLogged", 1,
                "baseInfo", ApiServer.object("alias", user.alias(), "uid", user.uid(), "rid", user.rid(),
                        "avatar", user.avatar(), "fansNum", count(user, "fans"), "followNum", count(user, "follows")),
                "walletInfo", ApiServer.object("coin6", user.coins(), "wealth", count(user, "wealth")),
                "rankInfo", ApiServer.object("newCoin6Rank", "0"));
    }

    private static long count(World.User user, String name) {
        try {
            String value = user.get(name);
            return value == null ? 0 : value.startsWith("[") ? JsonParser.parseString(value).getAsJsonArray().size()
                    : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String masked(String phone) {
        return phone == null || phone.length() < 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- passwords and phone

    private Object forgotSms(Call call) throws Reply.Refused {
        World.User user = world.find(call.param("username"));
        if (user == null || !mobile(call.param("mobile", "")).equals(user.phone())) {
            throw Reply.refuse("1008", "用户名与绑定手机号不一致");
        }
        return send(user.phone(), "forgot");
    }

    private Object forgotReset(Call call) throws Reply.Refused {
        World.User user = world.find(call.param("username"));
        if (user == null || !mobile(call.param("mobile", "")).equals(user.phone())) {
            throw Reply.refuse("1008", "用户名与绑定手机号不一致");
        }
        requireCode(user.phone(), call.param("code"));
        return newPassword(user, call.param("password", ""));
    }

    private Object newPassword(World.User user, String password) throws Reply.Refused {
        if (password.length() < 4 || password.length() > 20) {
            throw Reply.refuse("1009", "请您输入4~20个字符的密码");
        }
        user.set("password", password);
        return "密码修改成功";
    }

    private Object modifyPassword(Call call) throws Reply.Refused {
        World.User user = call.login();
        if (!call.param("pwd", "").equals(user.get("password"))) {
            throw Reply.refuse("1010", "原密码错误");
        }
        return newPassword(user, call.param("n_pwd", ""));
    }

    private Object phoneInfo(Call call) throws Reply.Refused {
        World.User user = call.login();
        boolean bound = user.phone() != null && !user.phone().isEmpty();
        return ApiServer.object("boundled", bound ? "1" : "0", "mobile", masked(user.phone()), "needpaawd", "0",
                "isCanBundMobile", "1", "isCanUpPwd", "1");
    }

    private Object bindMobile(Call call) throws Reply.Refused {
        World.User user = call.login();
        if (call.param("mobile") == null) {
            // one-key binding hands over a JVerification token, which only that service can turn into a number
            throw Reply.refuse("1002", "一键绑定认证失败，请使用验证码绑定");
        }
        requireCode(mobile(call.param("mobile")), call.param("code"));
        user.set("phone", mobile(call.param("mobile")));
        return ApiServer.object("msg", "绑定成功", "ticket", call.param("encpass"), "op", "bind");
    }

    private Object changeMobile(Call call) throws Reply.Refused {
        World.User user = call.login();
        requireCode(mobile(call.param("mobile")), call.param("code"));
        user.set("phone", mobile(call.param("mobile")));
        return "换绑成功";
    }

    // ---- IM

    /** A token of the form "im-<uid>-<random>", which the IM stand-in accepts for that user. */
    private Object imToken(Call call) throws Reply.Refused {
        World.User user = call.login();
        String token = "im-" + user.uid() + "-" + new BigInteger(64, random).toString(16);
        imTokens.put(user.uid(), token);
        return ApiServer.object("userId", user.uid(), "token", token);
    }

    // ---- teenager mode

    private JsonObject teenagerOf(World.User user) {
        return teenager.computeIfAbsent(user.uid(), uid -> {
            JsonObject state = seed.getAsJsonObject("teenager").deepCopy();
            state.addProperty("status", 0);
            state.addProperty("curtm", 0);
            return state;
        });
    }

    private JsonObject teenagerAnswer(JsonObject state) {
        JsonObject answer = state.deepCopy();
        answer.remove("pwd");
        answer.addProperty("useTm", System.currentTimeMillis());
        return answer;
    }

    private Object teenagerStatus(Call call) {
        World.User user = call.user();
        return user == null ? ApiServer.object("status", 0) : teenagerAnswer(teenagerOf(user));
    }

    private void requireTeenagerPassword(JsonObject state, String pwd) throws Reply.Refused {
        if (!state.has("pwd") || !state.get("pwd").getAsString().equals(pwd)) {
            throw Reply.refuse("1011", "密码错误");
        }
    }

    private Object teenagerSet(Call call) throws Reply.Refused {
        JsonObject state = teenagerOf(call.login());
        String pwd = call.param("pwd", "");
        switch (call.param("act", "")) {
            case "on":
                if (!pwd.matches("\\d{4}")) {
                    throw Reply.refuse("1012", "请输入4位数字密码");
                }
                state.addProperty("pwd", pwd);
                state.addProperty("status", 1);
                state.addProperty("curtm", 0);
                break;
            case "off":
                requireTeenagerPassword(state, pwd);
                state.addProperty("status", 0);
                break;
            case "refresh":
                requireTeenagerPassword(state, pwd);
                state.addProperty("curtm", 0);
                break;
            default:
                throw Reply.refuse("1013", "参数错误");
        }
        return teenagerAnswer(state);
    }

    private Object teenagerChangePassword(Call call) throws Reply.Refused {
        JsonObject state = teenagerOf(call.login());
        requireTeenagerPassword(state, call.param("pwd", ""));
        if ("up".equals(call.param("act"))) {
            String npwd = call.param("npwd", "");
            if (!npwd.matches("\\d{4}")) {
                throw Reply.refuse("1012", "请输入4位数字密码");
            }
            state.addProperty("pwd", npwd);
        }
        return "";
    }

    private Object teenagerTime(Call call) throws Reply.Refused {
        JsonObject state = teenagerOf(call.login());
        long used = state.get("curtm").getAsLong() + call.intParam("tm", 0);
        state.addProperty("curtm", used);
        return ApiServer.object("lock", state.get("status").getAsInt() == 1 && used >= state.get("maxtm").getAsLong() ? 1 : 0);
    }

    private static String md5(byte[] content) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
