/*
 * Shows a bottom sheet where the room title and play intro are edited, and where a horizontal
 * album of poster images is managed. Saving checks that both fields are filled, then sends a
 * RadioGameIntroConverter command over TcpPipeBus; only a successful reply writes the values back
 * into voiceNote and closes the sheet. Poster upload runs as a chain: the add tile opens
 * SelectPicDialog, then the camera or Matisse gallery is launched from the host activity. The pick
 * result arrives as a SelectPhotoEventSuccessEvent on HFBus, then goes through size checks, a
 * square UCrop crop, a CropResultEvent and finally an upload through the activity-scoped
 * RadioPosterViewModel. cameraUri is the state shared between launching the camera and handling
 * its result, and the album only changes when updatePosterAlbum is called from outside.
 */
package com.fv.live.room.dialog

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.R
import com.fv.live.room.activity.RoomWatchActivity
import com.fv.live.room.bean.RadioPosterBean
import com.fv.live.room.convert.RadioGameIntroConverter
import com.fv.live.room.databinding.DialogEditPlayInfoBinding
import com.fv.live.room.event.CropResultEvent
import com.fv.live.room.event.SelectPhotoEvent
import com.fv.live.room.event.SelectPhotoEventSuccessEvent
import com.fv.live.room.viewmodel.radio.RadioPosterViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.bean.VoiceNote
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.BitmapUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.GetImagePath
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.widget.ImprovedProgressDialog
import com.hf.baselib.widget.SelectPicDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.ralrafen.ucrop.UCrop
import java.io.File
import java.io.IOException

/**
 * Expects voiceNote to be set, normally through newInstance, before initView runs. Camera, gallery
 * and crop screens are all started on the host activity, so their results come back here only as
 * HFBus events.
 */
