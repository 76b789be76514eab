/*
 * Registers the login group's twenty routes in the caller's atlas: fifteen activities for login,
 * registration, password recovery and profile editing, plus five provider routes for login and
 * phone-binding services. The classes come from both the login and usercenter packages, because
 * the string argument fixes the group, not the package. Each entry pairs a mixed-case key with a
 * lowercased path, and each activity that accepts extras lists every name with a type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hf.login.activity.ForgetPasswordActivity;
import com.hf.login.activity.ForgetPasswordResetActivity;
import com.hf.login.activity.LoginActivity;
import com.hf.login.activity.LoginCodeActivity;
import com.hf.login.activity.LoginHelpActivity;
import com.hf.login.activity.LoginOtherPlaceActivity;
import com.hf.login.activity.LoginSelectAccountActivity;
import com.hf.login.activity.PasswordLoginActivity;
import com.hf.login.activity.PersonalInfoActivity;
import com.hf.login.activity.PhoneNumLoginActivity;
import com.hf.login.activity.RegisterActivity;
import com.hf.login.activity.RemoteLoginActivity;
import com.hf.login.activity.SettingSelectAccountActivity;
import com.hf.login.serviceImpl.JVertifacationPreLoginServiceImpl;
import com.hf.login.serviceImpl.QuickLoginServiceImpl;
import com.hf.usercenter.activity.EditMineInfoActivity;
import com.hf.usercenter.activity.EditUserInfoActivity;
import com.hf.usercenter.provider.FastBindPhoneServiceImpl;
import com.hf.usercenter.provider.GetBindingPhoneServiceImpl;
import com.hf.usercenter.provider.UserInfoServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // EditMineInfoActivity takes mood and alias with code 8 and the isEditAlias flag with code 0.
    atlas.put("/login/EditMineInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditMineInfoActivity.class, "/login/editmineinfoactivity", "login", new java.util.HashMap<String, Integer>() {{put("mood", 8); put("isEditAlias", 0); put("alias", 8); }}, -1, -2147483648));
    // The parameter name is recorded with its m prefix, as mPhoneNumber, so the extra key has to
    // match that exact spelling.
    atlas.put("/login/LoginCodeActivity", RouteMeta.build(RouteType.ACTIVITY, LoginCodeActivity.class, "/login/logincodeactivity", "login", new java.util.HashMap<String, Integer>() {{put("mPhoneNumber", 8); }}, -1, -2147483648));
    atlas.put("/login/LoginHelpActivity", RouteMeta.build(RouteType.ACTIVITY, LoginHelpActivity.class, "/login/loginhelpactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginOtherPlaceActivity", RouteMeta.build(RouteType.ACTIVITY, LoginOtherPlaceActivity.class, "/login/loginotherplaceactivity", "login", null, -1, -2147483648));
    // This route declares five parameters: fromHome with code 0, and mobileCode, sign, clientver
    // and mPhoneNumber with code 8.
    atlas.put("/login/LoginSelectAccountActivity", RouteMeta.build(RouteType.ACTIVITY, LoginSelectAccountActivity.class, "/login/loginselectaccountactivity", "login", new java.util.HashMap<String, Integer>() {{put("mobileCode", 8); put("fromHome", 0); put("sign", 8); put("clientver", 8); put("mPhoneNumber", 8); }}, -1, -2147483648));
    // The key /login/MineInfoActivity resolves to EditUserInfoActivity, not to a class named after
    // the key.
    atlas.put("/login/MineInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/login/mineinfoactivity", "login", null, -1, -2147483648));
    atlas.put("/login/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/login/personalinfoactivity", "login", null, -1, -2147483648));
    atlas.put("/login/PhoneNumLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneNumLoginActivity.class, "/login/phonenumloginactivity", "login", new java.util.HashMap<String, Integer>() {{put("fromHome", 0); }}, -1, -2147483648));
    // PreLoginService and QuickLoginService are PROVIDER routes, so the atlas records service
    // implementations rather than screens; neither declares parameters.
    atlas.put("/login/PreLoginService", RouteMeta.build(RouteType.PROVIDER, JVertifacationPreLoginServiceImpl.class, "/login/preloginservice", "login", null, -1, -2147483648));
    atlas.put("/login/QuickLoginService", RouteMeta.build(RouteType.PROVIDER, QuickLoginServiceImpl.class, "/login/quickloginservice", "login", null, -1, -2147483648));
    // uid and ticket are both recorded with code 8.
    atlas.put("/login/RemoteLoginActivity", RouteMeta.build(RouteType.ACTIVITY, RemoteLoginActivity.class, "/login/remoteloginactivity", "login", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("ticket", 8); }}, -1, -2147483648));
    atlas.put("/login/SettingSelectAccountActivity", RouteMeta.build(RouteType.ACTIVITY, SettingSelectAccountActivity.class, "/login/settingselectaccountactivity", "login", null, -1, -2147483648));
    // Every key from here on starts lowercase after the group segment. String keys compare
    // case-sensitively, so /login/fastBindPhone and /login/FastBindPhone would be different keys.
    atlas.put("/login/fastBindPhone", RouteMeta.build(RouteType.PROVIDER, FastBindPhoneServiceImpl.class, "/login/fastbindphone", "login", null, -1, -2147483648));
    // fromHome appears with code 0 in each login route that declares it, and here it is the only
    // parameter.
    atlas.put("/login/forgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forgetpasswordactivity", "login", new java.util.HashMap<String, Integer>() {{put("fromHome", 0); }}, -1, -2147483648));
    // The reset screen adds mobile and username with code 8 alongside fromHome.
    atlas.put("/login/forgetPasswordResetActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordResetActivity.class, "/login/forgetpasswordresetactivity", "login", new java.util.HashMap<String, Integer>() {{put("fromHome", 0); put("mobile", 8); put("username", 8); }}, -1, -2147483648));
    atlas.put("/login/getBindingPhone", RouteMeta.build(RouteType.PROVIDER, GetBindingPhoneServiceImpl.class, "/login/getbindingphone", "login", null, -1, -2147483648));
    // bg_video uses code 8, while fromHome and force_login use code 0.
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", new java.util.HashMap<String, Integer>() {{put("bg_video", 8); put("fromHome", 0); put("force_login", 0); }}, -1, -2147483648));
    // Here userName is camel-cased, unlike username in the reset route, so the two screens expect
    // differently spelled extras.
    atlas.put("/login/passwordLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordLoginActivity.class, "/login/passwordloginactivity", "login", new java.util.HashMap<String, Integer>() {{put("fromHome", 0); put("userName", 8); }}, -1, -2147483648));
    atlas.put("/login/registerActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, -2147483648));
    // userInfoService is the last of the five provider routes in this group and, like the others,
    // lists no parameter types.
    atlas.put("/login/userInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/userinfoservice", "login", null, -1, -2147483648));
  }
}
