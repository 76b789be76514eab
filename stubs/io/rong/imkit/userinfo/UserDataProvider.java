// Stand-in for RongCloud IMKit's UserDataProvider (io.rong.imkit.userinfo): the app's source of user info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
