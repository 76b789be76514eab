/*
 * Lets an Activity obtain an image file path from the camera or the gallery, optionally passing it
 * through a square UCrop crop before handing the absolute path to a SelectPhotoListener. A launch
 * method (startSelectPhoto or openPhoneCamera) stores the activity, listener and crop settings,
 * checks permissions and starts the camera, gallery or crop screen. The host must forward its
 * activity results to onActicityResult, which reads that stored state to pick the next step.
 * Temporary camera and crop files are collected in fileList and deleted by onDestory. tempFile is
 * overwritten by each capture or crop, so one instance serves one selection at a time.
 */
package com.ralrafen.ucrop.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hf.baselib.utils.FileStoragePathConfig;
import com.hf.baselib.utils.FileUtils;
import com.hf.baselib.utils.GetImagePath;
import com.hf.baselib.utils.PermissionManager;
import com.hf.baselib.widget.ChangeProFilePhotoDialog;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.RxSchedulersUtil;
import com.hjq.toast.Toaster;
import com.ralrafen.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择与压缩工具库
 * SelectPhotoUtils
 **/
public class SelectPhotoUtils {
    private static final String TAG = SelectPhotoUtils.class.getCanonicalName();
    /**
     * 拍照
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    /**
     * 从相册中选择
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * 剪切图片
     */
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Set by the launch methods; onActicityResult ignores every result while this is still null.
     */
    private Activity activity;
    /**
     * Target file of the current camera capture, replaced by the crop output file once
     * startPhotoZoom runs.
     */
    private File tempFile;
    private Uri tempFileUri;
    private SelectPhotoListener selectPhotoListener;
    /**
     * When true, gallery images smaller than 480 pixels on either side are rejected before
     * cropping; camera photos are never checked.
     */
    private boolean isCheckPhotoSize = true;
    /**
     * Maximum width and height in pixels of the cropped output. Defaults to 150 and is overwritten
     * only by startSelectPhoto.
     */
    private int CUT_SIZE = 150;
    //中间集合保存，用于最后自动删除
    private List<File> fileList;
    /**
     * True sends the picked image through the crop screen; false returns the original file path
     * directly.
     */
    private boolean mIsZoom = true;

    public void setCheckPhotoSize(boolean checkPhotoSize) {
        isCheckPhotoSize = checkPhotoSize;
    }

    public boolean isCheckPhotoSize() {
        return isCheckPhotoSize;
    }

    /**
     * Receives the absolute path of the final image, called from the onActicityResult flow.
     */
    public interface SelectPhotoListener {
        void resultFilePath(String filePath);
    }

    public SelectPhotoUtils() {
    }

    /**
     * Always crops, because mIsZoom is reset to true, and lets the user choose camera or gallery
     * in a dialog.
     */
    public void startSelectPhoto(Activity activity, int cutSize, SelectPhotoListener listener) {
        this.selectPhotoListener = listener;
        this.activity = activity;
        CUT_SIZE = cutSize;
        mIsZoom = true;
        ChangeProFilePhotoDialog avatarDialog = new ChangeProFilePhotoDialog(activity);
        avatarDialog.setOnChoiceAvatarClickListener(new ChangeProFilePhotoDialog.OnChoiceAvatarClickListener() {
            @Override
            public void clickCameraView() {
                // Camera and storage permission is checked first; the camera opens only once it is
                // granted.
                checkCameraPermission();
            }

            @Override
            public void clickGalleryView() {
                checkSelectGalleryPermission();
            }
        });
        avatarDialog.show();
    }

    /**
     * 拍照返回不裁剪图片完整路径
     */
    public void openPhoneCamera(Activity activity, SelectPhotoListener listener, boolean isZoom) {
        // CUT_SIZE is not touched here, so a cropped camera photo uses the last value from
        // startSelectPhoto, or 150.
        this.activity = activity;
        this.selectPhotoListener = listener;
        this.mIsZoom = isZoom;
        //  ----------调用相机
        checkCameraPermission();
    }

    /**
     * @description 获取要上传的图片的高度宽度
     */
    public int[] getImageWidthHeight(String imgPath) {
        // inJustDecodeBounds reads only the image header, so no pixel memory is allocated. If
        // decoding fails, outWidth and outHeight are -1, which the 480 check then rejects.
        int[] sizes = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        sizes[0] = outWidth;
        sizes[1] = outHeight;
        return sizes;
    }

