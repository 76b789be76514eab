/*
 * Provides the screen where the logged-in user edits their avatar, cover picture, nickname,
 * signature, gender, birthday and address. The user bean is loaded from the router service in
 * initView. Once that bean is set, initData shows it, requests a fresh profile and the cover list,
 * observes both view models and wires the click handlers. Images go through a pick dialog, then
 * camera or gallery, then onActivityResult, a square UCrop crop, and finally an upload whose
 * target depends on which view was tapped. Every successful edit updates the visible text and the
 * cached login bean.
 */
package com.hf.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.bytedance.applog.tracker.Tracker
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UserBean
import com.hf.baselib.bean.UserUoptionBean
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.GetImagePath
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.SelectPicDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.bean.BgWallBeanList
import com.hf.usercenter.databinding.ActivityMineInfoBinding
import com.hf.usercenter.dialog.EditNicknameDialog
import com.hf.usercenter.dialog.SelectGenderDialog
import com.hf.usercenter.viewmodel.BgWallViewModel
import com.hf.usercenter.viewmodel.MineInfoViewModel
import com.hjq.toast.Toaster
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.ralrafen.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Registered with ARouter under this path, so other screens open it by path string rather than by
 * class.
 */
@Route(path = "/login/MineInfoActivity")
class EditUserInfoActivity : BaseViewBindingActivity<ActivityMineInfoBinding>() {

    /**
     * Lazily created and scoped to this activity; first touched in observeViewModels, which issues
     * the profile request and observes all edit results.
     */
    private val mineInfoViewModel by lazy {
        ViewModelProvider(this).get(MineInfoViewModel::class.java)
    }

    val bgWallViewModel by lazy {
        ViewModelProvider(this).get(BgWallViewModel::class.java)
    }

    /**
     * Profile currently displayed. It is set from the router service in initView, replaced by a
     * fetched profile in onUserProfileLoaded, and replaced again after gender, birthday or address
     * edits.
     */
    private var userBean: UserBean? = null
    /**
     * Final image to upload, either the cropped output or the uncropped source when no crop file
     * could be created.
     */
    private var imageUri: Uri? = null
    private var selectPicDialog: SelectPicDialog? = null
    /**
     * FileProvider uri of the temp file the camera writes into; onActivityResult reads it back for
     * REQUEST_CAMERA instead of using the result intent.
     */
    private var cameraUri: Uri? = null
    /**
     * Created on the first birthday tap and reused afterwards, so the wheel keeps its last
     * position.
     */
    private var birthdayPicker: BirthdayPicker? = null
    private var addressPicker: AddressPicker? = null
    /**
     * Chooses the upload target in uploadSelectedImage: true sends to the avatar endpoint, false
     * to the cover wall. Both click handlers set it before the pick dialog opens.
     */
    private var isAvatarEdit: Boolean? = false
    /**
     * Only decides the crop size in startCrop: 720 for the avatar, 960 for the cover.
     */
    private var operationType: Int = OPERATION_AVATAR
    /**
     * Pending nickname, stored when the dialog saves and shown by onNicknameEditSuccess. A second
     * save before the first success overwrites it.
     */
    private var nickname: String = ""
    private var mood: String = ""
    /**
     * Stays true while the gender is unknown (-1). Once 0 or 1 is shown, onGenderClick stops
     * opening the dialog.
     */
    private var genderEditable = true

    /**
     * Shows the cached bean first, so the screen is filled before the fresh profile arrives. With
     * no bean set, nothing is shown here.
     */
    override fun initData() {
        userBean?.let(::showUserInfo)
        observeViewModels()
        initListener()
    }

    private fun initListener() {
        binding.ivUserAvatar.setOnClickListener(::onAvatarClick) //头像点击
        binding.tvUpdateCover.setOnClickListener(::onCoverClick) // 封面点击
        binding.ivBack.setOnClickListener(::onBackClick) //返回键
        binding.viewMineNickname.setOnClickListener(::onNicknameClick) //点击修改昵称
        binding.viewMineSign.setOnClickListener(::onSignClick) //点击修改签名
        binding.viewMineGender.setOnClickListener(::onGenderClick) //点击选择性别
        binding.viewMineBirthday.setOnClickListener(::onBirthdayClick) // 点击选择生日
        binding.viewMineAddress.setOnClickListener(::onAddressClick) // 点击地址
    }

