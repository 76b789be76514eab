// Stand-in for AndPermission's runtime request (com.yanzhenjie.permission, the project's fork): asks through a headless Fragment.
package com.yanzhenjie.permission.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {

    private final Context mContext;
    private String[] mPermissions = new String[0];
    private String mExplain;
    private String mDesc;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    public PermissionRequest(Context context) {
        mContext = context;
    }

    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * Title of the explanation shown while the system asks.
     */
    public PermissionRequest permissionExplain(String explain) {
        mExplain = explain;
        return this;
    }

    /**
     * Body of the explanation shown while the system asks.
     */
    public PermissionRequest permissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    /**
     * Granted at once when nothing is missing; else asks through a headless Fragment of the
     * activity. A context that is no FragmentActivity cannot ask: the missing ones are denied.
     */
    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            dispatch(missing);
            return;
        }
        if (!(mContext instanceof FragmentActivity)) {
            dispatch(missing);
            return;
        }
        if (!TextUtils.isEmpty(mExplain) || !TextUtils.isEmpty(mDesc)) {
            Toast.makeText(mContext, TextUtils.isEmpty(mDesc) ? mExplain : mExplain + "\n" + mDesc, Toast.LENGTH_LONG).show();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mRequest = this;
        fragment.mAsk = missing.toArray(new String[0]);
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
    }

    private void dispatch(List<String> denied) {
        if (denied.isEmpty()) {
            if (mGranted != null) mGranted.onAction(Arrays.asList(mPermissions));
        } else {
            if (mDenied != null) mDenied.onAction(denied, false);
        }
    }

    /**
     * Asks the system for the missing permissions and hands the answer back to its request.
     */
    public static class RequestFragment extends Fragment {

        static final String TAG = "AndPermissionRequest";
        private static final int REQUEST_CODE = 0x0A1D;

        PermissionRequest mRequest;
        String[] mAsk;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                // recreated by the system after its request was lost
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mRequest == null) return;
            List<String> denied = new ArrayList<>();
            for (String permission : mAsk) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            PermissionRequest request = mRequest;
            mRequest = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.dispatch(denied);
        }
    }
}
