package com.hf.baselibcore.bus

/**
 * 定义一个事件，必须继承此类
 */
interface BaseEvent: KeepEvent
