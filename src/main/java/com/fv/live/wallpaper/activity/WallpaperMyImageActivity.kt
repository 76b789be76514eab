/*
 * Shows the user's generated faces in a three-column grid with an add tile after them, and shows
 * the selected face's picture and creation time above the grid. The view model loads the list, and
 * its observer chooses the selected face. Delete and set-current results both trigger a reload,
 * which runs that observer again. An empty or missing list sends the user to the creation screen
 * and closes this one.
 */
package com.fv.live.wallpaper.activity

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.adapter.WallpaperMyImageAdapter
import com.fv.live.wallpaper.bean.ModelFaceInfo
import com.fv.live.wallpaper.databinding.ActivityWallpaperMyImageBinding
import com.fv.live.wallpaper.dialog.SetCurrentImageDialog
import com.fv.live.wallpaper.event.UpdateMyImageEvent
import com.fv.live.wallpaper.viewmodel.WallpaperMyImageViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/wallpaper/WallpaperMyImageActivity")
class WallpaperMyImageActivity : BaseViewBindingActivity<ActivityWallpaperMyImageBinding>() {

    private var adapter: WallpaperMyImageAdapter? = null

    /**
     * Created on first use and scoped to this activity, so the observers and the delete and set
     * actions share one instance.
     */
    private val viewModel: WallpaperMyImageViewModel by lazy {
        ViewModelProvider(this).get(
            WallpaperMyImageViewModel::class.java
        )
    }

    override fun initView() {
        // Sizes the status bar spacer to the screen width and the status bar height.
        val params = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = params

        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        adapter = WallpaperMyImageAdapter()
        val headView = View.inflate(
            this,
            R.layout.item_wallpaper_my_image_add,
            null
        )
        val imageAdd = headView.findViewById<ImageView>(R.id.iv_add)
        // The footer is laid out as a grid cell after the faces instead of spanning a full row.
        adapter?.footerViewAsFlow = true
        adapter?.addFooterView(headView)
        binding.recyclerview.adapter = adapter

        imageAdd.setOnClickListener {
            Tracker.onClick(it)
            HFRouterManager
                .getInstance()
                .build("/wallpaper/CreateMyImageActivity")
                .navigation()
            // Finishing here takes this screen off the back stack, so returning from creation does
            // not come back to it.
            finish()
        }

        binding.ivRemoveModel.setOnClickListener {
            Tracker.onClick(it)
            // Does nothing until the list observer has chosen a face.
            selectedFace?.id?.let { id ->
                viewModel.delInFacePic(id)
            }
        }

        adapter?.setOnItemClickListener { baseAdapter, _, position ->
            val face = baseAdapter.data[position] as ModelFaceInfo
            showSetDialog(face)
        }
    }

    override fun initData() {

        viewModel.getNoviceFaceData()

        //人物列表
        viewModel.mNoviceFaceLiveData.observe(this) {
            // Example: for faces A, B and C with only B marked "1", selectPos becomes 1 and B is
            // shown; if several are marked, the last one wins because the loop keeps overwriting.
            if (it.modelFaceList != null && it.modelFaceList.isNotEmpty()) {
                adapter?.setList(it.modelFaceList)
                if (it.modelFaceList.size == 1) {
                    selectedFace = it.modelFaceList[0]
                    adapter?.selectPos = 0
                } else {
                    selectedFace = null
                    for (index in it.modelFaceList.indices) {
                        if (it.modelFaceList[index].selected.equals("1")) {
                            adapter?.selectPos = index
                            selectedFace = it.modelFaceList[index]
                        }
                    }
                }
                // This fallback to the first face applies only while selectedFace is still null.
                // selectedFace is cleared on each reload of several faces.
                if (selectedFace == null) {
                    selectedFace = it.modelFaceList[0]
                    adapter?.selectPos = 0
                }
                showCurrentFace()
            } else {
                // For a null or empty list, posts zero faces on the bus, then opens the creation
                // screen and closes this one.
                HFBus.getInstance().postEvent(UpdateMyImageEvent(0))
                HFRouterManager
                    .getInstance()
                    .build("/wallpaper/CreateMyImageActivity")
                    .navigation()
                finish()
            }
        }

        // 删除人物
        viewModel.delInFacePicLiveData.observe(this) {
            // Delete and set-current both reload the whole list, so the list observer works out
            // the selection and header again instead of patching them locally.
            viewModel.getNoviceFaceData()
        }

        //设置人物
        viewModel.setInFacePicLiveData.observe(this) {
            viewModel.getNoviceFaceData()
        }
    }

    private var selectedFace: ModelFaceInfo? = null

    /**
     * Leaves the header unchanged when no face is selected.
     */
    private fun showCurrentFace() {
        selectedFace?.let {
            binding.hfPic.setImageURI(it.pic)
            binding.tvCreateTime.text = it.create_tm
        }
    }

    private fun showSetDialog(face: ModelFaceInfo) {
        val dialog = SetCurrentImageDialog(face)
        dialog.setClickListener(object : SetCurrentImageDialog.DialogClickInterface {
            override fun deleteOnClick(id: String) {
                viewModel.delInFacePic(id)
            }

            override fun setCurrentOnClick(id: String) {
                viewModel.setInFacePic(id)
            }
        })
        dialog.show(supportFragmentManager, SetCurrentImageDialog::class.java.name)
    }
}
