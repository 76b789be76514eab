/*
 * Builds and publishes a post made of text, an optional location, and either up to nine pictures
 * or one video. Pictures come from the camera or a picker into selectedPaths, which feeds the grid
 * adapter. A picked video goes to VideoCropActivity, and its result path in urlPath, with urlType
 * 2, switches the screen to a single cover frame. Publishing picks a branch by urlType: pictures
 * are uploaded first and the string the view model then emits is sent with the text, while a video
 * goes through VideoUploadManager, whose success callback sends the id, cover bytes, MD5 and
 * videoSec. In voice-tone mode each step first rechecks the owner and the login ticket.
 */
package com.fv.live.dynamics.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.transcode.NativeParser
import com.fv.live.dynamics.adapter.DynamicCreateAdapter
import com.fv.live.dynamics.aliyun.upload.VODUploadCallback
import com.fv.live.dynamics.aliyun.upload.VideoUploadManager
import com.fv.live.dynamics.aliyun.upload.model.VideoUploadParams
import com.fv.live.dynamics.databinding.ActivityDynamicCreateBinding
import com.fv.live.dynamics.dialog.DynamicAddLocationDialog
import com.fv.live.dynamics.dialog.SelectPicOrVideoDialog
import com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment.Companion.TAG
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UpLoadFileBean
import com.hf.baselib.event.CreateLiveLoadingEvent
import com.hf.baselib.event.UpdateUserInfoEvent
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DownloadPhotoUtil
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.MD5Tools
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.ralrafen.Matisse
import com.ralrafen.MimeTypeManager
import com.ralrafen.filter.DurationFilter
import java.io.File
import java.io.IOException

/**
 * 发布动态
 */
@Route(path = "/dynamics/DynamicCreateActivity")
class DynamicCreateActivity : BaseViewBindingActivity<ActivityDynamicCreateBinding>() {

    /**
     * 照片相关
     */
    private val requestCamera = 1
    /**
     * Request codes for the camera and the picker; onActivityResult tells the two results apart by
     * them.
     */
    private val requestMatisse = 2

    private var location = ""//位置
    /**
     * Set before the camera starts, because the camera writes into the file URI it was given and
     * returns no path; onActivityResult adds this path on success.
     */
    private var cameraImagePath: String? = null//拍摄图片路径

    /**
     * Filled by the thumbnail callback, sent as imagePath when the video is uploaded, and read as
     * bytes after the upload succeeds.
     */
    private var coverPath = ""//视频封面路径
    /**
     * String from the native parser, sent as the sec field of the video post; it keeps its last
     * value if reading fails.
     */
    private var videoSec = "0"

    private var adapter: DynamicCreateAdapter? = null

    /**
     * 视频上传
     */
    private var videoUploadManager: VideoUploadManager? = null
    private var thumbnailFetcher: AliyunIThumbnailFetcher? = null

    private val minSelectable = 1
    /**
     * Rebuilt from selectedPaths on every publish, with each file's list index as the first
     * constructor argument.
     */
    private val uploadFiles = ArrayList<UpLoadFileBean>()//上传文件集合
    /**
     * Local paths of chosen pictures in display order; its size caps the picker at nine in total,
     * and whether it is empty decides if publish sends pictures or text only.
     */
    private val selectedPaths = ArrayList<String>()
    private var picturesSelected = false

    /**
     * Injected by the router from extras: 1 adds urlPath as a picture at start, 2 treats it as a
     * video and loads its cover, and 0, also set when the video is closed, sends publish down the
     * picture branch.
     */
    @JvmField
    @Autowired(name = "urlType")
    var urlType = 0//截屏/视频

    @JvmField
    @Autowired(name = "urlPath")
    var urlPath = ""//截屏/视频路径

    /**
     * Ticket taken in initData; canPublish compares it with the current ticket, so an account
     * change while the screen is open stops voice-tone publishing.
     */
    private var loginTicket: String? = null
    /**
     * Blocks a second voice-tone publish while one is in flight; only the voice-tone error
     * observer resets it.
     */
    private var publishing = false
    private val viewModel = lazy { ViewModelProvider(this).get(DynamicsCreateViewModel::class.java) }

