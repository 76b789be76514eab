/*
 * Drives the wallpaper home screen: a horizontal label strip above a banner of theme pictures,
 * plus buttons that either generate a wallpaper from the current theme or collect face photos and
 * upload them for review. Observers registered in initData connect view-model LiveData and bus
 * events to fragment state, and anchorStatus, set from those results, decides which flow each
 * button opens. Camera, gallery and crop paths all refill selectedImageUris and call
 * uploadSelectedImages. Per-image upload results are counted in uploadedPics before a single
 * review submission, followed by a review check every three seconds until anchorStatus becomes 1.
 */
package com.fv.live.wallpaper.fragment

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.R
import com.fv.live.wallpaper.adapter.WallpaperHomeBannerAdapter
import com.fv.live.wallpaper.adapter.WallpaperHomeHeadAdapter
import com.fv.live.wallpaper.bean.WallpaperThemeInfo
import com.fv.live.wallpaper.bean.WallpaperThemeLabel
import com.fv.live.wallpaper.databinding.FragmentWallpaperHomeBinding
import com.fv.live.wallpaper.dialog.CreateImageDialog
import com.fv.live.wallpaper.dialog.CreateWallpaperDialog
import com.fv.live.wallpaper.dialog.UploadImageLoadingDialog
import com.fv.live.wallpaper.event.CameraSuccessEvent
import com.fv.live.wallpaper.event.UpdateMyImageEvent
import com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel
import com.fv.live.wallpaper.viewmodel.CreateWallpaperViewModel
import com.fv.live.wallpaper.viewmodel.WallpaperHomeViewModel
import com.fv.live.wallpaper.viewmodel.WallpaperMyImageViewModel
import com.fv.live.wallpaper.weight.RoundRectCountDown
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.PicUpdateInfo
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.GetImagePath
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.ralrafen.ucrop.UCrop
import com.zhpan.bannerview.BannerViewPager
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The route path lets other screens build this fragment through the router, and the autowired
 * fields below are filled from its arguments.
 */
