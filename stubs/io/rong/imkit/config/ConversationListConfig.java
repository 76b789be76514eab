// Stand-in for RongCloud IMKit's ConversationListConfig (io.rong.imkit.config): conversation-list options, filter, listener
// and row providers (the kit's private-conversation row, its plain row for the rest).
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListConfig {

    private int delayRefreshTime;
    private boolean enableAutomaticDownloadHQVoice = true;
    private int countPerPage = 100;
    private DataProcessor<Conversation> dataProcessor = new BaseDataProcessor<>();
    private ConversationListBehaviorListener listener;
    private final ProviderManager<BaseUiConversation> providerManager =
            new ProviderManager<>(List.<IViewProvider<BaseUiConversation>>of(new PrivateConversationProvider()));

    public ConversationListConfig() {
        providerManager.setDefaultProvider(new BaseConversationProvider());
    }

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

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }
}
