package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 显示房间的H5的弹窗
 */
class RoomShowH5BottomDialogEvent(var url: String?) : BaseMsg()
