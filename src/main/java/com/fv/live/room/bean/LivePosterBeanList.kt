package com.fv.live.room.bean

/**
 * Defaults apply only to omitted arguments; an explicit null still passes through.
 */
data class LivePosterBeanList(var id: Int? = 0, var is_recom: Int? = 0, var status: String? = "", var poster: String? = "", var rate: String? = "")
