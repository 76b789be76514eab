// Stand-in for the SUD mini-game SDK's listener for app-to-game notifications (ISudListenerNotifyStateChange).
package tech.sud.gip.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int errorCode, String errorMessage);
}
