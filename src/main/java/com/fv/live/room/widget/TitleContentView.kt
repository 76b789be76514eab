/*
 * Fills a room header from a WatchRoomInfo and reports taps on the user title. The layout is
 * inflated straight into this ConstraintLayout. setData copies the alias, desc and city name into
 * the text views and picks whether the badge and the location show. A title tap goes to whatever
 * listener is set at that moment. The room object is held only through a weak reference, which is
 * dropped when the view leaves the window.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.LayoutActionTitleContentBinding
import java.lang.ref.WeakReference

class TitleContentView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defSty : Int = 0) : ConstraintLayout (context, attr, defSty){
    private val binding : LayoutActionTitleContentBinding;  // 定义一个私有的LayoutActionTitleContentBinding对象
    var listener : TitleContentListener? = null; // 定义一个可空的TitleContentListener对象
    /**
     * Written by setData and cleared in onDetachedFromWindow; being weak, it does not on its own
     * keep the room object reachable.
     */
    private var dataRef: WeakReference<WatchRoomInfo>? = null // 对WatchRoomInfo的可空弱引用
    init{
        binding = LayoutActionTitleContentBinding.inflate(LayoutInflater.from(context), this, true) // 使用LayoutInflater对象和当前的TitleContentView对象初始化LayoutActionTitleContentBinding对象
        // The listener is read when the click happens, so a listener set after construction still
        // receives the tap.
        binding.tvUserTitle.setOnClickListener{
            Tracker.onClick(it)
            listener?.onUserTitleClick() // null 值安全
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dataRef?.clear() // 清除dataRef中的数据
        dataRef = null // 将dataRef设为null
    }
    fun setData(data: WatchRoomInfo) {
        dataRef = WeakReference(data) // 将data弱引用给dataRef
        // Only type 1 shows the live badge; any other value uses GONE, so the badge takes no space
        // in the layout.
        binding.tvLiveStatus.visibility = if (data.type == 1) View.VISIBLE else View.GONE // 根据data中的type值来设置tvLiveStatus的可见性
        // INVISIBLE rather than GONE keeps the location slot's space when the city name is null or
        // empty.
        binding.tvLocation.visibility = if (data.cityName.isNullOrEmpty() == true) View.INVISIBLE else View.VISIBLE // 根据data中的cityName是否为空来设置tvLocation的可见性
        binding.tvUserTitle.text = data.alias // 将data中的alias的值设置为tvUserTitle的文本值
        binding.tvContent.text = data.desc // 将data中的desc的值设置为tvContent的文本值
        binding.tvLocation.text = data.cityName // 将data中的cityName的值设置为tvLocation的文本值
    }
    fun setTitleContentListener(listener : TitleContentListener) {
        this.listener = listener // 将传入的TitleContentListener对象赋值给当前的listener属性
    }
    interface DataInterface {
        val liveStatus: String?; // 定义一个名为liveStatus的可空字符串属性
        val location: String?; // 定义一个名为location的可空字符串属性
        val userContent: String?; // 定义一个名为userContent的可空字符串属性
        val userTitle: String?; // 定义一个名为userTitle的可空字符串属性
    }
    interface TitleContentListener{
        fun onUserTitleClick();
    }
}
