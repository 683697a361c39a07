// Replacement for the EasyPermission library (com.zyq.easypermission), not the library itself: one runtime-permission request.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    private int mRequestCode;
    private PermissionAlertInfo mAlertInfo;
    private boolean mAutoOpenAppDetails;
    private String[] mPerms = new String[0];
    private EasyPermissionResult mResult = new EasyPermissionResult();

    private EasyPermission() {
    }

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        mAlertInfo = alertInfo;
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        mAutoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        mPerms = perms == null ? new String[0] : perms;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        mResult = result == null ? new EasyPermissionResult() : result;
        mResult.mRequest = this;
        return this;
    }

    int getRequestCode() {
        return mRequestCode;
    }

    public boolean hasPermission(String... perms) {
        return denied(EasyPermissionHelper.getInstance().getContext(), perms).isEmpty();
    }

    public EasyPermission requestPermission() {
        EasyPermissionHelper helper = EasyPermissionHelper.getInstance();
        List<String> denied = denied(helper.getContext(), mPerms);
        if (denied.isEmpty()) {
            mResult.onPermissionsAccess(mRequestCode);
            return this;
        }
        Activity activity = helper.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            // nothing to ask from
            mResult.onPermissionsDismiss(mRequestCode, denied);
            return this;
        }
        if (mAlertInfo == null) {
            ask(activity, denied);
            return this;
        }
        new AlertDialog.Builder(activity)
                .setTitle(mAlertInfo.getTitle())
                .setMessage(mAlertInfo.getMessage())
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> ask(activity, denied))
                .setNegativeButton("取消", (dialog, which) -> mResult.onPermissionsDismiss(mRequestCode, denied))
                .show();
        return this;
    }

    private void ask(Activity activity, List<String> denied) {
        EasyPermissionHelper.getInstance().addPending(this);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), mRequestCode);
    }

    void onResult(Activity activity, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        boolean dontAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    dontAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) {
            mResult.onPermissionsAccess(mRequestCode);
            return;
        }
        if (mResult.onDismissAsk(mRequestCode, denied, dontAskAgain)) {
            return;
        }
        if (dontAskAgain && mAutoOpenAppDetails && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(mAlertInfo != null ? mAlertInfo.getTitle() : "权限申请")
                    .setMessage("所需权限已被禁止，请到应用设置中打开")
                    .setCancelable(false)
                    .setPositiveButton("去设置", (dialog, which) -> mResult.openAppDetails())
                    .setNegativeButton("取消", (dialog, which) -> mResult.onPermissionsDismiss(mRequestCode, denied))
                    .show();
            return;
        }
        mResult.onPermissionsDismiss(mRequestCode, denied);
    }

    void openSettings() {
        Activity activity = EasyPermissionHelper.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        EasyPermissionHelper.getInstance().addPending(this);
        activity.startActivityForResult(intent, mRequestCode);
    }

    void onBackFromSettings() {
        List<String> denied = denied(EasyPermissionHelper.getInstance().getContext(), mPerms);
        if (denied.isEmpty()) {
            mResult.onPermissionsAccess(mRequestCode);
        } else {
            mResult.onPermissionsDismiss(mRequestCode, denied);
        }
    }

    private static List<String> denied(Context context, String[] perms) {
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }
}
