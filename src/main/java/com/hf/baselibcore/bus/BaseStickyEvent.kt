package com.hf.baselibcore.bus

/**
 * 粘性事件
 * 发送消息时会缓存。
 * 当一个订阅者订阅时，会收到此事件前最后一条消息。
 */
interface BaseStickyEvent : BaseEvent
