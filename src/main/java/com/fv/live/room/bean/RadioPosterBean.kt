/*
 * Groups poster entries into three nullable lists of PosterDataBean plus an integer eNV. Each
 * entry pairs data fields such as id, poster, status, type, rate and is_recom with three display
 * flags that start false. Both classes are Serializable and marked @Keep, so code shrinking keeps
 * them and their members intact.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RadioPosterBean: Serializable{

    @Keep
    class PosterDataBean: Serializable {
        /**
         * id : 1
         * status : audited
         * type : 0
         * rate : 0-0
         */

        var isAuditing: Boolean = false    //是否正在审核中，展示审核中文字
        var isAddPicIcon: Boolean = false  //是否需要展示添加图片
        var showEditIcon: Boolean = false    //是否需要展示删除按钮
        var id: String? = null
        //地址
        var poster: String? = null
        var status: String? = null
        var type: Int = 0
        //封面比例
        var rate: String? = null
        /**
         * 是否推荐封面 0
         * 1 等于推荐封面
         */
        var is_recom: Int = 0

        override fun toString(): String {
            // Prints showEditIcon under the label showDeleteIcon and leaves out isAuditing and
            // isAddPicIcon.
            return "PosterDataBean(id=$id, poster=$poster, status=$status, type=$type, rate=$rate, showDeleteIcon=$showEditIcon, is_recom=$is_recom)"
        }


    }

    var posterData: List<PosterDataBean>? = null
    var audPosData : List<PosterDataBean>? = null
    var posterLogData : List<PosterDataBean>? = null

    var eNV = 0

    override fun toString(): String {
        return "RadioPosterBean(posterData=$posterData, audPosData=$audPosData, posterLogData=$posterLogData, eNV=$eNV)"
    }


}
