/*
 * Edits one vehicle's details. On load it fetches the record for the car held in DataManager.toCar
 * and fills the form. On confirm it posts the edited fields back, reloads the car list, puts the
 * matching entry into DataManager.toCar and closes. The licence field uses an on-screen
 * KeyboardView instead of the system input method, so focus listeners on the other fields show or
 * hide that keyboard, and a date picker fills the production date text. These listeners are
 * installed only from the fetch callback, after a successful load.
 */
package com.renrono.kenide.ui.garage.uodatecar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.alibaba.fastjson.JSONObject;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.CarInfoBean;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.utils.KeyBoardUtils;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.ui.DateTimeUtils;

import java.util.Calendar;

public class UdCarActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_frame)
    EditText etFrame;
    @BindView(R.id.et_engine)
    EditText etEngine;
    @BindView(R.id.ac_tv_date)
    TextView acTvDate;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.ac_date)
    ImageView acDate;
    /**
     * Created lazily on the first touch of the licence field and reused after that; it stays null
     * until then, which is why every focus listener checks it.
     */
    private KeyBoardUtils keyboardUtil;
    /**
     * Starts this screen with the given string stored under the "default_data" extra.
     */
    public static void forward(Context mContext, String bean) {
        Intent intent = new Intent(mContext, UdCarActivity.class);
        intent.putExtra("default_data", bean);
        mContext.startActivity(intent);

    }
    /**
     * Reads the id from DataManager.toCar, so that field must be set before this screen opens.
     */
    private void getCarData() {
        UserHelper.getCarInfo(getActivity(), DataManager.toCar.getId(), (CarInfoBean carInfoBean) -> {
            // A non-zero code shows a toast but leaves the screen open with an empty form.
            if (carInfoBean.getCode()==0) {
                etName.setText(carInfoBean.getData().getName());
                etLicense.setText(carInfoBean.getData().getNumber());
                tvCode.setText(carInfoBean.getData().getDeviceNumber());
                // A null vin, engine number or date becomes an empty string, so the field shows
                // nothing instead of the text "null".
                etFrame.setText(carInfoBean.getData().getVin()==null?"":carInfoBean.getData().getVin());
                etEngine.setText(carInfoBean.getData().getEngineNumber()==null?"":carInfoBean.getData().getEngineNumber());
                acTvDate.setText(carInfoBean.getData().getChang()!=null?carInfoBean.getData().getChang():"");
                // Keyboard handling is wired here, after the fields are filled, so it is active
                // only once a load has succeeded.
                setEtLicense();
            } else {
                ToastUtil.showToast(this,"获取车辆基本信息失败");
            }
        }, e -> {
            // A failed request closes the screen so an empty form cannot be saved.
            ToastUtil.showToast(this,"获取车辆基本信息失败");
            finish();
        });

    }
    /**
     * Sends each field's text with no checks, so empty fields are posted as empty strings; the id
     * comes from DataManager.toCar, not from the form.
     */
    private void save() {
        JSONObject o = new JSONObject();
        o.put("number",etLicense.getText().toString());
        o.put("id",DataManager.toCar.getId());
        o.put("vin",etFrame.getText().toString());
        o.put("engineNumber",etEngine.getText().toString());
        // The date is sent in its displayed form, for example "2020年05月17日" as written by
        // setTimeType, or the text the server returned.
        o.put("productDate",acTvDate.getText().toString());
        o.put("name",etName.getText().toString());
        UserHelper.saveCarInfo(getActivity(), o, (NigleObject data) -> {
            if (data.getCode()==0) {
                ToastUtil.showToast(this,"修改车辆信息成功");
                // The list is reloaded so that DataManager.toCar holds the server's updated copy
                // instead of the old object.
                UserHelper.getCarList(getActivity(), (CarList carList) -> {
                    for (int i = 0; i < carList.getData().size(); i++) {
                        // Only a car whose id equals the edited one replaces DataManager.toCar and
                        // closes the screen; with no match the screen stays open.
                        if (carList.getData().get(i).getId().equals(DataManager.toCar.getId())) {
                            DataManager.toCar = carList.getData().get(i);
                            finish();
                        }
                    }
                }, e -> {
                    // errors are ignored
                });
            } else {
                // When the save is rejected, the server's own message is shown.
                ToastUtil.showToast(this,data.getMessage());
            }
        }, e -> ToastUtil.showToast(this,"修改车辆信息失败"));
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setEtLicense() {
        // Any touch shows the custom keyboard; the first touch also builds KeyBoardUtils for
        // etLicense and hides the system input method.
        etLicense.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardView.setVisibility(View.VISIBLE);
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyBoardUtils(UdCarActivity.this, etLicense);
                    keyboardUtil.hideSoftInputMethod();
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                // Returning false lets the EditText still handle the touch, so it takes focus and
                // places the cursor.
                return false;
            }
        });

        etLicense.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus the system keyboard is dismissed so that only the custom one shows;
                    // before the first touch keyboardUtil is null and nothing is shown.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etLicense.getWindowToken(), 0);
                    if (keyboardUtil != null) {
                        keyboardUtil.showKeyboard();
                    }
                }
            }
        });

        // Focus moving to the date icon or to any other field hides the custom keyboard, so it
        // does not stay over a field it does not type into.
        acDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                }
            }
        });

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                }


            }
        });

        etFrame.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                }
            }
        });

        etEngine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                }
            }
        });


    }
    /**
     * The licence field is bound here but has no case below, so a click on it does nothing in this
     * method; its touch listener handles input.
     */
    @OnClick({R.id.ud_iv_close, R.id.ud_confrim,R.id.et_license,R.id.ac_date})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ud_iv_close:
                finish();
                break;
            case R.id.ud_confrim:
                save();

                break;
            case R.id.ac_date:
                // All four text fields drop the system keyboard before the picker opens, so the
                // keyboard does not cover it.
                KeyBoardUtils.closeKeybord(etName,this);
                KeyBoardUtils.closeKeybord(etLicense,this);
                KeyBoardUtils.closeKeybord(etEngine,this);
                KeyBoardUtils.closeKeybord(etFrame,this);
                setTimeType("请选择出厂年份");
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ud_car;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getCarData();
    }

    @Override
    protected void onViewCreated() {

    }
    /**
     * data becomes the picker title; a picked date is only written to acTvDate, and nothing is
     * sent until save.
     */
    public void setTimeType(String data){
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {
            String s = DateTimeUtils.getTime(date);
            // Takes characters 0-4, 5-7 and 8-10 of the formatted time, so a string like
            // "2020-05-17 10:30" becomes "2020年05月17日".
            acTvDate.setText(s.substring(0,4)+"年"+s.substring(5,7)+"月"+s.substring(8,10)+"日");

        });
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only the year, month and day are set, so the start keeps the current time of day; after
        // the three-month step below it falls on 1 October 1989.
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -3);
        // The end is three months after now, so a date up to that far ahead can be picked.
        endDate.add(Calendar.MONTH, 3);
        // Setting each Calendar from its own fields leaves its date unchanged.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE), endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE));
        // The type array shows only the year, month and day wheels, and the picker opens on today.
        pickerView
                .setType(new boolean[]{true, true, true, false,false,false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText(data)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.0F)
                .setSubCalSize(16)
                .setContentTextSize(18)
                .setSubmitColor((Color.rgb(22,137,213)))
                .setTitleBgColor((Color.rgb(53,60,81)))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setDividerColor(0)
                .setBgColor(Color.rgb(35,40,55))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }
}
