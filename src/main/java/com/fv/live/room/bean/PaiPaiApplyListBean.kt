package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * Content of fastVoicePaiPai-getApplyList.php.
 */
@Keep
data class PaiPaiApplyListBean(
    var list: List<PaiPaiApplyBean>? = null
)