class EditPlayInfoDialogFragment :
    BaseVBBottomDialogFragment<DialogEditPlayInfoBinding>() {

    /**
     * Prefills both fields; on a successful save its title and playIntro are overwritten in place.
     */
    var voiceNote: VoiceNote? = null
    /**
     * FileProvider Uri of the temp file the camera writes into; set in takePhoto and read back
     * when the take-photo success event arrives, since that path does not use the event's uri.
     */
    private var cameraUri: Uri? = null
    /**
     * Created on the first upload and reused; dismissed whenever the view model's
     * finishLoadingLiveData emits.
     */
    private var progressDialog: ImprovedProgressDialog? = null

    /**
     * Backing list handed to the adapter by bindData; refreshPosterAlbum changes it in place so
     * the adapter keeps reading the same instance.
     */
    private val posterList = mutableListOf<RadioPosterBean.PosterDataBean>()
    /**
     * Scoped to the host activity, so it is shared with anything else using that activity's
     * provider; first access must happen while attached.
     */
    private val radioPosterViewModel by lazy {
        ViewModelProvider(hostActivity).get(RadioPosterViewModel::class.java)
    }

    /**
     * requireActivity throws IllegalStateException if this is read while the fragment is detached.
     */
    private val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Makes the bottom-sheet container behind this layout transparent, then prefills the fields
     * and wires close, album and save.
     */
    override fun initView() {
        (binding.root.parent as? View)?.setBackgroundResource(com.hf.baselib.R.color.transparent)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.etRoomTitle.setText(voiceNote?.title)
        binding.etPlayIntro.setText(voiceNote?.playIntro)

        initPosterAlbum()

        binding.tvSave.setOnClickListener {
            if (validateInput()) {
                val roomTitle = binding.etRoomTitle.text.toString()
                val playIntro = binding.etPlayIntro.text.toString()
                // Falls back to an empty string when voiceNote or its tag is null.
                val feature = voiceNote?.tag ?: ""
                // The reply stream is disposed when the host activity reaches ON_DESTROY, not when
                // this sheet is dismissed.
                TcpPipeBus.instance.sendTcpCmd(
                    RadioGameIntroConverter(
                        roomTitle,
                        playIntro,
                        feature
                    )
                )
                    .doOnDispose { HFLog.d(TAG, "doOnDispose") }
                    .to(bindLifecycle(hostActivity, Lifecycle.Event.ON_DESTROY))
                    .subscribe {
                        HFLog.d(TAG, "save response $it")
                        // Local values are copied into voiceNote only after the server confirms; a
                        // failure shows the server message and keeps the sheet open.
                        if (it.isSucceed) {
                            voiceNote?.title = roomTitle
                            voiceNote?.playIntro = playIntro
                            dismiss()
                        } else {
                            Toaster.showShort(it.msg)
                        }
                    }
            }
        }
    }

    /**
     * Each row is either a real poster or the trailing add tile marked by isAddPicIcon; which
     * badges and buttons show depends on isAuditing, status and showEditIcon.
     */
    private fun initPosterAlbum() {

        binding.rvPosterAlbum.horizontal()
            .bindData<RadioPosterBean.PosterDataBean>(
                posterList,
                R.layout.item_radio_poster_photo
            ) { holder, item, position ->

                val sdvPhoto = holder.getView<HFImageView>(R.id.sdv_photo)
                // The add tile clears the image with an empty uri and shows the add overlay
                // instead.
                if (item.isAddPicIcon) {
                    sdvPhoto.setImageURI("")
                    holder.setVisible(R.id.v_add_icon, true)
                } else {
                    holder.setVisible(R.id.v_add_icon, false)
                    sdvPhoto.setImageURI(item.poster ?: "")
                }

                // Only the add tile reacts to taps; it posts SelectPhotoEvent before opening the
                // picker.
                sdvPhoto.setOnClickListener {
                    if (item.isAddPicIcon) {
                        HFBus.getInstance().postEvent(SelectPhotoEvent())
                        showSelectPicDialog()
                    }
                }


                // Delete shows only on real posters marked editable, which updatePosterAlbum does
                // for every poster it receives.
                val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
                ivDelete.isVisible = !item.isAddPicIcon && item.showEditIcon
                ivDelete.setOnClickListener {
                    // Posters under audit are sent with "2", all others with "1"; items without an
                    // id are ignored.
                    val verifyStatus = if (item.isAuditing) "2" else "1"
                    item.id?.let {
                        radioPosterViewModel.deleteOrUsingRadioPoster(
                            "del",
                            verifyStatus,
                            it
                        )
                    }
                }

                val tvUsing = holder.getView<View>(R.id.tv_poster_using)
                tvUsing.isVisible = !item.isAuditing && "1" == item.status && !item.isAddPicIcon

                val tvUploading = holder.getView<View>(R.id.tv_poster_auditing)
                tvUploading.isVisible = item.isAuditing && !item.isAddPicIcon


                val tvSetPoster = holder.getView<View>(R.id.tv_poster_set_as_poster)
                // For an editable real poster exactly one of three states shows: auditing gives
                // the auditing badge, status "1" gives the using badge, otherwise this button. For
                // example, status "0" and not auditing shows only this button.
                tvSetPoster.isVisible =
                    !(item.isAuditing || "1" == item.status || item.isAddPicIcon || !item.showEditIcon)
                tvSetPoster.setOnClickListener {
                    val verifyStatus = if (item.isAuditing) "2" else "1"
                    item.id?.let {
                        radioPosterViewModel.deleteOrUsingRadioPoster(
                            "using",
                            verifyStatus,
                            it
                        )
                    }
                }

            }.setHasFixedSize(true)
    }

    /**
     * Observed with viewLifecycleOwner, so the progress dismissal stops once the view is
     * destroyed.
     */
    override fun initData() {
        radioPosterViewModel.finishLoadingLiveData.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
        }

        registerBusEvents()
    }

    /**
     * Both handlers register under the same key with this fragment as owner.
     */
    private fun registerBusEvents() {
        // 接收选图结果和裁剪结果的事件
        HFBus.getInstance()
            .register(
                "EditPlayInfoDialogFragment",
                SelectPhotoEventSuccessEvent::class.java,
                this
            ) { event: SelectPhotoEventSuccessEvent ->
                val type = event.type
                // The camera writes to EXTRA_OUTPUT, so the stored cameraUri is cropped; a gallery
                // event with a null uri is ignored without a message.
                if (type == SelectPhotoEvent.TYPE_TAKE_PHOTO) {
                    //拍照，这里需要进行比例裁剪
                    handleImageUri(cameraUri, isTakePhoto = true)
                } else if (event.type == SelectPhotoEvent.TYPE_GALLERY) {
                    if (event.uri != null) {
                        handleImageUri(event.uri, false)
                    }
                }
            }
        HFBus.getInstance()
            .register(
                "EditPlayInfoDialogFragment",
                CropResultEvent::class.java,
                this
            ) { event: CropResultEvent ->
                HFLog.d(TAG, "CropResultEvent $event")
                if (event.uri != null) {
                    // The crop rectangle must be at least 800 px on both sides, the same limit
                    // used before cropping.
                    if (event.width < CROP_MIN_WIDTH || event.height < CROP_MIN_HEIGHT) {
                        Toaster.show("图片尺寸太小")
                        return@register
                    }
                    // Packs the rectangle as "x,y,width,height"; a crop at 10,20 sized 800x800
                    // gives "10,20,800,800".
                    val xyor = "${event.x},${event.y},${event.width},${event.height}"
                    uploadCroppedPoster(event.uri, xyor)
                } else {
                    Toaster.show("获取图片失败，请重试")
                }
            }
    }

    /**
     * The dialog is created before the finishing check; if it is already showing, a new text is
     * not applied.
     */
    private fun showUploadProgress(text: String) {
        if (this.progressDialog == null) {
            this.progressDialog = ImprovedProgressDialog(hostActivity, "")
        }
        if (hostActivity.isFinishing) {
            return
        }
        if (this.progressDialog?.isShowing == false) {
            this.progressDialog?.show()
            this.progressDialog?.changeMessage(text)
        }
    }

    /**
     * The picker closes itself before asking for permission, and each choice continues only once
     * permission is granted.
     */
    private fun showSelectPicDialog() {
        val dialog = SelectPicDialog()
        dialog.setOnChoiceAvatarClickListener(object :
            SelectPicDialog.ChoiceAvatarClickListener {
            override fun clickCameraView() {
                dialog.dismiss()
                requestCameraPermission()
            }

            override fun clickGalleryView() {
                dialog.dismiss()
                requestGalleryPermission()
            }
        })
        dialog.show(hostActivity.supportFragmentManager, "SelectPicDialog")
    }

    /**
     * Names the file after the current time in milliseconds; if creating it throws, a toast is
     * shown and the camera is not launched.
     */
    private fun takePhoto() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile(System.currentTimeMillis().toString())
        } catch (ex: IOException) {
            // Error occurred while creating the File
            Toaster.show("获取图片失败，请重试")
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            cameraUri = FileUtils.getFileProviderUri(hostActivity, photoFile)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            // Launched from the activity with RoomWatchActivity's request code, so the activity
            // receives the result.
            hostActivity.startActivityForResult(
                captureIntent,
                RoomWatchActivity.PHOTO_REQUEST_TAKEPHOTO
            )
        }
    }

    private fun requestCameraPermission() {
        PermissionManager.checkCameraPermission(
            hostActivity,
            object : PermissionManager.PermissionListener {
                // A denial ends the flow with no message.
                override fun onDenied() {

                }

                override fun onGranted() {
                    takePhoto()
                }
            })
    }

    private fun requestGalleryPermission() {
        PermissionManager.checkExternalStoragePermission(
            hostActivity,
            object : PermissionManager.PermissionListener {
                override fun onDenied() {
                }

                override fun onGranted() {
                    pickPhotoFromGallery()
                }
            })
    }

    /**
     * Allows a single image; the result goes to the host activity under PHOTO_REQUEST_GALLERY.
     */
    private fun pickPhotoFromGallery() {
        Matisse.from(hostActivity)
            .choose(
                hashSetOf(
                    MimeType.IMAGE
                )
            ) // 选择的资源类型
            .countable(true) // 显示选中的编号
            .maxSelectable(1) // 最大选择数量
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
            .thumbnailScale(0.5f) // 缩略图的比例
            .forResult(RoomWatchActivity.PHOTO_REQUEST_GALLERY) // 请求码
    }

    /**
     * File.createTempFile adds random characters between prefix and ".jpg" and throws
     * IllegalArgumentException for prefixes under three characters; the timestamp prefixes used
     * here are longer.
     */
    private fun createImageFile(imageName: String): File {
        // Create an image file name
        val imageFileName = imageName
        // App-specific Pictures directory; if this is null, createTempFile falls back to the
        // default temp directory.
        val storageDir =
            hostActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image =
            File.createTempFile(imageFileName, ".jpg", storageDir)
        return image
    }

    /**
     * 校验图片大小和尺寸，通过后按4:4比例进入裁剪
     */
    private fun handleImageUri(inputUri: Uri?, isTakePhoto: Boolean) {
        if (inputUri == null) {
            Toaster.show("获取图片失败，请重试")
            return
        }
        // Size is checked before decoding; the limit is 10 × 1024 × 1024 = 10,485,760 bytes, and a
        // size that cannot be read comes back as 0 or -1 and passes.
        val fileSize = getUriSize(hostActivity, inputUri)
        if (fileSize > 10 * 1024 * 1024) {
            Toaster.show("照片不能大于10M")
            return
        }

        //不管从拍照和从相册中选择，都要过滤一下小于800*800的图片
        if (BitmapUtils.isSizeBigEnoughAsPoster(
                hostActivity,
                inputUri,
                CROP_MIN_WIDTH,
                CROP_MIN_HEIGHT,
                isTakePhoto
            )
        ) {
            // The cropped image goes to a fresh temp file; if it cannot be created the flow stops
            // silently.
            var outputFile: File? = null
            try {
                outputFile = createImageFile("crop_" + System.currentTimeMillis())
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            if (outputFile == null) {
                return
            }
            startCrop(hostActivity, inputUri, outputFile)
        } else {
            Toaster.show("照片宽高不能小于 $CROP_MIN_WIDTH * $CROP_MIN_HEIGHT 像素")
        }
    }

    /**
     * An aspect ratio of 4 by 4 is a 1:1 square, the frame cannot be resized freely, the output is
     * PNG and its minimum size is 800x800.
     */
    private fun startCrop(activity: Activity, uri: Uri, destinationFile: File) {
        val uCrop = UCrop.of(uri, Uri.fromFile(destinationFile))
        uCrop.withMinResultSize(CROP_MIN_WIDTH, CROP_MIN_HEIGHT)
        uCrop.withAspectRatio(4f, 4f)

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        uCrop.withOptions(options).start(activity)
    }

    /**
     * Keeps the add tile as the last item exactly when showAddIcon is true. For example, [A, B]
     * with true becomes [A, B, add], [A, add] with false becomes [A], and an empty list with true
     * becomes [add].
     */
    private fun refreshPosterAlbum(
        posterList: MutableList<RadioPosterBean.PosterDataBean>,
        showAddIcon: Boolean
    ) {
        if (posterList.isNotEmpty()) {
            val last = posterList[posterList.size - 1]
            if (showAddIcon && !last.isAddPicIcon) {
                posterList.add(RadioPosterBean.PosterDataBean().apply {
                    isAddPicIcon = true
                })
            } else if (!showAddIcon && last.isAddPicIcon) {
                posterList.removeAt(posterList.size - 1)
            }
        } else {
            if (showAddIcon) {
                posterList.add(
                    RadioPosterBean.PosterDataBean().apply {
                        isAddPicIcon = true
                    }
                )
            }
        }
        // != uses List.equals, so the copy is skipped when the incoming list holds equal elements
        // in the same order, including when the same instance is passed.
        if (this.posterList != posterList) {
            this.posterList.clear()
            this.posterList.addAll(posterList)
        }
        (binding.rvPosterAlbum.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    /**
     * Turns the crop output Uri into a file path; each of the three checks that follow ends with
     * the same retry toast.
     */
    private fun uploadCroppedPoster(
        picUri: Uri?,
        xyor: String
    ) {
        if (picUri == null) {
            Toaster.show("获取图片失败,请重试")
            return
        }
        val realPath = GetImagePath.getPath(hostActivity, picUri)
        if (realPath.isNullOrEmpty()) {
            Toaster.show("获取图片失败,请重试")
            return
        }
        val imgFile = File(realPath)
        if (!imgFile.exists()) {
            Toaster.show("获取图片失败,请重试")
            return
        }
        // The progress dialog stays up until finishLoadingLiveData emits, as observed in initData.
        showUploadProgress("海报上传中")
        radioPosterViewModel.radioPosterPicUpload(imgFile, xyor)
    }

    /**
     * Checks the title first and then the intro, so only the first empty field is reported.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(binding.etRoomTitle.text)) {
            hideKeyboard(binding.etRoomTitle)
            // The keyboard hide request is issued first, and the toast is posted 500 ms later on
            // the field's view.
            binding.etRoomTitle.postDelayed(
                { showRoomTitleEmptyToast() }, 500
            )
            return false
        }
        if (TextUtils.isEmpty(binding.etPlayIntro.text)) {
            hideKeyboard(binding.etPlayIntro)
            binding.etPlayIntro.postDelayed({
                showPlayIntroEmptyToast()
            }, 500)
            return false
        }
        return true
    }

    /**
     * Uses the field's window token, so it only works while the field is attached to a window.
     */
    fun hideKeyboard(editText: EditText) {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }


    private fun showRoomTitleEmptyToast() {
        Toaster.show(R.string.radio_setting_title_nonnull)
    }

    private fun showPlayIntroEmptyToast() {
        Toaster.show(R.string.radio_setting_content_nonnull)
    }

    /**
     * For file: Uris the file length is used; for content: Uris the descriptor's statSize is used
     * and the descriptor is closed by use. Any other scheme, or a failed open, gives 0.
     */
    private fun getUriSize(context: Context, uri: Uri): Long {
        var fileSize = 0L
        val scheme = uri.scheme
        when (scheme) {
            ContentResolver.SCHEME_FILE -> fileSize = File(uri.path).length()
            ContentResolver.SCHEME_CONTENT -> {
                val descriptor = try {
                    context.contentResolver.openFileDescriptor(uri, "r")
                } catch (ex: Exception) {
                    null
                }
                if (descriptor != null) {
                    descriptor.use { fileSize = it.statSize }
                }
            }
        }
        return fileSize
    }

    /**
     * Fixes the sheet at 540 dp, opens it fully expanded and prevents dragging or collapsing; with
     * ADJUST_RESIZE the window resizes when the keyboard appears.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // 动态设置底部弹窗的高度
            bottomSheet.layoutParams.height = DensityUtil.dip2px(540f)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.maxHeight = DensityUtil.dip2px(540f)
            behavior.skipCollapsed = true
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * setStyle has to run before the dialog is created, so it is set here rather than in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    /**
     * Public entry for new poster data; calls made while the view is null are ignored. It marks
     * every incoming poster as editable in the caller's own list and always adds the add tile at
     * the end.
     */
    fun updatePosterAlbum(posterList: MutableList<RadioPosterBean.PosterDataBean>) {
        if (view == null) {
            // 视图已销毁时不刷新
            return
        }
        posterList.forEach {
            it.showEditIcon = true
        }
        refreshPosterAlbum(posterList, true)

    }

    companion object {
        /**
         * Sets voiceNote on the field directly; it must be set before the view is built.
         */
        fun newInstance(voiceNote: VoiceNote): EditPlayInfoDialogFragment {
            val dialog = EditPlayInfoDialogFragment()
            dialog.voiceNote = voiceNote
            return dialog
        }

        const val TAG = "EditPlayInfoDialogFragment"
        /**
         * 4 × 200 = 800 px; used as the pre-crop check, UCrop's minimum result size and the
         * crop-result check.
         */
        const val CROP_MIN_WIDTH = 4 * 200 //海报尺寸
        const val CROP_MIN_HEIGHT = 4 * 200
    }
}
