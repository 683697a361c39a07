/*
 * Lets the user link a network module serial to the vehicle serial this screen was opened with,
 * either typed in or read from a QR code. forward passes the vehicle serial under "default_data",
 * initData shows it, the scan icon checks camera permission before opening QrscanActivity, and
 * onActivityResult puts the scanned text into the input field. Saving sends both serials through
 * UserHelper.bindNet and closes the screen once the call succeeds.
 */
package com.renrono.kenide.ui.garage.net;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.MsgBean;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.ui.garage.scan.QrscanActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.zyq.easypermission.EasyPermission;

import java.util.HashMap;
import java.util.Map;

public class BindNetActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private ImageView acIvClose;
    private TextView tvSerial;
    private EditText etNet;
    private Button btSave;
    private ImageView acSao;

    //默认数据
    private String carSn = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_net;
    }

    @Override
    protected void initData() {
        // Writes to tvSerial, so initView must already have found the views before this runs.
        carSn =  getIntent().getStringExtra("default_data");
        tvSerial.setText(carSn);
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    protected void initView() {
        acIvClose = findViewById(R.id.ac_iv_close);
        tvSerial = findViewById(R.id.tv_serial);
        etNet = findViewById(R.id.et_net);
        btSave = findViewById(R.id.bt_save);
        acSao = findViewById(R.id.ac_sao);

        acIvClose.setOnClickListener(this);
        btSave.setOnClickListener(this);
        acSao.setOnClickListener(this);

    }


    /**
     * Opens the scanner with request code 2 once camera permission is held; otherwise asks for it
     * and opens nothing yet.
     */
    private void requiresPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA};
        boolean hasPermission = EasyPermission.build().hasPermission(perms);
        if (hasPermission) {// 有权限，直接do anything.
            Intent intent = new Intent(this, QrscanActivity.class);
            startActivityForResult(intent, 2);
        } else {// 申请权限。
            requiresPermissions("相机权限使用说明", "实现您扫码、拍摄、录视频等功能。", perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode is checked, not resultCode, so any returned intent is read for
        // "devCode".
        switch (requestCode) {
            case 2:
                // Closing the scanner with its close button finishes it without a result, so data
                // arrives null and the toast appears.
                if (data != null) { //判断扫描数据是否为空
                    Bundle bundle = data.getExtras();
                    String devCode = bundle.getString("devCode");
                    etNet.setText(devCode);
                } else {
                    ToastUtil.showToast(this, "请扫描正确的二维码");
                }
                break;
            case 103:
                // Request code 103 also leads to the scanner, using the same request code 2 so its
                // result goes through the case above.
                Intent intent = new Intent(this, QrscanActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_iv_close:
                finish();
                break;
            case R.id.bt_save:
                bindNet();
                break;
            case R.id.ac_sao:
                requiresPermission();
                break;
        }
    }

    private void bindNet() {
        // The empty check uses the raw text, so input made only of spaces passes and is sent.
        if (etNet.getText().toString().isEmpty()) {
            ToastUtil.showToast(BindNetActivity.this, "网络模块序列号不能为空！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("devSn", carSn);
        params.put("netCode", etNet.getText().toString());
        // On success the server message is shown and the screen closes; on failure only the error
        // message is shown, so the user can edit and retry.
        UserHelper.bindNet(BindNetActivity.this, params, msgBean -> {
            ToastUtil.showToast(BindNetActivity.this, msgBean.getMsg());
            finish();
        }, e -> {
            ToastUtil.showToast(BindNetActivity.this, e.getMessage());
        });
    }

    /**
     * The serial goes in as "default_data", the key that initData reads back.
     */
    public static void forward(Context context,String carSn) {
        Intent intent = new Intent(context, BindNetActivity.class);
        intent.putExtra("default_data", carSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


}
