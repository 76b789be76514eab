package com.hf.baselib.volcanoengine.event;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Extends Serializable, so every field of an implementation must also be serializable.
 */
public interface IV6StatisticsEvent extends Serializable {

    /**
     * 向服务端上报的事件名称
     */
    String getEventName();

    /**
     * 向服务端上报的参数
     *
     * @return null or JSONObject
     */
    JSONObject getParams();
}
