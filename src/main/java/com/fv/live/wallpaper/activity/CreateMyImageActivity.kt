/*
 * Lets the user gather up to three images, from the camera through a square crop or straight from
 * the gallery, show them in a horizontal list and upload them. Camera and gallery results return
 * through onActivityResult. A camera photo goes on to UCrop, while gallery URIs are added
 * directly. Every accepted URI lands in selectedUris, the one list the adapter shows, the gallery
 * cap is computed from and upload completion is counted against. Confirming uploads each image
 * through the view model. The observers in initData collect each result in uploadedInfos and, once
 * its size matches selectedUris, send the whole list as JSON, finish this screen and open the
 * image list.
 */
package com.fv.live.wallpaper.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.adapter.CreateMyImageAdapter
import com.fv.live.wallpaper.databinding.ActivityCreateMyImageBinding
import com.fv.live.wallpaper.dialog.UploadImageLoadingDialog
import com.fv.live.wallpaper.event.UpdateMyImageEvent
import com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.PicUpdateInfo
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.GetImagePath
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.widget.SelectPicDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.ralrafen.ucrop.UCrop
import java.io.File
import java.io.IOException

@Route(path = "/wallpaper/CreateMyImageActivity")
class CreateMyImageActivity: BaseViewBindingActivity<ActivityCreateMyImageBinding>() {

    /**
     * Request codes for onActivityResult; they must differ from each other and from
     * UCrop.REQUEST_CROP so the when branches stay apart.
     */
    private val REQUEST_CAMERA_CODE = 1
    private val REQUEST_GALLERY_CODE = 2
    /**
     * Set by launchCamera to the FileProvider URI the camera writes into; the camera result is
     * read from this field, not from the returned Intent.
     */
    private var cameraImageUri: Uri? = null
    private val defaultCropSize = 100
    /**
     * cropImage compares this with defaultCropSize: while they are equal (100, as set here) the
     * crop is capped at smallCropSize, otherwise at largeCropSize.
     */
    private var cropSize = defaultCropSize
    private val smallCropSize = 300
    private val largeCropSize = 960

    private var adapter : CreateMyImageAdapter? = null
    private var uploadDialog : UploadImageLoadingDialog? = null

    /**
     * Holds one entry per successful upload of the current batch; it is cleared on any upload
     * failure and after the send completes, so a retry counts from zero.
     */
    private val uploadedInfos = mutableListOf<PicUpdateInfo>()
    /**
     * Holds the images chosen so far, in display order; openGallery's maxSelectable and the hidden
     * add button at three keep it at three or fewer.
     */
    private val selectedUris = mutableListOf<Uri>()

    private val viewModel: CreateMyImageViewModel by lazy {
        ViewModelProvider(this).get(CreateMyImageViewModel::class.java)
    }

