/*
 * Lets the user edit a radio room's title, intro text and tag, and manage a horizontal album of
 * poster images. Saving checks both text fields and sends them with the chosen tag over
 * TcpPipeBus. On success it writes them back into the passed VoiceNote, but the popup dismisses at
 * once without waiting. Adding a poster is a chain: a camera or gallery choice after a permission
 * check, then a result that comes back as an HFBus SelectPhotoEventSuccessEvent, then size and
 * resolution checks, a square UCrop, a CropResultEvent, and finally an upload through
 * RadioPosterViewModel under a loading dialog that the view model's finish signal closes. The
 * album shows the posterPhotoList instance, which updateData rebuilds, and each item's controls
 * depend on its showEditIcon flag and on the edit button's current label.
 */
package com.fv.live.room.fragment.radio

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.activity.RoomWatchActivity
import com.fv.live.room.bean.RadioPosterBean
import com.fv.live.room.bean.RoomPlayIntroBean
import com.fv.live.room.convert.RadioGameIntroConverter
import com.fv.live.room.convert.RadioGameIntroGetConverter
import com.fv.live.room.event.CropResultEvent
import com.fv.live.room.event.SelectPhotoEvent
import com.fv.live.room.event.SelectPhotoEventSuccessEvent
import com.fv.live.room.fragment.RadioGameIntroTagPopupWindow
import com.fv.live.room.viewmodel.radio.RadioPosterViewModel
import com.fv.live.room.widget.ScrolledEditText
import com.hf.baselib.bean.VoiceNote
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.BitmapUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.GetImagePath
import com.hf.baselib.utils.JsonParseUtils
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
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.IOException
import org.json.JSONObject

/**
 * The context must be a FragmentActivity because init casts it. owner bounds the save request,
 * anchorView positions the tag dropdown, and isPersonalRadio hides the tag row and switches the
 * title text.
 */
