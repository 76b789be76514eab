package com.fv.live.home.event

import com.hf.baselib.bean.BaseMsg

//切换场次事件 sectId 场次id sectName 场次名称
class HomeSwitchSectEvent (var sectId:String? = "",var sectName:String? = "",var source:String? = ""):BaseMsg()
