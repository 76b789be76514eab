/*
 * Keeps one list of pop-up tasks for each page key, in a single process-wide instance. The
 * instance is created through a holder class, so it is built when InstanceHolder is first used.
 * Only the six keys that initQueues puts exist: an offer to any other key returns false, and a
 * lookup returns null. getPopTask reads the head of a list without removing it, so a caller
 * removes a finished task with removePopTask, which drops the first equal element.
 */
package com.fv.live.adsystem.ui.manager;

import com.fv.live.adsystem.ui.bean.PopTask;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ActivitiesPopManager {

    public ConcurrentHashMap queuesByPage;

    private ActivitiesPopManager() {
        initQueues();
    }

    public static ActivitiesPopManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Replacing the map throws away every queued task. The constructor runs this once, and any
     * later call starts all six lists empty again.
     */
    public final void initQueues() {
        queuesByPage = new ConcurrentHashMap();
        queuesByPage.put("index", new ArrayList());
        queuesByPage.put("room", new ArrayList());
        queuesByPage.put("follow", new ArrayList());
        queuesByPage.put("immsg", new ArrayList());
        queuesByPage.put("actmsg", new ArrayList());
        queuesByPage.put("my", new ArrayList());
    }

    /**
     * For a page that is not a key, nothing is cleared, but the log line is still written.
     */
    public void clearPopTask(String page) {
        HFLog.dToFile("ActivitiesPopManager","清理弹窗队列 page = "+page);
        ArrayList queue = (ArrayList) queuesByPage.get(page);
        if(queuesByPage.containsKey(page) && queue != null) {
            queue.clear();
        }
    }

    public PopTask getPopTask(String page) {
        if(queuesByPage.containsKey(page)) {
            ArrayList queue = (ArrayList) queuesByPage.get(page);
            if(queue != null && queue.size() > 0) {
                return (PopTask) queue.get(0);
            }else {
                return null;
            }
        }
        return null;
    }

    public boolean offerPopTask(String page,PopTask popTask) {
        if(queuesByPage.containsKey(page) && queuesByPage.get(page) != null) {
            return ((ArrayList)queuesByPage.get(page)).add(popTask);
        }
        return false;
    }

    public void removePopTask(String page,PopTask popTask) {
        if(queuesByPage.containsKey(page)) {
            ArrayList queue = (ArrayList) queuesByPage.get(page);
            if(queue != null) {
                queue.remove(popTask);
            }
        }
    }

    public static abstract class InstanceHolder {
        public static final ActivitiesPopManager INSTANCE = new ActivitiesPopManager();
        public static ActivitiesPopManager getInstance() {
            return INSTANCE;
        }
    }
}
