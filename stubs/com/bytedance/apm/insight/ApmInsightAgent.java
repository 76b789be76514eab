// Stand-in for Volcengine APMInsight's agent (ApmInsightAgent): the monitoring service is not reachable here.
package com.bytedance.apm.insight;

public final class ApmInsightAgent {
    private ApmInsightAgent() {
    }

    public static void addPerfTag(String key, String value) {
    }
}
