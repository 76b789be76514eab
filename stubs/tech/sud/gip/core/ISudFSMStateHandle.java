// Stand-in for the SUD mini-game SDK's state-handle interface (ISudFSMStateHandle): how the app answers a game's request.
package tech.sud.gip.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
