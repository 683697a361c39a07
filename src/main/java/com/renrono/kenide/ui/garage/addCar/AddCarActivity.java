/*
 * Collects a new vehicle's plate, device serial, frame number, engine number and production date.
 * Once the server accepts the serial, it opens AddCarPhotoActivity with these values as a JSON
 * string. The plate is typed on a custom KeyboardView driven by KeyBoardUtils, which is created on
 * the first touch of the plate field; the other three fields hide that keyboard when they take
 * focus. The serial can come from the launching Intent or from QrscanActivity after camera
 * permission; the date comes from a picker. Back closes the custom keyboard before it leaves the
 * screen.
 */
package com.renrono.kenide.ui.garage.addCar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.ui.garage.addCarPhoto.AddCarPhotoActivity;
import com.renrono.kenide.ui.garage.scan.QrscanActivity;
import com.renrono.kenide.utils.KeyBoardUtils;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.ui.DateTimeUtils;
import com.zyq.easypermission.EasyPermission;

import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加车辆：车牌（自定义键盘）、设备序列号（输入或扫码）、车架号、发动机号、出厂日期。
 * 下一步把这些放进车辆JSON交给AddCarPhotoActivity。
 */
public class AddCarActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_serial)
    EditText etSerial;
    @BindView(R.id.et_frame)
    EditText etFrame;
    @BindView(R.id.et_engine)
    EditText etEngine;
    @BindView(R.id.ac_tv_date)
    TextView acTvDate;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    /**
     * Null until the plate field is first touched; every use checks for null, since focus changes
     * and clicks can come before that touch.
     */
    private KeyBoardUtils keyboardUtil;

    /**
     * Despite its name, bean carries the device serial, which initData puts in the serial field.
     */
    public static void forward(Context mContext, String bean) {
        Intent intent = new Intent(mContext, AddCarActivity.class);
        intent.putExtra("default_data", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initView() {
        // Only the plate keyboard wiring happens here; field values are filled in initData.
        setEtLicense();
    }

    @Override
    protected void initData() {
        // 扫码或其他页面带过来的序列号
        String serial = getIntent().getStringExtra("default_data");
        // A missing or empty extra leaves the serial field as the layout has it.
        if (!TextUtils.isEmpty(serial)) {
            etSerial.setText(serial);
        }
    }

    /**
     * 车牌输入用自定义键盘，其他输入框获得焦点时收起
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setEtLicense() {
        etLicense.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The view is made visible on every touch, before the helper exists, so it is
                // already showing when showKeyboard runs.
                keyboardView.setVisibility(View.VISIBLE);
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyBoardUtils(AddCarActivity.this, etLicense);
                    // hideSoftInputMethod runs only once, when the helper is first built for the
                    // plate field.
                    keyboardUtil.hideSoftInputMethod();
                }
                keyboardUtil.showKeyboard();
                // Returning false lets the EditText still handle the touch, so it takes focus and
                // places the cursor.
                return false;
            }
        });
        etLicense.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Whenever the plate field gains focus, for example by moving from another
                    // field, the system keyboard is hidden; the custom one shows only if a touch
                    // has already built the helper.
                    imm.hideSoftInputFromWindow(etLicense.getWindowToken(), 0);
                    if (keyboardUtil != null) {
                        keyboardUtil.showKeyboard();
                    }
                }
            }
        });
        // One listener shared by the three text fields: whichever of them gains focus hides the
        // custom keyboard.
        View.OnFocusChangeListener hideKeyboard = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
            }
        };
        etSerial.setOnFocusChangeListener(hideKeyboard);
        etFrame.setOnFocusChangeListener(hideKeyboard);
        etEngine.setOnFocusChangeListener(hideKeyboard);
    }

    /**
     * A click on the plate field matches no case below and does nothing here; its touch listener
     * does the work.
     */
    @OnClick({R.id.et_license, R.id.ac_iv_close, R.id.ac_next, R.id.ac_sao, R.id.ac_date})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ac_iv_close:
                finish();
                break;
            case R.id.ac_next:
                next();
                break;
            case R.id.ac_sao:
                // The custom keyboard is closed before the permission prompt or the scanner opens.
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                requiresPermission();
                break;
            case R.id.ac_date:
                // All system keyboards and the custom one are closed so none of them covers the
                // date picker.
                KeyBoardUtils.closeKeybord(etLicense, this);
                KeyBoardUtils.closeKeybord(etSerial, this);
                KeyBoardUtils.closeKeybord(etFrame, this);
                KeyBoardUtils.closeKeybord(etEngine, this);
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                setTimeType("请选择出厂年份");
                break;
        }
    }

    /**
     * 每一项都必填；序列号经服务器验证后进入拍照页
     */
    private void next() {
        // All five values are trimmed. The first empty one, in the order plate, serial, frame,
        // engine, date, stops the step with its own toast.
        String number = etLicense.getText().toString().trim();
        String deviceNumber = etSerial.getText().toString().trim();
        String vin = etFrame.getText().toString().trim();
        String engineNumber = etEngine.getText().toString().trim();
        String productDate = acTvDate.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast(this, "请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(deviceNumber)) {
            ToastUtil.showToast(this, "请输入设备序列号");
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            ToastUtil.showToast(this, "请输入车架号");
            return;
        }
        if (TextUtils.isEmpty(engineNumber)) {
            ToastUtil.showToast(this, "请输入发动机号");
            return;
        }
        if (TextUtils.isEmpty(productDate)) {
            ToastUtil.showToast(this, "请选择出厂日期");
            return;
        }
        // The serial is checked on the server first. Code 0 goes on; any other code shows the
        // server's message and leaves the form as it is. A network error shows the generic network
        // toast.
        UserHelper.checkDeviceNumber(getActivity(), deviceNumber, (NigleObject data) -> {
            if (data.getCode() == 0) {
                // These key names are what AddCarPhotoActivity receives. productDate is the
                // displayed text, with its 年, 月 and 日 marks, not a parsed date.
                JSONObject o = new JSONObject();
                o.put("number", number);
                o.put("deviceNumber", deviceNumber);
                o.put("vin", vin);
                o.put("engineNumber", engineNumber);
                o.put("productDate", productDate);
                AddCarPhotoActivity.forward(this, o.toJSONString());
                // Finishing here means back from the photo screen skips this form.
                finish();
            } else {
                ToastUtil.showToast(this, data.getMessage());
            }
        }, e -> ToastUtil.showErrorNet(this));
    }

    private void requiresPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA};
        // If the camera is already allowed, the scanner opens at once with request code 2.
        // Otherwise the base class's requiresPermissions asks, with this title and explanation
        // text.
        if (EasyPermission.build().hasPermission(perms)) {
            startActivityForResult(new Intent(this, QrscanActivity.class), 2);
        } else {
            requiresPermissions("相机权限使用说明", "实现您扫码、拍摄、录视频等功能。", perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // QrscanActivity returns the scanned text under "devCode" with result code 2
                if (resultCode == 2 && data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    // The scanned code replaces whatever serial was typed in or passed in.
                    etSerial.setText(bundle.getString("devCode"));
                } else {
                    // Any other outcome lands here, including backing out of the scanner or a
                    // result without extras.
                    ToastUtil.showToast(this, "请扫描正确的二维码");
                }
                break;
            case 103:
                // Opens the scanner with request code 2, so its result comes back through the case
                // above.
                startActivityForResult(new Intent(this, QrscanActivity.class), 2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back only closes the custom keyboard; a back with it hidden leaves the screen.
        if (keyboardView.getVisibility() == View.VISIBLE && keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 选择出厂日期，写成 “2020年03月15日”
     */
    public void setTimeType(String data) {
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {
            String s = DateTimeUtils.getTime(date);
            // The text is cut by position: characters 0–3, 5–6 and 8–9 are taken as year, month
            // and day. So getTime's output must begin in yyyy-MM-dd form, which turns into
            // yyyy年MM月dd日.
            acTvDate.setText(s.substring(0, 4) + "年" + s.substring(5, 7) + "月" + s.substring(8, 10) + "日");
        });
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is January 1, 1990, the earliest date that can
        // be picked.
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The range ends three months after today, so a date slightly in the future can be picked.
        endDate.add(Calendar.MONTH, 3);
        // Of the six setType flags, only year, month and day are on, so no time wheels appear; the
        // labels give those three wheels 年, 月 and 日.
        pickerView
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText(data)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.0F)
                .setSubCalSize(16)
                .setContentTextSize(18)
                .setSubmitColor((Color.rgb(22, 137, 213)))
                .setTitleBgColor((Color.rgb(53, 60, 81)))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setDividerColor(0)
                .setBgColor(Color.rgb(35, 40, 55))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }
}
