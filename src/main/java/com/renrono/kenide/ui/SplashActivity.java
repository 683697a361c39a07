/*
 * Acts as the launch screen. On creation it sets the app status, lets the window draw without
 * layout limits and loads its layout. If the stored consent flag is set it forwards at once;
 * otherwise it shows a consent dialog first. Forwarding chooses the login screen or the main
 * screen from a stored "login_again" flag.
 */
package com.renrono.kenide.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.renrono.kenide.R;
import com.renrono.kenide.SDKInit;
import com.renrono.kenide.manager.AppStatusManager;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.view.CustomDialog;
import com.tencent.mmkv.MMKV;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    private CustomDialog customDialog;

    /**
     * Both base-class requirements are cleared in the constructor, so they are in place before
     * onCreate runs.
     */
    public SplashActivity() {
        noConfigRequired();
        noLoginRequired();
    }

    @SuppressLint("NewApi")
    private void jump() {
        Intent intent = new Intent();
        // The default is true, so the login screen is chosen until the flag is written false,
        // which DataDownloadActivity does after it saves the user locally.
        if (MMKV.defaultMMKV().decodeBool("login_again",true)) {
            intent.setClass(SplashActivity.this, LoginActivity.class);
        } else {
            intent.setClass(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
    private void showTipDialog() {
        customDialog = new CustomDialog(SplashActivity.this);
        customDialog.setsTitle("隐私保护提示");
        customDialog.setsMessage(getResources().getString(R.string.show_personal_tip));
        customDialog.setsConfirm("同意", v -> {
            customDialog.dismiss();
            // Consent is stored before the SDKs start, so later launches skip the dialog and jump
            // straight away.
            MMKV.defaultMMKV().encode("isAgree", true);
            SDKInit.initSdk();
            jump();
        });
        customDialog.setsCancel("不同意并退出", v -> {
            customDialog.dismiss();
            MMKV.defaultMMKV().encode("isAgree", false);
            // Refusal stores false and ends the process, so the dialog shows again on the next
            // launch.
            System.exit(0);
        });
        customDialog.setsBottomMessage(9, 20, "#1689D5", "更多详情，敬请查阅《星途云驾隐私权政策》全文。");
        customDialog.show();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash);

        boolean isAgree = MMKV.defaultMMKV().decodeBool("isAgree", false);

        if(isAgree) {
            jump();
        }
        else {
            showTipDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog was built with this activity as its context, so it is dismissed before the
        // activity is torn down.
        if(customDialog != null)
            customDialog.dismiss();
        super.onDestroy();
    }
}
