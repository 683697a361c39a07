/*
 * Screen for viewing and saving an emergency contact's name and mobile number. onCreate binds the
 * two text fields, fills them, then wires the title bar so its right button saves. Both loading
 * and saving share the MMKV keys "urgent_name" and "urgent_mobile" as a local cache. Loading asks
 * the server through UserHelper only when either cached value is empty. Saving validates the
 * input, sends it through UserHelper, and updates the cache only when the server call succeeds.
 */
package com.renrono.kenide.ui.our.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置紧急联系人页面
 */


public class SosActivity extends BaseActivity {

    private EditText etName, etPhone;
    private String sName, sPhone;

    /**
     * Reads the cached pair first, and only if either value is empty also requests the contact
     * from the server.
     */
    private void getUrGent() {
        sName = MMKV.defaultMMKV().decodeString("urgent_name", "");
        sPhone = MMKV.defaultMMKV().decodeString("urgent_mobile", "");
        if (TextUtils.isEmpty(sName) || TextUtils.isEmpty(sPhone)) {
            UserHelper.getUrgent(this,new Function<NigleObject>(){
                @Override
                public void apply(NigleObject nigleObject){
                    String s = nigleObject.getData().toString();
                    // That exact text means the server has no contact; anything else is parsed as
                    // JSON with "mobile" and "name" keys, and a parse error is only printed.
                    if (!s.equals("无紧急联系人")){
                        try {
                            JSONObject object = new JSONObject(s);
                            MMKV.defaultMMKV().encode("urgent_mobile", object.getString("mobile"));
                            MMKV.defaultMMKV().encode("urgent_name", object.getString("name"));
                            sPhone = object.getString("mobile");
                            sName = object.getString("name");
                            etName.setText(sName);
                            etPhone.setText(sPhone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } , new Function<Throwable>() {
                // A failed request is ignored, so the fields keep whatever the cache held.
                @Override
                public void apply(Throwable e) {
                }});
        }
        // Runs without waiting for the request, so the cached values (possibly empty) show until
        // the callback overwrites them.
        etName.setText(sName);
        etPhone.setText(sPhone);


    }

    private void initActionBar() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> saveUrGent());
        tvTitle.setText("紧急联系人");
    }

    private void initData() {
        getUrGent();
    }

    private void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
    }

    /**
     * Checks run in order and the first failure shows a toast and stops; a phone made only of
     * spaces passes the empty check.
     */
    private void saveUrGent() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast(this, "请填写紧急联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showToast(this, "请填写手机号");
            return;
        }

        // The trimmed input is compared with the user's own number without area code.
        if (etPhone.getText().toString().trim().equals(coreManager.getSelf().getTelephoneNoAreaCode())) {
            ToastUtil.showToast(this, "不能填写自己的手机号！");
            return;
        }
        UserHelper.saveUrgent(this, etName.getText().toString(), etPhone.getText().toString(),new Function<NigleObject>(){
            @Override
            public void apply(NigleObject nigleObject){
            // Cache is written from the current field text only after success, so later visits
            // skip the server request.
            MMKV.defaultMMKV().encode("urgent_mobile", etPhone.getText().toString());
            MMKV.defaultMMKV().encode("urgent_name", etName.getText().toString());
            ToastUtil.showToast(SosActivity.this, "添加成功");
            finish();
        }}, new Function<Throwable>() {
                @Override
                public void apply(Throwable e) {
                    // On failure the cache is left unchanged and the screen stays open for another
                    // try.
                    ToastUtil.showToast(SosActivity.this, "添加失败");
                }});

    }


    public static void start(Context context){
        context.startActivity(new Intent(context,SosActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        // Must precede initData, because getUrGent writes into the fields bound here.
        initView();
        initData();
        initActionBar();
    }
}