    /**
     * Load requests go out only when the user id is non-null. Every observer receives an untyped
     * value and casts it, so a value of another type throws ClassCastException.
     */
    private fun observeViewModels() {
        userBean?.id?.let {
            mineInfoViewModel.userInfo(it)
            bgWallViewModel.bgWallList(it)
        }
        bgWallViewModel.bgWallListSuccess.observe(
            this, FunctionObserver { list ->
                this.onBgWallListLoaded(list as List<*>)
            }
        )
        bgWallViewModel.uploadPic.observe(
            this,
            FunctionObserver { onBgWallUploadSuccess() }
        )
        bgWallViewModel.uploadPicError.observe(
            this,
            FunctionObserver { onBgWallUploadError(it as String) }
        )

        bgWallViewModel.delBgWallSuccess.observe(
            this,
            FunctionObserver { onBgWallDeleteSuccess(it as String) }
        )

        mineInfoViewModel.userProfileInfoSuccess.observe(
            this,
            FunctionObserver { onUserProfileLoaded(it as UserBean) }
        )
        // The pair carries the type code passed to editUserInfo (1 gender, 2 birthday, 3 address)
        // and the submitted string value.
        mineInfoViewModel.editUserInfoSuccess.observe(
            this,
            FunctionObserver {
                @Suppress("UNCHECKED_CAST")
                this.onEditUserInfoSuccess(it as Pair<Int, String>)
            }
        )
        mineInfoViewModel.editUserInfoError.observe(
            this,
            FunctionObserver {
                // The type is passed in but not used; one failure toast covers all three fields.
                this.onEditUserInfoError(it as Int?)
            }
        )
        mineInfoViewModel.editAvatarSuccess.observe(
            this,
            FunctionObserver { onAvatarEditSuccess(it as String) }
        )
        mineInfoViewModel.editAvatarError.observe(
            this,
            FunctionObserver { onAvatarEditError(it as String) }
        )

        mineInfoViewModel.editAliasSuccess.observe(
            this, FunctionObserver { onNicknameEditSuccess() }
        )
        mineInfoViewModel.editAliasError.observe(
            this, FunctionObserver { onNicknameEditError(it as String) }
        )

        mineInfoViewModel.editMoodSuccess.observe(
            this, FunctionObserver { onMoodEditSuccess() }
        )
        mineInfoViewModel.editMoodError.observe(
            this, FunctionObserver { onMoodEditError(it as String) }
        )
    }

    /**
     * Only the last entry is shown. For example, with three covers the third picurl is displayed.
     * An empty list leaves the current image untouched.
     */
    private fun onBgWallListLoaded(list: List<*>) {
        if (list.isNotEmpty()) {
            val last = list.last() as BgWallBeanList
            binding.imagePic.setImageURI(last.picurl)
        }
    }

    /**
     * Re-requests the cover list so onBgWallListLoaded shows the newly uploaded picture, which is
     * now last.
     */
    private fun onBgWallUploadSuccess() {
        hideLoadingDialog()
        Toaster.showShort("更换成功")
        bgWallViewModel.bgWallList(userBean?.id.toString())
    }

    private fun onBgWallUploadError(s: String?) {
        hideLoadingDialog()
        Toaster.showShort(s)
    }

    private fun onBgWallDeleteSuccess(s: String) {
        Toaster.showShort(s)
    }

    /**
     * A fetched profile without uoption keeps the old one, so gender, birthday and address are not
     * blanked out by a partial response.
     */
    private fun onUserProfileLoaded(info: UserBean) {
        if (info.uoption == null) {
            info.uoption = userBean?.uoption
        }
        userBean = info
        showUserInfo(info)
    }

    /**
     * Example: (1, "0") shows the woman label and locks gender. (2, "1990-03-07") sets the
     * birthday text as entered, while updateLocalUserInfo stores it as seconds. A non-numeric
     * gender becomes -1 and shows secrecy.
     */
    private fun onEditUserInfoSuccess(pair: Pair<Int, String>) {
        val (type, value) = pair
        Toaster.showShort("修改成功")
        when (type) {
            1 -> {
                val gender = value.toIntOrNull() ?: -1
                updateGenderView(gender)
            }
            2 -> binding.tvMineBirthday.text = value
            3 -> binding.tvMineAddress.text = value
        }
        updateLocalUserInfo(type, value)
    }

    private fun onEditUserInfoError(type: Int?) {
        Toaster.showShort("修改失败")
    }

