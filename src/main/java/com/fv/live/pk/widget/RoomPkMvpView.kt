/*
 * Shows one contributor slot: it inflates the small or full item layout once, then binds the
 * PkSofaInfo given at construction, so new data needs a new view. An entry with neither alias nor
 * picture is drawn as an empty slot; otherwise its avatar, formatted score and MVP tag are shown.
 * Both cases pick the rank badge by name from the ranking value.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.connectseat.bean.PkSofaInfo
import com.fv.live.pk.R
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView

/**
 * 贡献榜显示
 */
class RoomPkMvpView @JvmOverloads constructor(
  val mContext: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  val sofaInfo : PkSofaInfo? = null,
  val smallView : Boolean = false,
  val align : String? = null
) : ConstraintLayout(mContext,attrs,defStyleAttr){

  companion object

  private val bgImageView : ImageView
  private val userImageView : HFImageView
  private val integralLevelView : ImageView
  private val integralNumView : TextView
  private val tagView : ImageView
  init {
    if(smallView)LayoutInflater.from(mContext).inflate(R.layout.view_room_pk_mvp_small_item,this,true)
    else LayoutInflater.from(mContext).inflate(R.layout.view_room_pk_mvp_item,this,true)
    // Both layouts are searched with the same IDs, so each must contain all five views.
    bgImageView = findViewById(R.id.iv_mvp_bg)
    userImageView = findViewById(R.id.iv_mvp_user)
    integralLevelView = findViewById(R.id.iv_mvp_integral_level)
    integralNumView = findViewById(R.id.iv_mvp_integral_num)
    tagView = findViewById(R.id.iv_mvp_tag)
    bindData()
  }


  private fun bindData(){
    // With no PkSofaInfo nothing is bound and the inflated layout stays as it is.
    sofaInfo?.run {
      if(this.alias.isNullOrEmpty() && this.picuser.isNullOrEmpty()){
        setEmptyView(this)
      }else{
        setValidView(this)
      }
    }
  }
  private fun setEmptyView(pkSofaInfo: PkSofaInfo){
    HFLog.e("RoomPkMvpView","setEmptyView == $pkSofaInfo")
    setMvpBorderView(null)
    userImageView.visibility = View.GONE
    userImageView.setImageURI("")
    integralNumView.visibility = View.GONE
    tagView.visibility = View.GONE
    // Looks up the badge drawable by name, e.g. ranking 2 gives pk_mvp_integral_2; the level
    // view's visibility is left as it was.
    val integralId = mContext.resources.getIdentifier("pk_mvp_integral_" + pkSofaInfo.ranking,"drawable",mContext.packageName)
    integralLevelView.setImageResource(integralId)
  }



  private fun setValidView(pkSofaInfo: PkSofaInfo){
    HFLog.e("RoomPkMvpView","setValidView == $pkSofaInfo")
    setMvpBorderView(pkSofaInfo.picuser)
    userImageView.visibility = View.VISIBLE
    userImageView.setImageURI(pkSofaInfo.picuser)
    integralNumView.visibility = View.VISIBLE
    integralNumView.text = formatNumber(pkSofaInfo.nums)
    integralLevelView.visibility = View.VISIBLE
    val integralId = mContext.resources.getIdentifier("pk_mvp_integral_" + pkSofaInfo.ranking,"drawable",mContext.packageName)
    integralLevelView.setImageResource(integralId)
    tagView.visibility = if(pkSofaInfo.ismvp !=1)View.GONE else View.VISIBLE
  }


  /**
   * Full-size items choose the frame by whether an avatar URL exists; small items ignore it and
   * pick red for "left", blue for "right", else the empty frame.
   */
  private fun setMvpBorderView(userImage : String?){
    if(!smallView){
      if(userImage.isNullOrEmpty())bgImageView.setImageResource(R.drawable.pk_mvp_user_icon_empty)
      else bgImageView.setImageResource(R.drawable.pk_shape_mvp_border)
    }else{
      if(align == "left")bgImageView.setImageResource(R.drawable.pk_bar_mvp_user_icon_red)
      else if(align == "right")bgImageView.setImageResource(R.drawable.pk_bar_mvp_user_icon_blue)
      else bgImageView.setImageResource(R.drawable.pk_mvp_user_icon_empty)
    }
  }

  /**
   * Below 10000, negatives included, the number goes through CharacterUtils and a null result
   * becomes an empty string; any exception yields "0".
   */
  fun formatNumber(num:Long):String{
    return try{
      when(num){
        in 10000 until 100000000 ->{
          val w = (num / 10000).toInt()
          val q = ((num % 10000) / 1000).toInt()
          // Keeps the thousands digit as one decimal, e.g. 123456 gives w 12, q 3 and "12.3万",
          // while 1234567 gives w 123 and just "123万", as does 120000 with q 0 as "12万".
          if(w <= 99 && q!=0) String.format("%s.%s万",w,q)
          else String.format("%s万",w)
        }
        in 1_0000_0000 .. Long.MAX_VALUE -> {
          val w = (num / 100000000).toInt()
          val q = ((num % 100000000) / 10000000).toInt()
          // Always one decimal, truncated rather than rounded, e.g. 250000000 gives "2.5亿" and
          // 100000000 gives "1.0亿".
          String.format("%s.%s亿", w, q)
        }
        else ->{
          CharacterUtils.formatStringWithComma(num.toString())?:""
        }
      }
    }catch (e:Exception){
      print("")
      "0"
    }
  }

}
