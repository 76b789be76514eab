/*
 * Wraps runtime-permission requests, status checks and the app settings screen behind static
 * helpers built on AndPermission. Request helpers pass through requestPermissions into
 * requestPermissionsInternal, which attaches a localized rationale, reports to a
 * PermissionListener and posts PermissionTipCloseEvent on HFBus after each result. A denial leads
 * either to a dialog that opens app settings or to a toast. Location requests take their own path,
 * guarded by the shared static flag locationRequesting so only one runs at a time. Overlay checks
 * combine a settings or AppOps query with a trial overlay dialog, and record success in HFKVStore.
 */
package com.hf.baselib.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.hf.baselib.R;
import com.hf.baselib.event.PermissionTipCloseEvent;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hjq.toast.Toaster;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请统一封装
 */
public class PermissionManager {

    /**
     * Request code used when the settings dialog opens app details, so the caller's
     * onActivityResult sees 1000.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1000;

    public static final String TAG = PermissionManager.class.getSimpleName();

    public static final int REQUEST_CODE_SETTING = 1025;
    /**
     * Substituted into the settings tip strings by getSettingTipMessage.
     */
    public static final String APP_NAME = "游游江湖";
    /**
     * HFKVStore key read by hasRefuseDrawOverlay and reset to 0 by checkPermissionForAlertWindow.
     */
    private static final String key_is_request_authority = "key_is_request_authority";

    /**
     * Shared guard for checkLocationPermission(Activity, ...): while true, further calls return at
     * once without calling their listener. Both of that request's result callbacks set it back to
     * false.
     */
    public static boolean locationRequesting = false;

    /**
     * 设置定位权限是否在请求中
     *
     * @param requesting 是否在请求中
     */
    public static void setLocationRequesting(boolean requesting) {
        PermissionManager.locationRequesting = requesting;
    }

    /**
     * 权限被永久拒绝时弹框提示用户去设置
     */
    public static void onPermissionAlwaysDenied(Activity context, List<String> list) {
        showSettingDialog(context, list);
    }

    /**
     * 弹框提示用户需要设置让权限生效
     */
    public static void showSettingDialog(Activity context, List<String> list) {
        // The message is picked from the denied list, so the dialog names the permissions that
        // were actually refused.
        String message = getSettingTipMessage(list);
        DialogUtils dialogUtils = new DialogUtils(context);
        Dialog settingDialog = dialogUtils.createConfirmDialog(0, "温馨提示", message, "取消", "去设置"
                , new DialogUtils.DialogListener() {
                    @Override
                    public void positive(int actionId) {
                        // Goes through the Activity overload so the settings screen returns its
                        // result to this activity with REQUEST_CODE_PERMISSIONS.
                        PermissionManager.openAppDetailSetting(context, REQUEST_CODE_PERMISSIONS);
                    }

                    @Override
                    public void negative(int actionId) {

                    }
                });
        // Lets the back key close the dialog; the negative callback does nothing, so dismissing
        // leaves the permission denied.
        settingDialog.setCancelable(true);
        // Only shows the dialog while the activity is not finishing, so no window is attached to
        // an activity that is going away.
        if (!context.isFinishing())
            settingDialog.show();
    }


    public static boolean checkRecordAudioPermissionStatus()  {
        return hasPermissions(new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public static boolean checkSDcradStatusAndPermissions() {
        // Both must hold: storage state is MEDIA_MOUNTED and every permission in the STORAGE group
        // is granted.
        return isExternalStorageMounted() && checkExternalStoragePermission();
    }

    public static boolean checkFilePermissionStatus() {
        // True only when every permission in AndPermission's STORAGE group is granted.
        return hasPermissions(Permission.Group.STORAGE);
    }

    public static boolean checkCameraPermissionStatus() {
        return hasPermissions(new String[]{Manifest.permission.CAMERA});
    }

    public static boolean checkPhonePermissionStatus(){
        return hasPermissions(new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public static boolean checkLocationPermissionStatus(){
        return hasPermissions(Permission.Group.LOCATION);
    }

    /**
     * 获取存储权限
     */
    public static void checkExternalStoragePermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Permission.Group.STORAGE);
    }

    /**
     * 打开相册
     */
    public static void checkOpenGalleryPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Permission.Group.STORAGE);
    }

