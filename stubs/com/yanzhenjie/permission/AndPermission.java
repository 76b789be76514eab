// Stand-in for AndPermission (com.yanzhenjie.permission, the project's fork): checks, requests and installs through the Android APIs.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.install.InstallRequest;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.List;

public final class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the permissions is denied and the system will no longer show its request.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static final class Options {

        private final Context mContext;

        Options(Context context) {
            mContext = context;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(mContext);
        }

        public InstallRequest install() {
            return new InstallRequest(mContext);
        }
    }
}
