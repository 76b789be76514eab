// Stand-in for RongCloud IMKit's ConversationListConfig (io.rong.imkit.config): conversation-list options, filter and listener.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public class ConversationListConfig {

    private int delayRefreshTime;
    private boolean enableAutomaticDownloadHQVoice = true;
    private int countPerPage = 100;
    private DataProcessor<Conversation> dataProcessor = new BaseDataProcessor<>();
    private ConversationListBehaviorListener listener;

    public void setDelayRefreshTime(int delayRefreshTime) {
        this.delayRefreshTime = delayRefreshTime;
    }

    public void setEnableAutomaticDownloadHQVoice(boolean enable) {
        this.enableAutomaticDownloadHQVoice = enable;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public int getCountPerPage() {
        return countPerPage;
    }

    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }

    public void setDataProcessor(DataProcessor<Conversation> dataProcessor) {
        this.dataProcessor = dataProcessor;
    }

    public ConversationListBehaviorListener getListener() {
        return listener;
    }

    public void setListener(ConversationListBehaviorListener listener) {
        this.listener = listener;
    }
}
