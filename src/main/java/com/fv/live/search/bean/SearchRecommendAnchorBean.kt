/*
 * Carries seven nullable string fields for one recommended entry, Serializable and compared by
 * value through data class equality.
 */
package com.fv.live.search.bean

import java.io.Serializable

data class SearchRecommendAnchorBean(
    var uid: String?,
    var rid: String?,
    var alias: String?,
    var poster: String?,
    var title: String?,
    var popularity: String?,
    var picuser: String?
) : Serializable {
    companion object {

        private const val serialVersionUID = 8924221641502620608L
    }
}
