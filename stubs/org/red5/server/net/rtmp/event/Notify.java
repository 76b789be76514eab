// Stand-in for Red5's Notify event (0.9-era API): a stream notification carrying a call.
package org.red5.server.net.rtmp.event;

import org.red5.server.api.service.IServiceCall;

public class Notify {
    private final IServiceCall call;

    public Notify(IServiceCall call) {
        this.call = call;
    }

    public IServiceCall getCall() {
        return call;
    }
}
