/*
 * Shows one row per background-related permission and sends the user to the matching system
 * screen. Button labels mirror the current state. Battery optimisation is read in initData and
 * again when its settings screen returns. Overlay and background pop-up state are re-read in
 * onResume, so they update after any return to this screen. Which rows show depends on
 * DeviceInfoUtil.isHarmonyOs. Every button goes through the single ButterKnife onClick, which
 * either toasts that the permission is already on or opens the relevant settings page.
 */
package com.renrono.kenide.ui.our.setting;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrono.kenide.R;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.CheckPermissionUtils;
import com.renrono.kenide.utils.DeviceInfoUtil;
import com.renrono.kenide.utils.FcfrtAppBhUtils;
import com.renrono.kenide.utils.ToastUtil;

import java.lang.reflect.Method;

/**
 * 使用权限设置
 */
public class PermiSettingActivity extends BaseActivity {
    /**
     * These are the request codes for startActivityForResult; only the battery code is matched in
     * onActivityResult, while the overlay state is refreshed by onResume instead.
     */
    private static final int REQUEST_DIALOG_PERMISSION = 1;
    private static final int REQUEST_IGNOREBATTERY_PERMISSION = 2;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.btn_float)
    Button btnFloat; // 悬浮窗
    @BindView(R.id.btn_notifi)
    Button btnNotifi;//通知
    @BindView(R.id.btn_background)
    Button btnBackground;// 后台运行
    @BindView(R.id.btn_bretty)
    Button btnBretty;//电池优化
    @BindView(R.id.btn_sleep)
    Button btnSleep; // 休眠管理
    @BindView(R.id.ll_notifications)
    LinearLayout llNotifications; // 通知
    @BindView(R.id.ll_background)
    LinearLayout llBackground; // 休眠管理
    @BindView(R.id.ll_autoManage)
    LinearLayout llAutoManage; // 自启动
    @BindView(R.id.ll_backRun)
    LinearLayout llBackRun; // 后台运行
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep; // 休眠管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permi_setting);
        // bind must run before any @BindView field is used, including the title text and initData.
        ButterKnife.bind(this);
        tvTitleCenter.setText("使用权限设置");
        initData();

    }


    /**
     * Settings.canDrawOverlays exists from API 23, the same level isIgnoringBatteryOptimizations
     * is annotated with.
     */
    private boolean checkFloatPermission() {
        return Settings.canDrawOverlays(this);
    }

    private void initData() {
        if (!isIgnoringBatteryOptimizations()) {
            btnBretty.setText("点击关闭电池优化");
        } else {
            btnBretty.setText("已完成");
        }

        // On HarmonyOS the background row is shown and the auto-start and run-in-background rows
        // are hidden; the sleep row keeps its layout visibility.
        if (DeviceInfoUtil.isHarmonyOs()) {
            llBackground.setVisibility(View.VISIBLE);
            llAutoManage.setVisibility(View.GONE);
            llBackRun.setVisibility(View.GONE);

        } else {
            // On other systems both the sleep and background rows are hidden, and the auto-start
            // and run-in-background rows are shown instead.
            llSleep.setVisibility(View.GONE);
            llBackground.setVisibility(View.GONE);

            llAutoManage.setVisibility(View.VISIBLE);
            llBackRun.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 是否开启了后台弹窗
     **/
    private boolean isAllowed() {
        // The mode is read by calling checkOpNoThrow(op, uid, package) through reflection on the
        // AppOpsManager instance.
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        try {
            @SuppressLint("DiscouragedPrivateApi")
            Method method = appOpsManager.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // Op 10021 is checked for this process's uid and package; 0 is
            // AppOpsManager.MODE_ALLOWED, and any other mode counts as not allowed.
            Integer value = (Integer) method.invoke(appOpsManager, 10021, android.os.Process.myUid(), this.getPackageName());
            // The notifications row is made visible only when the reflective call succeeds; on any
            // exception it keeps its layout visibility and the method returns false.
            llNotifications.setVisibility(View.VISIBLE);
            if (value.intValue() == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("===", "not support");
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        // Stays false when PowerManager is unavailable, so the button then offers the request.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 悬浮窗权限
     */
    private void requestSettingCanDrawOverlays() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI opens the overlay page for this app rather than the list of all apps.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored and the state is re-read from PowerManager, so a cancelled
        // dialog leaves the label as it was.
        switch (requestCode) {
            case REQUEST_IGNOREBATTERY_PERMISSION:
                if (!isIgnoringBatteryOptimizations()) {
                    btnBretty.setText("点击忽略电池优化");
                } else {
                    btnBretty.setText("已完成");
                }
                break;

        }


    }

    @OnClick({R.id.iv_title_left, R.id.btn_float, R.id.btn_notifi,
            R.id.btn_bretty, R.id.btn_autoManage,
            R.id.btn_backRun, R.id.btn_sleep, R.id.btn_background})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_float:
                // If overlay permission is missing, the app's overlay settings page opens;
                // otherwise the user only gets a toast.
                if (!checkFloatPermission()) {
                    requestSettingCanDrawOverlays();
                } else {
                    ToastUtil.showToast(PermiSettingActivity.this, "已开启悬浮窗权限");
                }
                break;
            case R.id.btn_notifi:
                // When the op is not allowed, CheckPermissionUtils.goSetting opens a settings
                // screen for the user to change it.
                if (isAllowed()) {
                    ToastUtil.showToast(PermiSettingActivity.this, "已开启后台弹窗/后台弹出界面权限");
                } else {
                    CheckPermissionUtils.goSetting(PermiSettingActivity.this);
                }
                break;
            case R.id.btn_bretty:
                if (!isIgnoringBatteryOptimizations()) {
                    requestIgnoreBatteryOptimizations();
                } else {
                    ToastUtil.showToast(PermiSettingActivity.this, "电池优化已关闭");
                }

                break;
            // All four buttons share one handler and open the auto-start settings through
            // FcfrtAppBhUtils, whichever row was tapped.
            case R.id.btn_autoManage:
            case R.id.btn_backRun:
            case R.id.btn_sleep: // 休眠管理
            case R.id.btn_background: // 后台运行
                FcfrtAppBhUtils.startToAutoStartSetting(this);

                break;
        }
    }


    /**
     * 忽略电池优化
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        // Any exception from building or starting the intent is caught and printed, so the tap
        // then has no visible effect.
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_IGNOREBATTERY_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including from the overlay settings page, so
        // these two labels track changes made there.
        if (checkFloatPermission()) {
            btnFloat.setText("已开启");
        } else {
            btnFloat.setText("快速设置");
        }
        if (isAllowed()) {
            btnNotifi.setText("已开启");
        } else {
            btnNotifi.setText("快速设置");
        }

    }
}