    /**
     * Passing empty nickname and mood to updateUserBean leaves those fields alone, so only the
     * avatar url is cached. The posted UpdateInfoEvent tells HFBus subscribers to refresh.
     */
    private fun onAvatarEditSuccess(url: String) {
        hideLoadingDialog()
        Toaster.showShort("更换成功")
        binding.ivUserAvatar?.setImageURI(url)
        updateUserBean("", "", url)
        HFBus.getInstance().postEvent(UpdateInfoEvent())
    }

    private fun onAvatarEditError(s: String) {
        hideLoadingDialog()
        Toaster.showShort(s)
    }

    /**
     * A null uri ends the flow silently with no upload and no toast.
     */
    private fun onImageSelected(uri: Uri?) {
        imageUri = uri
        if (imageUri != null) {
            uploadSelectedImage()
        }
    }

    /**
     * Both fields must be set before the dialog opens, because the camera, gallery and crop
     * callbacks later read them to choose crop size and upload target.
     */
    private fun onAvatarClick(view: View) {
        Tracker.onClick(view)
        isAvatarEdit = true
        operationType = OPERATION_AVATAR
        showSelectPicDialog()
    }

    private fun onCoverClick(view: View) {
        Tracker.onClick(view)
        isAvatarEdit = false
        operationType = OPERATION_PHOTO_WALL
        showSelectPicDialog()
    }

    private fun onBackClick(view: View) {
        Tracker.onClick(view)
        finish()
    }

    /**
     * Mode 1 with the current nickname prefilled. Empty input is dropped. The value is kept in
     * nickname before the request so the success handler can display it.
     */
    private fun onNicknameClick(view: View) {
        Tracker.onClick(view)
        val editNicknameDialog =
            EditNicknameDialog(1, binding.tvMineNickname.text.toString())
        editNicknameDialog.dialogListener = object : EditNicknameDialog.DialogInterface {
            override fun saveOnClick(content: String) {
                if (!TextUtils.isEmpty(content)) {
                    nickname = content
                    mineInfoViewModel.editAlias(content)
                }
            }
        }
        editNicknameDialog.show(supportFragmentManager, "EditNicknameDialog")
    }

    /**
     * Same dialog in mode 2 for the signature. The text is kept in mood until onMoodEditSuccess
     * shows it.
     */
    private fun onSignClick(view: View) {
        Tracker.onClick(view)
        val editNicknameDialog =
            EditNicknameDialog(2, binding.tvMineSign.text.toString())
        editNicknameDialog.dialogListener = object : EditNicknameDialog.DialogInterface {
            override fun saveOnClick(content: String) {
                if (!TextUtils.isEmpty(content)) {
                    mood = content
                    mineInfoViewModel.editMood(content)
                }
            }
        }
        editNicknameDialog.show(supportFragmentManager, "EditSignDialog")
    }

    /**
     * Returns before any dialog when gender is already set. The chosen sex is sent as a string
     * under type code 1.
     */
    private fun onGenderClick(view: View) {
        Tracker.onClick(view)
        if (!genderEditable) return
        val selectGenderDialog = SelectGenderDialog()
        selectGenderDialog.setSelectGenderListener(object : SelectGenderDialog.SelectGenderInterface {
            override fun selectOnClick(sex: Int) {
                mineInfoViewModel.editUserInfo(1, sex.toString())
            }
        })
        selectGenderDialog.show(supportFragmentManager, "SelectGenderDialog")
    }

    private fun onBirthdayClick(view: View) {
        Tracker.onClick(view)
        if (birthdayPicker == null) showBirthdayPicker()
        birthdayPicker?.show()
    }

    private fun onAddressClick(view: View) {
        Tracker.onClick(view)
        if (addressPicker == null) showAddressPicker()
        addressPicker?.show()
    }

    /**
     * A new dialog is built on every tap. Camera and gallery each go through their own permission
     * check before launching.
     */
    private fun showSelectPicDialog() {
        selectPicDialog = SelectPicDialog()
        selectPicDialog?.setOnChoiceAvatarClickListener(object : SelectPicDialog.ChoiceAvatarClickListener {
            override fun clickCameraView() {
                requestCameraCapture()
            }

            override fun clickGalleryView() {
                requestGalleryPick()
            }

        })
        selectPicDialog?.show(supportFragmentManager, "selectPicDialogFragment")
    }

