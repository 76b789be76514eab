/*
 * Binds editable tag chips in which the last row acts as an add entry, and selectPos, or -1 for
 * none, marks the one chip being edited. Tapping a chip selects it through selectItem, which
 * rebinds the old and new rows, then focuses the field and shows the keyboard. Text edits and
 * remove taps reach the listener with the row's current position.
 */
package com.fv.live.wallpaper.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.bean.WallpaperCreateTagInfo
import com.hf.baselib.smartrefreshlayout.util.SmartUtil

class CreateWallpaperTagAdapter :
    BaseQuickAdapter<WallpaperCreateTagInfo, BaseViewHolder>(R.layout.item_create_wallpaper_tag) {

    var selectPos = -1

    private var clickListener: AdapterClickInterface? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: WallpaperCreateTagInfo) {

        val tvTitle = holder.getView<EditText>(R.id.tv_title)
        (tvTitle.getTag(R.id.tv_title) as? TextWatcher)?.let { tvTitle.removeTextChangedListener(it) }
        val clContent = holder.getView<ConstraintLayout>(R.id.cl_content)
        val ivRemove = holder.getView<ImageView>(R.id.image_remove)

        val currentPos = holder.layoutPosition
        val isEnd = holder.layoutPosition == data.lastIndex
        val current = holder.layoutPosition == selectPos

        tvTitle.setBackgroundResource(item.color)

        // The last row shows an empty field with an add hint and a 62 dp minimum width, and the
        // hint is cleared while that row is selected.
        if (isEnd) {
            tvTitle.setText("")
            tvTitle.hint = "+添加"
            tvTitle.minWidth = SmartUtil.dp2px(62f)
        } else {
            tvTitle.setText(item.tag)
            tvTitle.minWidth = 0
        }

        if (current) {
            if (isEnd) {
                tvTitle.setHint("")
                ivRemove.visibility = View.INVISIBLE
            } else {
                ivRemove.visibility = View.VISIBLE
            }
        } else {
            ivRemove.visibility = View.INVISIBLE
        }

        ivRemove.setOnClickListener {
            Tracker.onClick(it)
            // Selection is cleared before the listener runs, so a rebind caused by the removal
            // shows no chip as selected.
            selectPos = -1
            clickListener?.removeItemOnClick(holder.layoutPosition)
        }

        if (current) {
            tvTitle.isFocusable = true
            tvTitle.isFocusableInTouchMode = true
            tvTitle.setSelection(tvTitle.text.length)
        }else {
            tvTitle.isFocusable = false
            tvTitle.isFocusableInTouchMode = false
        }

        clContent.setOnClickListener {
            Tracker.onClick(it)
            // Uses the position captured at bind time, while the remove and text callbacks read
            // the position when they fire.
            selectItem(currentPos)
            tvTitle.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                showKeyboard(this)
            }
        }

        // Tapping an unselected tag selects it through the container's click handler
        tvTitle.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (!current) {
                        clContent.performClick()
                    }
                }
            }
            // Returning false lets the EditText still handle the touch and place the cursor as
            // usual.
            return@setOnTouchListener false
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                val pos = holder.layoutPosition
                // Skips edits when the row has no position (-1) or lies past the end of the data,
                // as can happen while it is being removed.
                if (pos == -1 || pos >= data.size) return
                clickListener?.textChanged(pos, edit.toString())
            }

        }
        tvTitle.addTextChangedListener(watcher)
        // Stored on the view so the next bind of this holder can find and remove it.
        tvTitle.setTag(R.id.tv_title, watcher)
    }

    fun notifyItemChangedAdapter() {
        // Rebinds the previously selected row so its remove button hides and its field stops being
        // focusable.
        if (selectPos != -1) {
            notifyItemChanged(selectPos)
        }
        selectPos = -1
        notifyItemChanged(-1)
    }

    fun setClickListener(mOnClickListener: AdapterClickInterface) {
        clickListener = mOnClickListener
    }

    fun selectItem(pos: Int) {
        val lastSelectPos = selectPos
        selectPos = pos
        // Example: with selectPos 2, selectItem(4) rebinds rows 2 and 4; a position at or past the
        // data size is stored but not rebound.
        if (lastSelectPos != -1 && lastSelectPos < data.size) {
            notifyItemChanged(lastSelectPos)
        }

        if (pos < data.size) {
            notifyItemChanged(pos)
        }
    }

    fun showKeyboard(view: View) {
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            val imm: InputMethodManager =
                view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    interface AdapterClickInterface {
        fun removeItemOnClick(pos: Int)

        fun textChanged(pos: Int, text: String)
    }
}
