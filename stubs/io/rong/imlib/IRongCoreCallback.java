// Stand-in for RongCloud IMLib's IRongCoreCallback (io.rong.imlib): result callbacks of the core client.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class IRongCoreCallback {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    public interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode);
    }
}
