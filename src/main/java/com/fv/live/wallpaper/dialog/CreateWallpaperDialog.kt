/*
 * Bottom-sheet dialog where the user edits wallpaper tags shown as wrapping chips, asks the view
 * model for AI-suggested tags, and submits the tags joined into one description. tagInfos is the
 * list the adapter displays, and it normally ends with an empty add chip. Edits, deletions and
 * keyboard dismissal change it and then hand it back through setList. The listener is told to show
 * loading when a refresh starts and to hide it when tags or an error arrive.
 */
package com.fv.live.wallpaper.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.adapter.CreateWallpaperTagAdapter
import com.fv.live.wallpaper.bean.WallpaperCreateTagBean
import com.fv.live.wallpaper.bean.WallpaperCreateTagInfo
import com.fv.live.wallpaper.databinding.DialogCreateWallpaperBinding
import com.fv.live.wallpaper.viewmodel.CreateWallpaperViewModel
import com.fv.live.wallpaper.weight.SoftKeyBoardListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import java.util.Random

class CreateWallpaperDialog : BaseVBVMBottomDialogFragment<DialogCreateWallpaperBinding, CreateWallpaperViewModel>() {

    var tagAdapter: CreateWallpaperTagAdapter? = null
    private var clickListener: DialogClickInterface? = null
    /**
     * Tag entries in display order. Adapter positions index straight into this list, so changes to
     * it go together with setList.
     */
    var tagInfos: MutableList<WallpaperCreateTagInfo> = mutableListOf()
    val random = Random()
    /**
     * Background shapes picked at random for each filled tag; the add chip uses its own shape.
     */
    val tagIcons = arrayListOf(
        R.drawable.shape_wallpaper_tag_1,
        R.drawable.shape_wallpaper_tag_2,
        R.drawable.shape_wallpaper_tag_3,
        R.drawable.shape_wallpaper_tag_4
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.hf.baselib.R.style.CustomBottomSheetDialog)
    }

    override fun initView() {
        val manager = FlexboxLayoutManager(context)
        manager.flexWrap = FlexWrap.WRAP
        binding.recyclerview.layoutManager = manager
        tagAdapter = CreateWallpaperTagAdapter()
        binding.recyclerview.adapter = tagAdapter
        binding.tvRefreshTags.setOnClickListener(this::onRefreshTagsClick)
        binding.ivCreateWallpaper.setOnClickListener(this::onCreateWallpaperClick)
        tagAdapter?.setClickListener( object:CreateWallpaperTagAdapter.AdapterClickInterface {
            override fun textChanged(pos: Int, text: String) {
                // Stores the typed text in tagInfos while the user edits, so refresh and create
                // read the latest text.
                tagInfos[pos].tag = text
            }
            override fun removeItemOnClick(pos: Int) {
                tagInfos.removeAt(pos)
                tagAdapter?.setList(tagInfos)
            }
        })
        //软键盘显示隐藏
        SoftKeyBoardListener.setListener(binding.root, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

            override fun keyBoardShow(height: Int) {}

            override fun keyBoardHide(height: Int) {
                // Example: with [a, b, add], the add chip (index 2) selected and holding "c", it
                // becomes a chip with a random shape and a new empty add chip is appended, giving
                // [a, b, c, add], and the selection is cleared. Otherwise the adapter is only
                // refreshed.
                if (tagAdapter?.selectPos == tagInfos.lastIndex && !TextUtils.isEmpty(tagInfos[tagInfos.lastIndex].tag)) {
                    //如果输入了文字，且选中的是添加按钮，则改变图标，并添加一个新的输入框
                    val icon = tagIcons[random.nextInt(tagIcons.size)]
                    tagInfos[tagInfos.lastIndex] = WallpaperCreateTagInfo(tagInfos[tagInfos.lastIndex].tag, icon)
                    tagInfos.add(WallpaperCreateTagInfo("", R.drawable.shape_wallpaper_tag_add))
                    tagAdapter?.selectPos = -1
                    tagAdapter?.setList(tagInfos)
                } else {
                    tagAdapter?.notifyItemChangedAdapter()
                }
            }
        })
    }

    override fun initData() {
        viewModel.getAiTagLiveData.observe(this, ::onAiTagsReceived)
        viewModel.serviceErrorLiveData.observe(this, ::onServiceError)
    }

    private fun onRefreshTagsClick(v: View) {
        Tracker.onClick(v)
        // Appends each non-empty tag followed by a full-width comma, so [a, "", b] gives "a，b，".
        val buffer = StringBuffer()
        for (info in tagInfos) {
            if (TextUtils.isEmpty(info.tag)){
                continue
            }
            buffer.append(info.tag).append("，")
        }
        clickListener?.isShowLoading(true)
        // The reply arrives through getAiTagLiveData or serviceErrorLiveData, both observed in
        // initData.
        viewModel.getAiTagPredictor(buffer.toString())
    }

    private fun onAiTagsReceived(bean: WallpaperCreateTagBean) {
        clickListener?.isShowLoading(false)
        // The current tags are replaced only when tags arrived; otherwise they stay, as the adapter
        // still shows them.
        if(!bean.tagList.isNullOrEmpty()){
            tagInfos.clear()
            // Each received entry becomes a tag with a random shape, and a fresh add chip is
            // appended last.
            for (s in bean.tagList) {
                tagInfos.add(WallpaperCreateTagInfo(s.toString(), tagIcons[random.nextInt(tagIcons.size)]))
            }
            tagInfos.add(WallpaperCreateTagInfo("", R.drawable.shape_wallpaper_tag_add))
            tagAdapter?.setList(tagInfos)
        }
    }

    private fun onServiceError(s: String?) {
        // Only hides loading; the error text is ignored and the current tags stay.
        clickListener?.isShowLoading(false)
    }

    private fun onCreateWallpaperClick(v: View) {
        Tracker.onClick(v)
        val buffer = StringBuffer()
        for (info in tagInfos) {
            if (TextUtils.isEmpty(info.tag)){
                continue
            }
            buffer.append(info.tag).append("，")
        }
        // Passes the same comma-joined text that refresh builds to the listener, then closes.
        clickListener?.createWallpaperOnClick(buffer.toString())
        dismiss()
    }

    fun setClickListener(mOnClickListener: DialogClickInterface) {
        clickListener = mOnClickListener
    }

    /**
     * Appends to the existing tags rather than replacing them. If this is called before initView,
     * tagAdapter is null, so only tagInfos is filled.
     */
    fun setTagList(list: List<String>) {
        for (s in list) {
            tagInfos.add(WallpaperCreateTagInfo(s, tagIcons[random.nextInt(tagIcons.size)]))
        }
        tagInfos.add(WallpaperCreateTagInfo("", R.drawable.shape_wallpaper_tag_add))
        tagAdapter?.setList(tagInfos)
    }

    interface DialogClickInterface {
        fun createWallpaperOnClick(desc: String)
        fun isShowLoading(show: Boolean)
    }

}
