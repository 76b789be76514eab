package com.fv.live.msg.utils

/**
 * The listener given to IMCenter. It is set after RongIM's and replaces it there, so it handles
 * the same clicks as HfConversationClickListener.
 */
class ImConversationClickListener : HfConversationClickListener()
