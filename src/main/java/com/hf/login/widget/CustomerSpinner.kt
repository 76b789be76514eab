/*
 * Provides a dropdown picker for InternationalBean entries. The layout shows the current choice in
 * selectedText next to an arrow, and tapping it opens a PopupWindow holding a ListView backed by
 * CodeSpinnerAdapter. init() must run from every constructor because it builds the popup and list
 * that the click handlers rely on, and setData() must be called before the popup can open. A row
 * tap is passed to the registered listener, then the popup closes, the adapter highlights the row
 * and the text is rewritten. Closing the popup by any route resets the arrow.
 */
package com.hf.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.adapter.SimpleBaseAdapter
import com.hf.baselib.adapter.ViewHolder
import com.hf.login.bean.InternationalBean
import com.hf.usercenter.R

class CustomerSpinner : RelativeLayout {
    companion object {
        private fun onSpinnerClick(
            cs: CustomerSpinner,
            view: View
        ) {
            Tracker.onClick(view)
            cs.data?.let {
                // The popup opens only when setData() has supplied a non-empty list and the popup
                // is not already showing. When no dropDownWidth attribute was given, the popup is
                // first sized to the spinner's current width.
                if (it.isNotEmpty() && !cs.popupWindow!!.isShowing) {
                    if (cs.matchViewWidth) cs.popupWindow.width = cs.width
                    cs.popupWindow!!.showAsDropDown(view, 0, 10)
                    cs.arrowIcon!!.setImageResource(
                        if (cs.isPhoneArea) R.drawable.icon_phone_area_spinner_arrow_down
                        else R.drawable.spinner_arrows_down)
                }
            }
        }

        private fun onItemClick(
            cs: CustomerSpinner,
            item: AdapterView<*>,
            view: View,
            i: Int,
            l: Long
        ) {
            Tracker.onItemClick(item, view, i, l)
            // All selection handling sits behind the listener: with none set, a tap is only
            // tracked, and the popup stays open with the old highlight and text.
            val listener = cs.itemSelectedListener
            if (listener != null) {
                listener.onItemSelected(item, view, i, l)
                cs.popupWindow?.dismiss()
                cs.adapter?.setSelectedPosition(i)
                val obj = item.getItemAtPosition(i)
                val s = obj as InternationalBean
                cs.selectedText?.text = getItemDesc(s,false,cs.justTittle)
            }
        }

        private fun resetArrow(cs: CustomerSpinner) {
            cs.arrowIcon?.let {
                it.setImageResource(if (cs.isPhoneArea) R.drawable.icon_phone_area_spinner_arrow_down
                else R.drawable.spinner_arrows_down)
            }
        }

        /**
         * justTitle wins over showTitle. For code 12 and title Alpha, justTitle gives Alpha,
         * showTitle gives +12 Alpha, and neither gives +12. The closed spinner passes showTitle
         * false, while dropdown rows pass true.
         */
        fun getItemDesc(s:InternationalBean,showTitle:Boolean,justTitle:Boolean):String?{
            return if (justTitle) s.title else if (showTitle) "+"+s.code+" "+s.title else "+"+s.code
        }
    }

    //region member variables
    lateinit var popupWindow: PopupWindow
    lateinit var listView: ListView
    lateinit var selectedText: TextView
    lateinit var arrowIcon: ImageView
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null
    private var matchViewWidth: Boolean = false

