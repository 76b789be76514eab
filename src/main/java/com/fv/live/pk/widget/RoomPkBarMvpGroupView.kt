/*
 * Builds a horizontal row of small RoomPkMvpView items for one side of a PK bar. setSofaData
 * stores the list and side, then refreshSofaViews pads the list, numbers ranks from 1 and
 * recreates every child.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fv.live.connectseat.bean.PkSofaInfo
import com.hf.baselib.utils.DensityUtil

/**
 * 贡献榜显示
 */
class RoomPkBarMvpGroupView @JvmOverloads constructor(
  val mContext: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private var sofaInfo : MutableList<PkSofaInfo>? = null
) : LinearLayout(mContext,attrs,defStyleAttr){

  var align : String? = null
  init {
    orientation = HORIZONTAL
    refreshSofaViews()
  }

  fun refreshSofaViews(){
    removeAllViews()
    if(sofaInfo == null)sofaInfo = mutableListOf()
    sofaInfo?.also { List ->
      //补全数据
      val selfSize = List.size
      // Adds blanks to the caller's own list until it holds three, e.g. one entry gets two added;
      // with three or more entries the range is empty and nothing is added.
      for (i in 1..3 - selfSize) {
        List.add(PkSofaInfo())
      }
      //设置ranking
      List.forEachIndexed { index, pkSofaInfo -> pkSofaInfo.ranking = index + 1 }
      for(index in 0 until List.size){
        val rule = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        if(index ==0) rule.leftMargin =  DensityUtil.dip2px(5f)
        if(index == 2)  rule.rightMargin = DensityUtil.dip2px(5f)
        rule.topMargin = DensityUtil.dip2px(5f)
        // On the "left" side children take entries in reverse, so ranks 3, 2, 1 run left to right.
        val itemView = RoomPkMvpView(mContext,sofaInfo = List[if(align == "left")List.size - index -1 else index],smallView = true , align = align)
        this.addView(itemView,rule)
      }
    }
  }


  fun setSofaData(align : String, sofaList: MutableList<PkSofaInfo>?){
    this.sofaInfo = sofaList
    this.align = align
    refreshSofaViews()
  }

}
