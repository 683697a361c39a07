/*
 * Edits the signed-in user's nickname and sex and shows the avatar and phone number read-only.
 * initView fills the form from the locally stored user, and the sex row opens a two-choice dialog
 * that writes mSex. save posts both values with the access token. Only a reply with code 0 updates
 * the local user and closes the screen. Any other reply or a network error keeps the form open
 * with a toast.
 */
package com.renrono.kenide.ui.our;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.bean.User;
import com.renrono.kenide.helper.AvatarHelper;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;

import network.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人资料：昵称、性别，手机号只读。保存成功后更新本地用户
 */
public class BasicInfoEditActivity extends BaseActivity {
    private EditText mNameEdit;
    private TextView mSexTv;
    /**
     * 1男 0女，与User.sex一致
     */
    private int mSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info_edit);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("个人资料");
        initView();
    }

    private void initView() {
        User self = coreManager.getSelf();
        ImageView avatarImg = findViewById(R.id.avatar_img);
        mNameEdit = findViewById(R.id.name_edit);
        mSexTv = findViewById(R.id.sex_tv);
        TextView phoneTv = findViewById(R.id.phone_tv);
        // With no local user the fields stay empty and mSex keeps its default of 0, which displays
        // as 女.
        if (self != null) {
            AvatarHelper.getInstance().displayAvatar(self.getNickName(), self.getUserId(), avatarImg, false);
            mNameEdit.setText(self.getNickName());
            // The cursor is placed after the prefilled name so typing appends to it.
            mNameEdit.setSelection(mNameEdit.getText().length());
            phoneTv.setText(self.getTelephoneNoAreaCode());
            mSex = self.getSex();
        }
        showSex();
        findViewById(R.id.sex_select_rl).setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setTitle("性别")
                .setSingleChoiceItems(new String[]{"女", "男"}, mSex == 1 ? 1 : 0, (dialog, which) -> {
                    mSex = which;
                    showSex();
                    dialog.dismiss();
                })
                .show());
        findViewById(R.id.next_step_btn).setOnClickListener(v -> save());
    }

    private void showSex() {
        mSexTv.setText(mSex == 1 ? "男" : "女");
    }

    private void save() {
        // The name is trimmed, so a name of only spaces counts as empty and is rejected before any
        // request.
        String nickName = mNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast(mContext, "请输入昵称");
            return;
        }
        DialogHelper.showDefaulteMessageProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        // The sex is sent as text, for example "1" for 男.
        params.put("sex", String.valueOf(mSex));
        HttpUtils.post().url(Url.updateUser)
                .addParams(params)
                .buildWithToken(UserSp.getInstance(mContext).getAccessToken())
                .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                    @Override
                    public void onResponse(NigleObject info) {
                        DialogHelper.dismissProgressDialog();
                        // Success requires a non-null code equal to 0, and the null check keeps
                        // unboxing a missing code from throwing.
                        if (info != null && info.getCode() != null && info.getCode() == 0) {
                            User self = coreManager.getSelf();
                            if (self != null) {
                                // The local user changes only after the server accepts the edit,
                                // and is then stored back through setSelf.
                                self.setNickName(nickName);
                                self.setSex(mSex);
                                coreManager.setSelf(self);
                            }
                            ToastUtil.showToast(mContext, "保存成功");
                            finish();
                        } else {
                            // The toast prefers the server's message and falls back to 保存失败 when
                            // it is missing or the reply is null.
                            ToastUtil.showToast(mContext, info == null || TextUtils.isEmpty(info.getMessage()) ? "保存失败" : info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(mContext);
                    }
                });
    }
}
