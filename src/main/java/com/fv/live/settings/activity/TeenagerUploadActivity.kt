/*
 * Lets the user pick an image from the gallery or take one with the camera, previews it in iv1,
 * and uploads its bytes through TeenagerViewModel. Tapping iv2 requests storage permissions and
 * opens SelectPicDialog, which calls back into clickCameraView or clickGalleryView. The camera
 * path checks the permission, inserts an empty MediaStore row and has TakePicture write into it.
 * The result either adopts that row as mImageUri or deletes it. Submit reads the chosen image
 * fully into memory and calls uploadPic. The returned UploadPic's url is then passed to
 * uploadPicUrl, whose message is shown as a toast.
 */
package com.fv.live.settings.activity

import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.bean.UploadPic
import com.fv.live.settings.databinding.ActivityTeenagerForgetBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.fv.live.settings.widget.SelectPicDialog
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools
import com.hjq.toast.Toaster
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager

@Route(path = "/setting/TeenagerForgetPwdActivity")
class TeenagerUploadActivity :BaseViewBindingActivity<ActivityTeenagerForgetBinding>(), SelectPicDialog.ChoiceAvatarClickListener{
    var TAG = TeenagerUploadActivity::class.java.simpleName
    /**
     * Set in two places: by a gallery pick, or by a successful capture, where it is the MediaStore
     * row the camera wrote into. Submit uploads whatever it points to.
     */
    var mImageUri: Uri? = null
    /**
     * Holds the MediaStore row created by takePhoto while the camera runs; it is cleared after
     * every result so a later capture never reuses it.
     */
    private var pendingPhotoUri: Uri? = null

    // 注册传统的 Activity Result API
    var selectPhoto: ActivityResultLauncher<String>? = null
    /**
     * All launchers stay null until initView registers them; callers use ?.launch, so a call made
     * before registration does nothing.
     */
    var takePhoto: ActivityResultLauncher<Uri> ?= null
    var requestCameraPermission: ActivityResultLauncher<String>? = null

    var requestPermissions: ActivityResultLauncher<Array<String>>? = null

    /**
     * 处理选择图片
     * @param uri 选中的图片 URI
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            mImageUri = uri // 保存选中的图片 URI
            binding.iv1.setImageURI(uri)
        }
    }

    /**
     * The row created by takePhoto becomes mImageUri only on success; otherwise it is removed.
     */
    private fun onPhotoTaken(success: Boolean){
        if (success) {
            // 拍照成功，显示图片
            mImageUri = pendingPhotoUri
            binding.iv1.setImageURI(mImageUri)
        } else {
            pendingPhotoUri?.let { contentResolver.delete(it, null, null) }
        }
        pendingPhotoUri = null
    }
    private fun onUploadPicResult(uploadPic: UploadPic?){
        uploadPic?.url?.let { viewModel.uploadPicUrl(it)  }
    }
    /**
     * Called from the permission launcher registered in initView; only a grant continues to
     * capture.
     */
    private fun handleCameraPermission(isGranted: Boolean) {
        if (isGranted) {
            // 权限已授予，拍照
            takePhoto()
        } else {
            Toaster.show("需要相机权限")
        }
    }

