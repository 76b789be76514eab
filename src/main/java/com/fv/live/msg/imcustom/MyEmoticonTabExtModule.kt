/*
 * Registers the custom emoticon tab with the RongCloud extension. Every lifecycle and message
 * callback is a no-op, and no plugin modules are offered. Each getEmoticonTabs call returns a
 * fresh list holding one new MyEmoticonTab.
 */
package com.fv.live.msg.imcustom

import android.content.Context
import androidx.fragment.app.Fragment
import io.rong.imkit.conversation.extension.IExtensionModule
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class MyEmoticonTabExtModule : IExtensionModule {
    override fun onInit(context: Context?, appKey: String?) {}

    override fun onDisconnect() {

    }

    override fun onAttachedToExtension(fragment: Fragment?, extension: RongExtension?) {

    }

    override fun onDetachedFromExtension() {

    }

    override fun onReceivedMessage(message: Message?) {

    }

    override fun getPluginModules(conversationType: Conversation.ConversationType?): MutableList<IPluginModule>? {
        // Returning null contributes no plugin modules for any conversation type.
        return null
    }

    override fun getEmoticonTabs(): MutableList<IEmoticonTab>? {
        var emoticonTabs = ArrayList<IEmoticonTab>()
        // Each call builds a new tab, and each tab has its own editInfo LiveData, so observers of
        // an earlier instance see nothing that a later one posts.
        val myEmoticonTab = MyEmoticonTab()
        emoticonTabs.add(myEmoticonTab)
        return emoticonTabs
    }
}
