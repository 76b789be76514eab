/*
 * BaseMsg holding a required, mutable CreateLiveResultBean given at construction.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.CreateLiveResultBean
import com.hf.baselib.bean.BaseMsg

class HasHisLiveEvent(var liveBean: CreateLiveResultBean) : BaseMsg()