    private fun logPermissionResults(permissions: Map<String, Boolean>) {
        for ((permission, isGranted) in permissions) {
            Objects.toString(permission)
            Objects.toString(isGranted)
        }
    }
    val viewModel: TeenagerViewModel by lazy {
        createViewModel(this)
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        // Sizes the statusBar view to full screen width and the status bar's height, so the
        // content below starts under the system bar.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.titlebarDefault.setOnViewClick(object : CustomTitleBarView.onViewClick{
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
            }
        })

        // 注册权限请求
        requestCameraPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handleCameraPermission(isGranted)
        }
        // Kept local rather than in a field: only the iv2 click launches it, and its results go to
        // logPermissionResults only.
        val permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            logPermissionResults(permissions)
        }

        selectPhoto = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            onImagePicked(uri)
        }
        takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onPhotoTaken(success)
        }

        binding.iv2.setOnClickListener { view ->
            Tracker.onClick(view)
            // The dialog opens right away without waiting for the permission answer, so the choice
            // of source does not depend on the storage grant.
            permissionsLauncher.launch(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            SelectPicDialog(this).apply {
                setOnChoiceAvatarClickListener(this@TeenagerUploadActivity)
                show()
            }
        }


        binding.tvSubmit.setOnClickListener { view ->
            Tracker.onClick(view)
            // `use` closes the stream when it is not null. A null stream or null bytes ends
            // silently with no upload; the toast appears only when no image was chosen.
            mImageUri?.let {
                contentResolver.openInputStream(it).use { input1 ->
                    val byteArray = input1?.readBytes()
                    if (byteArray != null) {
                        viewModel.uploadPic(byteArray)
                    }
                }

            } ?: Toaster.show("请选择图片")
        }
        // A null UploadPic or a null url stops the chain here, so uploadPicUrl is requested only
        // after a successful upload that returned a url.
        viewModel.uploadPic.observe(this) {
            onUploadPicResult(it)
        }
        viewModel.uploadPicUrl.observe(this) {
            it?.let { message -> Toaster.show(message) }
        }
    }


    override fun initData() {

    }
    /**
     * Reads the DATA column from the first row matching selection. It returns null when the query
     * gives no cursor, the cursor is empty or the column is absent.
     */
    fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (cursor.moveToFirst() && columnIndex > -1) {
                path = cursor.getString(columnIndex)
            }
            cursor.close()
        }
        HFLog.d(TAG, "getImagePath: "+path)
        return path
    }

    // 将文档、content 或 file 类型的 URI 解析为文件路径
    fun delwithUri(uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                // The id is the second part of the document id split on ":", so "image:42" becomes
                // the selection "_id=42" against external images.
                val id = documentId!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val selection = "_id=" + id
                return getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            }
            if ("com.android.providers.downloads.documents" == uri.authority) {
                // Download document ids are parsed as a Long and appended to the public downloads
                // URI before the same DATA lookup.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), documentId!!.toLong())
                return getImagePath(contentUri, null)
            }
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                return getImagePath(uri, null)
            }
            // A file URI already carries the path, so it is returned without a query; other
            // schemes and document authorities fall through to null.
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun getImageByteArray(uri: Uri) {
        // The stream is closed in finally on every path; any exception from opening or reading is
        // caught and printed rather than passed on.
        var `is`: InputStream? = null
        try {
            // 打开输入流
            `is` = contentResolver.openInputStream(uri)
            // 将输入流转换为字节数组
            val byteArray = `is`?.let { toByteArray(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            `is`?.close()
        }
    }

    @Throws(IOException::class)
    fun toByteArray(input: InputStream): ByteArray? {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var n = 0
        while (-1 != input.read(buffer).also { n = it }) {
            output.write(buffer, 0, n)
        }
        return output.toByteArray()
    }
    fun requestCamera() {
        requestCameraPermission?.launch(android.Manifest.permission.CAMERA)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    // 选择图片
    fun selectPhoto() {
        selectPhoto?.launch("image/*")
    }
    /**
     * The display name uses the current time in milliseconds to differ per capture. The inserted
     * row stays pending until onPhotoTaken keeps or deletes it.
     */
    fun takePhoto(){
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_${System.currentTimeMillis()}")
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        pendingPhotoUri =   contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        takePhoto?.launch(pendingPhotoUri)

    }
    /**
     * With CAMERA already granted the capture starts directly. Otherwise the permission request
     * runs first, and handleCameraPermission starts the capture on a grant.
     */
    override fun clickCameraView() {
        // 在这里处理从相机选择图片的逻辑
        // 例如，检查权限并启动相机意图
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            takePhoto()
        }
        else{
            requestCamera()
        }

    }

    override fun clickGalleryView() {
        selectPhoto()
    }
    companion object{
        /**
         * Scopes the ViewModel to the given activity, so repeated lookups on the same activity
         * return one instance.
         */
        private fun createViewModel(activity: TeenagerUploadActivity): TeenagerViewModel {
           return ViewModelProvider(activity).get(TeenagerViewModel::class.java)
        }
    }

}
