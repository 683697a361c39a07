/*
 * Shows which sign-in methods are bound to the current account. The phone number comes from the
 * locally stored user, and the WeChat state is fetched from the server on every onResume. isBindWx
 * holds that fetched state and decides what a tap on the WeChat row does: start authorization when
 * unbound, or confirm and call the unbind endpoint when bound. Both network results update the
 * label through bindStatusRefresh.
 */
package com.renrono.kenide.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.BindInfo;
import com.renrono.kenide.bean.User;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectionFrame;
import com.renrono.kenide.wxapi.WXEntryActivity;
import com.valratro.xuanhttplibrary.okhttp.callback.ArrayResultCallback;
import com.valratro.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.valratro.xuanhttplibrary.okhttp.result.ArrayResult;
import com.valratro.xuanhttplibrary.okhttp.result.ObjectResult;
import com.valratro.xuanhttplibrary.okhttp.result.Result;

import network.HttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 账号绑定：手机号和微信。未绑定微信时点击去微信授权，已绑定时可解绑
 */
public class BandAccountActivity extends BaseActivity {
    /**
     * 绑定信息里微信的type
     */
    private static final int TYPE_WECHAT = 2;
    private TextView mWxTv;
    private TextView mTelephoneTv;
    /**
     * The flag starts false, so the label reads as unbound until the first successful query, and
     * only server responses change it.
     */
    private boolean isBindWx = false;
    /**
     * The dialog is kept so onDestroy can dismiss a confirmation dialog still on screen.
     */
    private SelectionFrame selectionFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_account);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.bind_account_set);
        mWxTv = findViewById(R.id.tv_bind_wx);
        mTelephoneTv = findViewById(R.id.tv_bind_telephone);
        findViewById(R.id.wx_bind_rl).setOnClickListener(v -> {
            // isBindWx is read at tap time, so a tap before the first query returns takes the
            // authorization path.
            if (isBindWx) {
                showUnbindDialog();
            } else {
                WXEntryActivity.wxBand(mContext);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getSelf may return null, and the phone row then shows the not-bound text.
        User self = coreManager.getSelf();
        String telephone = self == null ? null : self.getTelephoneNoAreaCode();
        mTelephoneTv.setText(TextUtils.isEmpty(telephone) ? getString(R.string.no_band) : telephone);
        // 微信授权回来后重新查询
        getBindInfo();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog from staying attached to the window of a destroyed
        // activity.
        if (selectionFrame != null) {
            selectionFrame.dismiss();
        }
        super.onDestroy();
    }

    private void bindStatusRefresh() {
        mWxTv.setText(isBindWx ? getString(R.string.banded) : getString(R.string.no_band));
    }

    private void getBindInfo() {
        HttpUtils.get()
                .url(coreManager.getConfig().USER_GET_BAND_ACCOUNT)
                .addParam("access_token", UserSp.getInstance(this).getAccessToken())
                .build()
                .execute(new ArrayResultCallback<BindInfo>(BindInfo.class) {
                    @Override
                    public void onResponse(ArrayResult<BindInfo> result) {
                        // A response that fails checkSuccess leaves isBindWx and the label
                        // unchanged.
                        if (Result.checkSuccess(mContext, result)) {
                            // The flag is reset before scanning, so an account unbound elsewhere
                            // shows as unbound, and a null or empty list also means unbound.
                            isBindWx = false;
                            List<BindInfo> bindInfos = result.getData();
                            if (bindInfos != null) {
                                for (BindInfo bindInfo : bindInfos) {
                                    // Any entry of type TYPE_WECHAT marks the account bound, and
                                    // duplicate entries just set the flag again.
                                    if (bindInfo.getType() == TYPE_WECHAT) {
                                        isBindWx = true;
                                    }
                                }
                            }
                            bindStatusRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error leaves the previous state on screen.
                        ToastUtil.showErrorNet(mContext);
                    }
                });
    }

    private void showUnbindDialog() {
        // A new dialog is created on each tap and replaces the stored reference. cancelClick is
        // empty, so declining leaves the binding untouched.
        selectionFrame = new SelectionFrame(mContext);
        selectionFrame.setSomething(getString(R.string.tip_unbind_third_place_holder, getString(R.string.wechat)), new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void confirmClick() {
                unbindWx();
            }
        });
        selectionFrame.show();
    }

    /**
     * Sends TYPE_WECHAT as the type parameter, as the text "2", so only the WeChat binding is
     * targeted. The progress dialog shown first is dismissed in both callbacks.
     */
    private void unbindWx() {
        DialogHelper.showDefaulteMessageProgressDialog(this);
        HttpUtils.get()
                .url(coreManager.getConfig().USER_UN_BAND_ACCOUNT)
                .addParam("access_token", coreManager.getSelfStatus().accessToken)
                .addParam("type", String.valueOf(TYPE_WECHAT))
                .build()
                .execute(new ObjectResultCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        DialogHelper.dismissProgressDialog();
                        if (Result.checkSuccess(mContext, result)) {
                            // The flag is set locally after success instead of re-querying, and
                            // the next onResume query reads the server state again.
                            isBindWx = false;
                            bindStatusRefresh();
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
