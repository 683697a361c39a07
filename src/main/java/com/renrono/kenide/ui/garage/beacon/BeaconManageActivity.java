/*
 * Lists the beacons bound to one device serial and lets the user unbind them or open
 * BindBeaconActivity to add one. The serial arrives in the "default_data" extra. The list is
 * reloaded from UserHelper.getBeacon on every onResume, so returning from the bind screen shows
 * new entries. Unbinding asks for confirmation, removes the row on success, and clears whichever
 * of the two locally stored beacon MACs matches.
 */
package com.renrono.kenide.ui.garage.beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.DevBeaconBean;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectionFrame;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconManageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private ImageView acIvClose;
    private RecyclerView rvList;
    private TextView etSerial;
    private TextView tvAdd;
    private SelectionFrame sf;
    private BeaconListAdapter adapter;


    /**
     * Device serial sent as devSn in both requests and handed on to the bind screen.
     */
    private String carSn = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beacon_manage;
    }

    @Override
    protected void initData() {
        // etSerial is set up in initView, so that must run before this or setText fails.
        carSn = getIntent().getStringExtra("default_data");
        etSerial.setText(carSn);
    }

    @Override
    protected void initView() {
        acIvClose = findViewById(R.id.ac_iv_close);
        etSerial = findViewById(R.id.et_serial);
        tvAdd = findViewById(R.id.tv_add);
        rvList = findViewById(R.id.rv_list);

        acIvClose.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by getBeacons when the screen resumes.
        adapter = new BeaconListAdapter(this, new ArrayList<>(), new BeaconListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, Button v) {
                sf = new SelectionFrame(BeaconManageActivity.this);
                sf.setSomething("是否解绑该Beacon？", "取消", "确定", new SelectionFrame.OnSelectionFrameClickListener() {
                    @Override
                    public void confirmClick() {
                        // 解绑Beacon
                        unBindBeacon(adapter.getData().get(position).getBluetoothMac(), position);
                    }

                    @Override
                    public void cancelClick() {


                    }
                });
                sf.show();
            }
        });
        rvList.setAdapter(adapter);

    }

    public static void forward(Context context, String deviceNumber) {

        Intent intent = new Intent(context, BeaconManageActivity.class);

        intent.putExtra("default_data", deviceNumber);

        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_iv_close:
                finish();
                break;
            case R.id.tv_add:
                BindBeaconActivity.forward(this, carSn);
                break;
        }
    }

    // 获取Beacon列表
    private void getBeacons() {

        Map<String, String> map = new HashMap<>();
        map.put("devSn", carSn);

        UserHelper.getBeacon(this, map, bean -> {
            // The response items are copied into a new list, so the adapter owns a list that is
            // separate from the response bean.
            List<DevBeaconBean.DataBean> dataBeans = new ArrayList<>();
            dataBeans.addAll(bean.getData());
            adapter.setData(dataBeans);

        }, e -> ToastUtil.showToast(BeaconManageActivity.this, e.getMessage()));
    }

    // 解绑Beacon
    private void unBindBeacon(String MAC, int position) {


        Map<String, String> map = new HashMap<>();
        map.put("devSn", carSn);
        map.put("bluetoothMac", MAC);

        UserHelper.unbindBeacon(this, map, bean -> {

            String beacon1MAC = MMKV.defaultMMKV().decodeString("beacon1MacAdress");
            String beacon2MAC = MMKV.defaultMMKV().decodeString("beacon2MacAdress");

            ToastUtil.showToast(BeaconManageActivity.this, bean.getMsg());
            // The row is removed only after the server confirms, keeping the list in step with the
            // server.
            adapter.remove(position);

            // Only the first matching slot is cleared; if both stored MACs equal the removed one,
            // beacon2 keeps its value.
            if (MAC.equals(beacon1MAC)) {

                // Writes an empty string rather than removing the key, so later reads get ""
                // instead of null.
                MMKV.defaultMMKV().encode("beacon1MacAdress", "");

            } else if (MAC.equals(beacon2MAC)) {

                MMKV.defaultMMKV().encode("beacon2MacAdress", "");

            }

        }, e -> ToastUtil.showToast(BeaconManageActivity.this, e.getMessage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up and listeners attached here, after super.onCreate.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up beacons added in BindBeaconActivity.
        getBeacons();
    }
}
