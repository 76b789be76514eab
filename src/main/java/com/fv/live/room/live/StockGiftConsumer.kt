/*
 * Consumer that forwards each StockGiftUpdateBean's list to GiftConfigHelper.updateStockGift. A
 * null bean passes null, and a null helper instance skips the call.
 */
package com.fv.live.room.live

import com.fv.live.gift.helper.GiftConfigHelper
import com.hf.baselib.bean.StockGiftUpdateBean

import io.reactivex.rxjava3.functions.Consumer

object StockGiftConsumer : Consumer<StockGiftUpdateBean> {

    fun onStockGiftUpdate(it: StockGiftUpdateBean?) {
        GiftConfigHelper.getInstance()?.updateStockGift(it?.list)
    }

    override fun accept(t: StockGiftUpdateBean){
        onStockGiftUpdate(t)
    }

}
