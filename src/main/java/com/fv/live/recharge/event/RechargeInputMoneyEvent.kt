/*
 * Bus message carrying an integer money amount, built on BaseMsg.
 */
package com.fv.live.recharge.event

import com.hf.baselib.bean.BaseMsg

class RechargeInputMoneyEvent(var money: Int) : BaseMsg()
