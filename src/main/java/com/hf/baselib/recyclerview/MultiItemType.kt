package com.hf.baselib.recyclerview

/**
 *  多条目类型
 *  @Param type 条目类型
 *  @Param layoutId 布局
 */

class MultiItemType(var type:Int, var layoutId:Int)
