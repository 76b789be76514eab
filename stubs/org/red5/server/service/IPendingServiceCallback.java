// Stand-in for Red5's IPendingServiceCallback (0.9-era API).
package org.red5.server.service;

public interface IPendingServiceCallback {
    void resultReceived(IPendingServiceCall call);
}