    /**
     * 1 shows man, 0 shows woman, and any other value shows secrecy. Only exactly -1 keeps gender
     * editable, so a value like 2 shows secrecy yet still locks. The trailing arrow drawable
     * appears only while editable.
     */
    private fun updateGenderView(gender: Int) {
        when (gender) {
            1 -> binding.tvMineGender.text = resources.getString(R.string.man)
            0 -> binding.tvMineGender.text = resources.getString(R.string.woman)
            else -> binding.tvMineGender.text = resources.getString(R.string.secrecy)
        }
        genderEditable = gender == -1
        if (genderEditable) {
            binding.tvMineGender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                com.hf.usercenter.R.drawable.icon_anchor_more,
                0
            )
        } else {
            binding.tvMineGender.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * GetImagePath turns the uri into a file path. The whole file is then read into memory and
     * sent as bytes, because the view models take a byte array.
     */
    private fun uploadSelectedImage() {
        showLoadingDialog("")
        if (isAvatarEdit!!) {
            val imagePath = GetImagePath.getPath(this@EditUserInfoActivity, imageUri)
            val file = File(imagePath)
            val bytes = file.readBytes()
            mineInfoViewModel.uploadAvatar(bytes)
        } else {
            val imagePath = GetImagePath.getPath(this@EditUserInfoActivity, imageUri)
            val file = File(imagePath)
            val bytes = file.readBytes()
            bgWallViewModel.uploadPic(bytes, userBean?.id.toString())
        }
    }

    /**
     * Output is PNG with the bottom control bar hidden and a crop frame the user cannot resize.
     */
    private fun applyCropOptions(uCrop: UCrop): UCrop {
        val options = UCrop.Options()
        //压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        //是否隐藏底部容器，默认显示
        options.setHideBottomControls(true)
        //是否能调整裁剪框
        options.setFreeStyleCropEnabled(false)
        return uCrop.withOptions(options)
    }

    /**
     * Forces a square crop and caps both sides at cropSize; the avatar is at most 720x720 pixels.
     */
    private fun applyCropSize(uCrop: UCrop, cropSize: Int): UCrop {
        //最大显示
        uCrop.withMaxResultSize(cropSize, cropSize)
        //是否固定宽高比
        uCrop.withAspectRatio(1f, 1f)
        return uCrop
    }

    /**
     * Denial does nothing, so the dialog simply closes without feedback.
     */
    private fun requestCameraCapture() {
        PermissionManager.checkCameraPermission(this, object : PermissionManager.PermissionListener {
            override fun onGranted() {
                launchCamera()
            }

            override fun onDenied() = Unit
        })
    }

    /**
     * A temp file in the app's external pictures folder receives the full-size photo through
     * EXTRA_OUTPUT. If it cannot be created, a toast is shown and the camera is not started.
     */
    private fun launchCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the temp file cannot be created, the camera is not launched and a message is shown.
        val capturedFile = try {
            createImageFile(System.currentTimeMillis().toString())
        } catch (ex: IOException) {
            Toaster.showShort("获取图片失败，请重试")
            null
        }
        capturedFile?.also {
            cameraUri = FileUtils.getFileProviderUri(this, it)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(captureIntent, REQUEST_CAMERA)
        }
    }

