// Stand-in for Volcengine APMInsight's log recorder (VLog): the monitoring service is not reachable here, so no log is kept for it.
package com.apm.insight.log;

import android.content.Context;

public final class VLog {
    private VLog() {
    }

    public static void init(Context context, int maxSizeMb) {
    }
}
