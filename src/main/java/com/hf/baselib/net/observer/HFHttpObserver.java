/*
 * Adds logging and session handling to BaseObserver: both kinds of error are written to the log
 * file, and a server error code of 203 invalidates the login session.
 */
package com.hf.baselib.net.observer;

import android.text.TextUtils;

import com.hf.baselib.net.exception.HFServerException;
import com.hf.baselib.utils.LoginSessionManager;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

public abstract class HFHttpObserver<T> extends BaseObserver<T> {

    /**
     * Captured when the observer is created, so a 203 invalidates the session that was active
     * then, even if the user has changed since.
     */
    public final String loginUid;
    public final String ticket;

    public HFHttpObserver() {
        loginUid = UserInfoUtils.INSTANCE.getLoginUid();
        ticket = UserInfoUtils.INSTANCE.getTicket();
    }

    @Override
    public void onServiceError(HFServerException serverException) {
        //catch error to file
        HFLog.eToFile("HFHttpObserver", "--- 请求网络错误-  onServiceError--" + serverException.getMessage() + "-----" + serverException.getErrorCode());
        if (TextUtils.equals(serverException.getErrorCode(), "203")) {
            LoginSessionManager.INSTANCE.invalidate(loginUid, ticket);
        }
    }

    @Override
    public void onSystemError(Throwable throwable) {
        HFLog.eToFile("HFHttpObserver", "--- onSystemError---" + throwable.getMessage());
    }

}
