/*
 * Shows a finished generated wallpaper and lets the user download it, share it, publish it or go
 * back. Route arguments picUrl, picId and pid feed the image view and every view-model request.
 * The detail fetched by picId lands in wallpaperInfo, which then drives the coin price, the
 * download branch and the share content. A download request answers through aiDownImageLiveData,
 * whose URL goes through a storage-permission check and then a file download that is inserted into
 * the gallery.
 */
package com.fv.live.wallpaper.activity

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.share.impl.ShareDialogProviderImp
import com.fv.live.wallpaper.bean.WallpaperDetailsInfo
import com.fv.live.wallpaper.databinding.ActivityWallpaperCraeteSuccessBinding
import com.fv.live.wallpaper.dialog.DownloadWallpaperDialog
import com.fv.live.wallpaper.viewmodel.CreateWallpaperViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.WebViewDownPicUtil
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.JvmField

@Route(path = "/wallpaper/WallpaperCreateSuccessActivity")
class WallpaperCreateSuccessActivity : BaseViewBindingActivity<ActivityWallpaperCraeteSuccessBinding>() {

    @JvmField
    @Autowired(name = "picUrl")
    var picUrl: String? = ""

    @JvmField
    @Autowired(name = "picId")
    var picId: String = ""

    @JvmField
    @Autowired(name = "pid")
    var pid: String = ""

    private val viewModel by lazy { ViewModelProvider(this).get(CreateWallpaperViewModel::class.java) }
    var wallpaperInfo: WallpaperDetailsInfo? = null

    override fun initData() {
        // picUrl may still hold its empty default here if the route did not supply it.
        binding.hfPic.setImageURI(picUrl)
        viewModel.getCreateLogDetail(picId)
        // Both the direct download and the dialog path end here once the view model posts the
        // image address.
        viewModel.aiDownImageLiveData.observe(this) { t ->
            downloadImgOrBase64(t!!)
        }
        viewModel.logDetailLiveData.observe(this) { info ->
            wallpaperInfo = info
            binding.tvGoldCoin.text = wallpaperInfo?.downMoney.toString()
        }
    }

    override fun initView() {
        // Fills the @Autowired fields from the route extras; until it runs they keep their
        // defaults.
        HFRouterManager.getInstance().inject(this)
        // The params class must match the status bar's parent layout, here a ConstraintLayout,
        // sized to the full screen width and the status bar height.
        binding.statusBar.layoutParams =
            ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                this@WallpaperCreateSuccessActivity.finish()
            }
        })
        binding.tvDownload.setOnClickListener {
            // Only a loaded detail with downStatus 1 skips the dialog; a null detail or any other
            // status asks first.
            if (wallpaperInfo != null && wallpaperInfo!!.downStatus == 1) {
                viewModel.getAiDownImage(picId, pid)
            } else {
                val dialog = DownloadWallpaperDialog(this)
                dialog.setClickListener(object : DownloadWallpaperDialog.DialogClickInterface {
                    override fun downloadOnClick(isSynchronous: Boolean) {
                        viewModel.getAiDownImage(picId, pid)
                        // When the dialog reports isSynchronous, the same picId and pid are also
                        // published, right after the download request.
                        if (isSynchronous)
                            viewModel.publishWallpaperImage(picId, pid)
                    }
                })
                dialog.show()
                // Before the detail loads, the price shown is empty.
                dialog.setCoinPrice(wallpaperInfo?.downMoney?.toString() ?: "")
            }

        }
        binding.tvRedo.setOnClickListener { this@WallpaperCreateSuccessActivity.finish() }
        binding.tvShard.setOnClickListener { this@WallpaperCreateSuccessActivity.showShareDialog() }
        binding.tvRelease.setOnClickListener { viewModel.publishWallpaperImage(picId, pid) }
    }

    /** 保存图片到相册 */
    fun downloadPic(path: String) {
        // The constant 1 is passed through to the utility unchanged; the listener below receives
        // the local file path on success.
        WebViewDownPicUtil.downPic(ContextHolder.getContext(), path, 1, object : WebViewDownPicUtil.DownFinishListener {
            override fun getDownPath(downPath: String) {
                try {
                    // Copies the downloaded file into the system image store under a name taken
                    // from the path; a missing file is caught below without any toast.
                    MediaStore.Images.Media.insertImage(
                        ContextHolder.getContext().contentResolver,
                        downPath,
                        WebViewDownPicUtil.getFileNameFromUrl(downPath),
                        null
                    )
                    // Asks the media scanner to index the file so it shows in gallery apps.
                    ContextHolder.getContext().sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(downPath)))
                    )
                    Toaster.showShort("已保存到相册")
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }

            override fun onDownloadFail() {
                Toaster.showShort("下载失败")
            }
        })
    }

    /** 下载图片 */
    fun downloadImgOrBase64(url: String) {
        // Runs the permission prompt on the UI thread, since it may show system UI; a denial shows
        // the same failure toast as a failed download.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            PermissionManager.checkExternalStoragePermission(this, object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    downloadPic(url)
                }

                override fun onDenied() {
                    Toaster.showShort("下载失败")
                }
            })
        }
    }

    /** 分享 */
    private fun showShareDialog() {
        val shareUrl = wallpaperInfo?.shareUrl
        val shareBean = ShareBean(
            wallpaperInfo?.alias,
            "快来看看这个壁纸吧！",
            shareUrl,
            "",
            "",
            "",
            UserInfoUtils.getLoginUid(),
            "",
            "",
            ShareBean.ShareType.SHARE_MESSAGE
        )
        // A new share provider is built and initialised with the application context on every tap.
        val shareDialogHandle = ShareDialogProviderImp().apply {
            init(applicationContext)
        }.createHandle(this, true, "RoomOverlay", this, this, "", shareBean)
        shareDialogHandle.show()
    }

}
