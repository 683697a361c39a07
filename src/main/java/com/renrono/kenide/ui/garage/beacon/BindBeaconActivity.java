/*
 * Binds one beacon MAC to a device serial. The serial comes from the "default_data" extra and is
 * shown read-only. The MAC is typed, or scanned as a QR code through QrscanActivity once camera
 * permission is held. Saving checks that both fields are non-empty, sends devSn and bluetoothMac
 * to UserHelper.bindBeacon, and finishes on success; BeaconManageActivity then reloads its list on
 * resume.
 */
package com.renrono.kenide.ui.garage.beacon;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.MsgBean;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.ui.garage.scan.QrscanActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.zyq.easypermission.EasyPermission;

import java.util.HashMap;
import java.util.Map;

public class BindBeaconActivity extends BaseAppCompatActivity {


    private ImageView acIvClose;
    private Button btSave;
    private TextView etSerial;
    private EditText etBeacon1;
    private ImageView acSao;
    /**
     * Log tag for the bind response.
     */
    private final static String TAG = "绑定Beacon";
    private String carSn = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_beacon;
    }

    @Override
    protected void initData() {
        // initView must have found etSerial before this runs; a missing extra leaves the serial
        // field empty, which the save check then rejects.
        carSn = getIntent().getStringExtra("default_data");
        etSerial.setText(carSn);
    }

    @Override
    protected void initView() {

        acIvClose = findViewById(R.id.ac_iv_close);
        etSerial = findViewById(R.id.et_serial);
        etBeacon1 = findViewById(R.id.et_beacon1);
        btSave = findViewById(R.id.bt_save);
        acSao = findViewById(R.id.ac_sao);

        // Closing discards any typed MAC without sending it.
        acIvClose.setOnClickListener(view ->
                finish());

        acSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requiresPermission();
            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The serial is not user-editable here, so this check fails only when the launch
                // extra was missing or empty.
                if (etSerial.getText().toString().isEmpty()) {
                    ToastUtil.showToast(BindBeaconActivity.this, "序列号不能为空");
                    return;
                }
                if (etBeacon1.getText().toString().isEmpty()) {
                    ToastUtil.showToast(BindBeaconActivity.this, "Beacon的MAC地址不能为空");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("devSn", etSerial.getText().toString());
                // A typed MAC is sent as entered; only scanned values go through the format check
                // in onActivityResult.
                map.put("bluetoothMac", etBeacon1.getText().toString());

                UserHelper.bindBeacon(BindBeaconActivity.this, map, new Function<MsgBean>() {
                    @Override
                    public void apply(MsgBean bean) {
                        // On success, logs the reply, shows its message, and closes so the
                        // caller's list can refresh.
                        Log.d(TAG, "apply: " + bean.toString());
                        ToastUtil.showToast(BindBeaconActivity.this, bean.getMsg());
                        finish();
                    }
                }, new Function<Throwable>() {
                    @Override
                    public void apply(Throwable e) {

                    }
                });

            }
        });
    }

    public static void forward(Context context, String sn) {

        Intent intent = new Intent(context, BindBeaconActivity.class);

        intent.putExtra("default_data", sn);

        context.startActivity(intent);
    }


    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103 starts the scanner with request code 2, and request code 2 handles the
        // scanner's reply.
        switch (requestCode) {

            case 103:

                // Same launch as in requiresPermission, so the scan reply always arrives under
                // code 2.
                startActivityForResult(new Intent(this, QrscanActivity.class), 2);

                break;

            case 2:

                // A null intent means the scanner returned no result, for example when it was
                // backed out of.
                if (data != null) {
                    String devCode = data.getExtras().getString("devCode");
                    // 正则验证
                    if (devCode.matches("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$")) {
                        etBeacon1.setText(devCode);
                    } else {
                        ToastUtil.showToast(this, "请扫描正确的二维码");
                    }
                } else {
                    ToastUtil.showToast(this, "请扫描正确的二维码");
                }

                break;
        }
    }

    /**
     * With camera permission already held, the scanner opens at once; otherwise the base
     * activity's permission request is shown with a title and usage text.
     */
    private void requiresPermission() {
        String[] perms = {
                "android.permission.CAMERA"
        };

        if (EasyPermission.build().hasPermission(perms)) {
            startActivityForResult(new Intent(this, QrscanActivity.class), 2);
        } else {
            requiresPermissions(
                    "相机权限使用说明",//标题
                    "实现您扫码、拍摄、录视频等功能。",//content
                    perms
            );
        }
    }

}
