/*
 * Starts a WeChat authorisation request and receives its result to bind the WeChat account to the
 * signed-in user. wxBand sends the request; WeChat then opens this activity, and the SDK's
 * handleIntent turns its intent into onReq or onResp. A successful response's code is posted to
 * the server with the user's access token, and the outcome is shown as a toast. The activity
 * finishes in every path.
 */
package com.renrono.kenide.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrono.kenide.bean.NigleCallBack;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import network.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 微信回调页：微信授权后带着code回到这里，用code把微信绑定到当前账号
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String STATE_BAND = "wechat_sdk_band";
    private IWXAPI api;

    /**
     * 拉起微信授权，用于绑定微信
     */
    public static void wxBand(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // Without the WeChat app installed nothing is sent, and the user gets a toast.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "请先安装微信");
            return;
        }
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is echoed back in the response, and onResp only accepts responses carrying
        // this value.
        req.state = STATE_BAND;
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false for an intent the SDK cannot read, and the activity then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this intent rather than the one that started the
        // activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        // A response is used only if it succeeded, carries this flow's state and has a code. A
        // cancel gets its own message; every other failure gets a general one.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !STATE_BAND.equals(authResp.state) || TextUtils.isEmpty(authResp.code)) {
            ToastUtil.showToast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消授权" : "微信授权失败");
            finish();
            return;
        }
        bindWx(authResp.code);
    }

    private void bindWx(String code) {
        // The callback may run after finish() below, so it uses the application context rather
        // than the activity.
        Context context = getApplicationContext();
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtils.post().url(Url.bindWx)
                .addParams(params)
                .buildWithToken(UserSp.getInstance(context).getAccessToken())
                .execute(new NigleCallBack<NigleObject>(NigleObject.class) {
                    @Override
                    public void onResponse(NigleObject info) {
                        // Only a non-null result code of 0 counts as success. Otherwise the
                        // server's message is shown when present, else a general failure text.
                        if (info != null && info.getCode() != null && info.getCode() == 0) {
                            ToastUtil.showToast(context, "绑定成功");
                        } else {
                            ToastUtil.showToast(context, info == null || TextUtils.isEmpty(info.getMessage()) ? "绑定失败" : info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showErrorNet(context);
                    }
                });
        // Runs right after execute returns, without waiting for the response.
        finish();
    }
}
