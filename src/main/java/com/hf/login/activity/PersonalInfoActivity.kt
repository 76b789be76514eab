/*
 * Runs a profile-completion screen where a user sets an avatar, gender, nickname and birthday, and
 * every edit is sent to the server through MineInfoViewModel as soon as it is made. Values start
 * from the cached login UserBean, and each reply updates that cache through updateLoginUser and
 * posts UpdateInfoEvent. Busy flags mark requests in flight, and a submit that arrives while any
 * are pending sets submitting so that tryFinishInfo can finish once the last reply clears them. A
 * gender change may also swap the avatar for a default one, which is coordinated by
 * defaultAvatarState, pendingDefaultAvatarId and syncDefaultAvatar.
 */
package com.hf.login.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.UserStatisticEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UserBean
import com.hf.baselib.bean.UserUoptionBean
import com.hf.baselib.event.PerfectInfoCompleteEvent
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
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
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityPersonalInfoBinding
import com.hf.usercenter.viewmodel.MineInfoViewModel
import com.hjq.toast.Toaster
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.ralrafen.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.util.Calendar

@Route(path = "/login/PersonalInfoActivity")
class PersonalInfoActivity :
    BaseViewBindingActivity<ActivityPersonalInfoBinding>() {

    /**
     * Gender as sent to the server: 1 is male, 0 is female and -1 means none chosen yet.
     */
    private var sex: Int = -1
    /**
     * currentBirthday is the birthday in use on screen, and savedBirthday is the last one the
     * server confirmed; isInfoComplete requires them to match.
     */
    private var currentBirthday: String = ""
    private var avatarUrl: String = ""

    /**
     * savedAlias is the nickname the server last accepted, and sentAlias holds the text of the
     * request in flight until its success reply copies it over.
     */
    private var savedAlias: String = ""
    private var sentAlias: String = ""
    private var savedBirthday: String = ""

    private var userBean: UserBean? = null

    /**
     * null means the check on the current avatar has not answered yet, true means the avatar is a
     * default one and false means it is a custom photo or there is none.
     */
    private var defaultAvatarState: Boolean? = null
    /**
     * Holds the sex whose default avatar should replace the current one, and is consumed by
     * syncDefaultAvatar.
     */
    private var pendingDefaultAvatarId: Int? = null

    /**
     * Each flag is true while its request is in flight; tryFinishInfo waits until all are false,
     * and submitting records that the user pressed enter while requests were still pending.
     */
    private var avatarUpdating = false
    private var sexUpdating = false
    private var aliasUpdating = false
    private var birthdayUpdating = false
    private var submitting = false

    private val viewModel: MineInfoViewModel by lazy {
        ViewModelProvider(this)[MineInfoViewModel::class.java]
    }

    private var cameraImageUri: Uri? = null
    private var avatarUri: Uri? = null
    private var birthdayPicker: BirthdayPicker? = null

    private fun showSelectPicDialog() {
        SelectPicDialog().apply {
            setOnChoiceAvatarClickListener(object : SelectPicDialog.ChoiceAvatarClickListener {
                override fun clickCameraView() {
                    // The camera opens only after permission is granted, and a denial leaves the
                    // dialog's choice with no effect.
                    PermissionManager.checkCameraPermission(
                        this@PersonalInfoActivity,
                        object : PermissionManager.PermissionListener {
                            override fun onGranted() {
                                openCamera()
                            }

                            override fun onDenied() {
                            }
                        })
                }

                override fun clickGalleryView() {
                    PermissionManager.checkExternalStoragePermission(
                        this@PersonalInfoActivity,
                        object :
                            PermissionManager.PermissionListener {
                            override fun onGranted() {
                                openGallery()
                            }

                            override fun onDenied() {
                            }
                        })
                }
            })
        }.show(supportFragmentManager, "selectPicDialog")
    }

    /**
     * Writes the photo to a new file and keeps its FileProvider Uri in cameraImageUri, because
     * onActivityResult crops that stored Uri under request code 1 instead of reading the result
     * Intent.
     */
    fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            val timeStr = System.currentTimeMillis().toString()
            photoFile = createImageFile(timeStr)
        } catch (e: IOException) {
            Toaster.showShort("获取图片失败，请重试")
        }
        photoFile?.let {
            cameraImageUri = FileUtils.getFileProviderUri(this, it)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startActivityForResult(takePictureIntent, 1)
        }
    }

    /**
     * Asks for a single image under request code 2, and onActivityResult crops the first Uri that
     * Matisse returns.
     */
    fun openGallery() {
        Matisse.from(this)
            .choose(setOf(MimeType.IMAGE))
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.5f)
            .forResult(2)
    }

    @Throws(IOException::class)
    private fun createImageFile(imageName: String): File {
        // createTempFile adds its own random part after the given prefix, so two calls in the same
        // millisecond still get different files.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageName, ".jpg", storageDir)
    }

    /**
     * A null Uri stops with a toast. If no output file can be created, the original image is
     * uploaded uncropped; otherwise UCrop produces a square PNG of at most 720 by 720, which
     * returns under UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri?) {
        if (uri == null) {
            Toaster.showShort("获取图片失败，请重试")
            return
        }

        var outputTempFile: File? = null
        try {
            outputTempFile = createImageFile("crop_${System.currentTimeMillis()}")
        } catch (e: IOException) {

        }
        if (outputTempFile == null) {
            uploadAvatar(uri)
            return
        }

        val uCrop = UCrop.of(uri, Uri.fromFile(outputTempFile))
            .withMaxResultSize(720, 720)
            .withAspectRatio(1f, 1f)

        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.PNG)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
        }

        uCrop.withOptions(options).start(this)
    }

    /**
     * Without result data there is no error to read, so nothing is shown.
     */
    private fun handleCropError(data: Intent?) {
        data ?: return
        val throwable = UCrop.getError(data)
        Toaster.showShort("图片裁剪失败 : " + (throwable?.message ?: "未知错误"))
        HFLog.e("PersonalInfoActivity", "handleCropError: $throwable")
    }

    private fun handleCropResult(data: Intent) {
        val resultUri: Uri? = UCrop.getOutput(data)
        if (resultUri != null) {
            uploadAvatar(resultUri)
        } else {
            Toaster.showShort("图片裁剪失败请重试")
        }
    }

    private fun showBirthdayPicker() {
        val now = DateEntity.today()
        val min = DateEntity.target(now.year - 50, now.month, now.day)
        val max = DateEntity.target(now.year - 18, now.month, now.day)

        // The picker is built once and reused by the birthday click listener, which builds it only
        // while birthdayPicker is still null.
        birthdayPicker = object : BirthdayPicker(this) {
            override fun initData() {
                super.initData()
                // range from 50 years ago to today, defaulting to 18 years ago
                wheelLayout.setRange(min, now, max)
            }
        }

        birthdayPicker?.setTitle("出生日期")
        birthdayPicker?.wheelLayout?.setResetWhenLinkage(false)
        // The chosen date is not shown yet; the birthday text changes only when the type 2 success
        // reply calls showBirthday.
        birthdayPicker?.setOnDatePickedListener { year, month, day ->
            val birthday = "$year-${TimeUtils.getTimeZero(month)}-${TimeUtils.getTimeZero(day)}"
            birthdayUpdating = true
            viewModel.editUserInfo(2, birthday, 1)
        }
    }

    private fun initListener() {
        binding.tvChangeAvatar.setOnClickListener { showSelectPicDialog() }
        binding.ivUserAvatar.setOnClickListener { showSelectPicDialog() }
        // 性别选择
        binding.viewGenderMale.setOnClickListener { setSex(1) }
        // Female is stored as 0, and setSex updates the view before the server answers.
        binding.viewGenderFemale.setOnClickListener { setSex(0) }
        // 出生日期
        binding.viewBirthday.setOnClickListener {
            if (birthdayPicker == null) showBirthdayPicker()
            birthdayPicker?.show()
        }
        // 昵称失焦提交
        binding.etNickname.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                submitAlias()
            }
        }
        // 随机昵称
        binding.ivRandAlias.setOnClickListener {
            // The button is not clickable while the dice spins, so taps cannot queue several
            // fetches, and the random nickname is requested only when the spin ends.
            val spinAnim = AnimationUtils.loadAnimation(this, R.anim.anim_dice_spin)
            spinAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.ivRandAlias.isClickable = false
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.ivRandAlias.isClickable = true
                    viewModel.fetchRandAlias()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            binding.ivRandAlias.startAnimation(spinAnim)
        }
        // 进入
        binding.btnEnter.setOnClickListener { onSubmit() }
    }

    /**
     * Sends the trimmed nickname only when it has 2 to 10 characters and differs from the last
     * accepted one, so losing focus without an edit makes no request.
     */
    private fun submitAlias() {
        val alias = binding.etNickname.text.toString().trim()
        if (alias.length in 2..10 && alias != savedAlias) {
            aliasUpdating = true
            sentAlias = alias
            viewModel.editAlias(alias)
        }
    }

    private fun observeViewModel() {
        // The pair holds the edit type and its value as a string: 1 is sex and 2 is birthday.
        viewModel.editUserInfoSuccess.observe(this) { (type, value) ->
            when (type) {
                1 -> {
                    sexUpdating = false
                    // A reply that does not parse as a number becomes -1, which shows neither
                    // gender as selected.
                    val newSex = value.toIntOrNull() ?: -1
                    sex = newSex
                    updateGenderViews(newSex)
                    updateLoginUser { bean, uoption ->
                        bean.isSex = sex
                        uoption.sex = sex
                    }
                    HFBus.getInstance().postEvent(UpdateInfoEvent())
                    // A gender change asks for the default avatar of the new sex, and
                    // syncDefaultAvatar makes that swap only if the current avatar is already a
                    // default one.
                    pendingDefaultAvatarId = sex
                    syncDefaultAvatar()
                }

                2 -> {
                    birthdayUpdating = false
                    currentBirthday = value
                    savedBirthday = value
                    showBirthday(value)
                    updateLoginUser { _, uoption ->
                        uoption.birthday = value
                    }
                    HFBus.getInstance().postEvent(UpdateInfoEvent())
                }
            }
            tryFinishInfo()
        }

        viewModel.editUserInfoError.observe(this) { type ->
            Toaster.showShort("修改失败")
            when (type) {
                1 -> {
                    sexUpdating = false
                    // The optimistic choice is rolled back to the sex in the cached login user,
                    // and anything other than 0 or 1 there becomes -1.
                    val loginSex = UserInfoUtils.getLoginUserBean()?.isSex ?: -1
                    val rollbackSex = if (loginSex == 0 || loginSex == 1) loginSex else -1
                    sex = rollbackSex
                    updateGenderViews(rollbackSex)
                }

                2 -> {
                    birthdayUpdating = false
                    currentBirthday = savedBirthday
                    // With no confirmed birthday the field is cleared, because showBirthday would
                    // format an empty string as age 0.
                    if (currentBirthday.isEmpty()) {
                        binding.tvBirthday.text = ""
                    } else {
                        showBirthday(savedBirthday)
                    }
                }
            }
            tryFinishInfo()
        }

        viewModel.editAvatarSuccess.observe(this) { url ->
            hideLoadingDialog()
            // An uploaded photo counts as a custom avatar, so any pending default-avatar swap is
            // dropped.
            defaultAvatarState = false
            pendingDefaultAvatarId = null
            avatarUpdating = false
            avatarUrl = url
            binding.ivUserAvatar.setImageURI(url)
            updateAvatarInfo(url)
            HFBus.getInstance().postEvent(UpdateInfoEvent())
        }

        viewModel.editAvatarError.observe(this) { message ->
            hideLoadingDialog()
            Toaster.showShort(message)
        }

        viewModel.editAliasSuccess.observe(this) {
            aliasUpdating = false
            // The saved alias is the text that was sent, not taken from the reply itself.
            savedAlias = sentAlias
            updateLoginUser { bean, _ ->
                bean.alias = savedAlias
            }
            HFBus.getInstance().postEvent(UpdateInfoEvent())
            tryFinishInfo()
        }

        viewModel.editAliasError.observe(this) { message ->
            aliasUpdating = false
            Toaster.showShort(message)
            tryFinishInfo()
        }

        viewModel.randAliasSuccess.observe(this) { alias ->
            binding.etNickname.setText(alias)
            binding.etNickname.setSelection(alias.length)
            // Clearing savedAlias keeps isInfoComplete false until the server accepts the random
            // nickname that is sent right away.
            savedAlias = ""
            aliasUpdating = true
            sentAlias = alias
            viewModel.editAlias(alias)
        }

        viewModel.randAliasError.observe(this) {
            Toaster.showShort("获取随机昵称失败")
        }

        // Replies for an avatar URL other than the current one are ignored, so a stale check
        // cannot change defaultAvatarState.
        viewModel.defaultAvatarCheckSuccess.collectWithLifecycle(this) { (url, data) ->
            if (url != avatarUrl) return@collectWithLifecycle
            // Once the state is known, syncDefaultAvatar runs any swap that was waiting for this
            // check.
            defaultAvatarState = data.isDefaultAvatar == 1
            syncDefaultAvatar()
        }

        viewModel.defaultAvatarCheckError.collectWithLifecycle(this) { url ->
            if (url != avatarUrl) return@collectWithLifecycle
            // A failed check treats the avatar as custom, so no swap happens and the avatar flag
            // no longer holds up submission.
            defaultAvatarState = false
            pendingDefaultAvatarId = null
            avatarUpdating = false
            tryFinishInfo()
        }

        viewModel.defaultAvatarUpdateSuccess.collectWithLifecycle(this) { (sexId, url) ->
            avatarUpdating = false
            pendingDefaultAvatarId = null
            // If the sex changed again before this reply, the returned avatar is not applied; the
            // flags are still cleared so submission can go on.
            if (sexId == sex) {
                defaultAvatarState = true
                avatarUrl = url
                binding.ivUserAvatar.setImageURI(url)
                updateAvatarInfo(url)
                HFBus.getInstance().postEvent(UpdateInfoEvent())
            }
            tryFinishInfo()
        }

        viewModel.defaultAvatarUpdateError.collectWithLifecycle(this) { message ->
            avatarUpdating = false
            pendingDefaultAvatarId = null
            Toaster.showShort(message.ifEmpty { "头像修改失败" })
            tryFinishInfo()
        }
    }

    /**
     * Applies the choice on screen at once, and the error observer rolls it back if the server
     * rejects it.
     */
    private fun setSex(value: Int) {
        sex = value
        updateGenderViews(value)
        sexUpdating = true
        viewModel.editUserInfo(1, value.toString(), 1)
    }

    /**
     * Does nothing until the user has submitted and every request has answered. For example, with
     * a nickname and a birthday in flight, the first reply returns early and the second one
     * completes the screen or shows the incomplete tip.
     */
    private fun tryFinishInfo() {
        if (!submitting || sexUpdating || aliasUpdating || birthdayUpdating || avatarUpdating) {
            return
        }
        submitting = false
        hideLoadingDialog()
        if (isInfoComplete()) {
            completeInfo()
        } else {
            Toaster.showShort(getString(com.hf.baselib.R.string.personal_complete_tip))
        }
    }

    /**
     * A true state starts the swap, and a false state drops it and re-checks completion. A null
     * state keeps the sex pending and marks the avatar busy, so the check reply calls this method
     * again.
     */
    private fun syncDefaultAvatar() {
        val targetSex = pendingDefaultAvatarId ?: return
        when (defaultAvatarState) {
            true -> {
                avatarUpdating = true
                pendingDefaultAvatarId = null
                viewModel.updateDefaultAvatar(targetSex)
            }

            false -> {
                pendingDefaultAvatarId = null
                avatarUpdating = false
                tryFinishInfo()
            }

            null -> {
                avatarUpdating = true
            }
        }
    }

    /**
     * Shows the age worked out from the date together with the date itself.
     */
    private fun showBirthday(birthday: String) {
        val age = calculateAge(birthday)
        binding.tvBirthday.text =
            getString(com.hf.baselib.R.string.personal_age_format, age, birthday)
    }

    /**
     * Any value other than 1 or 0, such as -1, shows both genders unselected.
     */
    private fun updateGenderViews(value: Int) {
        val isMale = value == 1
        val isFemale = value == 0
        binding.viewGenderMale.setBackgroundResource(
            if (isMale) R.drawable.shape_personal_gender_male_selected
            else R.drawable.shape_personal_gender_male_normal
        )
        binding.viewGenderFemale.setBackgroundResource(
            if (isFemale) R.drawable.shape_personal_gender_female_selected
            else R.drawable.shape_personal_gender_female_normal
        )
        binding.ivMale.setImageResource(
            if (isMale) R.drawable.personal_complete_male_select
            else R.drawable.personal_complete_male_unselect
        )
        binding.ivFemale.setImageResource(
            if (isFemale) R.drawable.personal_complete_female_select
            else R.drawable.personal_complete_female_unselect
        )
        binding.tvMale.setTextColor(
            getColor(
                if (isMale) com.hf.baselib.R.color.white
                else com.hf.baselib.R.color.color_personal_gender_text
            )
        )
        binding.tvFemale.setTextColor(
            getColor(
                if (isFemale) com.hf.baselib.R.color.white
                else com.hf.baselib.R.color.color_personal_gender_text
            )
        )
    }

    /**
     * Resolves the Uri to a file path with GetImagePath, reads the whole file into memory and
     * hands the bytes to the view model; the reply arrives in editAvatarSuccess or
     * editAvatarError.
     */
    private fun uploadAvatar(uri: Uri?) {
        avatarUri = uri
        showLoadingDialog("")
        val filePath: String = GetImagePath.getPath(this, avatarUri)
        val file = File(filePath)
        val bytes = file.readBytes()
        viewModel.uploadAvatar(bytes)
    }

    private fun updateAvatarInfo(picUrl: String) {
        updateLoginUser { bean, uoption ->
            bean.picuser = picUrl
            uoption.picuser = picUrl
        }
    }

    /**
     * Does nothing without a logged-in user. Otherwise it creates uoption when it is missing,
     * applies the change, attaches uoption to the bean and caches the bean as JSON through
     * UserInfoService.
     */
    private fun updateLoginUser(update: (UserBean, UserUoptionBean) -> Unit) {
        val bean = UserInfoUtils.getLoginUserBean() ?: return
        val uoption = bean.uoption ?: UserUoptionBean()
        update(bean, uoption)
        bean.uoption = uoption
        HFRouterManager.getInstance().navigation(UserInfoService::class.java)
            .cacheLoginUserBean(bean.toJson())
    }

    /**
     * Setting isSexNewUser to 0 in the cached user is the last step before the completion events
     * are posted and the screen closes.
     */
    private fun completeInfo() {
        V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.completeUserInfoJoinAppEvent())
        updateLoginUser { bean, _ ->
            bean.isSexNewUser = 0
        }
        // 发送事件
        HFBus.getInstance().postEvent(UpdateInfoEvent())
        HFBus.getInstance().postEvent(PerfectInfoCompleteEvent())
        finish()
    }

    /**
     * Expects "year-month-day"; wrong formats or non-numeric parts give 0. Calendar months start
     * at 0, hence the +1. For example, a birthday 20 years back that falls two days after today in
     * the current month gives dayDiff -2 and an age of 19. Negative ages become 0.
     */
    private fun calculateAge(birthday: String): Int {
        val parts = birthday.split("-")
        if (parts.size != 3) return 0
        val year = parts[0].toIntOrNull() ?: return 0
        val month = parts[1].toIntOrNull() ?: return 0
        val day = parts[2].toIntOrNull() ?: return 0

        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - year
        val monthDiff = today.get(Calendar.MONTH) + 1 - month
        val dayDiff = today.get(Calendar.DAY_OF_MONTH) - day
        if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
            age--
        }
        return if (age < 0) 0 else age
    }

    override fun initData() {
        // The observers are registered before the requests below are sent, so their replies have a
        // receiver.
        observeViewModel()
        // Reads the userBean loaded by initView, so initView has to run first.
        userBean?.let { bean ->
            bean.alias?.let { alias ->
                binding.etNickname.setText(alias)
                binding.etNickname.setSelection(binding.etNickname.text?.length ?: 0)
                savedAlias = alias
            }
            // The avatar in uoption is preferred over the one on the bean, and with neither
            // present no default-avatar check is made.
            val currentAvatar = bean.uoption?.picuser ?: bean.picuser
            if (currentAvatar.isNullOrEmpty()) {
                defaultAvatarState = false
            } else {
                avatarUrl = currentAvatar
                binding.ivUserAvatar.setImageURI(currentAvatar)
                viewModel.checkDefaultAvatar(currentAvatar)
            }
            if (bean.isSex == 0 || bean.isSex == 1) {
                sex = bean.isSex
                updateGenderViews(sex)
            }
            // A positive number is taken as seconds and multiplied by 1000 before formatting. A
            // non-numeric string is shown as it is. Anything else, including 0 or a missing value,
            // falls through to the default.
            val birthdayTimestamp = bean.uoption?.birthday?.toLongOrNull()
            if (birthdayTimestamp != null && birthdayTimestamp > 0) {
                val birthday =
                    TimeUtils.getDateDetailForFigure3(birthdayTimestamp * 1000) ?: ""
                currentBirthday = birthday
                savedBirthday = birthday
                showBirthday(birthday)
            } else if (birthdayTimestamp == null && !bean.uoption?.birthday.isNullOrEmpty()) {
                val birthday = bean.uoption?.birthday ?: ""
                currentBirthday = birthday
                savedBirthday = birthday
                showBirthday(birthday)
            } else {
                // With no usable birthday, the date 18 years before today is shown and sent
                // straight away; it becomes savedBirthday only when the server confirms it.
                val defaultAgeCal = Calendar.getInstance()
                val year = defaultAgeCal.get(Calendar.YEAR) - 18
                val month = defaultAgeCal.get(Calendar.MONTH) + 1
                val day = defaultAgeCal.get(Calendar.DAY_OF_MONTH)

                val defaultBirthday = "$year-${TimeUtils.getTimeZero(month)}-${TimeUtils.getTimeZero(day)}"

                currentBirthday = defaultBirthday
                showBirthday(defaultBirthday)
                birthdayUpdating = true
                viewModel.editUserInfo(2, defaultBirthday, 1)
            }
        }
        initListener()
    }

    /**
     * Sizes the statusBar view to the screen width and the status bar height, and loads the login
     * user that initData reads.
     */
    override fun initView() {
       val params =  ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.setLayoutParams(params)
        userBean = HFRouterManager.getInstance().navigation(UserInfoService::class.java)
            .getLoginUserBean()
    }

    /**
     * Sex is read from the cached login user, so only a confirmed value counts. The nickname and
     * birthday must equal their saved values, and no default-avatar swap may be in flight.
     */
    private fun isInfoComplete(): Boolean {
        val alias = binding.etNickname.text.toString().trim()
        val loginSex = UserInfoUtils.getLoginUserBean()?.isSex ?: -1
        val hasSex = loginSex == 0 || loginSex == 1
        val hasName = alias.length in 2..10 && alias == savedAlias
        val hasBirthday = currentBirthday.isNotEmpty() && currentBirthday == savedBirthday
        return hasSex && hasName && hasBirthday && !avatarUpdating
    }

    /**
     * submitAlias runs first so that a nickname typed but still focused is sent. A profile that is
     * already confirmed finishes at once.
     */
    private fun onSubmit() {
        if (submitting) return
        submitAlias()
        if (isInfoComplete()) {
            completeInfo()
            return
        }
        val alias = binding.etNickname.text.toString().trim()
        // Waiting is allowed only when everything is filled in locally and at least one request is
        // still pending; tryFinishInfo then finishes or shows the tip when the last reply lands.
        val couldSubmit = sex != -1 &&
            alias.length in 2..10 &&
            currentBirthday.isNotEmpty() &&
            (sexUpdating || aliasUpdating || birthdayUpdating || avatarUpdating)
        if (couldSubmit) {
            submitting = true
            showLoadingDialog("")
        } else {
            Toaster.showShort(getString(com.hf.baselib.R.string.personal_complete_tip))
        }
    }

    /**
     * The UCrop error is checked before the RESULT_OK filter because it arrives with a non-OK
     * result code. Request 1 crops the camera file, 2 crops the first gallery pick, and
     * UCrop.REQUEST_CROP uploads the crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == UCrop.RESULT_ERROR -> handleCropError(data)
            resultCode != RESULT_OK -> return
            requestCode == 1 -> {
                startCrop(cameraImageUri)
            }

            requestCode == 2 -> {
                data?.let { ret ->
                    Matisse.obtainResult(ret)?.let { startCrop(it[0]) }
                }
            }

            requestCode == UCrop.REQUEST_CROP -> {
                data?.let { ret ->
                    handleCropResult(ret)
                }
            }
        }
    }

    /**
     * finishAffinity also closes the activities below this one in the task, so back leaves the
     * task instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    companion object
}
