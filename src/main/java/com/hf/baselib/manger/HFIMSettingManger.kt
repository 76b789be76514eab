/*
 * Holds IM settings in one process-wide object.
 */
package com.hf.baselib.manger

/**
 * IM 配置属性
 */
object HFIMSettingManger {
    var ruid = ""
    private val topIdItems = mutableListOf<String>()//topid置顶群组Id列表
    private val fansGroupIds = mutableListOf<String>()//粉丝团群组Id

    /**
     * Assigning this replaces the whole top-group list. Reads return the live backing list, not a
     * copy.
     */
    var topIdList: List<String>
        get() = topIdItems
        set(ids) {
            topIdItems.clear()
            topIdItems.addAll(ids)
        }

    val fansGroupIdList: List<String> get() = fansGroupIds


    /**
     * Clears fansGroupIds and refills it from ids.
     */
    fun setTopGroupIdList(ids: List<String>) {
        fansGroupIds.clear()
        fansGroupIds.addAll(ids)
    }

}