    /** 动态检测并请求相机权限 */
    private fun requestCameraPermission() {
        // On denial no feedback is given and nothing is added.
        PermissionManager.checkCameraPermission(
            this,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    launchCamera()
                }

                override fun onDenied() {

                }
            }
        )
    }

    private fun createImageFile(name : String): File {
        // createTempFile appends a random part to the prefix, so calls in the same millisecond
        // still get distinct files; it throws IOException when the file cannot be created, which
        // both callers catch.
        return File.createTempFile(name, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    fun applyCropOptions(uCrop: UCrop) : UCrop {
        // PNG output keeps the crop lossless; hiding the bottom controls and disabling free-style
        // cropping keep the user on the fixed ratio set by applyCropSize.
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.PNG)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
        }
        return uCrop.withOptions(options)
    }

    fun applyCropSize(uCrop: UCrop,cropSize : Int) : UCrop{
        // withMaxResultSize caps both sides and the 1:1 ratio makes the result square, e.g. at
        // most 300x300 on cropImage's default path.
        uCrop.withMaxResultSize(cropSize, cropSize)
        uCrop.withAspectRatio(1f, 1f)
        return uCrop
    }


    fun requestStoragePermission(){
        PermissionManager.checkExternalStoragePermission(this,object : PermissionManager.PermissionListener{
            override fun onGranted() {
                openGallery()
            }

            override fun onDenied() {

            }
        })
    }

    /**
     * Only camera photos come through here; a null URI (a camera result with no launch recorded)
     * shows an error toast instead.
     */
    fun startCrop(inputUri: Uri?){
        if (inputUri == null) {
            Toaster.showShort("获取图片失败，请重试")
            return
        }
        val destinationUri = try {
            createImageFile("crop_${System.currentTimeMillis()}")
        } catch (ex: IOException) {
            null
        }
        // If no destination file can be made, the uncropped image is kept as it is rather than
        // dropped.
        if (destinationUri == null) {
            selectedUris.add(inputUri)
            showUploadedPics()
        } else {
            cropImage(inputUri, destinationUri)
        }
    }

    /**
     * Reached from onActivityResult when UCrop reports RESULT_ERROR; a null Intent shows nothing.
     */
    fun onCropError(result: Intent?) {
        if(result == null){
            return
        }
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Toaster.showShort("图片裁剪失败 : ${cropError.message}")
        }else{
            Toaster.showShort("未知错误 图片裁剪失败！")
        }
    }

    fun onCropResult(result : Intent){
        // On success the cropped file's URI joins selectedUris and the list refreshes.
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            selectedUris.add(resultUri)
            showUploadedPics()
        } else {
            Toaster.showShort("图片裁剪失败请重试")
        }
    }


    fun openGallery() {
        HFLog.dToFile(BaseVBBottomDialogFragment.TAG,"---openGallery ---")
        // maxSelectable is three minus what is already chosen, e.g. with two chosen only one more
        // can be picked.
        Matisse.from(this)
            .choose(HashSet<MimeType>().apply { add(MimeType.IMAGE) })
            .countable(true)
            .maxSelectable(3 - selectedUris.size)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .forResult(REQUEST_GALLERY_CODE)
    }

    fun cropImage(uri: Uri, destinationFile: File) {
        val uCrop = UCrop.of(uri, destinationFile.toUri())
        // With cropSize still equal to defaultCropSize this picks 300; start launches UCrop, whose
        // result comes back under UCrop.REQUEST_CROP.
        val finalCropSize = if (cropSize == defaultCropSize) smallCropSize else largeCropSize
        val sizedCrop = applyCropSize(uCrop,finalCropSize)
        applyCropOptions(sizedCrop).start(this)
    }

    fun showUploadedPics(){
        // Switches from the empty placeholder to the list and enables the confirm button;
        // closeOnClick reverses this when the list becomes empty.
        binding.let {
            it.ivPhotoUpload.setVisibility(View.GONE)
            it.recyclerview.setVisibility(View.VISIBLE)
            it.tvSure.setBackgroundResource(R.drawable.shape_white_radius25)
            it.tvSure.setTextColor(getColor(R.color.color_121212))
            it.tvSure.setEnabled(true)
        }
        adapter?.setList(selectedUris)
        // At three images the add button is hidden, matching the gallery limit of three.
        if(selectedUris.size == 3){
            binding.ivAddPic.setVisibility(View.GONE)
        }else{
            binding.ivAddPic.setVisibility(View.VISIBLE)
        }
    }

    /** 启动系统相机 */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            // The timestamp is only a prefix; the photo lands in this file and cameraImageUri
            // points to it.
            photoFile = createImageFile(System.currentTimeMillis().toString())
        } catch (ex: IOException) {
            photoFile = null
            Toaster.showShort("获取图片失败，请重试")
        }
        photoFile?.also {
            // The camera app writes to this FileProvider URI; if the file could not be created, no
            // camera is started.
            val photoUri = FileUtils.getFileProviderUri(this, it)
            cameraImageUri = photoUri
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startActivityForResult(takePictureIntent, REQUEST_CAMERA_CODE)
        }
    }

    private fun showSelectPicDialog(){
        val selectPicDialog = SelectPicDialog()
        selectPicDialog.setOnChoiceAvatarClickListener(object : SelectPicDialog.ChoiceAvatarClickListener{
            override fun clickCameraView() {
                requestCameraPermission()
            }

            override fun clickGalleryView() {
                requestStoragePermission()
            }
        })
        selectPicDialog.show(supportFragmentManager,"selectPicDialogFragment")
    }


    private fun uploadSelectedPics() {
        // The dialog is created once and reused on later confirms.
        if(uploadDialog == null){
            uploadDialog = UploadImageLoadingDialog(this)
        }
        uploadDialog?.show()
        // Shows the first image as preview; selectedUris is non-empty because tvSure checks it
        // before calling here.
        uploadDialog?.setImage(selectedUris[0])
        // Each image is read fully into memory and uploaded on its own; initData tracks completion
        // by count, not by which image finished.
        selectedUris.forEach {
           val path = GetImagePath.getPath(this,it)
            viewModel.uploadPic(File(path).readBytes())
        }
    }

    override fun initData() {
        val uploadPicLiveData = viewModel.uploadPicLiveData
        uploadPicLiveData.observe(this){
            // Each result adds one entry; e.g. with three images the third success makes the sizes
            // equal and triggers the single send of all three as JSON.
            it.url?.let {data->
                val upData = PicUpdateInfo(data.size,data.link,data.width,data.height)
                uploadedInfos.add(upData)
                if(uploadedInfos.size == selectedUris.size){
                    val list = JsonParseUtils.objectListToJson(uploadedInfos)
                    viewModel.sendInFacePic(list)
                }
            }
        }
        val uploadPicFailLiveData = viewModel.uploadPicFailLiveData
        uploadPicFailLiveData.observe(this){
            // A single failure drops the collected results and hides the dialog; selectedUris is
            // kept, so the user can confirm again.
            uploadedInfos.clear()
            uploadDialog?.dismiss()
        }
        val sendInFacePicLiveData = viewModel.sendInFacePicLiveData
        sendInFacePicLiveData.observe(this){
            // The screen finishes first, then UpdateMyImageEvent is posted and the image list
            // screen opens.
            uploadedInfos.clear()
            uploadDialog?.dismiss()
            finish()
            HFBus.getInstance().postEvent(UpdateMyImageEvent(1))
            HFRouterManager.getInstance().build("/wallpaper/WallpaperMyImageActivity").navigation()
        }
    }

    override fun initView() {
        binding.let {
            // Sizes the status bar spacer to screen width by status bar height.
            var params = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this),AppInfoUtils.getStatusBar())
            it.statusBar.setLayoutParams(params)
            it.recyclerview.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
            adapter = CreateMyImageAdapter()
            it.recyclerview.adapter = adapter
            it.ivPhotoUpload.setOnClickListener {
                Tracker.onClick(it)
                showSelectPicDialog()
            }
            it.ivAddPic.setOnClickListener {
                Tracker.onClick(it)
                showSelectPicDialog()
            }

            it.tvSure.setOnClickListener {
                Tracker.onClick(it)
                if(selectedUris.isNotEmpty()){
                    uploadSelectedPics()
                }
            }
        }

        adapter?.setClickListener(object : CreateMyImageAdapter.AdapterClickInterface{
            override fun closeOnClick(pos: Int) {
                // pos indexes selectedUris, the same list the adapter was last given, so the two
                // stay aligned.
                selectedUris.removeAt(pos)
                adapter?.setList(selectedUris)
                // Removing the last image restores the empty state and disables confirm; otherwise
                // there is room again, so the add button returns.
                if(selectedUris.isEmpty()){
                    binding.let {
                        it.ivPhotoUpload.setVisibility(View.VISIBLE)
                        it.tvSure.setEnabled(false)
                        it.tvSure.setBackgroundResource(R.drawable.shape_1c1c1c_radius25)
                        it.tvSure.setTextColor(getColor(R.color.white_50))
                        it.ivAddPic.setVisibility(View.GONE)
                        it.recyclerview.setVisibility(View.GONE)
                    }
                }else{
                    binding.let {
                        it.ivAddPic.setVisibility(View.VISIBLE)
                    }
                }
            }
        })
    }

    /**
     * A crop error shows a message. Any other result than RESULT_OK is ignored, so a cancelled
     * camera, picker or crop changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Checked before the RESULT_OK branch, since a crop error arrives with a result code other
        // than RESULT_OK.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            onCropError(data)
            return
        }

        /** 处理选择图片界面返回数据*/
        if (resultCode == RESULT_OK) {
            when (requestCode) {

                /** 处理拍照返回数据*/
                REQUEST_CAMERA_CODE -> {
                    startCrop(cameraImageUri)
                }

                /** 处理图库返回数据*/
                REQUEST_GALLERY_CODE -> {
                    if(data == null){
                        return
                    }
                    data?.let {
                        val resultUris = Matisse.obtainResult(data)
                        resultUris?.let {
                            selectedUris.addAll(it)
                            showUploadedPics()
                        }
                    }
                }

                UCrop.REQUEST_CROP -> {
                    if(data == null){
                        return
                    }
                    data?.let {
                        onCropResult(it)
                    }
                }

                UCrop.RESULT_ERROR -> {
                    data?.let {
                        onCropError(it)
                    }
                }
            }
        }
    }
}
