/*
 * Shows a row of full-size RoomPkMvpView items built from a private copy of the list given at
 * construction, numbering ranks from 1 in list order with a 2dp gap after each item.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fv.live.connectseat.bean.PkSofaInfo
import com.hf.baselib.utils.DensityUtil

class RoomPkMvpGroupView @JvmOverloads constructor(
  val mContext: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  sofaInfo : List<PkSofaInfo>? = null
) : LinearLayout(mContext,attrs,defStyleAttr){

  private val sofaList : MutableList<PkSofaInfo> = mutableListOf()
  init {
    orientation = HORIZONTAL
    sofaInfo?.also { sofaList.addAll(it) }
    populateViews()
  }


  /**
   * Adds at most one blank entry per call when fewer than three are held, e.g. 0 becomes 1 and 2
   * becomes 3; a later call keeps the blanks already added.
   */
  fun populateViews(){
    removeAllViews()
    //补全数据
    when(sofaList.size){
      in 1..2 -> sofaList.add(PkSofaInfo())
      0 -> sofaList.add(PkSofaInfo())
    }
    //设置ranking
    sofaList.forEachIndexed { index, pkSofaInfo -> pkSofaInfo.ranking = index + 1 }

    for(index in 0 until sofaList.size){
      val rule = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
      rule.rightMargin = DensityUtil.dip2px(2f)
      val itemView = RoomPkMvpView(mContext,sofaInfo = sofaList[index])
      this.addView(itemView,rule)
    }

  }

}
