/*
 * Shows a seat's naming badge: an avatar icon, a name line and a border image, all filled from a
 * MicRoomNameBean. Every constructor inflates the same layout and binds the three views, so the
 * lateinit fields are set before any public method can run. showNameViewInfo makes the view
 * visible and picks the placeholder or the user branch. It then applies the border in either case.
 * All images go through setImgUrl, which keeps the last loaded URL in each view's tag.
 */
package com.fv.live.room.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fv.live.room.R
import com.fv.live.room.bean.MicRoomNameBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.imageload.HFImageView

class NamingTitleView : RelativeLayout {

    lateinit var userIconView: HFImageView
    lateinit var userNameView: TextView
    lateinit var borderView: HFImageView

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_radio_seat_naming, this)
        userNameView = findViewById(R.id.tv_user_name)
        userIconView = findViewById(R.id.iv_user_icon)
        borderView = findViewById(R.id.iv_user_border)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_radio_seat_naming, this)
        userNameView = findViewById(R.id.tv_user_name)
        userIconView = findViewById(R.id.iv_user_icon)
        borderView = findViewById(R.id.iv_user_border)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_radio_seat_naming, this)
        userNameView = findViewById(R.id.tv_user_name)
        userIconView = findViewById(R.id.iv_user_icon)
        borderView = findViewById(R.id.iv_user_border)
    }

    fun showNameViewInfo(info: NewWrapRoomInfo?, seatInfoBean: MicRoomNameBean?) {
        visibility = View.VISIBLE
        // A null bean, or a null or empty alias or userIcon, falls to the placeholder branch, so a
        // user needs both fields to be shown.
        if (TextUtils.isEmpty(seatInfoBean?.alias) || TextUtils.isEmpty(seatInfoBean?.userIcon)) {
            setEmptyInfo(seatInfoBean)
        } else {
            setUserInfo(seatInfoBean)
        }
        setBorderImage(seatInfoBean)
    }

    /**
     * 设置空位以待
     */
    fun setEmptyInfo(seatInfoBean: MicRoomNameBean?) {
        userNameView.setTextColor(Color.parseColor("#B3FFFFFF"))
        userNameView.text = "虚位以待"
        // The placeholder takes its icon from nameIcon, not userIcon.
        setImgUrl(userIconView, seatInfoBean?.nameIcon)
    }

    /**
     * 普通用户都需要设置
     */
    fun setUserInfo(seatInfoBean: MicRoomNameBean?) {
        userNameView.setTextColor(Color.WHITE)
        userNameView.text = seatInfoBean?.alias
        setImgUrl(userIconView, seatInfoBean?.userIcon)
    }

    /**
     * 设置边框
     */
    fun setBorderImage(seatInfoBean: MicRoomNameBean?) {
        setImgUrl(borderView, seatInfoBean?.border)
    }

    fun setImgUrl(imageView: HFImageView?, url: String?) {
        // A null or empty URL leaves the current image as it is. A URL equal to the stored tag
        // also skips the load, so calling again with the same border URL starts no new request.
        if (!url.isNullOrEmpty() && url != imageView?.tag) {
            imageView?.setImageURI(url)
            // The tag is written only after a load is started, so the next call can compare
            // against it.
            imageView?.tag = url
        }
    }

}
