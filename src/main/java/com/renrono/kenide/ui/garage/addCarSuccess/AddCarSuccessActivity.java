/*
 * Lets the user name a newly scanned car and register it. The car JSON from the launch intent is
 * parsed in initView. On confirm, the device number is bound through ApiButtUtils.dqBindDevice,
 * then the enriched JSON is saved with UserHelper.saveCar and the car list is refreshed. After
 * that, a dialog closes the screen. The confirm button stays disabled while this chain runs, and
 * is re-enabled when the bind or save step fails.
 */
package com.renrono.kenide.ui.garage.addCarSuccess;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixreno.bean.BindDevResponse;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.network.callback.DqBindDeviceCallBack;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.TipDialog;

import org.apache.commons.lang3.StringUtils;

public class AddCarSuccessActivity extends BaseAppCompatActivity {


    @BindView(R.id.et_car_name)
    EditText etCarName;
    @BindView(R.id.as_confrim)
    TextView asConfrim;


    /**
     * Car data from the intent, later given the name, serial and model fields before saving;
     * initView always assigns it, so it is non-null afterwards.
     */
    private JSONObject carJson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads the text written by forward; a missing or empty extra gives an empty JSONObject,
        // so addCar later finds no deviceNumber and stops with a toast.
        String defaultData = getIntent().getStringExtra("default_data");
        if (!StringUtils.isEmpty(defaultData)) {
            carJson = JSON.parseObject(defaultData);
        } else {
            carJson = new JSONObject();
        }
    }

    /**
     * carJson is expected to be JSON text holding at least a deviceNumber key, which addCar needs.
     */
    public static void forward(Context context, String carJson) {

        Intent intent = new Intent(context, AddCarSuccessActivity.class);

        intent.putExtra("default_data", carJson);

        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {

    }


    /**
     * Confirm and close both arrive here through the generated binding's debouncing listeners.
     */
    @OnClick({R.id.as_confrim, R.id.as_iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.as_confrim:
                addCar();
                break;

            case R.id.as_iv_close:
                finish();
                break;
        }
    }


    private void addCar() {

        String carName = etCarName.getText().toString();
        // An empty name stops before any network call, so the button stays enabled.
        if (StringUtils.isEmpty(carName)) {
            ToastUtil.showToast(getActivity(), "请输入名字");
            return;
        }


        // Without a device number there is nothing to bind, so the request is never sent.
        final String deviceNumber = carJson.getString("deviceNumber");
        if (StringUtils.isEmpty(deviceNumber)) {
            ToastUtil.showToast(getActivity(), "添加失败,参数丢失");
            return;
        }
        // Disabling before the async call stops repeated taps from sending duplicate bind
        // requests.
        asConfrim.setClickable(false);
        asConfrim.setEnabled(false);


        ApiButtUtils.dqBindDevice(deviceNumber, new DqBindDeviceCallBack() {
            @Override
            public void dqBindDeviceSuccess(BindDevResponse bindDevResponse) {

                // Bind response values are mapped to the save keys: brand becomes modelName and
                // model becomes modelId, while the device number is stored again as serialNumber.
                carJson.put("name", carName);
                carJson.put("serialNumber", deviceNumber);
                carJson.put("modelName", bindDevResponse.getBrand());
                carJson.put("series", bindDevResponse.getSeries());
                carJson.put("modelId", bindDevResponse.getModel());

                UserHelper.saveCar(getActivity(), carJson, respone -> {

                    // Only code 0 counts as success; any other code shows the server message and
                    // re-enables the button for a retry.
                    if (respone.getCode() == 0) {

                        // The car list is refreshed before the success dialog, and confirming that
                        // dialog finishes the activity.
                        UserHelper.getCarList(getActivity(), respone1 -> {

                            final TipDialog dialog = new TipDialog(AddCarSuccessActivity.this);
                            dialog.setmConfirmOnClickListener("添加成功", new TipDialog.ConfirmOnClickListener() {
                                @Override
                                public void confirm() {
                                    finish();
                                }
                            });
                            dialog.show();


                        }, error -> {
                            //获取车辆信息失败
                            ToastUtil.showToast(getActivity(), "获取车辆信息失败");
                        });
                    } else {
                        ToastUtil.showToast(getActivity(), respone.getMessage());
                        asConfrim.setClickable(true);
                        asConfrim.setEnabled(true);
                    }
                }, error -> {
                    ToastUtil.showToast(getActivity(), "保存车辆失败");
                    asConfrim.setClickable(true);
                    asConfrim.setEnabled(true);
                });

            }

            @Override
            public void dqBindDeviceOnError(String message) {
                // Shows the bind error text and re-enables confirm so the user can try again.
                ToastUtil.showToast(getActivity(), message);
                asConfrim.setClickable(true);
                asConfrim.setEnabled(true);
            }
        });

    }


}