class RadioGameIntroPopupWindow(
    context: Context, owner: LifecycleOwner, radioRoomInfoBean: VoiceNote, anchorView: View, isPersonalRadio: Boolean = false
) : PopupWindow(context) {

    private val activity: FragmentActivity
    private val titleView: TextView
    private val rootLayout: ConstraintLayout
    private val roomTitleEdit: EditText
    private val messageEdit: ScrolledEditText
    private val saveButton: TextView
    private val tagView: TextView
    private val tagArrow: View
    private val requirementView: TextView
    private val posterAlbumList: RecyclerView
    private val tagPopupWindow: RadioGameIntroTagPopupWindow
    private val editButton: TextView
    private val scrollView: NestedScrollView

    /**
     * Created lazily by initLoadingDialog on the first upload and reused after that.
     */
    private var loadingDialog: ImprovedProgressDialog? = null

    /**
     * The tag sent on save. It starts from the room info and is replaced by the tag popup's choice
     * only when that choice is non-empty.
     */
    var currentTag: String = ""
    var tagList: List<String> = mutableListOf()
    //radio 海报

    private var posterViewModel: RadioPosterViewModel? = null
    /**
     * This same instance is handed to bindData in initPosterAlbum, so updateData replaces its
     * contents in place rather than assigning a new list.
     */
    var posterPhotoList: MutableList<RadioPosterBean.PosterDataBean> = ArrayList()

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_radio_game_play_intro, null, false)
        contentView = view

        activity = context as FragmentActivity
        // Obtained from the activity's ViewModelProvider, so this popup shares the view model
        // instance with anything else that requests it from the same activity.
        posterViewModel = ViewModelProvider(activity).get(RadioPosterViewModel::class.java)
        // Each emission of finishLoadingLiveData closes the loading dialog opened by uploadPoster;
        // it does nothing if that dialog was never created.
        posterViewModel!!.finishLoadingLiveData.observe(activity) {
            dismissLoadingDialog()
        }
        titleView = view.findViewById(R.id.tv_play_intro_title)
        scrollView = view.findViewById(R.id.nsv_scroll)
        rootLayout = view.findViewById(R.id.cl_root)
        roomTitleEdit = view.findViewById(R.id.et_play_intro_room_title)
        messageEdit = view.findViewById(R.id.et_play_intro_message)
        saveButton = view.findViewById(R.id.tv_play_intro_save)
        tagView = view.findViewById(R.id.tv_room_tag)
        tagArrow = view.findViewById(R.id.v_tag_arrow)
        requirementView = view.findViewById(R.id.tv_poster_requirement)
        posterAlbumList = view.findViewById(R.id.rv_poster_album_list)
        editButton = view.findViewById(R.id.tv_edit)
        tagPopupWindow = RadioGameIntroTagPopupWindow(context, tagView)
        // The getter builds a new two-colour spannable each time it is read.
        requirementView.text = posterRequirementSpannableString

        // The popup is focusable so the edit fields can take keyboard input, and a touch outside
        // dismisses it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT

        roomTitleEdit.setText(radioRoomInfoBean.title)
        messageEdit.setText(radioRoomInfoBean.playIntro)
        // A null or empty tag in the room info leaves currentTag as the empty string, which then
        // fills the format argument below.
        if (TextUtils.isEmpty(radioRoomInfoBean.tag).not()) {
            currentTag = radioRoomInfoBean.tag ?: ""
        }
        tagView.text = activity.resources.getString(R.string.room_tag_pre, currentTag)

        // In personal mode the tag row and arrow are hidden, but save still sends currentTag as
        // loaded from the room info.
        if (isPersonalRadio) {
            titleView.text = "编辑公告"
            tagView.visibility = View.GONE
            tagArrow.visibility = View.GONE
        } else {
            titleView.text = "编辑玩法"
            tagView.visibility = View.VISIBLE
            tagArrow.visibility = View.VISIBLE
        }
        initPosterAlbum(context)
        registerBusEvents()

        // Nothing is sent when either field is empty; in that case validateInput has already
        // scheduled the message.
        saveButton.setOnClickListener {
            Tracker.onClick(it)
            if (validateInput()) {
                // The tag popup's selection wins only when it is non-empty, so opening the popup
                // without picking keeps the existing tag.
                if (TextUtils.isEmpty(tagPopupWindow.currentTag).not()) {
                    currentTag = tagPopupWindow.currentTag
                }

                // The request is bound to owner's ON_DESTROY, so the subscription is disposed
                // then, and doOnDispose logs that through logSubmitDispose.
                TcpPipeBus.getInstance().sendTcpCmd(
                    RadioGameIntroConverter(
                        roomTitleEdit.text.toString(),
                        messageEdit.text.toString(),
                        currentTag
                    )
                ).doOnDispose {
                    logSubmitDispose()
                }
                    .to(bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                    .subscribe(object : Consumer<TcpResponse> {
                        override fun accept(t: TcpResponse) {
                            HFLog.d(TAG, "response" + t)
                            // Only a successful response copies values back. The text is read from
                            // the fields when the response arrives, not when the request was sent.
                            if (t.isSucceed) {
                                radioRoomInfoBean.tag = currentTag
                                radioRoomInfoBean.playIntro = messageEdit.text.toString()
                                radioRoomInfoBean.title = roomTitleEdit.text.toString()
                            }
                        }
                    })
                // Dismisses right after sending; on a failed response radioRoomInfoBean is simply
                // left unchanged.
                dismiss()
            }
        }

        tagView.setOnClickListener {
            Tracker.onClick(it)
            // Posting defers the dropdown until after the current click is handled, and a tap
            // while the popup is already open does nothing.
            if (tagPopupWindow.isShowing.not()) {
                tagView.post(Runnable { showTagPopup(anchorView) })
            }
        }

        editButton.setOnClickListener {
            Tracker.onClick(it)
            // isEditMode is true while the button shows the edit label, so this tap turns editing
            // on. Items that are auditing, or whose status is not "1", get delete and set
            // controls. updateData then removes the add tile, and the label becomes the done
            // label.
            if (isEditMode()) {
                if (posterPhotoList.isNotEmpty()) {
                    posterPhotoList.forEach{
                        if(it.isAuditing || "1".equals(it.status).not()){
                            it.showEditIcon = true
                        }
                    }
                    (posterAlbumList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                    updateData(posterPhotoList, false)
                    editButton.text = "完成"
                } else {
                    // An empty album cannot enter editing; the tap only shows a toast.
                    Toaster.showShort(context.resources.getString(R.string.no_editable_poster))
                }
            } else {
                // Leaving editing clears every showEditIcon, puts the add tile back at the end and
                // restores the edit label; with an empty list nothing changes and the label stays.
                if (posterPhotoList.isNotEmpty()) {
                    posterPhotoList.forEach {
                        it.showEditIcon = false
                    }
                    updateData(posterPhotoList, true)
                    editButton.text = "编辑"
                }
            }
        }
        // showTagPopup flips the arrow up, and this listener flips it back down whenever the tag
        // popup closes.
        tagPopupWindow.setOnDismissListener {
            tagArrow.setBackgroundResource(R.drawable.radio_poster_tag_down_arrow)
        }
        //Tag
        requestTagOptions()
    }

    /**
     * The checks run in order: null uri, size over 10 MB (10 * 1024 * 1024 = 10,485,760 bytes),
     * then a minimum of 800 by 800 pixels. The first failing check shows a toast and stops. A
     * passing image goes to the crop screen with a fresh temp file as its destination.
     */
    private fun handlePickedImage(inputUri: Uri?, isTakePhoto: Boolean) {
        // 1. 检查 uri 是否有效
        if (inputUri == null) {
            Toaster.show("获取图片失败，请重试")
            return
        }
        //2.检查文件大小，不能超过10M
        val uriSize = getUriSize(activity, inputUri)
        if (uriSize > 10 * 1024 * 1024) {
            Toaster.show("照片不能大于10M")
            return
        }
        //3.检查图片分辨率是否符合要求：不能小于800*800
        if (BitmapUtils.isSizeBigEnoughAsPoster(
                activity,
                inputUri,
                CROP_MIN_WIDTH,
                CROP_MIN_HEIGHT,
                isTakePhoto
            ).not()
        ) {
            Toaster.show("照片宽高不能小于 800 * 800 像素")
            return
        }

        // 5.拿到合法图片，跳转剪裁页面
        var tempFile: File? = null
        // If the temp file can't be created, the IOException is swallowed and the crop is silently
        // skipped.
        try {
            tempFile = createImageFile("crop_" + System.currentTimeMillis())
        } catch (ignored: IOException) {
        }
        tempFile?.let { file ->
            startCrop(activity, inputUri, file)
        }
    }

    /**
     * Used by validateInput so the keyboard is hidden before its delayed toast appears.
     */
    fun hideKeyboard(editText: EditText) {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    companion object {
        const val TAG = "RadioGameIntroPopupWindow"
        /**
         * Minimum crop size in pixels. It is used for the check before cropping, for UCrop's
         * minimum result size and for the CropResultEvent check.
         */
        const val CROP_MIN_WIDTH = 800
        const val CROP_MIN_HEIGHT = 800

    }

    /**
     * openCamera sets this before launching the camera, and the take-photo success event reads it;
     * it stays null if the camera was never opened from this popup.
     */
    private var cameraUri: Uri? = null


    val posterRequirementSpannableString: SpannableStringBuilder
        get() {
            try {
                val source = "海报要求：背景干净或唯美；真人实拍；高清海报；面部1/2以上可见；10M以内且分辨率不小于800*800"
                val builder = SpannableStringBuilder(source)
                //海报要求：
                val index1 = source.indexOf("海报要求：")
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#222222")),
                    index1,
                    index1 + "海报要求：".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Starts at the prefix length rather than index1 + length; both are 5 because the
                // prefix sits at the start.
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#93A294")),
                    "海报要求：".length,
                    source.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return builder
            } catch (e: Exception) {
                e.printStackTrace()
                return SpannableStringBuilder("")
            }
        }


    private fun initPosterAlbum(context: Context) {
        // Each item is either the add tile (empty image, add icon visible) or a poster loaded from
        // its poster URL. Tapping the image only acts on the add tile.
        posterAlbumList.horizontal().bindData(posterPhotoList, R.layout.item_radio_poster_photo) { holder, item, position ->
                HFLog.d(TAG, "item = $item")
                val photoView = holder.getView<HFImageView>(R.id.sdv_photo)
                if (item.isAddPicIcon) {
                    photoView.setImageURI("")
                    holder.setVisible(R.id.v_add_icon, true)
                } else {
                    holder.setVisible(R.id.v_add_icon, false)
                    photoView.setImageURI(item.poster ?: "")
                }
                photoView.setOnClickListener { view ->
                    onAddPhotoClick(item, view)
                }
                val deleteView = holder.getView<ImageView>(R.id.iv_delete)
                // Delete shows only for real posters whose showEditIcon was set when editing
                // began.
                deleteView.visibility = if (item.isAddPicIcon || !item.showEditIcon) View.GONE else View.VISIBLE
                deleteView.setOnClickListener { view ->
                    onDeletePosterClick(item, view)
                }
                val usingPosterView = holder.getView<View>(R.id.tv_poster_using)
                // The using badge needs not auditing, status "1" and not the add tile. The
                // auditing badge shows for auditing posters. Set-as-poster shows only for editable
                // posters that are neither auditing nor status "1".
                usingPosterView.visibility =
                    if (!item.isAuditing && "1" == item.status && !item.isAddPicIcon) View.VISIBLE else View.GONE
                val isAuditting = holder.getView<View>(R.id.tv_poster_auditing)
                isAuditting.visibility = if (item.isAuditing && !item.isAddPicIcon) View.VISIBLE else View.GONE
                val tvPosterSetAsPoster = holder.getView<View>(R.id.tv_poster_set_as_poster)
                tvPosterSetAsPoster.visibility =
                    if (item.isAuditing || "1" == item.status || item.isAddPicIcon || !item.showEditIcon) View.GONE else View.VISIBLE
                tvPosterSetAsPoster.setOnClickListener { view ->
                    onSetPosterClick(item, view)
                }
            }.setHasFixedSize(true)
    }


    /**
     * Returns false at the first empty field, title before intro. The keyboard is hidden and the
     * toast is posted 500 ms later on that same field.
     */
    private fun validateInput(): Boolean {
        val title = roomTitleEdit.text
        if (title == null || title.isEmpty()) {
            hideKeyboard(roomTitleEdit)
            roomTitleEdit.postDelayed(Runnable {
                Toaster.show(R.string.radio_setting_title_nonnull)
            }, 500)
            return false
        }
        val message = messageEdit.text
        if (message == null || message.isEmpty()) {
            hideKeyboard(messageEdit)
            messageEdit.postDelayed(Runnable {
                Toaster.show(R.string.radio_setting_content_nonnull)
            }, 500)
            return false
        }
        return true
    }

    /**
     * The mode lives only in the button's text, so changing the label strings also changes this
     * check and every branch that depends on it.
     */
    private fun isEditMode(): Boolean {
        return "编辑" == editButton.text
    }

    /**
     * Fetches tag options once, while the popup is built. The response's content string is parsed
     * as JSON, its inner "content" object is mapped to RoomPlayIntroBean, and options.tags goes to
     * the tag popup. The request is bound to the activity's ON_DESTROY.
     */
    private fun requestTagOptions() {
        val converter = RadioGameIntroGetConverter()
        TcpPipeBus.getInstance().sendTcpCmd(converter).doOnDispose {
            HFLog.d("doOnDispose", "room_getvoiceroom")
        }
            .to(bindLifecycle(activity, Lifecycle.Event.ON_DESTROY))
            .subscribe(object : Consumer<TcpResponse> {
                override fun accept(it: TcpResponse) {
                    if (it.isSucceed) {
                        val entry = it.content ?: ""
                        val contentJson = JSONObject(entry).getJSONObject("content")
                        val roomPlayIntroBean = JsonParseUtils.json2Obj(
                            contentJson.toString(),
                            RoomPlayIntroBean::class.java
                        )
                        // If options or tags is missing, the tag popup's list is left as it was.
                        roomPlayIntroBean?.options?.tags?.let { tags ->
                            tagPopupWindow?.updateTagList(tags)
                        }
                    }
                }
            })
    }

    /**
     * Camera and gallery are launched through the activity, so their results reach this popup only
     * as these bus events, both registered under TAG with the activity.
     */
    private fun registerBusEvents() {
        HFBus.getInstance()
            .register(TAG, SelectPhotoEventSuccessEvent::class.java, activity) { t ->
                if (t.type == SelectPhotoEvent.TYPE_TAKE_PHOTO) {
                    // 检查并处理拍照得到的图片
                    handlePickedImage(cameraUri, true)
                } else if (t.type == SelectPhotoEvent.TYPE_GALLERY) {
                    // 获取相册选中的图片
                    val uri = t.uri
                    if (uri != null) {
                        handlePickedImage(uri, false)
                    }
                }
            }

        //海报 剪切结果
        HFBus.getInstance().register(TAG, CropResultEvent::class.java, activity) { t: CropResultEvent ->
            HFLog.d(TAG, "CropResultEvent $t")
            val uri = t.uri
            if (uri == null) {
                Toaster.show("获取图片失败，请重试")
            } else {

                // Rejects crops smaller than 800 in either dimension. Otherwise the crop rectangle
                // is joined as "x,y,width,height", for example "0,0,800,800", and uploaded with
                // the image.
                if(t.width < CROP_MIN_WIDTH || t.height < CROP_MIN_HEIGHT){
                    Toaster.show("图片尺寸太小")
                }else{
                    val xyor = "${t.x},${t.y},${t.width},${t.height}"
                    uploadPoster(uri, xyor)
                }
            }
        }
    }


    /**
     * Only the add tile reacts: it posts a SelectPhotoEvent and opens the camera or gallery
     * chooser.
     */
    private fun onAddPhotoClick(data: RadioPosterBean.PosterDataBean, view: View) {
        Tracker.onClick(view)
        if (data.isAddPicIcon) {
            HFBus.getInstance().postEvent(SelectPhotoEvent())
            showSelectPicDialog()
        }
    }

    private fun onDeletePosterClick(data: RadioPosterBean.PosterDataBean, view: View) {
        Tracker.onClick(view)
        // Auditing posters send "2" and all others "1". An item without an id returns before the
        // view model is called.
        val sign = if (data.isAuditing) "2" else "1"
        posterViewModel?.deleteOrUsingRadioPoster("del", sign, data.id ?: return)
    }

    private fun onSetPosterClick(data: RadioPosterBean.PosterDataBean, view: View) {
        Tracker.onClick(view)
        val sign = if (data.isAuditing) "2" else "1"
        // Uses the same sign rule as delete, with the "using" action instead of "del".
        posterViewModel?.deleteOrUsingRadioPoster("using", sign, data.id ?: return)
    }

    /**
     * 显示选择头像弹窗
     */
    fun showSelectPicDialog() {
        // Each choice closes the chooser first and then checks the matching permission; a denied
        // permission does nothing.
        val newRadioWheatModeDialog = SelectPicDialog()
        newRadioWheatModeDialog.setOnChoiceAvatarClickListener(object : SelectPicDialog.ChoiceAvatarClickListener {
            override fun clickCameraView() {
                newRadioWheatModeDialog.dismiss()
                requestCameraPermission()
            }

            override fun clickGalleryView() {
                newRadioWheatModeDialog.dismiss()
                requestStoragePermission()
            }
        })
        newRadioWheatModeDialog.show(activity.supportFragmentManager, "SelectPicDialog")
    }

    private fun requestCameraPermission() {
        PermissionManager.checkCameraPermission(
            activity,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    openCamera()
                }

                override fun onDenied() {

                }
            })
    }



    /**
     * 拍照
     */
    private fun openCamera() {
        // 启动系统相机
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The photo file and its FileProvider uri are created before launch so the camera writes
        // the full image there. If file creation fails, a toast shows and the camera is not
        // started.
        var photoFile: File? = null
        try {
            photoFile = createImageFile(System.currentTimeMillis().toString())
        } catch (e: IOException) {
            Toaster.show("获取图片失败，请重试")
        }
        photoFile?.let {
            cameraUri = FileUtils.getFileProviderUri(activity, it)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            // The result is delivered to the activity under
            // RoomWatchActivity.PHOTO_REQUEST_TAKEPHOTO, not to this popup.
            activity.startActivityForResult(takePictureIntent, RoomWatchActivity.PHOTO_REQUEST_TAKEPHOTO)
        }
    }


    /**
     * 获取当前选中图片的大小，单位byte
     *
     * @param context 这里Context用applicationContext就够了
     * @param uri     图片的URI
     * @return 文件的大小，获取失败返回0
     */
    private fun getUriSize(context: Context, uri: Uri): Long {
        // A file uri uses File.length and a content uri uses the descriptor's statSize, with use
        // closing the descriptor. Any other scheme, a null descriptor or an exception yields 0.
        var size: Long = 0
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            size = File(uri.path).length()
        } else if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                    ?: return size
                size = fileDescriptor.use { it.statSize }
            } catch (ignored: Exception) {
            }
        }
        return size
    }

    private fun requestStoragePermission() {
        PermissionManager.checkExternalStoragePermission(
            activity,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    openGallery()
                }

                override fun onDenied() {

                }
            })
    }


    /**
     * 从相册选取图片
     */
    private fun openGallery() {
        val mimeTypes = HashSet<MimeType>()
        mimeTypes.add(MimeType.IMAGE)
        // A single image-only pick, with the result sent to the activity under
        // PHOTO_REQUEST_GALLERY.
        Matisse.from(activity)
            .choose(mimeTypes)
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.5f)
            .forResult(RoomWatchActivity.PHOTO_REQUEST_GALLERY)
    }





    @Throws(IOException::class)
    fun createImageFile(imageName: String): File {
        val imageFileName = imageName
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The name is used as a prefix, and createTempFile appends a unique part and ".jpg". If
        // getExternalFilesDir returns null, the system temp directory is used instead.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun showLoading(str: String) {
        initLoadingDialog()
        // Shows only when the activity isn't finishing and the dialog isn't already open; the
        // message is set after show.
        if (!activity.isFinishing && loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
            loadingDialog?.changeMessage(str)
        }
    }

    fun initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = ImprovedProgressDialog(activity, "")
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }


    /**
     * 通过 URi 开启裁剪页面
     *
     * @param activity    发起的 Activity
     * @param sourceUri   原始图片的 Uri
     * @param destination 裁剪后图片存放路径
     */
    private fun startCrop(activity: Activity, sourceUri: Uri, destination: File) {
        val uCrop = UCrop.of(sourceUri, Uri.fromFile(destination))
        // Size limits are applied before the options, and start(activity) means the crop result
        // goes to the activity.
        applyCropOptions(applyCropSize(uCrop)).start(activity)
    }

    private fun applyCropOptions(uCrop: UCrop): UCrop {
        val options = UCrop.Options()
        //设置压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        //裁剪页面是否隐藏底部工具栏
        options.setHideBottomControls(true)
        // The crop frame can't be freely resized, and the output is compressed as PNG.
        options.setFreeStyleCropEnabled(false)
        return uCrop.withOptions(options)
    }

    private fun applyCropSize(uCrop: UCrop): UCrop {
        uCrop.withMinResultSize(CROP_MIN_WIDTH, CROP_MIN_HEIGHT)
        // Equal ratio values give a 1:1 square frame.
        uCrop.withAspectRatio(4f, 4f)
        return uCrop
    }


    private fun showTagPopup(anchorView: View) {
        try {
            tagArrow.setBackgroundResource(R.drawable.radio_poster_tag_up_arrow)
            // Subtracting the scroll offset tracks the scrolled content: scrolling 100 px moves
            // the dropdown 100 px up. If showing fails, the error is printed and the arrow stays
            // pointing up.
            val scrollY = scrollView.getScrollY()
            tagPopupWindow.showAsDropDown(
                anchorView,
                -DensityUtil.dip2px(13f),
                DensityUtil.dip2px(143f) - scrollY,
                Gravity.RIGHT
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上传海报
     */
    private fun uploadPoster(uri: Uri?, xyor: String) {
        if (uri == null) {
            Toaster.show("获取图片失败,请重试")
            return
        }
        // A null uri, an unresolvable path or a missing file each give the same toast. Otherwise
        // the loading dialog shows and the view model uploads the file with the crop rectangle.
        val imgPath = GetImagePath.getPath(activity, uri)
        if (imgPath.isNullOrEmpty()) {
            Toaster.show("获取图片失败,请重试")
            return
        } else {
            val file = File(imgPath)
            if (file.exists().not()) {
                Toaster.show("获取图片失败,请重试")
            } else {
                showLoading("海报上传中")
                posterViewModel?.radioPosterPicUpload(file, xyor)
            }
        }
    }

    /**
     * Ensures the add tile sits at the end exactly when showAddIcon is true. [A,B] with true
     * becomes [A,B,add], [A,B,add] with false becomes [A,B], an empty list with true becomes
     * [add], and empty with false stays empty. Only the last element is checked, and the argument
     * list itself is changed.
     */
    fun updateData(posterPhotoList: MutableList<RadioPosterBean.PosterDataBean>, showAddIcon: Boolean) {

        HFLog.d(TAG, "updateData posterPhotoList = ${posterPhotoList} showAddIcon = $showAddIcon")
        if (posterPhotoList.isNotEmpty()) { //用的item.isAddPicIcon判断是否要添加/删除Addicon
            val data = posterPhotoList.last()
            if (showAddIcon && data.isAddPicIcon.not()) {
                val addBean = RadioPosterBean.PosterDataBean()
                addBean.isAddPicIcon = true
                posterPhotoList.add(addBean)
            } else if (showAddIcon.not() && data.isAddPicIcon) {
                posterPhotoList.removeAt(posterPhotoList.lastIndex)
            }
        } else if (showAddIcon) {
            val addBean = RadioPosterBean.PosterDataBean()
            addBean.isAddPicIcon = true
            posterPhotoList.add(addBean)
        }

        // When the argument is this.posterPhotoList itself, as from the edit button, the changes
        // are already in place. A list with equal contents also skips the copy because nothing
        // would differ.
        if (this.posterPhotoList != posterPhotoList) {
            this.posterPhotoList.clear()
            this.posterPhotoList.addAll(posterPhotoList)
        }
        HFLog.d(TAG, "updateData this.posterPhotoList = ${this.posterPhotoList}")

        (posterAlbumList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    /**
     * Public entry for fresh poster data. While the edit label shows, the list gets the add tile.
     * While editing, editable posters are flagged and no add tile is added, but an empty list ends
     * editing: the add tile is shown and the label reset.
     */
    fun updatePosterAlbum(posterList: MutableList<RadioPosterBean.PosterDataBean>) {
        if (isEditMode()) {
            updateData(posterList, true)
        } else {
            if (posterList.isNotEmpty()) {
                posterList.forEach {
                    if(it.isAuditing || "1".equals(it.status).not()){
                        it.showEditIcon = true
                    }
                }
                updateData(posterList, false)
            } else{
                updateData(posterList, true)
                editButton.text = "编辑"
            }
        }
    }

    /**
     * Logged when the save request's subscription is disposed, including at owner's ON_DESTROY.
     */
    private fun logSubmitDispose(){
        HFLog.d(
            TAG, "doOnDispose")
    }
}
