package com.fv.live.room.bean

import java.io.Serializable

/**
 * Defaults apply only to omitted arguments; an explicit null still passes through. Serializable, as
 * LivePosterBean holds a list of them.
 */
data class LivePosterBeanList(var id: Int? = 0, var is_recom: Int? = 0, var status: String? = "", var poster: String? = "", var rate: String? = "") : Serializable
