/*
 * Nullable title and type pair; @Parcelize generates its Parcelable implementation.
 */
package com.hf.baselib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportInfo(
    var title: String?,
    var type: String?,
) : Parcelable