    private fun requestGalleryPick() {
        PermissionManager.checkExternalStoragePermission(
            this,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    launchGallery()
                }

                override fun onDenied() = Unit
            }
        )
    }

    /**
     * Allows only images and a single selection, with thumbnails at half scale. The result returns
     * under REQUEST_GALLERY.
     */
    private fun launchGallery() {
        Matisse.from(this@EditUserInfoActivity)
            .choose(HashSet<MimeType>().apply { add(MimeType.IMAGE) })
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.5F)
            .forResult(REQUEST_GALLERY)
    }

    /**
     * createTempFile adds random characters after the prefix, so names never collide. If
     * getExternalFilesDir returns null, Java falls back to its default temp directory.
     */
    private fun createImageFile(imageName: String): File {
        return File.createTempFile(
            imageName, // 文件名
            ".jpg",       // 后缀
            getExternalFilesDir(Environment.DIRECTORY_PICTURES) // 文件路径
        )
    }

    /**
     * When the crop output file cannot be created, the picked image is uploaded uncropped instead
     * of aborting.
     */
    private fun onImageObtained(inputUri: Uri?) {
        if (inputUri == null) {
            Toaster.showShort("获取图片失败，请重试")
            return
        }
        val outputFile = try {
            createImageFile("crop_${System.currentTimeMillis()}")
        } catch (ex: IOException) {
            null
        }
        if (outputFile == null) {
            onImageSelected(inputUri)
        } else {
            startCrop(inputUri, outputFile)
        }
    }

    private fun startCrop(inputUri: Uri, outputFile: File) {
        val destUri = Uri.fromFile(outputFile)
        val targetSize = if (operationType == OPERATION_AVATAR) CROP_SIZE_AVATAR else CROP_SIZE_PHOTO
        var uCrop = UCrop.of(inputUri, destUri)
        uCrop = applyCropSize(uCrop, targetSize)
        uCrop = applyCropOptions(uCrop)
        uCrop.start(this)
    }

    /**
     * The only caller passes data through let, so the non-null assertion holds. A null output uri
     * only shows a toast.
     */
    private fun handleCropResult(data: Intent?) {
        val resultUri = UCrop.getOutput(data!!)
        if (resultUri != null) {
            onImageSelected(resultUri)
        } else {
            Toaster.showShort("图片裁剪失败请重试")
        }
    }

    /**
     * The error is logged under TAG, and its message is shown when UCrop supplies one.
     */
    private fun handleCropError(data: Intent?) {
        if (data == null) {
            return
        }
        val cropError = UCrop.getError(data)
        if (cropError != null) {
            HFLog.e(TAG, "handleCropError: $cropError")
            Toaster.showShort("图片裁剪失败 : ${cropError.message}")
        } else {
            Toaster.showShort("未知错误 图片裁剪失败！")
        }
    }

    /**
     * Uses three levels (province, city, county) and attaches the listener once, since the picker
     * is reused.
     */
    private fun showAddressPicker() {
        addressPicker = AddressPicker(this).apply {
            setAddressMode(AddressMode.PROVINCE_CITY_COUNTY)
        }
        addressPicker?.setOnAddressPickedListener { province, city, county ->
            onAddressPicked(province, city, county)
        }
    }

    /**
     * With the current year Y, the range runs from Y-50 to today and preselects Y-18 on the same
     * month and day. The range is applied in an initData override after super.initData.
     */
    private fun showBirthdayPicker() {
        // 获取当前日期
        val today: DateEntity = DateEntity.today()
        // 前50年 到今天，默认选中18年前
        val minDate = DateEntity.target(today.year - 50, today.month, today.day)
        val maxDate = today
        val selectedDate = DateEntity.target(today.year - 18, today.month, today.day)
        birthdayPicker = object : BirthdayPicker(this) {
            override fun initData() {
                super.initData()
                wheelLayout.setRange(minDate, maxDate, selectedDate)
            }
        }
        birthdayPicker?.setTitle("出生日期")
        birthdayPicker?.wheelLayout?.setResetWhenLinkage(false)
        //监听完成事件
        birthdayPicker?.setOnDatePickedListener { year, month, day ->
            val s = year.toString() + "-" + TimeUtils.getTimeZero(month) + "-" + TimeUtils.getTimeZero(day)
            mineInfoViewModel.editUserInfo(2, s)

        }
    }

    /**
     * Joins the three display texts with hyphens, as province-city-county, and sends them as type
     * 3.
     */
    private fun onAddressPicked(province: ProvinceEntity, city: CityEntity, county: CountyEntity) {
        val address = "${province.provideText()}-${city.provideText()}-${county.provideText()}"
        mineInfoViewModel.editUserInfo(3, address)
    }

    /**
     * Shows the pending nickname and caches it into the login bean, leaving mood and avatar
     * unchanged. It then notifies HFBus subscribers.
     */
    private fun onNicknameEditSuccess() {
        Toaster.showShort("修改成功")
        binding.tvMineNickname.text = nickname
        updateUserBean(nickname, "", "")
        HFBus.getInstance().postEvent(UpdateInfoEvent())
    }

    private fun onNicknameEditError(temp: String) {
        hideLoadingDialog()
        Toaster.showShort(temp)
    }

    private fun onMoodEditSuccess() {
        Toaster.showShort("修改成功")
        binding.tvMineSign.text = mood
        updateUserBean("", mood, "")
        HFBus.getInstance().postEvent(UpdateInfoEvent())
    }

    private fun onMoodEditError(temp: String) {
        Toaster.showShort(temp)
    }

    /**
     * Sizes the status-bar placeholder to the full screen width and the status bar height, then
     * loads the logged-in user bean that initData relies on.
     */
    override fun initView() {
        val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(
                this
            ), AppInfoUtils.statusBar
        )
        binding.statusBar.layoutParams = layoutParams
        userBean = HFRouterManager.getInstance().navigation(UserInfoService::class.java).getLoginUserBean()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked first, so a UCrop error is handled whatever the request code.
        // Cancelled results fall through and are ignored.
        when (resultCode) {
            UCrop.RESULT_ERROR -> handleCropError(data)
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CAMERA -> onImageObtained(cameraUri)

                REQUEST_GALLERY -> {
                    data?.let {
                        val images = Matisse.obtainResult(data)
                        if (images != null) {
                            HFLog.d(TAG, "相册 data.getData() : $images")
                            // Only the first entry is used, matching maxSelectable(1).
                            onImageObtained(images[0])
                        }
                    }
                }

                UCrop.REQUEST_CROP -> data?.let(::handleCropResult)
            }
        }
    }

    /**
     * Adapts a lambda to Observer<Any?> so one class serves every LiveData here; the lambdas cast
     * the value themselves.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    /**
     * 更新用户源bean
     * @param nickName 昵称
     * @param mood 签名
     * @param userPic 更新的用户头像路径
     */
    fun updateUserBean(nickName: String, mood: String, userPic: String) {
        // An empty string means leave unchanged, so this cannot clear a field. It writes only the
        // cached login bean, not the userBean field.
        val bean = UserInfoUtils.getLoginUserBean()
        val userInfoService = HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        if (nickName.isNotEmpty() && bean != null) {
            bean.alias = nickName
        }
        if (userPic.isNotEmpty() && bean != null) {
            bean.picuser = userPic
        }
        if (mood.isNotEmpty() && bean != null) {
            bean.mood = mood
        }
        if (bean != null) {
            userInfoService?.cacheLoginUserBean(bean.toJson())
        }

    }

    /**
     * 更新本地用户数据
     */
    private fun updateLocalUserInfo(type: Int, value: String) {
        // Does nothing when no login bean is cached, and creates uoption if missing. Sex is stored
        // as an int (non-numeric becomes -1), birthday as seconds text, and address as given.
        val bean = UserInfoUtils.getLoginUserBean() ?: return
        val uoption = bean.uoption ?: UserUoptionBean()
        when (type) {
            1 -> uoption.sex = value.toIntOrNull() ?: -1
            2 -> uoption.birthday = birthdayToSeconds(value)
            3 -> uoption.address = value
        }
        bean.uoption = uoption
        userBean = bean
        HFRouterManager.getInstance().navigation(UserInfoService::class.java).cacheLoginUserBean(bean.toJson())
    }

    /**
     * Turns a "yyyy-MM-dd" birthday into whole seconds as text, as showUserInfo expects.
     */
    private fun birthdayToSeconds(value: String): String =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value) }.getOrNull()
            ?.let { (it.time / 1000).toString() } ?: value

    /**
     * 用户信息
     */
    private fun showUserInfo(loginUserBean: UserBean?) {
        // Nickname comes from alias and signature from userMood. The birthday is read as whole
        // seconds and multiplied by 1000 before formatting, so non-numeric text leaves the old
        // birthday label in place.
        binding.ivUserAvatar.setImageURI(loginUserBean?.uoption?.picuser)
        binding.tvMineNickname?.text = loginUserBean?.alias
        binding.tvMineSign?.text = loginUserBean?.userMood
        // Callers pass a non-null bean; the non-null assertion throws otherwise.
        loginUserBean!!.uoption?.birthday?.let { birthday ->
            birthday.toLongOrNull()?.let {
                val formatForFigure = TimeUtils.getDateDetailForFigure3(it * 1000)
                binding.tvMineBirthday.text = formatForFigure
            }
        }

        binding.tvMineAddress?.text = loginUserBean.uoption?.address
        loginUserBean.uoption?.let {
            updateGenderView(it.sex)
        }
    }

    companion object {
        /**
         * Operation codes only choose the crop size; the upload target comes from isAvatarEdit.
         */
        const val OPERATION_AVATAR = 100
        const val OPERATION_PHOTO_WALL = 101
        /**
         * Request codes for camera and gallery, compared in onActivityResult alongside
         * UCrop.REQUEST_CROP.
         */
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_GALLERY = 2
        private const val TAG = "MineInfoActivity"

        /**
         * 头像裁剪尺寸
         */
        const val CROP_SIZE_AVATAR = 720
        /**
         * 照片墙裁剪尺寸
         */
        const val CROP_SIZE_PHOTO = 960
    }
}
