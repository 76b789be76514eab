package com.hf.sdk.func.communication.message;

import com.hf.baselibcore.bus.BaseStickyEvent;

/**
 * 类描述: 粘性事件
 */
public class StickyMsg extends ComMsg implements BaseStickyEvent {
}
