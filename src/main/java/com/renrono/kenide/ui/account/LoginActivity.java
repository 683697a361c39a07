/*
 * Signs a user in with account and password. Input is checked locally, the form is posted to
 * Url.login, and a reply with code 0 and a token and user id is stored in UserSp before moving on
 * to DataDownloadActivity. Other screens open this one through startIntent. With reLogin true,
 * startIntent first wipes the token and marks the session expired, and the screen then shows the
 * expiry toast. The account from the last successful login is kept in MMKV and filled in next
 * time.
 */
package com.renrono.kenide.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.PasswordHelper;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.ui.web.UrlActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.tencent.mmkv.MMKV;

import network.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 账号密码登录。成功后保存token和账号，进入数据下载页
 */
public class LoginActivity extends BaseActivity {
    /**
     * MMKV key for the account typed at the last successful login, used only to prefill the field.
     */
    private static final String KEY_LAST_ACCOUNT = "login_account";
    private EditText mAccountEdit;
    private EditText mPasswordEdit;
    private CheckBox mProtocolCb;
    private Button mLoginBtn;

    /**
     * @param reLogin true时是登录过期（服务器返回-2等），清掉旧token并提示
     */
    public static void startIntent(Context context, boolean reLogin) {
        if (reLogin) {
            UserSp.getInstance(context).setAccessToken("");
            // BaseActivity.initCore reads this flag, with true as its default, and sends screens
            // that need a login here while it is true.
            MMKV.defaultMMKV().encode("login_again", true);
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("reLogin", reLogin);
        // 登录页之下不保留其他页面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The task is cleared first, so no screen that needs a login stays below this one.
        context.startActivity(intent);
    }

    /**
     * The flags must be set in the constructor, before BaseActivity.onCreate runs initCore;
     * otherwise this screen would send itself to login again and finish.
     */
    public LoginActivity() {
        noLoginRequired();
        noConfigRequired();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        // A launch without startIntent has no extra and shows no toast.
        if (getIntent().getBooleanExtra("reLogin", false)) {
            ToastUtil.showToast(mContext, R.string.login_overdue_des);
        }
    }

    private void initView() {
        mAccountEdit = findViewById(R.id.etAccount);
        mPasswordEdit = findViewById(R.id.etPassword);
        mProtocolCb = findViewById(R.id.cbProtocol);
        mLoginBtn = findViewById(R.id.btnLogin);
        PasswordHelper.bindPasswordEye(mPasswordEdit, (ToggleButton) findViewById(R.id.tbEye));
        mAccountEdit.setText(MMKV.defaultMMKV().decodeString(KEY_LAST_ACCOUNT, ""));
        // Puts the cursor after the prefilled account so the user can keep typing or delete it.
        mAccountEdit.setSelection(mAccountEdit.getText().length());
        findViewById(R.id.tvPrivacyProtocol).setOnClickListener(v -> UrlActivity.forward(mContext, Url.privacyPage, "隐私政策"));
        findViewById(R.id.tvUserProtocol).setOnClickListener(v -> UrlActivity.forward(mContext, Url.userPage, "用户协议"));
        mLoginBtn.setOnClickListener(v -> login());
    }

    private void login() {
        // Both fields are trimmed, so a password of only spaces counts as empty and surrounding
        // spaces are never sent. The checks stop at the first failure, in the order account,
        // password, agreement box.
        String account = mAccountEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(mContext, R.string.tip_phone_number_empty);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(mContext, R.string.password_empty_error);
            return;
        }
        if (!mProtocolCb.isChecked()) {
            ToastUtil.showToast(mContext, "请先阅读并同意用户协议和隐私政策");
            return;
        }
        // The button stays disabled and the dialog shown until a callback returns, so a second tap
        // cannot send a second request; both callbacks undo this first thing.
        mLoginBtn.setEnabled(false);
        DialogHelper.showDefaulteMessageProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        HttpUtils.post().url(Url.login)
                .addParams(params)
                .build()
                .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                    @Override
                    public void onResponse(NigleObject info) {
                        DialogHelper.dismissProgressDialog();
                        mLoginBtn.setEnabled(true);
                        // 账号或密码错误时服务器返回非0的code和提示
                        if (info == null || info.getCode() == null || info.getCode() != 0 || info.getData() == null) {
                            // Reached on no reply, no code, a nonzero code or no data. The
                            // server's message is shown when it has one, else the generic
                            // login_failed text.
                            String msg = info == null ? null : info.getMessage();
                            ToastUtil.showToast(mContext, TextUtils.isEmpty(msg) ? getString(R.string.login_failed) : msg);
                            return;
                        }
                        // fastjson's toJSON turns the untyped data into a JSONObject so the two
                        // fields can be read by name.
                        JSONObject data = (JSONObject) JSON.toJSON(info.getData());
                        String accessToken = data.getString("accessToken");
                        String userId = data.getString("userId");
                        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(userId)) {
                            ToastUtil.showToast(mContext, R.string.login_failed);
                            return;
                        }
                        UserSp userSp = UserSp.getInstance(mContext);
                        userSp.setAccessToken(accessToken);
                        // The user id is saved as both account and id, which is why UserSp's
                        // account holds the id.
                        userSp.setUserAccount(userId);
                        userSp.setUserId(userId);
                        // The account as typed, not the returned id, is what gets prefilled next
                        // time.
                        MMKV.defaultMMKV().encode(KEY_LAST_ACCOUNT, account);
                        DataDownloadActivity.start(mContext, 1, password);
                        // Finishing after the next screen starts keeps back from returning to
                        // login.
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        mLoginBtn.setEnabled(true);
                        // Any failed request shows the generic network error; the fields keep
                        // their text for a retry.
                        ToastUtil.showErrorNet(mContext);
                    }
                });
    }
}
