/*
 * Lets the signed-in user change the login password. The three password fields feed
 * changePassword, which checks them locally and then posts the old and new values with the access
 * token. A response with code 0 logs the account out through AppUtils.exit and returns to the
 * login page. Any other response, or a network error, leaves the user on this screen with a toast.
 * The progress dialog opened before the request is dismissed in both callbacks.
 */
package com.renrono.kenide.ui.our.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.PasswordHelper;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.AppUtils;
import com.renrono.kenide.utils.ToastUtil;

import network.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改登录密码：验证原密码，两次输入的新密码一致。成功后重新登录
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Holds the current password; the three fields are bound in initView and read only in
     * changePassword.
     */
    private EditText mOldPasswordEdit;
    private EditText mPasswordEdit;
    private EditText mConfirmPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.change_password);
        initView();
    }

    private void initView() {
        mOldPasswordEdit = findViewById(R.id.etOldPassword);
        mPasswordEdit = findViewById(R.id.etPassword);
        mConfirmPasswordEdit = findViewById(R.id.etSurePassword);
        // Each field gets its own eye ToggleButton, so each field's visibility is toggled on its
        // own.
        PasswordHelper.bindPasswordEye(mOldPasswordEdit, (ToggleButton) findViewById(R.id.tbEye1));
        PasswordHelper.bindPasswordEye(mPasswordEdit, (ToggleButton) findViewById(R.id.tbEye2));
        PasswordHelper.bindPasswordEye(mConfirmPasswordEdit, (ToggleButton) findViewById(R.id.tbEye3));
        Button sureBtn = findViewById(R.id.btnSureModify);
        sureBtn.setOnClickListener(v -> changePassword());
    }

    /**
     * Returns at the first failing check, so the user sees one message at a time, in the order
     * below.
     */
    private void changePassword() {
        // Input is trimmed, so a field holding only spaces counts as empty and leading or trailing
        // spaces never reach the server.
        String oldPassword = mOldPasswordEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        String confirmPassword = mConfirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast(mContext, R.string.tip_old_password_cannot_null);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(mContext, R.string.password_empty_error);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(mContext, R.string.confirm_password_empty_error);
            return;
        }
        // Compared after the empty checks: new "abc" with confirm "abd" stops here with the
        // mismatch toast.
        if (!password.equals(confirmPassword)) {
            ToastUtil.showToast(mContext, R.string.password_confirm_password_not_match);
            return;
        }
        // Runs after the match check: old "abc", new "abc" and confirm "abc" pass every earlier
        // check and stop here.
        if (password.equals(oldPassword)) {
            ToastUtil.showToast(mContext, R.string.tip_password_no_change);
            return;
        }
        // Shown only once validation has passed, so a local error never opens the dialog.
        DialogHelper.showDefaulteMessageProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", password);
        HttpUtils.post().url(Url.updatePassword)
                .addParams(params)
                .buildWithToken(UserSp.getInstance(mContext).getAccessToken())
                .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                    @Override
                    public void onResponse(NigleObject info) {
                        DialogHelper.dismissProgressDialog();
                        // getCode is null-checked before the comparison with 0 so it never unboxes
                        // null; only code 0 counts as success.
                        if (info != null && info.getCode() != null && info.getCode() == 0) {
                            ToastUtil.showToast(mContext, "修改成功，请重新登录");
                            // Passes false as isReLogin; exit clears the stored login, stops the
                            // Bluetooth service, opens the login page and finishes this activity.
                            AppUtils.exit(ChangePasswordActivity.this, false);
                        } else {
                            // 原密码错误等由服务器给出提示
                            ToastUtil.showToast(mContext, info == null || TextUtils.isEmpty(info.getMessage()) ? "修改失败" : info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        // A failed request gets the generic network toast, not a server message.
                        ToastUtil.showErrorNet(mContext);
                    }
                });
    }
}
