/*
 * Lets the user pick a picture from the camera or the gallery, preview it and upload it, then
 * shows a success fragment. Both pickers report back through onActivityResult, which stores the
 * chosen Uri with setPhotoUri. submitPhoto then reads that Uri into a byte array and hands it to
 * TeenagerViewModel.uploadPic. The two LiveData observers registered in initView finish the chain:
 * a posted UploadPic passes its URL to uploadPicUrl, and a posted URL string hides the loading
 * dialog and shows UploadSuccessFragment in the fl container. initView must run before any submit,
 * because it creates the ViewModel and the loading dialog.
 */
package com.fv.live.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.settings.R;
import com.fv.live.settings.bean.UploadPic;
import com.fv.live.settings.databinding.ActivityTeenagerForgetBinding;
import com.fv.live.settings.fragment.UploadSuccessFragment;
import com.fv.live.settings.viewmodel.TeenagerViewModel;
import com.fv.live.settings.widget.SelectPicDialog;
import com.hf.HFStatusBarUtils;
import com.hf.baselib.baseUI.BaseViewBindingActivity;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.FastDoubleClickUtil;
import com.hf.baselib.utils.FileUtils;
import com.hf.baselib.utils.FragmentUtils;
import com.hf.baselib.utils.PermissionManager;
import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.baselib.widget.ImprovedProgressDialog;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.ScreenTools;
import com.hjq.toast.Toaster;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Acts as its own listener for the picker dialog's camera and gallery choices and for clicks on
 * iv2 and tvSubmit. Request code 1 (camera) and request code 2 (gallery) tie each started picker
 * to its branch in onActivityResult.
 */
public class YoungerUploadActivity extends BaseViewBindingActivity<ActivityTeenagerForgetBinding> implements SelectPicDialog.ChoiceAvatarClickListener,View.OnClickListener {

    public View resultView;
    /**
     * Picture waiting to be uploaded. It stays null until a camera or gallery result arrives, and
     * submitPhoto refuses to upload while it is null.
     */
    public Uri imageUri;
    public TeenagerViewModel viewModel;

    /**
     * 加载弹框
     */
    public ImprovedProgressDialog loadingDialog;
    /**
     * Set by openCamera before the camera starts. The camera branch of onActivityResult writes
     * the returned bitmap into this file, so it must be set before that result arrives.
     */
    public File photoFile;