    var adapter: CodeSpinnerAdapter? = null
    private var data: List<InternationalBean>? = null
    var justTittle:Boolean = false
    var isPhoneArea:Boolean=false
    //endregion

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_customer_spinner, this)
        selectedText = findViewById(R.id.customer_spinner)
        arrowIcon = findViewById(R.id.customer_spinner_icon)
        context.obtainStyledAttributes(
            attrs, R.styleable.CustomerSpinner
        ).let {
            // The fallback is the view's width, which is still zero during construction because no
            // layout pass has run yet.
            val dropDownWidth: Int = it.getDimensionPixelSize(R.styleable.CustomerSpinner_dropDownWidth, width)
            val dropDownHeight: Int = it.getDimensionPixelSize(R.styleable.CustomerSpinner_dropDownHeight, ViewGroup.LayoutParams.MATCH_PARENT)
            val bg = it.getDrawable(R.styleable.CustomerSpinner_dropBackground)
            justTittle = it.getBoolean(R.styleable.CustomerSpinner_justTittle,false)
            isPhoneArea = it.getBoolean(R.styleable.CustomerSpinner_isPhoneArea,false)
            // This is true when the layout sets no dropDownWidth, which makes onSpinnerClick
            // resize the popup to the spinner each time it opens.
            matchViewWidth = !it.hasValue(R.styleable.CustomerSpinner_dropDownWidth)
            it.recycle()
            arrowIcon.setImageResource(if (isPhoneArea) R.drawable.icon_phone_area_spinner_arrow_down
            else R.drawable.spinner_arrows_down)

            setOnClickListener { v -> onSpinnerClick(this@CustomerSpinner, v) }


            listView = ListView(context)
            listView.id = id
            listView.divider = null
            listView.itemsCanFocus = true
            listView.isVerticalScrollBarEnabled = true
            listView.isHorizontalScrollBarEnabled = false
            listView.setOnItemClickListener { parent, view, position, id ->
                onItemClick(this@CustomerSpinner,parent, view, position, id)
            }


            popupWindow = PopupWindow(listView, dropDownWidth, dropDownHeight)
            popupWindow.elevation = 16f
            popupWindow.setBackgroundDrawable(bg)

            popupWindow.isOutsideTouchable = true
            // Outside touches and focus let the popup be dismissed by tapping away or pressing
            // back, and every dismissal goes through resetArrow().
            popupWindow.isFocusable = true
            popupWindow.setOnDismissListener { resetArrow(this@CustomerSpinner) }

        }
    }

    fun setData(data: List<InternationalBean>) {
        this.data = data
        // The adapter is created once, with row 0 highlighted. Later calls hand the new list to
        // the existing adapter and leave its highlighted position untouched.
        if (adapter == null) {
            adapter = CodeSpinnerAdapter(context, data,justTittle).apply {
                setSelectedPosition(0)
            }

        } else {
            adapter!!.setData(data)
        }
        listView.setAdapter(adapter)
        // The displayed text always jumps to the first entry of a non-empty list; an empty list
        // keeps the previous text.
        if (data.isNotEmpty()) selectedText.text = getItemDesc(data[0],false,justTittle)
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    /**
     * Rows show the code with the title, or the title alone when simpleTitle is set, and the row
     * at selectedPosition is drawn highlighted.
     */
    class CodeSpinnerAdapter(
        var context2: Context,
        list: List<InternationalBean>,
        private val simpleTitle:Boolean
    ) : SimpleBaseAdapter<InternationalBean?>(context2, list as MutableList<InternationalBean>?) {
        private var selectedPosition = 0
        override fun getItemViewLayoutRes(): Int {
            return R.layout.item_code
        }

        override fun getItemView(i: Int, convertView: View, holder: ViewHolder): View {
            getItem(i).apply {
                this?.let { item->
                    val tvCode = holder.getView(R.id.tv_code) as TextView
                    tvCode.text = getItemDesc(item, true,simpleTitle)
                    //设置选中样式
                    if (i == selectedPosition) {
                        tvCode.setTextColor(context2.resources.getColor(R.color.color_f92b40))
                        tvCode.setBackgroundResource(R.drawable.spinner_drawable_item)
                        tvCode.setPadding(context2.resources.getDimensionPixelOffset(R.dimen.dp_size_8),0,0,0)
                    } else {
                        tvCode.setTextColor(context2.resources.getColor(R.color.c_333333))
                        tvCode.setBackgroundResource(0)
                        tvCode.setPadding(context2.resources.getDimensionPixelOffset(R.dimen.dp_size_8),0,0,0)

                    }
                }
            }
            return convertView
        }

        /**
         * This only stores the index and does not itself refresh the list.
         */
        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
        }

    }
}
