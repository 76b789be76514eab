package com.v6.core.sdk;

import com.v6.core.sdk.controller.V6AppController;

/**
 * Base of the engine's worker threads: subclasses loop in run() while running is true and log
 * through the controller. setRunning(false) ends the loop; callers then join().
 */
public class BaseRenderThread extends Thread {
    public final V6AppController controller;
    public volatile boolean running;

    public BaseRenderThread(V6AppController controller) {
        this.controller = controller;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
}
