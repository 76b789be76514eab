package com.hf.sdk.func.communication.message;

import com.hf.baselibcore.bus.BaseEvent;

/**
 * Function: 通用消息
 */
public class ComMsg implements BaseEvent {
}