    /**
     * 启动相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //先得到保存的路径，把图片名字和路径拼接到一起
        File file = getDir("photo", Context.MODE_PRIVATE);  //在应用私有目录下创建一个名为photo的目录
        // Builds a new file name from the current time in milliseconds, giving <photo
        // dir>/<millis>.jpg, so shots taken at different moments get distinct names in the same
        // directory.
        String path = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        photoFile = new File(path);
        HFLog.e("YoungerUploadActivity","openCamera()---path : " + photoFile.getAbsolutePath());
        // The request-code-1 branch of onActivityResult expects the picture as a Bitmap under the
        // key data in the result extras.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1);
    }

    /***
     * 显示弹窗
     */
    private void showPicDialog() {
        SelectPicDialog picDialog = new SelectPicDialog(this);
        picDialog.setOnChoiceAvatarClickListener(this);
        picDialog.show();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context,YoungerUploadActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开相机
     */
    @Override
    public void clickCameraView() {
        // The camera opens only from the permission listener's onGranted; if permission is denied,
        // nothing happens.
        requestCameraPermission();

    }

    /**
     * 打开相册
     */
    @Override
    public void clickGalleryView() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Reads the whole stream into memory in chunks of up to 1024 bytes until read returns -1. For
     * example, a 2500-byte stream may be read as 1024, 1024 and 452 bytes, giving a 2500-byte
     * array. The caller opens and closes the stream.
     */
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = 0;
        while (-1 != (n = inputStream.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    private void requestCameraPermission() {
        PermissionManager.checkCameraPermission(this, new PermissionManager.PermissionListener() {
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
     * A null Uri clears imageUri but leaves the previous preview in iv1 on screen.
     */
    public final void setPhotoUri(Uri uri) {
        imageUri = uri;
        if (uri != null)
            binding.iv1.setImageURI(uri);
    }


    /**
     * 显示加载弹窗
     */
    public final void showLoadingDialog2() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 上传照片
     */
    public final void submitPhoto(){
       if (imageUri==null) {
           Toaster.show("请选择照片");
           return;
       }

       // The dialog is shown before the file is read, so every early exit after this point must
       // hide it again, as the byteBuf check below does.
       showLoading();

       InputStream in = null;
       byte[] byteBuf = null ;
        // Any failure to open or read leaves byteBuf null; the check after the finally block turns
        // that into a toast instead of an upload.
        try {
            in = getContentResolver().openInputStream(imageUri);
            if (in!=null) {
                byteBuf = toByteArray(in);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (byteBuf == null) {
            hideLoading();
            Toaster.show("读取图片失败，请重新选择");
            return;
        }

        // The dialog stays up after this call. It is hidden by the getUploadPicUrl observer once a
        // URL is posted.
        viewModel.uploadPic(byteBuf);
    }


    public void showLoading() {
        showLoadingDialog2();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        HFStatusBarUtils.INSTANCE.setStatusBarLightMode(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.INSTANCE.getStatusBar());
        binding.statusBar.setLayoutParams(params);

        // The ViewModel and loadingDialog must exist before the observers below and before any
        // submitPhoto call.
        viewModel = new ViewModelProvider(this).get(TeenagerViewModel.class);
        loadingDialog = new ImprovedProgressDialog(this, "");
        binding.titlebarDefault.setOnViewClick(new CustomTitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        binding.iv2.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);

        // First step after an upload: the URL carried by the posted UploadPic is passed back to
        // the ViewModel through uploadPicUrl.
        viewModel.getUploadPic().observe(YoungerUploadActivity.this, new Observer<UploadPic>() {
            @Override
            public void onChanged(UploadPic uploadPic) {
                viewModel.uploadPicUrl(uploadPic.getUrl());
            }
        });

        // Second step: any posted value counts as completion, and the string itself is never read.
        viewModel.getUploadPicUrl().observe(YoungerUploadActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //上传完成
                hideLoading();
                UploadSuccessFragment fragment = new UploadSuccessFragment();
                binding.fl.setVisibility(View.VISIBLE);
                FragmentUtils.show(YoungerUploadActivity.this, R.id.fl,fragment);

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: takes the Bitmap from the data extra, writes it to photoFile, and
        // previews it through a FileProvider Uri. submitPhoto therefore reads the saved file
        // rather than the Bitmap, and photoFile must already have been set by openCamera.
        if (requestCode == 1) {//相机
            if (data!=null) {
                Bundle bundle = data.getExtras();
                if (bundle!=null) {
                    Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                    if (bitmap!=null) {
                        FileUtils.saveBitmapFile(bitmap, photoFile);//保存图片到磁盘
                        setPhotoUri(FileUtils.getFileProviderUri(this,photoFile));
                    } else {
                        Toaster.show("保存失败请重试");
                    }
                }else {
                    Toaster.show("保存失败请重试");
                }

            }else {
                Toaster.show("没有选择图片");
            }
        } else if (requestCode == 2) {//相册
            if (data!=null) {
                if (data.getData()!=null) {
                    HFLog.d("YoungerUploadActivity","相册 data.getData() : " + data.getData().toString());
                    setPhotoUri(data.getData());
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    public void onResult(boolean put_forget_success, String data) {
        if (put_forget_success) {
            resultView.setVisibility(View.VISIBLE);
        } else {
            Toaster.show(data);
        }

    }

    /**
     * 关闭加载弹框
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv2) {
            showPicDialog();
        } else if (id == R.id.tv_submit) {
            //防快速点击
            if (!FastDoubleClickUtil.isFastDoubleClick()){
                // A tap that FastDoubleClickUtil reports as a rapid repeat is dropped, so a double
                // tap does not start two uploads.
                submitPhoto();
            }

        }
    }
}
