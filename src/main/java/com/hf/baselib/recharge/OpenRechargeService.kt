package com.hf.baselib.recharge

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 打开充值页面服务类
 */
interface OpenRechargeService :IProvider{

    //获取打开充值页面句柄
    fun createOpenRechargeHandle():OpenRechargeHandle

}