@Route(path = "/wallpaper/WallpaperHomeFragment")
class WallpaperHomeFragment :
    BaseVBVMFragment<FragmentWallpaperHomeBinding, WallpaperHomeViewModel>() {
    /**
     * Found by id in initView and lateinit, so setupBanner and showLabelPics must not run before
     * initView assigns it.
     */
    private lateinit var mViewPager: BannerViewPager<WallpaperThemeInfo>
    private var headAdapter: WallpaperHomeHeadAdapter? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use, as are the
     * two view models below.
     */
    private val myImageViewModel by lazy {
        ViewModelProvider(this)[WallpaperMyImageViewModel::class.java]
    }

    val createWallpaperViewModel by lazy {
        ViewModelProvider(this)[CreateWallpaperViewModel::class.java]
    }

    val createMyImageViewModel by lazy {
        ViewModelProvider(this)[CreateMyImageViewModel::class.java]
    }
    private var isGenerating = false
    private var cameraImageUri: Uri? = null
    private var uploadLoadingDialog: UploadImageLoadingDialog? = null
    /**
     * Maps each labelId to its pictures and is null until the label list arrives, so grouping and
     * showing do nothing before labels load.
     */
    private var labelPicMap: HashMap<String, ArrayList<WallpaperThemeInfo>>? = null
    /**
     * Theme used by the generate and skip actions: first the first picture of the shown label,
     * then whichever banner page is selected. It stays null until pictures load.
     */
    private var currentTheme: WallpaperThemeInfo? = null

    /**
     * Filled from the "id" argument by the injector, which keeps "" when the argument is absent.
     */
    @Autowired(name = "id")
    @JvmField
    var id: String? = ""
    /**
     * Request code for the camera result in onActivityResult; the gallery uses requestAlbumCode.
     */
    private val requestCameraCode = 1
    private val requestAlbumCode = 2

    //放大裁切阈值
    private val cropThreshold = 100

    //裁切大小等级
    private var cropSizeLevel = cropThreshold
    private val smallCropSize = 300 // 默认裁剪尺寸(小)
    private val largeCropSize = 960 // 大尺寸裁剪
    private val tagName: String = "WallpaperHomeFragment"
    /**
     * Id returned by the last createWallpaper call. The countdown finish reads it, and it is
     * cleared once the success screen opens, so an empty value means there is nothing to fetch.
     */
    private var pendingPicId = ""
    /**
     * Collects one upload result per image. When its size reaches selectedImageUris.size the list
     * is sent for face review, and it is cleared on an upload failure or after sending.
     */
    private var uploadedPics = mutableListOf<PicUpdateInfo>()

    @Autowired(name = "isFromWallpaper")
    @JvmField
    var isFromWallpaper = false

    /**
     * 1 switches the buttons to the generation flows; any other value keeps the photo-collection
     * flows. Set from novice-face data, review checks and UpdateMyImageEvent.
     */
    var anchorStatus = 0


    /**
     * Images of the current upload batch. Every source (gallery, camera event, crop) clears and
     * refills it before uploadSelectedImages, which needs at least one entry.
     */
    private var selectedImageUris = mutableListOf<Uri>()

    /**
     * Label ids in list order. labelIds[0] picks the label shown first, and groupPicsByLabel drops
     * pictures whose label is not listed here.
     */
    private var labelIds = mutableListOf<String>()


    override fun getTAG(): String = tagName

    /**
     * Both loads start before the observers are registered; LiveData hands an observer the latest
     * value once it becomes active, so an early result is still delivered.
     */
    override fun initData() {
        viewModel.getLabelList()
        myImageViewModel.getNoviceFaceData()
        initObserve()
    }

    override fun initView() {
        // Injection must run first so isFromWallpaper and id hold the arguments before the branch
        // below reads them.
        HFRouterManager.getInstance().inject(this)
        // Outside the wallpaper host the screen draws its own top bar: a spacer as wide as the
        // screen and as tall as the status bar, and the top view is made visible.
        if (!isFromWallpaper) {
            val params = LinearLayout.LayoutParams(
                ScreenTools.getScreenWidth(context),
                AppInfoUtils.getStatusBar()
            )
            binding.statusBar.setLayoutParams(params)
            binding.llTopView.visibility = View.VISIBLE
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        headAdapter = WallpaperHomeHeadAdapter()
        binding.recyclerview.adapter = headAdapter
        mViewPager = binding.root.findViewById(R.id.wallpaper_banner)
        setupBanner()

        // 自由创作
        binding.tvFreeCreation.setOnClickListener {
            Tracker.onClick(it)
            // Without stored consent the tap only shows the consent dialog and ends; agreeing just
            // stores the flag, so the user has to tap again to continue.
            if (!checkUserAgreement()) {
                return@setOnClickListener
            }
            if (anchorStatus == 1) {
                //展示 AI 壁纸生成器文字输入 Dialog
                showCreateWallpaperDialog()
            } else {
                // 展示 照片输入 Dialog
                showCreateImageDialog()
            }
        }

        binding.tvMyImage.setOnClickListener {
            Tracker.onClick(it)
            // With status 1 this opens the list of the user's images; otherwise it opens the page
            // for creating one.
            if (anchorStatus == 1) {
                HFRouterManager.getInstance().build("/wallpaper/WallpaperMyImageActivity")
                    .navigation()
            } else {
                HFRouterManager.getInstance().build("/wallpaper/CreateMyImageActivity").navigation()
            }
        }

        binding.imageClose.setOnClickListener {
            Tracker.onClick(it)
            activity?.finish()
        }

        binding.tvOneStyle.setOnClickListener {
            Tracker.onClick(it)
            if (!checkUserAgreement()) {
                return@setOnClickListener
            }
            // With status 1 generation is requested for currentTheme while the button is swapped
            // for a countdown. The returned id reaches pendingPicId through an observer, and the
            // detail fetch waits until the countdown ends. Without a theme nothing is requested,
            // and the finish sees an empty id.
            if (anchorStatus == 1) {
                binding.tvOneStyle.visibility = View.INVISIBLE
                binding.roundDown.visibility = View.VISIBLE
                isGenerating = false
                currentTheme?.let {
                    createWallpaperViewModel.createWallpaper(it)
                }
                // time = 20 is handed to RoundRectCountDown. The listener argument is an empty
                // adapter, so only finishListener acts.
                binding.roundDown.startAnimation(time = 20, listener = object :
                    AnimatorListenerAdapter() {
                }, finishListener = object : RoundRectCountDown.OnCountdownFinishListener {
                    override fun onCountdownFinish() {
                        // 倒计时完成时的回调
                        binding.tvOneStyle.visibility = View.VISIBLE
                        binding.roundDown.visibility = View.GONE
                        // If no id has arrived yet, nothing is fetched and only the button comes
                        // back.
                        if (!TextUtils.isEmpty(pendingPicId)) {
                            createWallpaperViewModel.getPicDetail(pendingPicId)
                        }
                    }
                })
            } else {
                showCreateImageDialog()
            }
        }

        // Tapping the already selected label is ignored. Another label moves the selection, swaps
        // the banner data and redraws the whole strip so both the old and the new item update.
        headAdapter?.setOnItemClickListener { _, _, position ->
            if (headAdapter != null && position == headAdapter!!.selectPos) {
                return@setOnItemClickListener
            }
            val labelInfo = headAdapter?.data?.get(position) as WallpaperThemeLabel
            headAdapter?.selectPos = position
            showLabelPics(labelInfo.labelId)
            headAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop errors are handled first; all other results are handled only under RESULT_OK.
        if (requestCode == 69 && resultCode == 96) {
            handleCropError(data)
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Crops the photo referenced by cameraImageUri; cropPickedImage shows an error
                // toast when that is null.
                requestCameraCode -> {
                    //拍照完成
                    cropPickedImage(cameraImageUri)
                }

                requestAlbumCode -> {
                    //相册选择完成
                    data?.let {
                        // Matisse returns up to three URIs (maxSelectable in openGallery), and
                        // they replace any earlier batch.
                        Matisse.obtainResult(it)?.let { uris ->
                            // 存储选定的图片 URI
                            selectedImageUris.clear()
                            selectedImageUris.addAll(uris)
                            //走上传图片逻辑
                            uploadSelectedImages()
                        }
                    }
                }

                // Crop output arrives under the crop request code; a missing Intent is ignored.
                69 -> {
                    //裁切完成
                    data?.let {
                        handleCropResult(data)
                    }
                }

                96 -> {
                    handleCropError(data)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown and closes the upload dialog so neither outlives the view it belongs
        // to.
        binding.roundDown.stopAnimation()
        uploadLoadingDialog?.dismiss()
    }

    private fun initObserve() {
        HFBus.getInstance().register(
            getTAG(),
            UpdateMyImageEvent::class.java, this,
            { event: UpdateMyImageEvent ->
                anchorStatus = event.status
            })
        // A camera photo arrives as a bus event rather than through onActivityResult, and it is
        // uploaded directly as a one-image batch without cropping.
        HFBus.getInstance().register(
            getTAG(),
            CameraSuccessEvent::class.java, this,
            { event: CameraSuccessEvent ->
                selectedImageUris.clear()
                selectedImageUris.add(event.photo)
                uploadSelectedImages()
            })

        viewModel.mLabelListLiveData.observe(this, FunctionObserver { labels ->
            if (labels.labelList.isNullOrEmpty() || labels.labelList!!.size <= 0) return@FunctionObserver
            headAdapter?.setList(labels.labelList)
            // Each label gets a fresh empty list before pictures are requested, so
            // groupPicsByLabel has a place to put them.
            labelPicMap = HashMap()
            labels.labelList!!.forEach { label ->
                labelIds.add(label.labelId)
                labelPicMap?.put(label.labelId, ArrayList())
            }
            //展示完所有的标签后，取第一个标签的数据
            viewModel.getWallpaperHome("")
        })

        // Pictures are requested only after labels arrive, so grouping can see labelIds. The first
        // label's pictures then fill the banner, and an empty list leaves the banner unchanged.
        viewModel.wallpaperHomeLiveData.observe(this, FunctionObserver { thems ->
            thems.picList?.let {
                if (thems.picList?.isNotEmpty() == true) {
                    groupPicsByLabel(thems.picList!!)
                    showLabelPics(labelIds[0])
                }
            }
        })

        myImageViewModel.mNoviceFaceLiveData.observe(this, FunctionObserver { state ->
            anchorStatus = state.anchorStatus
        })

        myImageViewModel.mExamineLiveData.observe(this, FunctionObserver { state ->
            anchorStatus = state.anchorStatus
            // Until the review reports status 1, the check is repeated three seconds later, and
            // each repeat comes back through this observer, so checking continues until success
            // while the upload dialog stays open. lifecycleScope cancels a pending repeat when the
            // fragment is destroyed.
            if (anchorStatus == 1) {
                Toaster.show("我的形象创建成功")
                uploadLoadingDialog?.dismiss()

            } else {
                lifecycleScope.launch {
                    delay(3000)
                    myImageViewModel.getExamineData()
                }
            }
        })

        // Only stores the id; the detail is requested when the countdown finishes.
        createWallpaperViewModel.createWallpaperLiveData.observe(
            this,
            FunctionObserver { createResult ->
                pendingPicId = createResult
            })

        // On failure the countdown is removed and the button restored; the error message itself is
        // not shown.
        createWallpaperViewModel.createWallpaperFailLiveData.observe(
            this,
            FunctionObserver { errorMsg ->
                binding.tvOneStyle.visibility = View.VISIBLE
                binding.roundDown.visibility = View.GONE
                binding.roundDown.stopAnimation()

            })

        // Only a non-empty list opens the success screen, using its first picture. pendingPicId is
        // cleared afterwards so the same id is not fetched twice.
        createWallpaperViewModel.picDetailLiveData.observe(this, FunctionObserver { detailBean ->
            detailBean.picList?.let {
                if (detailBean.picList?.isNotEmpty() == true) {
                    HFRouterManager.getInstance()
                        .build("/wallpaper/WallpaperCreateSuccessActivity")
                        .with("picId", pendingPicId)
                        .with("pid", detailBean.picList!![0].pid)
                        .with("picUrl", detailBean.picList!![0].picUrl)
                        .navigation()
                    pendingPicId = ""
                }

            }
        })

        createMyImageViewModel.uploadPicLiveData.observe(this, FunctionObserver { info ->
            info.url?.let { url ->
                val path = PicUpdateInfo(url.size, url.link, url.width, url.height)
                uploadedPics.add(path)

                // Uploads may finish in any order, and only the count matters. Three gallery
                // images give three results, and the third sends all three, serialized as JSON, to
                // sendInFacePic.
                if (uploadedPics.size == selectedImageUris.size) {
                    //发送人脸审核证明
                    var data = JsonParseUtils.objectListToJson(uploadedPics)
                    createMyImageViewModel.sendInFacePic(data)
                }
            }


        })

        // Any failure discards the results so far. In a three-image batch, success, failure,
        // success leaves one entry, so nothing is sent.
        createMyImageViewModel.uploadPicFailLiveData.observe(this, FunctionObserver { error ->
            uploadedPics.clear()
            uploadLoadingDialog?.dismiss()
        })

        // Empties the list for the next batch and schedules the first review check three seconds
        // later, which starts the repeat loop in the exam observer.
        createMyImageViewModel.sendInFacePicLiveData.observe(this, FunctionObserver { state ->
            uploadedPics.clear()
            lifecycleScope.launch {
                delay(3000)
                myImageViewModel.getExamineData()
            }

        })

    }

    /**
     * Appends each picture to its label's list in input order and skips unknown labels. Nothing
     * happens while labelPicMap is null, and the lists are not cleared first, so a repeated call
     * appends the same pictures again.
     */
    fun groupPicsByLabel(allData: List<WallpaperThemeInfo>) {
        allData.forEach { pic ->
            if (labelIds.contains(pic.labelId)) {
                labelPicMap?.get(pic.labelId)?.add(pic)
            }
        }
    }

    /**
     * A label with no pictures leaves both the banner and currentTheme unchanged; otherwise its
     * first picture becomes current before the banner is refreshed.
     */
    fun showLabelPics(labelId: String) {
        val picsForLabel = labelPicMap?.get(labelId)
        if (picsForLabel?.isNotEmpty() == true) {
            currentTheme = picsForLabel?.get(0)
            mViewPager.refreshData(picsForLabel)
        }
    }

    /**
     * Runs after mViewPager is found in initView. create() comes after the adapter, lifecycle and
     * off-screen limit are set, and four off-screen pages are kept.
     */
    fun setupBanner() {
        mViewPager.setAdapter(WallpaperHomeBannerAdapter())
        mViewPager.setLifecycleRegistry(lifecycle)
        mViewPager.setOffScreenPageLimit(4)
        mViewPager.create()

        // 添加页面变化监听器
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps currentTheme in step with the selected page, so the buttons act on the theme
            // the user is viewing.
            override fun onPageSelected(position: Int) {
                currentTheme = mViewPager.data?.get(position) as WallpaperThemeInfo
            }
        })
    }

    /**
     * Selfie and upload each pass a permission check first; skip goes straight to generation with
     * currentTheme and that theme's own description.
     */
    fun showCreateImageDialog() {
        val dialog = CreateImageDialog()
        dialog.setClickListener(object : CreateImageDialog.DialogClickInterface {
            override fun createSelfieOnClick() {
                requestCameraPermission()
            }

            override fun createUploadOnClick() {
                requestStoragePermission()
            }

            override fun skipOnClick() {
                HFRouterManager.getInstance().build("/wallpaper/WallpaperCreateLoadingActivity")
                    .with("WallpaperInfo", currentTheme)
                    .with("desc", currentTheme?.desc)
                    .navigation()
            }

        })
        dialog.show(childFragmentManager, CreateImageDialog::class.java.name)
    }

    fun showCreateWallpaperDialog() {
        val dialog = CreateWallpaperDialog()

        dialog.setClickListener(object : CreateWallpaperDialog.DialogClickInterface {
            override fun createWallpaperOnClick(desc: String) {
                HFRouterManager.getInstance().build("/wallpaper/WallpaperCreateLoadingActivity")
                    .with("WallpaperInfo", currentTheme)
                    .with("desc", desc)
                    .navigation()
            }

            // The dialog drives this fragment's loading indicator through these calls.
            override fun isShowLoading(show: Boolean) {
                if (show) {
                    showLoadingDialog("")
                } else {
                    hideLoadingDialog()
                }
            }

        })
        dialog.show(childFragmentManager, CreateWallpaperDialog::class.java.name)
        // Tags come from currentTheme's description split on the full-width comma, so "a，b" gives
        // two tags. They are set after show().
        val desc = currentTheme?.desc ?: ""
        if (!TextUtils.isEmpty(desc)) {
            dialog.setTagList(desc.split("，"))
        }


    }

    /**
     * Returns the flag as stored before any dialog, so a tap without consent always gets false.
     * The dialog buttons store true or false for later calls.
     */
    fun checkUserAgreement(): Boolean {
        val agreed = HFKVStore.getBool("ai_wallpaper_user_info_agreement", false)
        if (!agreed) {
            DialogUtils.createBundleDialog(
                requireActivity(),
                0,
                "",
                "为了更好地生成个人形象和壁纸，将会对您的人脸信息进行采集，请确保照片已获得本人授权同意",
                "拒绝",
                "同意",
                object : DialogUtils.DialogListener {
                    override fun positive(id: Int) {
                        HFKVStore.put("ai_wallpaper_user_info_agreement", true)
                    }

                    override fun negative(id: Int) {
                        HFKVStore.put("ai_wallpaper_user_info_agreement", false)
                    }

                }
            ).show()

        }
        return agreed
    }


    //上传从相册选择或者拍摄的图片
    private fun uploadSelectedImages() {
        // The dialog is created once and reused. Without a context it stays null, and the upload
        // still proceeds.
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = context?.let { UploadImageLoadingDialog(it) }
        }

        uploadLoadingDialog?.show()
        // Shows the first image as the preview, which needs a non-empty batch.
        uploadLoadingDialog?.setImage(selectedImageUris[0])
        // Each image is read whole into memory and uploaded as its own request. The
        // uploadPicLiveData observer matches the results by count, not by index.
        selectedImageUris.forEachIndexed { index, uri ->
            val path = GetImagePath.getPath(context, uri)
            // 创建文件对象
            val file = File(path)
            val byteArray = file.readBytes()
            createMyImageViewModel.uploadPic(byteArray)

        }
    }

    /**
     * Sets PNG output, hides the bottom controls and turns off free-style cropping.
     */
    private fun UCrop.applyCropOptions(): UCrop {
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.PNG)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
        }
        return withOptions(options)
    }

    // 尺寸预设方法
    private fun UCrop.applyCropSize(cropSize: Int): UCrop {
        // Caps the result at cropSize on both sides, so 300 gives at most 300×300.
        return apply {
            withMaxResultSize(cropSize, cropSize)
            withAspectRatio(1f, 1f) // 保持1:1比例
        }
    }

    /**
     * A denied permission leads to no action.
     */
    private fun requestCameraPermission() {
        PermissionManager.checkCameraPermission(requireActivity(), object :
            PermissionManager.PermissionListener {
            override fun onGranted() {
                openCamera()
            }

            override fun onDenied() {
            }

        })
    }

    private fun requestStoragePermission() {
        PermissionManager.checkExternalStoragePermission(requireActivity(), object :
            PermissionManager.PermissionListener {
            override fun onGranted() {
                openGallery()
            }

            override fun onDenied() {
            }

        })
    }

    private fun openCamera() {
        HFRouterManager.getInstance().build("/wallpaper/WallpaperCameraActivity")
            .navigation()
    }

    /**
     * Allows up to three images with numbered selection; the result returns under
     * requestAlbumCode.
     */
    private fun openGallery() {
        val mimeTypes = HashSet<MimeType>()
        mimeTypes.add(MimeType.IMAGE)
        Matisse.from(this)
            .choose(mimeTypes)
            // 设置是否可以多选
            .countable(true)
            // 最大选择数量
            .maxSelectable(3)
            // 设置屏幕方向，这里设置为不指定方向
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            // 设置缩略图的缩放比例
            .thumbnailScale(0.85f)
            // 启动 Matisse
            .forResult(requestAlbumCode)
    }

    /**
     * createTempFile needs a prefix of at least three characters and inserts unique digits before
     * ".jpg". If getExternalFilesDir returns null, the system temp directory is used instead.
     */
    private fun createImageFile(imageName: String): File {
        return File.createTempFile(imageName, ".jpg", requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    private fun cropPickedImage(inputUri: Uri?) {
        if (inputUri == null) {
            Toaster.showShort("获取图片失败，请重试")
            return
        }

        // 创建裁切输出文件
        val outputFile = try {
            createImageFile("crop_${System.currentTimeMillis()}")
        } catch (e: IOException) {
            null
        }

        // When no output file can be created, the original image is uploaded uncropped instead of
        // being dropped.
        if (outputFile == null) {
            //跳过裁切逻辑直接上传
            selectedImageUris.clear()
            selectedImageUris.add(inputUri)
            uploadSelectedImages()
            return
        }

        // 配置UCrop
        startCrop(inputUri, outputFile)
    }

    private fun startCrop(uri: Uri, destinationFile: File) {
        // Chooses 300 when cropSizeLevel equals cropThreshold (both start at 100) and 960 for any
        // other level. Nothing starts if the fragment has no context.
        val uCrop = UCrop.of(uri, Uri.fromFile(destinationFile))
            .applyCropSize(if (cropSizeLevel == cropThreshold) smallCropSize else largeCropSize)
            .applyCropOptions()
        context?.let { uCrop.start(it, this) }
    }

    private fun handleCropResult(result: Intent) {
        // A successful crop becomes a one-image batch; a result without an output URI shows a
        // retry toast.
        UCrop.getOutput(result)?.let { croppedUri ->
            selectedImageUris.clear()
            selectedImageUris.add(croppedUri)
            uploadSelectedImages()
        } ?: run {
            Toaster.showShort("图片裁切失败请重试")
        }
    }

    // 裁切错误处理
    private fun handleCropError(result: Intent?) {
        // A null Intent is ignored without a toast. Otherwise the library's error message is
        // shown, or a generic message when there is no error.
        if (result == null) return
        UCrop.getError(result)?.let { error ->
            Toaster.showShort("图片裁切失败 : ${error.message}")
        } ?: Toaster.showShort("未知错误 图片裁切失败！")
    }

    /**
     * Wraps a lambda as an Observer so each observe call above can pass a plain function.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }


}
