package com.hf.baselib.bean

/**
 * 背包刷新
 * */
class RefreshStockGiftUpdateBean : BaseMsg()
