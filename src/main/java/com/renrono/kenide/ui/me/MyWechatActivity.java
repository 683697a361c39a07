/*
 * Runs the WeChat withdrawal screen. Each onResume asks the server for the user's bound accounts
 * through getBindInfo. An entry of type 2 sets isBindWx and supplies openId from its JSON user
 * data, and then the bind label is refreshed. The submit button checks the binding, the amount
 * text, the real name and openId, then the installed WeChat API level, and only after all of these
 * hands openid, amount, type, name and account to UserHelper.transfer. The bind label starts the
 * WeChat binding flow only while unbound, and the new state is picked up by the next onResume
 * query.
 */
package com.renrono.kenide.ui.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.BindInfo;
import com.renrono.kenide.bean.WxUserData;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valratro.xuanhttplibrary.okhttp.callback.ListCallback;
import com.valratro.xuanhttplibrary.okhttp.result.ArrayResult;
import com.valratro.xuanhttplibrary.okhttp.result.Result;

import network.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyWechatActivity extends BaseActivity {

    /**
     * Set to true only inside getBindInfo and never set back to false in this class, so once a
     * WeChat binding is seen it stays true for the life of the activity.
     */
    private boolean isBindWx=false;
    private TextView tvBindWx;
    private EditText etRealname, etMoney;
    private Button btnSubmit;
    /**
     * realname is sent as the "name" parameter. openId stays empty until getBindInfo parses it,
     * and submit refuses to run while it is empty.
     */
    private String realname="",openId="";
    /**
     * Static, so one instance is shared by every MyWechatActivity; it is rebuilt on each onCreate,
     * and submit reads it for the version check.
     */
    private static IWXAPI api;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wechat);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("微信提现");
        initView();
        // Created after initView, but the click listeners only read api when tapped, so it is set
        // before any use; the last argument turns off signature checking.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    private void initView() {
        tvBindWx = (TextView) findViewById(R.id.tv_bind_wx);
        etRealname = (EditText) findViewById(R.id.et_realname);
        etMoney = (EditText) findViewById(R.id.et_money);
        btnSubmit = (Button) findViewById(R.id.btnNext);
        // 立即提现按钮
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: binding, empty amount, number format, real name,
                // sign, openId, then WeChat version; the first failure shows a toast and stops.
                if (!isBindWx) {
                    ToastUtil.showToast(mContext, "请先绑定微信账号");
                    return;
                }
                if (etMoney.getText().toString().isEmpty()) {
                    ToastUtil.showToast(mContext, "请输入提现金额");
                    return;
                }
                // The amount must be whole-number text for parseInt. Text such as "1.5" is
                // rejected. A real name is required from 2000 upward.
                try {
                    Integer.parseInt(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mContext, "请输入正确的提现金额");
                    return;
                }
                if (Integer.parseInt(etMoney.getText().toString()) >= 2000) {
                    if (etRealname.getText().toString().isEmpty()) {
                        ToastUtil.showToast(mContext, "请输入真实姓名");
                        return;
                    } else {
                        realname = etRealname.getText().toString();
                    }
                } else if (Integer.parseInt(etMoney.getText().toString()) <= 0.3) {
                    realname = "";
                }
                // Runs after the name step, so for example "-5" passes the parse and is rejected
                // only here.
                if (Integer.parseInt(etMoney.getText().toString()) <= 0) {
                    ToastUtil.showToast(mContext, "提现金额不能小于0元");
                    return;
                }
                // StringUtils.isEmpty also covers null, which openId can hold if the bound
                // account's JSON had no openid.
                if (StringUtils.isEmpty(openId)) {
                    ToastUtil.showToast(mContext, "微信绑定状态错误，请重新绑定！");
                    return;
                }

                // 版本检测
                if (api.getWXAppSupportAPI() >= 620889344) {
                    Map<String, String> map = new HashMap<>();
                    map.put("openid", openId);
                    // The amount is the raw typed text, not the parsed int, so "050" is sent as
                    // "050" even though it was checked as 50.
                    map.put("amount", etMoney.getText().toString());
                    map.put("type", "2");  // 类型是微信
                    map.put("name", realname);
                    map.put("account", "");
                    // On success the response is only logged, and the error callback is empty; the
                    // inputs and fields stay as they were in both cases.
                    UserHelper.transfer(mContext, map, new Function<Object>() {
                        @Override
                        public void apply(Object data) {
                            Log.d(TAG, "apply: " + data);
                        }
                    }, new Function<Throwable>() {
                        @Override
                        public void apply(Throwable data) {
                        }
                    });
                } else {
                    ToastUtil.showToast(mContext, "请升级微信到最新版本");
                }
            }
        });
        // 绑定微信
        tvBindWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once bound, a tap does nothing, because isBindWx is never cleared here.
                if (!isBindWx) {
                    // The binding result is not returned to this method; onResume calls
                    // getBindInfo again when the user comes back.
                    WXEntryActivity.wxBand(mContext);
                }
            }
        });
    }

    // 根据条件刷新绑定状态
    private void bindStatusRefresh() {
        tvBindWx.setText(isBindWx?getString(R.string.banded):getString(R.string.no_band));
    }

    // 查询是否绑定微信
    private void getBindInfo() {
        // The dialog is dismissed in both onResponse and onError, so every request path closes it.
        DialogHelper.showDefaulteMessageProgressDialog(this);
        HttpUtils.get()
                .url(coreManager.getConfig().USER_GET_BAND_ACCOUNT)
                .params("access_token", UserSp.getInstance(this).getAccessToken())
                .build()
                .execute(new ListCallback<BindInfo>(BindInfo.class) {
                    @Override
                    public void onResponse(ArrayResult<BindInfo> result) {
                        DialogHelper.dismissProgressDialog();
                        // If the result check fails, the dialog closes but the label is not
                        // refreshed.
                        if (Result.checkSuccess(mContext, result)) {
                            List<BindInfo> bindInfoList = result.getData();
                            for (BindInfo bindInfo : bindInfoList) {
                                // Type 2 means WeChat, the same value submit sends as "type"; if
                                // several entries match, the last one's openId is kept.
                                if (Integer.parseInt("2") == bindInfo.getType()) {
                                    // 绑定微信
                                    isBindWx = true;
                                    // UserData is a JSON string, parsed with Gson into WxUserData
                                    // to read the openid.
                                    String wxUserData = bindInfo.getUserData();
                                    Gson gson = new Gson();
                                    WxUserData wxUserData2 = gson.fromJson(wxUserData, WxUserData.class);
                                    openId = wxUserData2.getOpenid();
                                    Log.d(TAG, "onResponse: "+openId);
                                }
                            }
                            bindStatusRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        // After a network error the label only reflects whatever isBindWx already
                        // held.
                        bindStatusRefresh();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume lets a binding made in WXEntryActivity show up when the user
        // returns.
        getBindInfo();
    }
}