    /**
     * Registered as a property, so it exists before the activity starts. A non-empty crop_path
     * replaces urlPath and switches to video mode; a cancelled crop or an empty path leaves the
     * state unchanged.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val croppedPath = result.data?.getStringExtra("crop_path")
            if (!croppedPath.isNullOrEmpty()) {
                urlPath = croppedPath
                urlType = 2
                loadVideoThumbnail()
            }
        }
    }

    /**
     * 开始去请求权限以及拍照
     */
    private fun requestCameraAndStoragePermission() {

        // On a grant this opens the image picker, not the camera; a denial does nothing.
        PermissionManager.checkCameraAndStoragePermission2(this,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    openCameraOrVideo()
                }

                override fun onDenied() {}
            })
    }

    /**
     * 开始去请求权限以及拍照
     */
    private fun requestCameraPermission() {
        // A grant starts the system camera; a denial does nothing.
        PermissionManager.checkCameraPermission(this,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    openCamera()
                }

                override fun onDenied() {}
            })
    }

    /**
     * Creates an empty .jpg in the app-specific pictures directory, named from the given prefix
     * plus a random suffix; throws IOException if the file cannot be created.
     */
    @Throws(IOException::class)
    private fun createImageFile(imageName: String): File {
        return File.createTempFile(imageName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    // 加载视频封面
    private fun loadVideoThumbnail() {
        // There is nothing to load without a path, for example when urlType 2 arrives with an
        // empty urlPath.
        if (TextUtils.isEmpty(urlPath)) {
            return
        }
        val maxNumber = 1
        // A new fetcher is created for each load and the previous one is released. onDestroy
        // releases the last one.
        thumbnailFetcher?.release()
        thumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
        thumbnailFetcher?.addVideoSource(urlPath)
        // Asks for 200 by 200 frames cropped around the middle; with maxNumber 1 only one frame,
        // the cover, is requested.
        thumbnailFetcher?.setParameters(
            200,
            200,
            AliyunIThumbnailFetcher.CropMode.Mediate,
            VideoDisplayMode.SCALE,
            1
        )
        thumbnailFetcher?.setFastMode(true)
        // The callback fills coverPath, shows the video panel and hides the picture grid. Errors
        // are ignored, so the grid stays visible and coverPath keeps its old value.
        thumbnailFetcher?.requestThumbnailImage(maxNumber, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
            override fun onThumbnailReady(frameBitmap: Bitmap?, time: Long, index: Int) {
                // With a null bitmap, the safe call gives null and the cover path becomes an
                // empty string.
                coverPath = frameBitmap?.let { DownloadPhotoUtil.saveBitmap(it, "vodCropImage.jpg") }?.toString() ?: ""
                binding.ivVideoCover.setImageURI(coverPath)
                binding.clVideo.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
            }

            override fun onError(errorCode: Int) {}
        })

        // Runs right after the frame request; the value is read synchronously, and the parser is
        // released and disposed even when reading throws.
        val parser = NativeParser()
        parser.init(urlPath)
        try {
            videoSec = parser.getValue(3)

        } catch (e: NumberFormatException) {
        } finally {
            parser.release()
            parser.dispose()
        }
    }

    /**
     * Pictures still allowed under the cap of nine, for example 9 - 4 = 5 when four are chosen;
     * the picker takes it as its maximum.
     */
    private fun getRemainingPicCount(): Int {
        return 9 - selectedPaths.size
    }

    private var mediaTypes = MimeTypeManager.ofAll()

    /**
     * Starts the system camera with a new temp file as its output; the path is kept in
     * cameraImagePath for onActivityResult.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var file: File? = null
        try {
            file = createImageFile(System.currentTimeMillis().toString())
        } catch (ignored: IOException) {
            Toaster.show("获取图片失败，请重试")
        }
        // If the temp file could not be created, the camera is not opened and a message is shown.
        if (file != null) {
            Log.e(TAG, "______openCamera: ${file.absolutePath}")
            cameraImagePath = file.absolutePath
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileUtils.getFileProviderUri(this, file)
            )
            startActivityForResult(intent, requestCamera)
        }
    }

    /**
     * 从相册选择
     */
    private fun openCameraOrVideo() {
        HFLog.dToFile(TAG, "---openCameraOrVideo ---")

        // Limits the picker to images by reassigning the shared mediaTypes field. The picker
        // allows between minSelectable and the remaining count, and its result returns under
        // requestMatisse.
        mediaTypes = MimeTypeManager.ofImage()
        Matisse.from(this@DynamicCreateActivity)
            .choose(
                mediaTypes,
                true
            )
            .countable(true)
            .capture(true)
            .maxSelectablePerMediaTypeAlone(getRemainingPicCount(), minSelectable)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.5f)
            .addFilter(
                DurationFilter(5000)
            )
            .forResult(requestMatisse)

    }

    /**
     * 添加位置
     */
    private fun showLocationDialog() {
        // An empty string from the dialog clears the location and restores the placeholder icon
        // and text; any other string is stored and shown with a remove button.
        val locationDialog = DynamicAddLocationDialog()
        locationDialog.setClickListener(object : DynamicAddLocationDialog.DialogClickInterface {
            override fun itemOnClick(location: String) {
                if (TextUtils.isEmpty(location)){
                    this@DynamicCreateActivity.location = ""
                    binding.ivLocation.setImageResource(com.fv.live.dynamics.R.drawable.icon_location_nel)
                    binding.tvLocation.text = "添加位置"
                    binding.ivLocationRemove.visibility=View.GONE
                }else{
                    this@DynamicCreateActivity.location = location
                    binding.ivLocation.setImageResource(com.fv.live.dynamics.R.drawable.icon_location_sel)
                    binding.tvLocation.text = this@DynamicCreateActivity.location
                    binding.ivLocationRemove.visibility=View.VISIBLE
                }
            }
        })
        locationDialog.show(
            supportFragmentManager,
            DynamicAddLocationDialog::class.java.name
        )
    }

    private fun showSelectDialog() {
        // Three choices: the picker after camera and storage permission, the camera after camera
        // permission, or the live room route.
        val choiceAvatarDialog = SelectPicOrVideoDialog()
        choiceAvatarDialog.setOnChoiceAvatarClickListener(object :
            SelectPicOrVideoDialog.ChoiceAvatarClickListener {

            override fun clickCameraView() {
                requestCameraAndStoragePermission()
            }

            override fun clickTakeVideoView() {
                // A CreateLiveLoadingEvent is posted whether permission is granted or denied; only
                // a grant navigates to the live room.
                PermissionManager.checkCameraAndRecordPermission(this@DynamicCreateActivity,
                    object : PermissionManager.PermissionListener {
                        override fun onGranted() {
                            HFBus.getInstance().postEvent(CreateLiveLoadingEvent())
                            HFRouterManager.getInstance().build("/room/LiveRoomActivity")
                                .navigation()
                        }

                        override fun onDenied() {
                            HFBus.getInstance().postEvent(CreateLiveLoadingEvent())

                        }
                    })
                // Runs right after the permission check is started, not inside its listener, so
                // this screen closes either way.
                finish()
            }


            override fun clickTakePhotoView() {
                requestCameraPermission()
            }
        })
        choiceAvatarDialog.show(supportFragmentManager, "SelectPicOrVideoDialog")
    }

    private fun isVoiceToneMode(): Boolean {
        return intent.getBooleanExtra("voiceToneAiGc", false)
    }

    /**
     * Outside voice-tone mode this is true. Inside it, the voiceToneOwner extra must equal the
     * logged-in uid, and the ticket must be unset or unchanged since initData.
     */
    private fun canPublish(): Boolean {
        if (!isVoiceToneMode()) {
            return true
        }
        val itemOwner = intent.getStringExtra("voiceToneOwner")
        if (itemOwner != UserInfoUtils.loginUid) {
            return false
        }
        return loginTicket == null || loginTicket == UserInfoUtils.ticket
    }

    override fun initData() {
        // Leaves at once if the user does not own the voice-tone item; the ticket check passes
        // here because loginTicket is still null.
        if (isVoiceToneMode() && !canPublish()) {
            finish()
            return
        }
        loginTicket = UserInfoUtils.ticket
        if (isVoiceToneMode()) {
            binding.etContent.setText(intent.getStringExtra("voiceToneShareText"))
        }
        // On a voice-tone failure this clears the in-flight flag and re-enables publish only if
        // the owner check still holds and the view model does not block it.
        viewModel.value.voiceToneError.observe(this, {
            hideLoadingDialog()
            publishing = false
            binding.tvRightBar.isEnabled = canPublish() && !viewModel.value.voiceTonePublishBlocked
            Toaster.show(it)
        })

        // urlType and urlPath come from router injection in initView. A passed picture path is
        // added and publish is enabled; a video path loads its cover.
        if (urlType == 1) {
            selectedPaths.add(urlPath)
            adapter?.setList(selectedPaths)
            binding.tvRightBar.isEnabled = true
        } else if (urlType == 2) {
            loadVideoThumbnail()
        }

        // Reports a sent post: the screen posts UpdateUserInfoEvent and closes. In voice-tone mode
        // a failed recheck closes it without the toast.
        viewModel.value.sendPicMsgLiveData.observe(this,{
            if (!canPublish()) {
                finish()
                return@observe
            }
            hideLoadingDialog()
            Toaster.showShort("发布成功")
            HFBus.getInstance().postEvent(UpdateUserInfoEvent())
            finish()
        })
        // Second step of the picture branch: a non-empty upload result is sent with the text,
        // location and voice-tone flag. An empty value does nothing, and a failed recheck closes
        // the screen.
        viewModel.value.uploadPicLiveData.observe(this,{
            if (!TextUtils.isEmpty(it)){
                val content = binding.etContent.text.toString()
                if (canPublish()) {
                    viewModel.value.sendDynamicPicMsg(content, it!!, location, isVoiceToneMode())
                } else {
                    hideLoadingDialog()
                    finish()
                }
            }
        } )
    }

    override fun initView() {
        HFRouterManager.getInstance().inject(this)

        // Sizes the status bar placeholder to the full screen width and the status bar height.
        val layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = layoutParams

        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        adapter = DynamicCreateAdapter()
        videoUploadManager = VideoUploadManager()
        videoUploadManager?.setVideoUploadListener(object : VODUploadCallback() {
            // After the video upload succeeds, the cover file is read into bytes and the video
            // file's MD5 is computed. Both are sent with the id and videoSec, and mode is set to
            // 2.
            override fun uploadAliyunSuccess(videoId: String, imageUrl: String) {
                val pic = File(coverPath).readBytes()
                val videoUploadParams = VideoUploadParams()
                videoUploadParams.videoId = videoId
                videoUploadParams.pic = pic
                videoUploadParams.sec = videoSec
                val md5str = MD5Tools.getFileMD5(File(urlPath))
                videoUploadParams.md5str = md5str
                videoUploadParams.mode = "2"
                val content = binding.etContent.text.toString()
                viewModel.value.sendDynamicVideoMsg(content,location,videoUploadParams)
            }

            override fun uploadFailed(code: String?, message: String) {
                Toaster.showShort(message)
                hideLoadingDialog()
            }
        })
        binding.titlebarIvLeft.setOnClickListener { finish() }

        // The add tile is a footer, so it follows the pictures in the three-column grid; tapping
        // its cover opens the source dialog.
        val headerView =
            View.inflate(this, com.fv.live.dynamics.R.layout.view_dynamic_add, null)
        val ivCover = headerView.findViewById<ImageView>(com.fv.live.dynamics.R.id.iv_cover)
        adapter?.footerViewAsFlow = true
        adapter?.addFooterView(headerView)
        binding.recyclerview.adapter = adapter
        ivCover.setOnClickListener { showSelectDialog() }

        adapter?.setClickListener(object : DynamicCreateAdapter.AdapterClickInterface {
            // The same index is removed from the path list and the adapter so the two stay in
            // step. Publish is disabled only when no pictures remain and the text is blank.
            override fun closeOnClick(pos: Int) {
                // 关闭
                selectedPaths.removeAt(pos)
                adapter?.removeAt(pos)
                if (selectedPaths.isEmpty()) {
                    picturesSelected = false
                    if (TextUtils.isEmpty(binding.etContent.text?.trim().toString())) {
                        binding.tvRightBar.isEnabled = false
                    }
                }
            }

        })
        binding.llLocation.setOnClickListener {
            showLocationDialog()
        }
        // Only urlType is reset here; urlPath and coverPath stay, and the next publish takes the
        // picture branch.
        binding.ivVideoClose.setOnClickListener {
            urlType = 0
            binding.clVideo.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
        }
        // 发布
        binding.tvRightBar.setOnClickListener {
            // Voice-tone mode needs non-blank text and at least one picture, and marks the publish
            // as in flight before any upload starts.
            if (isVoiceToneMode()) {
                if (publishing || !canPublish()) {
                    return@setOnClickListener
                }
                if (binding.etContent.text.toString().isBlank() || selectedPaths.isEmpty()) {
                    Toaster.show(R.string.voice_tone_share_failed)
                    return@setOnClickListener
                }
                publishing = true
                binding.tvRightBar.isEnabled = false
                uploadFiles.clear()
            }
             showLoadingDialog("发布中")
            //发布图片内容
            if (urlType != 2) {
                // Files are wrapped with their list index, so three paths get 0, 1 and 2; the
                // upload result arrives through uploadPicLiveData.
                if (selectedPaths.isNotEmpty()) {
                    uploadFiles.clear()
                    val count = selectedPaths.size
                    for (i in 0 until count) {
                        val file = File(selectedPaths[i])
                        val uploadFileBean = UpLoadFileBean(i, file)
                        uploadFiles.add(uploadFileBean)
                    }
                    if (isVoiceToneMode()) {
                        viewModel.value.uploadVoiceTonePic(uploadFiles)
                    } else {
                        viewModel.value.uploadPic(uploadFiles)
                    }
                } else {
                    // Without pictures, the text and location are sent at once with an empty
                    // picture string.
                    val content = binding.etContent.text.toString()
                    viewModel.value.sendDynamicPicMsg(content,"",location)
                }
                //发布视频内容
            } else {
                // Uploads the cropped video with the cover frame file; the result arrives through
                // the VODUploadCallback set in initView.
                val params = VideoUploadParams()
                params.videoPath = urlPath
                params.imagePath = coverPath
                videoUploadManager?.uploadVideo(params)
            }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Non-blank text enables publish; blank text disables it only when no pictures are
                // selected.
                if (TextUtils.isEmpty(s?.trim().toString())) {
                    if (selectedPaths.isEmpty()) {
                        binding.tvRightBar.isEnabled = false
                    }
                } else {
                    binding.tvRightBar.isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled or failed results are ignored, so the camera's temp file is not added.
            if (requestCode == requestCamera) {
                // 照相
                cameraImagePath?.let {
                    picturesSelected = true
                    selectedPaths.add(it)
                    adapter?.setList(selectedPaths)
                }
            } else if (requestCode == requestMatisse) {
                if (data != null) {
                    val selectedIds = Matisse.obtainPathIdResult(data)
                    val selectedUris = Matisse.obtainResult(data)
                    // Only the first selection's MIME type is checked. A video sends its first
                    // path to VideoCropActivity, while images add every returned path; with no URI
                    // or an unknown type the method returns early.
                    val uri = selectedUris?.getOrNull(0) ?: return
                    val mimeType = contentResolver.getType(uri) ?: return
                    if (mimeType.startsWith("video/")) {
                        cropLauncher.launch(
                            VideoCropActivity.newIntent(
                                this,
                                selectedIds!![0]
                            )
                        )
                    } else if (mimeType.startsWith("image/")) {
                        picturesSelected = true
                        selectedIds?.let {
                            selectedPaths.addAll(it)
                        }
                        adapter?.setList(selectedPaths)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        thumbnailFetcher?.release()
        videoUploadManager?.release()
    }

    /**
     * Replaces the stored intent and re-injects urlType and urlPath from it, so a reused instance
     * reloads the cover when the new intent asks for a video.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        HFRouterManager.getInstance().inject(this)
        if (urlType == 2) {
            loadVideoThumbnail()
        }
    }

    companion object
}
