// Stand-in for the SUD mini-game SDK's init listener (ISudListenerInitSDK).
package tech.sud.gip.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errorCode, String errorMessage);
}