    /**
     * 录音
     */
    public static void checkRecordPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 打开相机
     */
    public static void checkCameraPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.CAMERA);
    }

    /**
     * 定位
     */
    public static void checkUserLocationPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Permission.Group.LOCATION);
    }

    /**
     * 定位
     */
    public static void checkLocationPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        // Unlike the other request helpers, this path does not use requestPermissionsInternal, so
        // a denial shows neither the settings dialog nor the toast.
        HFLog.e(TAG,"checkLocationPermission() ---- mIsLocation ----" + locationRequesting);
        //已经开启定位请求
        if (locationRequesting) {
            return;
        }
        // isMarshmallow returns false, so the early grant below is not taken and the request
        // always goes to AndPermission.
        boolean force = isMarshmallow();
        if(force){
            permissionListener.onGranted();
            return;
        }
        // Set before the request starts, so a second call made while the system prompt is open is
        // dropped.
        locationRequesting = true;
        String[] permissions = Permission.Group.LOCATION;
        String rationale = getRationaleMessage(Arrays.asList(permissions));
        // transformText turns the permission strings into readable names. They are joined with a
        // full-width comma to make the title, for example "位置权限说明".
        String transformText = joinWithComma(Permission.transformText(ContextHolder.INSTANCE.getContext(), permissions));
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .permissionExplain(transformText + "权限说明")
                .permissionDesc(rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions1) {
                        permissionListener.onGranted();
                        // Reset after the listener runs, so a new location request can start once
                        // this result has been delivered.
                        PermissionManager.setLocationRequesting(false);
                        HFLog.e(TAG,"checkLocationPermission() ----onGranted() ----");
                        HFBus.getInstance().postEvent(new PermissionTipCloseEvent());
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions1) {
                        // Reset before the listener runs, so a listener that retries at once is
                        // not blocked by the guard.
                        PermissionManager.setLocationRequesting(false);
                        permissionListener.onDenied();
                        HFLog.e(TAG,"checkLocationPermission() ----onDenied() ----");
                        HFBus.getInstance().postEvent(new PermissionTipCloseEvent());
                    }
                }).start();
    }

    /**
     * Status query only; it neither prompts the user nor touches locationRequesting.
     */
    public static boolean checkLocationPermission() {
        return AndPermission.hasPermissions(ContextHolder.INSTANCE.getContext(), Permission.Group.LOCATION);
    }


    /**
     * 相机和存储权限
     */
    public static void checkCameraAndStoragePermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 相机和录音权限
     */
    public static void checkCameraAndRecordPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Asks for camera, both storage permissions and RECORD_AUDIO together. getRationaleMessage
     * matches its RECORD_AUDIO plus WRITE_EXTERNAL_STORAGE branch first, so the rationale shown is
     * the audio-and-storage text.
     */
    public static void checkCameraAndStoragePermission2(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 录音和存储权限
     *
     * @param context            context 上下文
     * @param permissionListener 权限回调
     */
    public static void checkAudioRecordAndStoragePermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 录音权限
     *
     * @param context            context 上下文
     * @param permissionListener 权限回调
     */
    public static void checkAudioRecordPermission(@NonNull Activity context, @NonNull PermissionListener permissionListener) {
        requestPermissions(true, context, permissionListener, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * 权限申请回调接口
     */
    public interface PermissionListener {
        /**
         * Called once per request, on the thread where AndPermission delivers its result.
         */
        void onGranted();

        void onDenied();
    }

    /**
     * 权限申请
     *
     * @param force 是否强制申请
     */
    public static void requestPermissions(boolean force, Activity context, PermissionListener permissionListener, String... permissions) {
        // Always false here, so every request reaches requestPermissionsInternal and the listener
        // is never granted without asking.
        if (isMarshmallow()) {
            permissionListener.onGranted();
            return;
        }

        // The force flag is passed through only for logging in the denied callback; it does not
        // change the flow shown.
        requestPermissionsInternal(force, context, permissions, permissionListener);
    }

    public static void requestPermissionsInternal(boolean isForce, Activity context, String[] permissions, PermissionListener permissionListener) {
        // Rationale and title are built from the full requested set, not only from the permissions
        // that end up denied.
        String rationale = getRationaleMessage(Arrays.asList(permissions));
        String transformText = joinWithComma(Permission.transformText(ContextHolder.INSTANCE.getContext(), permissions));
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .permissionExplain(transformText + "权限说明")
                .permissionDesc(rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions1) {
                        HFLog.e(TAG,"requestPermissions() --- onGranted()--- permissions : "+permissions1.toString());
                        permissionListener.onGranted();
                        // Posted after both grant and denial, so HFBus subscribers learn that the
                        // request has ended whatever its result.
                        HFBus.getInstance().postEvent(new PermissionTipCloseEvent());
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions1, boolean never) {
                        permissionListener.onDenied();
                        HFBus.getInstance().postEvent(new PermissionTipCloseEvent());
                        HFLog.e(TAG,"requestPermissions() --- onDenied()--- permissions : "+permissions1.toString() + "   isForce : " + isForce);
                        // When never is false and AndPermission reports a permission in the denied
                        // list as always denied, the settings dialog is shown. In every other case
                        // a toast lists the denied permissions' readable names.
                        if (!never && AndPermission.hasAlwaysDeniedPermission(context, permissions1)) {
                            PermissionManager.onPermissionAlwaysDenied(context, permissions1);
                        } else {
                            // permission_denied_tips is expected to contain one %s slot, which is
                            // filled with the comma-joined names of the denied permissions.
                            Toaster.show(String.format(ContextHolder.INSTANCE.getContext().getString(R.string.permission_denied_tips), joinPermissionNames(Permission.transformText(ContextHolder.INSTANCE.getContext(), permissions1))));
                        }
                    }
                }).start();
    }

    public static String joinPermissionNames(List<String> list) {
        return joinWithComma(list);
    }

    public static String joinWithComma(List<String> permissions) {
        // Uses the full-width comma "，", so ["相机", "麦克风"] becomes "相机，麦克风".
        return TextUtils.join("，", permissions);
    }

    /**
     * Checks branches in order and the first match wins. For example, [CAMERA, RECORD_AUDIO] gives
     * the camera-and-audio text, while [CAMERA, READ_EXTERNAL_STORAGE] without WRITE fails both
     * storage branches and gives the camera-only text.
     */
    public static String getSettingTipMessage(List<String> permissions) {
        if (permissions.contains(Permission.CAMERA) && permissions.contains(Permission.RECORD_AUDIO)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.camera_record_audio_permission_tips_setting, APP_NAME);
        } else if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
                && permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.group_storage_permission_tips_setting, APP_NAME);
        } else if (permissions.contains(Permission.READ_EXTERNAL_STORAGE)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.group_storage_permission_tips_setting, APP_NAME);
        } else if (permissions.contains(Permission.CAMERA)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.camera_permission_tips_setting, APP_NAME);
        } else if (permissions.contains(Permission.RECORD_AUDIO)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.record_audio_permission_tips_setting, APP_NAME);
        } else if (permissions.contains(Permission.ACCESS_FINE_LOCATION)
                && permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.location_permission_tips_setting, APP_NAME);
        }
        // Fallback for any list no branch matched, including an empty one. The format gets the
        // readable names joined by "，" followed by APP_NAME.
        return String.format(ContextHolder.INSTANCE.getContext().getString(R.string.default_permission_tips_setting), joinWithComma(Permission.transformText(ContextHolder.INSTANCE.getContext(), permissions)), APP_NAME);
    }

    /**
     * The same first-match order as getSettingTipMessage, with more combined cases.
     * Multi-permission combinations are tested before single permissions, so a camera-plus-storage
     * request gets one combined explanation rather than the camera-only text.
     */
    public static String getRationaleMessage(List<String> permissions) {
        if (permissions.contains(Permission.RECORD_AUDIO) && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.record_audio_storage_permission_tips);
        } else if (permissions.contains(Permission.RECORD_AUDIO)
                && permissions.contains(Permission.READ_EXTERNAL_STORAGE)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.record_audio_storage_permission_tips);
        } else if (permissions.contains(Permission.CAMERA)
                && permissions.contains(Permission.READ_EXTERNAL_STORAGE)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.camera_and_storage_permission_tips);
        } else if (permissions.contains(Permission.CAMERA)
                && permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.camera_and_storage_permission_tips);
        } else if (permissions.contains(Permission.CAMERA) && permissions.contains(Permission.RECORD_AUDIO)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.camera_record_audio_permission_tips);
        } else if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
                && permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.group_storage_permission_tips);
        } else if (permissions.contains(Permission.READ_EXTERNAL_STORAGE)
                && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.group_storage_permission_tips);
        } else if (permissions.contains(Permission.CAMERA)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.camera_permission_tips);
        } else if (permissions.contains(Permission.RECORD_AUDIO)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.record_audio_permission_tips);
        } else if (permissions.contains(Permission.ACCESS_FINE_LOCATION)
                && permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
            return ContextHolder.INSTANCE.getContext().getString(R.string.location_permission_tips);
        }
        // The fallback formats permission_remind_tips with the joined readable names and no app
        // name.
        return String.format(ContextHolder.INSTANCE.getContext().getString(R.string.permission_remind_tips), joinWithComma(Permission.transformText(ContextHolder.INSTANCE.getContext(), permissions)));
    }

    /**
     * Returns false unconditionally; requestPermissions and checkLocationPermission both rely on
     * it to decide whether to skip the prompt.
     */
    public static boolean isMarshmallow() {
        return false;
    }

    /**
     * The app's declared target SDK from its manifest, not the device's API level;
     * isOverlayPermissionGranted branches on it.
     */
    public static int getTargetSdkVersion() {
        return ContextHolder.INSTANCE.getContext().getApplicationInfo().targetSdkVersion;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean checkNotificationPermission(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        // Reports whether notifications are enabled for the app as a whole; it requests nothing.
        return notification.areNotificationsEnabled();
    }

    public static void openAppDetailSetting(@NonNull Activity context, int requestCode) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // If no activity handles the details-settings intent, nothing is launched and no error is
        // raised.
        if (canResolveIntent(context, localIntent)) {
            context.startActivityForResult(localIntent, requestCode);
        }
    }

    /**
     * Overload for a plain Context that starts settings without expecting a result, so no request
     * code comes back.
     */
    public static void openAppDetailSetting(@NonNull final Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (canResolveIntent(context, localIntent)) {
            context.startActivity(localIntent);
        }
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> localList = context.getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY restricts the query to activities that accept an implicit launch,
        // which is how both openAppDetailSetting overloads start the intent.
        return localList.size() > 0;
    }


    public static boolean checkPermissionForAlertWindow(Context context) {
        // Requires both the permission query and an actual overlay dialog to succeed. On success
        // the stored refusal count is reset to 0.
        boolean result = isOverlayPermissionGranted() && canShowAlertWindow(context);
        if (result) {
            HFKVStore.put(key_is_request_authority, 0);
        }
        return result;
    }

    public static boolean hasRefuseDrawOverlay(){
        // True once the stored value is 1 or more; a successful checkPermissionForAlertWindow
        // brings it back to 0 and so makes this false.
        return HFKVStore.getInt(key_is_request_authority, 0) >= 1 ;
    }

    public static void installPackage(@NonNull Activity activity, @NonNull File file) {
        // Hands the file to AndPermission's install flow; both callbacks only delegate to Action's
        // default onAction, so the caller gets no result.
        AndPermission.with(activity).install().file(file)
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        Action.super.onAction(data);
                    }
                }).onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        Action.super.onAction(data);
                    }
                }).start();
    }

    public static boolean isOverlayPermissionGranted() {
        final int targetSdkVersion = getTargetSdkVersion();
        // For a target of 23 or higher it uses Settings.canDrawOverlays. Lower targets read the
        // SYSTEM_ALERT_WINDOW app-op through reflection instead.
        if (targetSdkVersion >= 23) {
            return Settings.canDrawOverlays(ContextHolder.INSTANCE.getContext());
        } else {
            return checkAppOp("OP_SYSTEM_ALERT_WINDOW");
        }
    }

    /**
     * 尝试以悬浮窗类型显示一个对话框，能显示则说明悬浮窗可用
     */
    public static boolean canShowAlertWindow(Context c) {
        Dialog alert_win = null;
        try {
            // The dialog's window type is set to TYPE_APPLICATION_OVERLAY. If show() throws, the
            // method returns false, and any other completion counts as proof that an overlay can
            // be shown.
            alert_win = new Dialog(c, R.style.Permission_Theme);
            if (alert_win.getWindow() != null) {
                alert_win.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            alert_win.show();
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on both the success and exception paths, so the probe dialog never stays on
            // screen.
            if (alert_win != null && alert_win.isShowing()) {
                alert_win.dismiss();
            }
        }
        return true;
    }

    public static AppOpsManager getAppOpsManager() {
        return (AppOpsManager) ContextHolder.INSTANCE.getContext().getSystemService(Context.APP_OPS_SERVICE);
    }

    /**
     * 通过反射调用 AppOpsManager.checkOpNoThrow 检查指定操作是否被允许，反射失败时视为允许
     */
    public static boolean checkAppOp(@NonNull String op) {
        // The app's own uid is used, so checkOpNoThrow reports the mode for this package.
        final int uid = ContextHolder.INSTANCE.getContext().getApplicationInfo().uid;
        try {
            final Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            final Field field = AppOpsManager.class.getDeclaredField(op);
            // The named AppOpsManager constant is static, so the object passed to field.get is
            // ignored and only the op number is read.
            final int value = (int) field.get(Integer.class);
            final int result = (int) checkOp.invoke(getAppOpsManager(), value, uid, ContextHolder.INSTANCE.getContext().getPackageName());
            // MODE_FOREGROUND also counts as allowed, so an op limited to the foreground still
            // returns true.
            return result == AppOpsManager.MODE_ALLOWED || result == AppOpsManager.MODE_FOREGROUND;
        } catch (Throwable ignored) {
        }
        // Reached when any reflection step throws, for example when the field or method is
        // missing; such failures count as allowed.
        return true;
    }

    public static boolean hasPermissions(String[] permission) {
        // True only if every permission in the array is granted. Whatever AndPermission returns
        // for an empty array is passed through unchanged.
        return AndPermission.hasPermissions(ContextHolder.INSTANCE.getContext(), permission);
    }

    public static boolean checkExternalStoragePermission() {
        return AndPermission.hasPermissions(ContextHolder.INSTANCE.getContext(), Permission.Group.STORAGE);
    }

    public static boolean checkAudioRecordAndStoragePermission() {
        // Status counterpart of checkAudioRecordAndStoragePermission(Activity, ...): it checks the
        // same three permissions without prompting.
        return hasPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
