package com.hf.baselib.recyclerview.base

/**
 * 多类型适配器所使用的类型及布局实体
 */
class HfMultiItemType(var type: Int, var layoutId: Int)