    /**
     * Crop errors are handled before the request code is examined, because UCrop reports failure
     * through its own result code rather than RESULT_OK.
     */
    public void onActicityResult(int requestCode, int resultCode, Intent data) {
        if (activity == null) return;
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //拍照处理
                case PHOTO_REQUEST_TAKEPHOTO:
                    // Without storage, openCamera gave the camera no output Uri, so the photo
                    // arrives only as a thumbnail Bitmap in the "data" extra and is saved into
                    // tempFile.
                    if (!PermissionManager.checkSDcradStatusAndPermissions()) {  //没内存卡情况下返回的数据
                        if (data == null) {
                            Toaster.showShort("未获取到照片");
                            return;
                        }
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                            if (bitmap != null) {
                                FileUtils.saveBitmap(bitmap, tempFile);
                                uploadImage(tempFile.getAbsolutePath());
                            } else {
                                Toaster.showShort("保存失败, 请重试.");
                            }
                        } else {
                            Toaster.showShort("保存失败, 请重试.");
                        }
                    } else {//有内存卡情况下返回的数据
                        // An empty or missing file means the capture produced nothing; in that
                        // case nothing is reported and no message is shown.
                        if (tempFile != null && tempFile.length() > 0) {
                            Uri uri;
                            uri = FileUtils.getFileProviderUri(activity, tempFile);
                            HFLog.e(TAG, "onActivityResult()---PHOTO_REQUEST_TAKEPHOTO--path : " + tempFile.getAbsolutePath());
                            HFLog.e(TAG, "onActivityResult()--PHOTO_REQUEST_TAKEPHOTO -- uri : : " + uri.toString());
                            if (!mIsZoom) {
                                uploadImage(tempFile.getAbsolutePath());
                            } else {
                                // The path is captured first because startPhotoZoom reassigns
                                // tempFile, so the fallback must still point at the original
                                // camera file.
                                String photoPath = tempFile.getAbsolutePath();
                                try {
                                    // If the crop cannot be started, the uncropped photo is
                                    // returned instead.
                                    startPhotoZoom(uri, CUT_SIZE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    uploadImage(photoPath);
                                }
                            }
                        }
                    }
                    break;
                case PHOTO_REQUEST_GALLERY:
                    if (data == null) return;
                    Uri selectPhotoUri = data.getData();
                    if (selectPhotoUri != null) {
                        HFLog.e(TAG, "onActivityResult()----PHOTO_REQUEST_GALLERY --- data.getData() : " + selectPhotoUri.toString());
                        if (!mIsZoom) {
                            uploadImageByUri(selectPhotoUri);
                        } else {
                            try {
                                //判断是否检测图片尺寸
                                if (isCheckPhotoSize) {
                                    // Example: a 640x360 image fails because its height 360 is
                                    // below 480, so a toast is shown and no crop starts.
                                    String path = GetImagePath.getPath(activity, selectPhotoUri);
                                    int[] imageWidthHeight = getImageWidthHeight(path);
                                    int width = imageWidthHeight[0];
                                    int height = imageWidthHeight[1];
                                    if (width < 480 || height < 480) {
                                        Toaster.showShort("请选择宽高大于480像素的图片");
                                        return;
                                    }
                                }
                                startPhotoZoom(selectPhotoUri, CUT_SIZE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure in the size check or the crop launch, including a
                                // failed path lookup, falls back to returning the picked image
                                // uncropped.
                                uploadImageByUri(selectPhotoUri);
                            }
                        }
                    }
                    break;
                // This request code is never launched in this class, so it needs no handling.
                case PHOTO_REQUEST_CUT:
                    break;
                case UCrop.REQUEST_CROP:
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
            }
        }
    }

    /**
     * 释放资源
     */
    public void onDestory() {
        // Deletion runs on an IO thread. Every capture and crop file in fileList is removed,
        // including any path already given to the listener, so the caller must finish using it
        // first.
        RxSchedulersUtil.doOnIOThread(new RxSchedulersUtil.IOTask<Object>() {
            @Override
            public void doOnIOThread() {
                if (fileList != null && fileList.size() > 0) {
                    for (File file : fileList) {//删除打开相机或裁剪时产生的临时文件
                        if (file != null && file.exists()) {
                            HFLog.e(TAG, file.getAbsolutePath());
                            file.delete();
                        }
                    }
                }
            }
        });
        // Clearing the listener makes later results drop silently in uploadImage.
        if (selectPhotoListener != null)
            selectPhotoListener = null;
    }

    /**
     * 根据图片uri, 已经得到file, 进行裁剪
     */
    private void startCrop(@NonNull Uri sourceUri, @NonNull File outPutFile, int cutSzie) {
        // The crop result is written to a file Uri, which later lets getRealFilePath return its
        // path directly.
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(outPutFile));
        uCrop = basisConfig(uCrop, cutSzie);
        uCrop = advancedConfig(uCrop);
        uCrop.start(activity);
    }

    /**
     * Sometimes you want to adjust more options, it's done via {@link UCrop.Options} class.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Hides UCrop's bottom controls and locks the crop frame, so the user can only move and
        // zoom the image inside the fixed frame.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG); //设置输出格式
        options.setHideBottomControls(true);//隐藏底部操作栏
        options.setFreeStyleCropEnabled(false); //设置是否多比例裁剪
        options.setCompressionQuality(100);//质量
        return uCrop.withOptions(options);
    }

    /**
     * 一些必要配置
     */
    private UCrop basisConfig(@NonNull UCrop uCrop, int cutSzie) {
        //可以设置宽高比例
        uCrop = uCrop.withAspectRatio(1, 1);
        //设置裁剪后输出大小
        uCrop = uCrop.withMaxResultSize(cutSzie, cutSzie);
        return uCrop;
    }

    /**
     * 检查 WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE CAMERA 权限
     */
    private void checkCameraPermission() {
        // A denied permission does nothing, so the selection ends without any message.
        PermissionManager.checkCameraAndStoragePermission(activity, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted() {
                openCamera();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * 请求相机拍照
     */
    private void openCamera() {
        // Storage availability decides both where the photo is written and how it is returned.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (!PermissionManager.checkSDcradStatusAndPermissions()) {
            // 没有内存卡
            String savePath =
                    activity.getDir("photo", Context.MODE_PRIVATE).getAbsolutePath()
                            + File.separator + System.currentTimeMillis() + ".jpg";
            // The app-private "photo" directory is used, and no EXTRA_OUTPUT is set, so the camera
            // returns only a Bitmap extra.
            tempFile = new File(savePath);
        } else {
            String savePath =
                    FileStoragePathConfig.Companion.getPackageRootFilePath()
                            + "android/" + System.currentTimeMillis() + ".jpg";
            tempFile = new File(savePath);
            // A FileProvider Uri plus read and write grant flags lets the external camera app
            // write into this app's file.
            Uri outputUri = FileUtils.getFileProviderUri(activity, tempFile);
            HFLog.e(TAG, "openCamera()---uri : " + outputUri.toString());
            //有内存卡
            takePhotoIntent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePhotoIntent.addFlags(
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        HFLog.e(TAG, "openCamera()---path : " + tempFile.getAbsolutePath());
        // Registered before launching so onDestory can delete it even if the capture is cancelled.
        fileList.add(tempFile);
        // 自带的intent
        takePhotoIntent.putExtra("return-data", true);

        activity. startActivityForResult(takePhotoIntent, PHOTO_REQUEST_TAKEPHOTO);
    }

    /**
     * 调取系统相册
     */
    private void openGallery() {
        // ACTION_PICK on the external images collection returns a content Uri for the chosen image
        // in the result's data.
        Intent intent1 = new Intent(
                Intent.ACTION_PICK, null);
        intent1.setDataAndType(
                MediaStore.Images.Media.
                        EXTERNAL_CONTENT_URI, "image/*");
        activity. startActivityForResult(intent1, PHOTO_REQUEST_GALLERY);
    }


    /**
     * 检查 WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE 权限
     */
    private void checkSelectGalleryPermission() {
        PermissionManager.checkExternalStoragePermission(activity, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted() {
                openGallery();
            }

            @Override
            public void onDenied() {

            }
        });
    }


    /**
     * 设置图片大小
     */
    private void startPhotoZoom(Uri uri, int cutSzie) {
        // Creates a new time-stamped output file, records it for deletion, makes it the new
        // tempFile and opens the crop screen.
        if (activity == null) return;
        if (uri == null) {
            return;
        }
        String savePath = "";
        // With storage, the crop output goes under the external storage root's "android" folder,
        // which is not the folder openCamera uses.
        if (PermissionManager.checkSDcradStatusAndPermissions()) {
            //sd存在
            savePath =
                    Environment.
                            getExternalStorageDirectory().getAbsolutePath() + "/android/" + System.currentTimeMillis() + ".jpg";
        } else {
            // 没有内存卡
            savePath =
                    activity.getDir("photo", Context.MODE_PRIVATE).getAbsolutePath()
                            + File.separator + System.currentTimeMillis() + ".jpg";
        }

        HFLog.e(TAG, "startPhotoZoom() --- path : " + savePath);
        tempFile = new File(savePath);
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        fileList.add(tempFile);
        startCrop(uri, tempFile, cutSzie);
    }

    private void handleCropResult(@NonNull Intent result) {
        // The output Uri is the file Uri given in startCrop, so it resolves straight to the crop
        // file's path.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            uploadImageByUri(resultUri);
        } else {
            Toaster.showShort("图片裁剪失败请重试");
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toaster.showShort("图片裁剪失败！" + cropError.getMessage());
        } else {
            Toaster.showShort("未知错误 图片裁剪失败！");
        }
    }

    /**
     * 处理返回路径
     */
    private void uploadImage(String filePath) {
        // Paths are dropped without notice when no listener is set, for example after onDestory.
        if (selectPhotoListener != null)
            selectPhotoListener.resultFilePath(filePath);
    }

    /**
     * 处理返回路径
     */
    private void uploadImageByUri(Uri resultUri) {
        // If the Uri cannot be resolved to a path, nothing is delivered and no message is shown.
        String realFilePath = getRealFilePath(activity, resultUri);
        if (!TextUtils.isEmpty(realFilePath)) {
            uploadImage(realFilePath);
        }
    }

    /**
     * 通过Uri返回文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (null != cursor) {
                String path = null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // A provider that lacks the DATA column, or a query with no rows, leaves path
                    // null. The cursor is closed before returning in both cases.
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
                return path;
            }
        }
        return null;
    }
}
