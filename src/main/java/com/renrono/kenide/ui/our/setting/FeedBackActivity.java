/*
 * Collects a feedback report (phone number, time of occurrence and problem details) and uploads it
 * through HttpLogUploadUtils. onCreate wires the title bar, looks up the views, then pre-fills the
 * account with the signed-in user's phone and the date with the current time. Tapping the date
 * opens a wheel picker that overwrites that text. Tapping submit checks storage access first:
 * Android 11 and later need all-files access, earlier versions need read and write storage
 * permissions, and submit runs only when access is already granted. submit shows a loading dialog,
 * sends the three field texts, and hides the dialog on the callback or after 15 seconds.
 */
package com.renrono.kenide.ui.our.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.callback.OnSendLogCallBack;
import com.renrono.kenide.log.HttpLogUploadUtils;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.ui.base.CoreManager;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.ui.DateTimeUtils;
import com.renrono.kenide.view.LoadingTrAnimDialog;
import com.renrono.kenide.view.SelectionFrame;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.zyq.easypermission.bean.PermissionAlertInfo;

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Sent as the reporting phone; pre-filled with the signed-in user's number without area code,
     * but still editable.
     */
    private EditText etAccount;
    /**
     * The text here is sent as-is, so its format is whatever TimeUtils.getNowString or
     * DateTimeUtils.getTime produced last.
     */
    private TextView tvDate;
    /**
     * Free-text problem description, sent as the detail field.
     */
    private EditText tvDetails;
    private Button btnSubmit;
    private SelectionFrame selectionFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initActionBar();
        initView();
        // initView must run before initData, because initData writes into the fields that initView
        // looks up.
        initData();
    }

    private void initActionBar() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("问题反馈");
    }

    private void initData() {
        //显示用户手机
        if (CoreManager.getInstance(this).getSelf() != null) {
            etAccount.setText(CoreManager.getInstance(this).getSelf().getTelephoneNoAreaCode());
        }
        tvDate.setText(TimeUtils.getNowString());
    }

    private void initView() {
        etAccount = findViewById(R.id.etAccount);
        tvDate = findViewById(R.id.tvDate);
        tvDetails = findViewById(R.id.tvDetails);
        btnSubmit = findViewById(R.id.btnSubmit);
        tvDate.setOnClickListener(v -> {
            selectDate();
        });
        btnSubmit.setOnClickListener(v -> {
            requestPermissions();

        });
    }


    /**
     * Acts as the gate before upload; a grant made here does not itself trigger submit, so the
     * user taps submit again afterwards.
     */
    private void requestPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // On API 30 and later, without all-files access the system settings screen is opened and
        // the method returns without uploading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);

            } else {
                submit();
            }
        } else {
            // Below API 30, both storage permissions must already be held for the upload to start;
            // otherwise they are requested after the disclosure dialog.
            if (EasyPermission.build().hasPermission(permissions)) {
                submit();
            } else {
                // 首先自定义披露弹窗
                PermissionAlertInfo dialog = new PermissionAlertInfo(
                        "存储权限使用说明",
                        "为了您在离线情况下使用APP，请打开存储权限，用于存储基本信息到本地。拒绝或取消授权将影响以上功能，不影响使用其他服务。"
                );
                // Request code 103 tags this request, and the disclosure dialog built above is
                // shown through the library before the system prompt.
                EasyPermission.build().mRequestCode(103)
                        .mAlertInfo(dialog)
                        .setAutoOpenAppDetails(true)
                        .mPerms(permissions)
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsDismiss(int requestCode, List<String> permission) {

                            }

                            @Override
                            public boolean onDismissAsk(int requestCode, List<String> permission) {
                                return true;
                            }

                            @Override
                            protected boolean onDismissAsk(int requestCode, List<String> permission, boolean checkBox) {
                                return true;
                            }

                            @SuppressLint("MissingPermission")
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                // 权限同意后开启日志
                                Log.d(TAG, "onPermissionsAccess: 申请开启存储权限");
                                // On grant, only logging is initialised; the upload itself waits
                                // for the next tap, when hasPermission now passes and submit runs.
                                MyApplication.getInstance().initLog();
                            }

                            @Override
                            public void openAppDetails() {
                                super.openAppDetails();
                            }
                        })
                        .requestPermission();
            }

        }
    }


    /**
     * Builds a wheel picker each time it is called and writes the chosen moment, formatted by
     * DateTimeUtils.getTime, into the date field.
     */
    private void selectDate() {
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(FeedBackActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String datetime = DateTimeUtils.getTime(date);
                tvDate.setText(datetime);
            }
        });
        // The picker opens at the current moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, and the three-argument set leaves hour and minute as they were, so
        // the start becomes 1 January 2000 at the current clock time.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Both calls write each calendar's own fields back unchanged, so the selectable range
        // stays from 1 January 2000 to now; seconds are not touched.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE), endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE));

        // The six true flags show year, month, day, hour, minute and second wheels, matching the
        // six labels set below.
        pvTime.setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消").setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText("选择发生日期").setOutSideCancelable(true).isCyclic(false).setLineSpacingMultiplier(2.0F)
                .setSubCalSize(16).setContentTextSize(18)
                .setSubmitColor(Color.rgb(22, 137, 213))
                .setTitleBgColor(Color.rgb(53, 60, 81))
                .setTitleColor(-1)
                .setCancelColor(-1)
                .setTextColorCenter(-1)
                .setDividerColor(0)
                .setBgColor(Color.rgb(35, 40, 55))
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build().show();
    }

    private void submit() {
        LoadingTrAnimDialog.showLoadingAnimDialog(FeedBackActivity.this);
        /**
         * userPhone 上报手机
         * logTime 发生时间
         * logDetail 问题详情
         */
        HttpLogUploadUtils.uploadLogFiles(etAccount.getText().toString(), tvDate.getText().toString(), tvDetails.getText().toString(), new OnSendLogCallBack() {
            @Override
            public void onError(String msg) {
                // The callback's thread is not assumed, so hiding the dialog and showing the toast
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingTrAnimDialog.dismissLoadingAnimDialog();
                        ToastUtil.showToast(FeedBackActivity.this, msg);
                    }
                });
            }

            @Override
            public void onSuccess(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingTrAnimDialog.dismissLoadingAnimDialog();
                        ToastUtil.showToast(FeedBackActivity.this, msg);
                    }
                });
                // Only success closes the screen; on error it stays open with its fields intact so
                // the user can submit again.
                FeedBackActivity.this.finish();
            }
        });

        // 超时自动结束
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingTrAnimDialog.dismissLoadingAnimDialog();
            }
        }, 15000);
    }
}
