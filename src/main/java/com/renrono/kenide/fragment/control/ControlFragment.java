/*
 * User actions go through checkCar, which needs a current car and, for a car the user does not
 * own, the matching authority bit. They then go through checkBleAndSendCom, which sends at once
 * over Bluetooth or asks before sending remotely. SDK events arrive on initProjectCallBack from
 * other threads and are posted to the main looper before any view is touched. mVehStatus and
 * mChannel carry the last status and channel between the two sides, and getDev resets both
 * whenever the car changes. UI work is guarded by unbinder, which is set in the first
 * onActivityCreated and cleared in onDestroy, so events arriving outside that span skip the views.
 */
package com.renrono.kenide.fragment.control;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvarix.gradient.GradientTextView;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqVehState;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.Constant;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.renrono.kenide.NigleListener;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.User;
import com.renrono.kenide.callback.OnNFCRegCallBack;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.db.NigleUserLock;
import com.renrono.kenide.db.NigleUserLockDao;
import com.renrono.kenide.helper.AvatarHelper;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.map.MapHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.EasyFragment;
import com.renrono.kenide.ui.control.EffectiveRangeActivity;
import com.renrono.kenide.ui.control.airconditioner.AirConditionerActivity;
import com.renrono.kenide.ui.control.inform.InformActivity;
import com.renrono.kenide.ui.garage.cardetail.CarDetailsActivity;
import com.renrono.kenide.ui.garage.location.LocationActivity;
import com.renrono.kenide.ui.our.setting.SosActivity;
import com.renrono.kenide.ui.slide.cutcar.CutCarActivity;
import com.renrono.kenide.ui.slide.electronic_map.EleMapActivity;
import com.renrono.kenide.ui.slide.trip_report.TripReportActivity;
import com.renrono.kenide.utils.AuthorityUtil;
import com.renrono.kenide.utils.GPSUtil;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.UiUtils;
import com.renrono.kenide.view.SelectionFrame;
import com.renrono.kenide.view.SwitchButton;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.Executor;

/**
 * 控制页：当前车辆、车辆最近一次状态，开关锁、启动熄火、后备箱、车窗、寻车等指令，
 * 侧滑菜单进入消息、切换车辆、空调、副钥匙、电子围栏、行程报告、有效距离、定位。
 * getInstance返回同一个实例，其他页面通过它刷新首页。
 */
public class ControlFragment extends EasyFragment {
    private static final String TAG = "控制";
    /**
     * 车辆授权位：1开关锁 2启动熄火 4远程控制 256实时定位
     */
    private static final int POWER_LOCK = 0x0001;
    private static final int POWER_START = 0x0002;
    private static final int POWER_LOCATION = 0x0100;
    /**
     * 安全锁的解锁方式，与SafetyLockActivity一致：1指纹 3滑动 4密码
     */
    private static final int UNLOCK_FINGER = 1;
    private static final int UNLOCK_SLIDE = 3;
    private static final int UNLOCK_PASSWORD = 4;

    /**
     * Static so other screens reach the same fragment; onDestroy clears it only while it still
     * points at this instance, so a newer instance is never dropped.
     */
    @SuppressLint("StaticFieldLeak")
    private static ControlFragment instance;

    /**
     * initView attaches listeners to handle, carEngine, car, carLockSw and entrySw without null
     * checks, so these views must be set by the time it runs.
     */
    ImageView mRefresh;
    DrawerLayout mDrawerlayout;
    LinearLayout idDrawMenu;
    RelativeLayout rlSlide;
    ShimmerFrameLayout shimmerText;
    TextView gtvSeekbar;
    RelativeLayout rlBottomSheet;
    TextView carOdo;
    TextView carTemp;
    TextView carStime;
    TextView carVolt;
    TextView carEngine;
    ImageView onLock;
    ImageView unLock;
    ImageView car;
    ImageView carLock;
    ImageView carDoorLeft1;
    ImageView carDoorLeft2;
    ImageView carDoorRight1;
    ImageView carDoorRight2;
    ImageView carWindowLeft1;
    ImageView carWindowLeft2;
    ImageView carWindowRight1;
    ImageView carWindowRight2;
    ImageView carLightFront;
    ImageView carLightBack;
    ImageView carBackBag;
    ImageView carFan;
    LinearLayout llCarDetails;
    TextView carName;
    TextView carNumber;
    TextView carPlace;
    ImageView control_tip;
    ImageView mAvatarImg;
    TextView mNickNameTv;
    ImageView carBle;
    ImageView carSate;
    TextView carSateNum;
    ImageView carMqttLevel;
    SwitchButton carLockSw;
    SeekBar handle;
    LinearLayout llPassword;
    GradientTextView tvControl;
    ImageView ivModel;
    TextView tvModel;
    RelativeLayout rtVehSpeed;
    TextView tvVehSpeed;
    LinearLayout llFinger;
    RelativeLayout rl_hand;
    LinearLayout ll_content;
    ImageButton ibUp;
    ImageButton ibDown;
    TextView carWhich;
    TextView carSos;
    TextView menuLock;
    TextView menuHot;
    TextView menuFu;
    TextView menuReport;
    TextView menuRange;
    LinearLayout llEntry;
    TextView menuEntry;
    SwitchButton entrySw;
    RelativeLayout rlEngin;
    LinearLayout llDoors;
    LinearLayout llLock;
    RelativeLayout rlBackbag;
    LinearLayout llWindows;
    LinearLayout llLocation;
    View mask;
    TextView mqttShow;

    private Unbinder unbinder;
    /**
     * 车库页的tab，没有车辆时点车牌跳过去
     */
    private RadioButton mRbGarage;
    /**
     * 登录时服务器给的用户绑定车辆id，首次进入时选中它
     */
    private String mBindCarId;
    /**
     * Last full status from a reply with code 0x80. It is null until such a reply arrives and
     * after getDev; while null, initHomeView falls back to ApiButtUtils.getHeartData.
     */
    private VehStatus mVehStatus;
    /**
     * 最近一次状态来自蓝牙(1)还是远程(2)
     */
    private int mChannel = 0;
    /**
     * Set by getNFCResult and kept until replaced; replies and errors with codes 0xAA and 0xAB go
     * only to this listener.
     */
    private OnNFCRegCallBack mNFCRegCallBack;
    /**
     * The most recent confirm dialog, kept so onDestroyView can dismiss it; each unconnected call
     * to checkBleAndSendCom replaces it.
     */
    private SelectionFrame sf;
    /**
     * Kept in a field so the success callback can cancel the prompt it belongs to.
     */
    private BiometricPrompt biometricPrompt;
    /**
     * Main-looper handler that moves SDK callbacks onto the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 指令要在检查蓝牙后下发：蓝牙已连时直接发，否则确认后走远程
     */
    public interface CmdCallCheckBle {
        void callback();
    }

    /**
     * Creates the shared instance once; null arguments keep earlier values, so later calls can
     * fetch the instance without wiping the garage tab or a pending car id.
     */
    public static ControlFragment getInstance(RadioButton rbGarage, String carId) {
        if (instance == null) {
            instance = new ControlFragment();
        }
        if (rbGarage != null) {
            instance.mRbGarage = rbGarage;
        }
        if (carId != null) {
            instance.mBindCarId = carId;
        }
        return instance;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_control;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean firstCreate) {
        // Set-up runs only on the first creation: it binds, subscribes to SDK events, applies the
        // bound car and draws the first screen.
        if (firstCreate) {
            unbinder = ButterKnife.bind(this, getmRootView());
            // Added once here and removed in onDestroy.
            NigleListener.getInstance().addInitProjectCallBack(initProjectCallBack);
            initView();
            // Runs before initHomeView so that the very first render already shows the bound car.
            selectBindCar();
            initHomeView();
            NigleCar current = DataManager.getCurrentCar();
            // Before the SDK's init has finished, dqInitProjectSuccess(0) connects the car
            if (current != null && Constant.isInitJAR) {
                getDev(current);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before binding; after that, each return to the screen re-reads the unlock type
        // and profile, which other screens can change.
        if (unbinder != null) {
            initUnlockType();
            initUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the dialog does not outlive the view that showed it.
        if (sf != null) {
            sf.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Removal stops new posts, but posts already queued still run, which is why each one
        // checks unbinder or isAdded.
        NigleListener.getInstance().removeInitProjectCallBack(initProjectCallBack);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        handle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The hint fades as the thumb moves: progress 0 gives alpha 1, 50 gives 0.5 and
                // 100 gives 0.
                gtvSeekbar.setAlpha(1f - progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 滑到头才解锁，否则弹回
                if (seekBar.getProgress() >= 95) {
                    sendUnlock();
                }
                // Reset after every release, so a completed slide also snaps back and the next
                // unlock needs a fresh slide.
                seekBar.setProgress(0);
            }
        });
        carEngine.setOnClickListener(v -> {
            if (!checkCar(POWER_START)) {
                return;
            }
            // Sends the opposite of the last reported engine state; with no status yet, the engine
            // is assumed off and Cmd_Start_Up is sent.
            boolean started = mVehStatus != null && mVehStatus.getStateIsEngineStarted() == 1;
            checkBleAndSendCom(() -> ApiButtUtils.sendCom(started ? "Cmd_Shut_Down" : "Cmd_Start_Up", 0));
        });
        car.setOnClickListener(v -> {
            if (!checkCar(POWER_LOCK)) {
                return;
            }
            checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Find_Car", 0));
        });
        // The initial position comes from the local auto_lock flag, not from the car.
        carLockSw.setChecked(MMKV.defaultMMKV().decodeBool("auto_lock", false));
        carLockSw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out setChecked calls made in code, so only user toggles save
            // values or send commands.
            if (!buttonView.isPressed()) {
                return;
            }
            if (!checkCar(POWER_LOCK)) {
                // Reverts the switch so it keeps showing the saved value when the permission check
                // fails.
                buttonView.setChecked(!isChecked);
                return;
            }
            MMKV.defaultMMKV().encode("auto_lock", isChecked);
            // The switch state goes out as the command parameter: 1 for on, 0 for off.
            checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Auto_LK", isChecked ? 1 : 0));
        });
        // Only a stored entry_type of 1 shows as on; any other value shows as off.
        entrySw.setChecked(MMKV.defaultMMKV().decodeInt("entry_type", 0) == 1);
        entrySw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            MMKV.defaultMMKV().encode("entry_type", isChecked ? 1 : 0);
            // Beacon scanning follows the switch directly, without checkCar and without needing a
            // selected car.
            if (isChecked) {
                ApiButtUtils.startRegisterBeaconScan(getContext());
            } else {
                ApiButtUtils.unRegisterBeaconScan(getContext());
            }
        });
    }

    /**
     * 登录后服务器给的绑定车辆：本地有这辆车且还没有选中车辆时选中它
     */
    private void selectBindCar() {
        // Runs at most once per id: the id is cleared at the end even if the car is not stored
        // locally, and an already selected car always wins.
        if (TextUtils.isEmpty(mBindCarId) || DataManager.getCurrentCar() != null) {
            return;
        }
        NigleCar car = NigleCarDao.getInstance().getUser(mBindCarId);
        if (car != null) {
            DataManager.changeCar(car);
            car.setCurrent(1);
        }
        mBindCarId = null;
    }

    private void initUser() {
        // coreManager comes from the base class and may be null; in that case the header keeps its
        // old text.
        User self = coreManager == null ? null : coreManager.getSelf();
        if (self != null) {
            mNickNameTv.setText(self.getNickName());
            AvatarHelper.getInstance().displayAvatar(self.getNickName(), self.getUserId(), mAvatarImg, false);
        }
    }

    /**
     * 按安全锁设置显示解锁方式：滑动解锁显示滑块，指纹和密码显示对应按钮
     */
    private void initUnlockType() {
        // Any type other than 1, 3 or 4, including 0 when the account has no lock row, hides all
        // four unlock controls.
        int type = getUnlockType();
        rl_hand.setVisibility(type == UNLOCK_SLIDE ? View.VISIBLE : View.GONE);
        rlSlide.setVisibility(type == UNLOCK_SLIDE ? View.VISIBLE : View.GONE);
        llFinger.setVisibility(type == UNLOCK_FINGER ? View.VISIBLE : View.GONE);
        llPassword.setVisibility(type == UNLOCK_PASSWORD ? View.VISIBLE : View.GONE);
        if (type == UNLOCK_SLIDE) {
            // The shimmer runs only while the slider is visible.
            shimmerText.startShimmer();
        } else {
            shimmerText.stopShimmer();
        }
    }

    private int getUnlockType() {
        // Lock rows are keyed by the saved account name, not by the user id.
        String account = UserSp.getInstance(getContext()).getUserAccount();
        NigleUserLock lock = NigleUserLockDao.getInstance().getUserLock(account);
        return lock == null ? 0 : lock.getType();
    }

    /**
     * 选中车辆后连接设备（蓝牙或远程）
     */
    public void getDev(NigleCar car) {
        if (car == null) {
            return;
        }
        // The second argument is 1 for a car the user owns and 0 otherwise; a null owen counts as
        // not owned.
        ApiButtUtils.dqGetDevInfo(car.getDeviceNumber(), car.getOwen() != null && car.getOwen() == 1 ? 1 : 0);
        // The old status and channel belong to the previous car, so they are cleared before the
        // redraw, which then falls back to the SDK's last heartbeat data.
        mVehStatus = null;
        mChannel = 0;
        initHomeView();
    }

    /**
     * 按当前车辆刷新首页；没有车辆时清空并遮住控制按钮
     */
    public void initHomeView() {
        // Other screens call this through getInstance, possibly before the views exist or after
        // they are released; in those cases it does nothing.
        if (unbinder == null || carName == null) {
            return;
        }
        NigleCar current = DataManager.getCurrentCar();
        if (current == null) {
            mVehStatus = null;
            mChannel = 0;
            carName.setText("暂无车辆");
            carNumber.setText("点击选择车辆");
            carPlace.setText("");
            mask.setVisibility(View.VISIBLE);
            // A fresh VehStatus is drawn so no indicator from the previous car remains.
            showStatus(new VehStatus());
            showConnect(false, false);
            return;
        }
        mask.setVisibility(View.GONE);
        carName.setText(current.getName());
        carNumber.setText(current.getNumber());
        boolean own = current.getOwen() != null && current.getOwen() == 1;
        // Dimmed entries stay clickable; onViewClicked still checks ownership and authority.
        menuFu.setAlpha(own ? 1f : 0.4f);
        // A borrowed car lights the air-conditioning entry only with the POWER_START bit, the same
        // bit that rl_hot_car checks.
        menuHot.setAlpha(own || AuthorityUtil.check(current.getAuthority(), POWER_START) ? 1f : 0.4f);
        if (mVehStatus == null) {
            VehStatus last = ApiButtUtils.getHeartData();
            showStatus(last == null ? new VehStatus() : last);
        } else {
            showStatus(mVehStatus);
        }
        // Only mChannel 2 shows as remote online.
        showConnect(DataManager.isBleSuccess, mChannel == 2);
    }

    /**
     * 显示一次车辆状态：车门、后备箱、车灯、锁、发动机、空调及各项数值
     */
    private void showStatus(VehStatus s) {
        // Each indicator treats exactly 1 as on; INVISIBLE rather than GONE keeps the overlay
        // images in place over the car picture.
        carDoorLeft1.setVisibility(s.getStateFrontLeftDoorOpen() == 1 ? View.VISIBLE : View.INVISIBLE);
        carDoorRight1.setVisibility(s.getStateFrontRightDoorOpen() == 1 ? View.VISIBLE : View.INVISIBLE);
        carDoorLeft2.setVisibility(s.getStateLeftRearDoorOpen() == 1 ? View.VISIBLE : View.INVISIBLE);
        carDoorRight2.setVisibility(s.getStateRightRearDoorOpen() == 1 ? View.VISIBLE : View.INVISIBLE);
        // 模块不上报车窗状态，车窗只能控制
        carWindowLeft1.setVisibility(View.INVISIBLE);
        carWindowLeft2.setVisibility(View.INVISIBLE);
        carWindowRight1.setVisibility(View.INVISIBLE);
        carWindowRight2.setVisibility(View.INVISIBLE);
        carBackBag.setVisibility(s.getStateBootOpen() == 1 ? View.VISIBLE : View.INVISIBLE);
        carLightFront.setVisibility(s.getStateHeadlightOn() == 1 ? View.VISIBLE : View.INVISIBLE);
        carLightBack.setVisibility(s.getStateHeadlightOn() == 1 ? View.VISIBLE : View.INVISIBLE);
        boolean locked = s.getStateIsDoorLock() == 1;
        // 亮为落锁/空调开，暗为解锁/空调关
        carLock.setSelected(locked);
        carLock.setAlpha(locked ? 1f : 0.4f);
        boolean fanOn = s.getStateAirConditioner() == 1;
        carFan.setActivated(fanOn);
        carFan.setAlpha(fanOn ? 1f : 0.4f);
        boolean started = s.getStateIsEngineStarted() == 1;
        carEngine.setText(started ? "熄火" : "启动");
        rtVehSpeed.setVisibility(started ? View.VISIBLE : View.GONE);
        // Speed is rounded to a whole number: 42.6 shows as 43.
        tvVehSpeed.setText(String.format("%.0f", s.getVehSpeed()));
        carOdo.setText(s.getVehOdo() + "km");
        carTemp.setText(s.getTemperature() + "℃");
        carStime.setText(s.getStTime() + "min");
        // 12.64 shows as 12.6V; the default locale decides the decimal mark.
        carVolt.setText(String.format("%.1fV", s.getVehVolt()));
        carSateNum.setText(String.valueOf(s.getGnssNum()));
        // Signal strength is used directly as the drawable level.
        carMqttLevel.setImageLevel(s.getGsmSig());
        tvModel.setText(modelName(s.getVehModel()));
        // A zero latitude or longitude is taken as no fix, so the place line keeps its last text.
        if (s.getGnssLat() != 0 && s.getGnssLon() != 0) {
            showPlace(s.getGnssLat(), s.getGnssLon());
        }
    }

    /**
     * Codes other than 1, 2 and 3, including 0, show normal mode.
     */
    private String modelName(int vehModel) {
        switch (vehModel) {
            case 1:
                return "洗车模式";
            case 2:
                return "代客模式";
            case 3:
                return "防盗模式";
            default:
                return "正常模式";
        }
    }

    private void showPlace(double lat, double lon) {
        LatLng latLng = GPSUtil.GPStoBaidu(lat, lon);
        // Raw GPS coordinates go through GPStoBaidu before the place lookup; lookup failures are
        // ignored and the old place text stays.
        MapHelper.getInstance().requestPlaceList(new MapHelper.LatLng(latLng.latitude, latLng.longitude), places -> {
            // carPlace is checked again because the reply can arrive after the view is gone; the
            // first place's name is shown, or its address when the name is empty.
            if (carPlace != null && places != null && !places.isEmpty()) {
                MapHelper.Place place = places.get(0);
                carPlace.setText(TextUtils.isEmpty(place.getName()) ? place.getAddress() : place.getName());
            }
        }, t -> {
        });
    }

    /**
     * 蓝牙/远程连接状态
     */
    private void showConnect(boolean ble, boolean mqtt) {
        // Bluetooth takes precedence: when both links are up, the labels say Bluetooth.
        carBle.setActivated(ble);
        carBle.setAlpha(ble ? 1f : 0.4f);
        if (ble) {
            mqttShow.setText("蓝牙已连接");
            carWhich.setText("蓝牙控制");
        } else if (mqtt) {
            mqttShow.setText("远程在线");
            carWhich.setText("远程控制");
        } else {
            // With no car selected, the status line is left blank instead of reading not
            // connected.
            mqttShow.setText(DataManager.getCurrentCar() == null ? "" : "未连接");
            carWhich.setText("");
        }
    }

    /**
     * 注册NFC钥匙的结果回调（CarDetailsActivity发送Cmd_ACTION_REG_NFC0后等待结果）
     */
    public void getNFCResult(OnNFCRegCallBack callBack) {
        // Only one listener is kept; a new call replaces the old one, and null stops delivery.
        mNFCRegCallBack = callBack;
    }

    /**
     * SDK回调来自蓝牙/MQTT线程，界面在主线程刷新
     */
    private final DqInitProjectCallBack initProjectCallBack = new DqInitProjectCallBack() {
        @Override
        public void dqInitProjectSuccess(int code, String message, DqAuthAPPDevs dqAuthAPPDevs) {
            // Only code 0 counts as finished init; the current car is then connected, which covers
            // the case where onActivityCreated skipped getDev.
            if (code == 0) {
                mHandler.post(() -> {
                    // isAdded guards against the fragment having left its activity before the post
                    // runs.
                    if (isAdded()) {
                        getDev(DataManager.getCurrentCar());
                    }
                });
            }
        }

        @Override
        public void dqInitProjectOnError(int code, String onError) {
            // An empty error text shows no toast.
            mHandler.post(() -> {
                if (isAdded() && !TextUtils.isEmpty(onError)) {
                    ToastUtil.showToast(getContext(), onError);
                }
            });
        }

        @Override
        public void dqInitNetWorkError(String onError) {
            mHandler.post(() -> {
                if (isAdded()) {
                    ToastUtil.showErrorNet(getContext());
                }
            });
        }

        @Override
        public void dqBleMqttReadDataSuccess(int state, int code, VehStatus vehStatus, String message) {
            mHandler.post(() -> {
                // These two codes go to the listener set by getNFCResult, 0xAA to onResult and
                // 0xAB to onSuccess, and both stop here without touching the status views.
                if (code == 0xAA || code == 0xAB) {
                    if (mNFCRegCallBack != null) {
                        if (code == 0xAA) {
                            mNFCRegCallBack.onResult(message);
                        } else {
                            mNFCRegCallBack.onSuccess(message);
                        }
                    }
                    return;
                }
                // Replies without a status, or arriving before binding or with no car selected,
                // are dropped and leave mChannel unchanged.
                if (vehStatus == null || unbinder == null || DataManager.getCurrentCar() == null) {
                    return;
                }
                // The channel of the last reply is remembered so later redraws keep the right
                // label.
                mChannel = state;
                // 空心跳和指令应答不带状态，只刷新连接
                if (code == 0x80) {
                    mVehStatus = vehStatus;
                    showStatus(vehStatus);
                } else if (isAdded() && !TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                showConnect(DataManager.isBleSuccess, state == 2);
            });
        }

        @Override
        public void dqBleMqttReadDataOnError(int state, int code, int mcuNo, String message) {
            mHandler.post(() -> {
                // Errors for these two codes go only to the registration listener, never to a
                // toast.
                if (code == 0xAA || code == 0xAB) {
                    if (mNFCRegCallBack != null) {
                        mNFCRegCallBack.onError(message);
                    }
                    return;
                }
                if (isAdded() && !TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
            });
        }

        @Override
        public void dqBleMqttConnectSuccess(int state, int keyId, String message) {
            mHandler.post(() -> {
                if (unbinder != null) {
                    // A new connection only refreshes the labels; its state is not stored, so the
                    // remote label still depends on mChannel.
                    showConnect(DataManager.isBleSuccess, mChannel == 2);
                }
            });
        }

        @Override
        public void dqBleMqttConnectOnError(int state, int code, String message) {
            mHandler.post(() -> {
                if (unbinder != null) {
                    // Connection errors clear the remote label now, but mChannel keeps its value,
                    // so a later redraw can show remote again.
                    showConnect(DataManager.isBleSuccess, false);
                }
            });
        }

        @Override
        public void dqLog(String log) {
        }

        @Override
        public void dqBleMqttStateChanged(int state, int isConnected, String message) {
            mHandler.post(() -> {
                if (unbinder != null) {
                    // Only state 2 changes mChannel; the Bluetooth side is read from
                    // DataManager.isBleSuccess at each redraw.
                    if (state == 2) {
                        mChannel = isConnected == 1 ? 2 : 0;
                    }
                    showConnect(DataManager.isBleSuccess, mChannel == 2);
                }
            });
        }
    };

    /**
     * 有当前车辆并且（借来的车）有对应权限
     */
    private boolean checkCar(int power) {
        // An owned car passes every check; a borrowed car needs the given bit in its authority
        // value.
        NigleCar current = DataManager.getCurrentCar();
        if (current == null) {
            ToastUtil.showToast(getContext(), "请先选择车辆");
            return false;
        }
        // A null owen counts as borrowed.
        if (current.getOwen() != null && current.getOwen() == 1) {
            return true;
        }
        if (!AuthorityUtil.check(current.getAuthority(), power)) {
            ToastUtil.showToast(getContext(), "没有此项权限");
            return false;
        }
        return true;
    }

    /**
     * 监测蓝牙连接并下发指令
     */
    public void checkBleAndSendCom(CmdCallCheckBle cmdCallCheckBle) {
        // Without a Bluetooth link, the command runs only after the user confirms and the network
        // is up; cancelling drops it.
        if (!ApiButtUtils.isDeviceConnected()) {
            sf = new SelectionFrame(getContext());
            sf.setSomething("蓝牙未连接，确认远程执行此操作吗？", new SelectionFrame.OnSelectionFrameClickListener() {
                @Override
                public void cancelClick() {
                }

                @Override
                public void confirmClick() {
                    // The network is checked when the user confirms, not when the dialog opened.
                    if (DataManager.isNetConnection(getContext())) {
                        cmdCallCheckBle.callback();
                    } else {
                        ToastUtil.showErrorNet(getContext());
                    }
                }
            });
            sf.show();
        } else {
            cmdCallCheckBle.callback();
        }
    }

    /**
     * 解锁前按安全锁设置验证
     */
    private void unlockWithCheck() {
        // Authority is checked before any prompt, so a user without the lock bit is never asked
        // for a fingerprint or password.
        if (!checkCar(POWER_LOCK)) {
            return;
        }
        int type = getUnlockType();
        if (type == UNLOCK_FINGER) {
            checkFinger();
        } else if (type == UNLOCK_PASSWORD) {
            checkPassword();
        } else if (type == UNLOCK_SLIDE) {
            // Slide mode unlocks only through the slider; a tap just points the user to it.
            ToastUtil.showToast(getContext(), "请滑动解锁");
        } else {
            // With no lock set (type 0 or any unknown type), unlock is sent straight away.
            sendUnlock();
        }
    }

    private void sendUnlock() {
        // Checked again here because the slider reaches this method without going through
        // unlockWithCheck.
        if (!checkCar(POWER_LOCK)) {
            return;
        }
        checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Unlock", 0));
    }

    private void checkFinger() {
        // An inline executor, so callbacks run on whichever thread the prompt reports from.
        biometricPrompt = new BiometricPrompt(this, new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The prompt is cancelled before sending, so it closes as the command goes out.
                biometricPrompt.cancelAuthentication();
                sendUnlock();
            }
        });
        // Device credentials are allowed, so the screen PIN or pattern also passes this check.
        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("验证指纹")
                .setSubtitle("")
                .setDescription("")
                .setDeviceCredentialAllowed(true)
                .build());
    }

    /**
     * 解锁密码保存在服务器，取回后与输入比较
     */
    private void checkPassword() {
        UserHelper.getPasswordUnlock(getContext(), object -> {
            // Any non-zero code shows the server's message and opens no dialog.
            if (object.getCode() != 0) {
                ToastUtil.showToast(getContext(), object.getMessage());
                return;
            }
            // The stored password is compared as text: data 1234 becomes "1234".
            String psw = String.valueOf(object.getData());
            PayPassDialog dialog = new PayPassDialog(getActivity());
            dialog.getPayViewPass().setHintText("输入解锁密码").setPayClickListener(new PayPassView.OnPayClickListener() {
                @Override
                public void onPassFinish(String value) {
                    if (TextUtils.equals(psw, value)) {
                        dialog.dismiss();
                        sendUnlock();
                    } else {
                        ToastUtil.showToast(getContext(), "密码错误");
                        // A wrong entry clears the boxes and keeps the dialog open for another
                        // try.
                        dialog.getPayViewPass().cleanAllTv();
                    }
                }

                @Override
                public void onPayClose() {
                    dialog.dismiss();
                }

                @Override
                public void onPayForget() {
                    // Forget only closes the dialog; no reset flow starts from here.
                    dialog.dismiss();
                }
            });
        }, e -> ToastUtil.showErrorNet(getContext()));
    }

    /**
     * 车辆模式：洗车、防盗、取消防盗、运输
     */
    private void showModelDialog() {
        // names and cmds are parallel arrays: which indexes both, so 2 picks 取消防盗 and sends
        // Cmd_Sys_Unanti.
        String[] names = {"洗车模式", "防盗模式", "取消防盗", "运输模式"};
        String[] cmds = {"Cmd_Wash_Mode", "Cmd_Sys_Anti", "Cmd_Sys_Unanti", "Cmd_Normal_Mode"};
        new AlertDialog.Builder(getContext())
                .setTitle("车辆模式")
                .setItems(names, (dialog, which) -> checkBleAndSendCom(() -> ApiButtUtils.sendCom(cmds[which], 0)))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打开空调页，带上最近一次状态
     */
    private void openAirConditioner() {
        DqVehState state = new DqVehState();
        // With no status yet, the air-conditioning screen gets an empty DqVehState.
        if (mVehStatus != null) {
            state.setStateAirConditioner(mVehStatus.getStateAirConditioner());
            state.setTem(mVehStatus.getTem());
            state.setWind(mVehStatus.getWind());
            state.setStateIsEngineStarted(mVehStatus.getStateIsEngineStarted());
            state.setTemperature(mVehStatus.getTemperature());
        }
        AirConditionerActivity.startIntent(getContext(), state);
    }

    private void callSos() {
        // Dials the number saved under urgent_mobile; ACTION_DIAL only fills in the dialer and
        // needs no call permission.
        String mobile = MMKV.defaultMMKV().decodeString("urgent_mobile", "");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(getContext(), "请先设置紧急联系人");
            SosActivity.start(getContext());
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    public void onViewClicked(View v) {
        if (!UiUtils.isNormalClick(v)) {
            return;
        }
        // Read once up front; each case checks it itself or through checkCar before use.
        NigleCar current = DataManager.getCurrentCar();
        switch (v.getId()) {
            case R.id.iv_refresh:
                if (checkCar(POWER_LOCK)) {
                    // Asks the car for fresh status; the reply comes later through
                    // initProjectCallBack, so initHomeView here only redraws what is cached.
                    ApiButtUtils.sendStateCmd();
                    initHomeView();
                }
                break;
            case R.id.iv_on_lock:
                if (checkCar(POWER_LOCK)) {
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Lock", 0));
                }
                break;
            case R.id.iv_off_lock:
            // The unlock icon and the password and fingerprint rows all go through the same lock
            // check.
            case R.id.ll_password:
            case R.id.ll_finger:
                unlockWithCheck();
                break;
            case R.id.car_fan:
                if (checkCar(POWER_START)) {
                    // Same toggle rule as the engine: with no status, the fan is assumed off and
                    // Cmd_Ac_On is sent.
                    boolean on = mVehStatus != null && mVehStatus.getStateAirConditioner() == 1;
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom(on ? "Cmd_Ac_Off" : "Cmd_Ac_On", 0));
                }
                break;
            case R.id.car_number:
                // With no car selected, tapping the plate switches to the garage tab if one was
                // passed to getInstance.
                if (current == null) {
                    if (mRbGarage != null) {
                        mRbGarage.setChecked(true);
                    }
                } else {
                    CutCarActivity.forward(getContext(), "");
                }
                break;
            case R.id.control_tip:
                DialogHelper.tipDialog(getContext(), "蓝牙连接时指令通过蓝牙下发，未连接时经云端远程下发");
                break;
            case R.id.ib_up:
                if (checkCar(POWER_LOCK)) {
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Close_Window", 0));
                }
                break;
            case R.id.ib_down:
                if (checkCar(POWER_LOCK)) {
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Open_Window", 0));
                }
                break;
            case R.id.car_sos:
                callSos();
                break;
            case R.id.ll_location:
                if (checkCar(POWER_LOCATION)) {
                    // DataManager.toCar hands the selected car to the screen being opened.
                    DataManager.toCar = current;
                    LocationActivity.forward(getContext(), current.getNumber());
                }
                break;
            case R.id.rl_side:
                mDrawerlayout.openDrawer(GravityCompat.START);
                break;
            case R.id.rl_message:
                InformActivity.forward(getContext(), "");
                break;
            case R.id.rl_cut_car:
                CutCarActivity.forward(getContext(), "");
                break;
            case R.id.rl_hot_car:
                if (checkCar(POWER_START)) {
                    openAirConditioner();
                }
                break;
            case R.id.rl_vk:
                // Only owners manage extra keys; authority bits do not grant this.
                if (current == null) {
                    ToastUtil.showToast(getContext(), "请先选择车辆");
                } else if (current.getOwen() == null || current.getOwen() != 1) {
                    ToastUtil.showToast(getContext(), "只有车主可以管理副钥匙");
                } else {
                    DataManager.toCar = current;
                    CarDetailsActivity.forward(getContext(), "0");
                }
                break;
            case R.id.rl_ef:
                if (checkCar(POWER_LOCATION)) {
                    DataManager.toCar = current;
                    EleMapActivity.forward(getContext(), current.getId());
                }
                break;
            case R.id.rl_tr:
                // Trip reports and the range screen need only a selected car, not an authority
                // bit.
                if (current != null) {
                    DataManager.toCar = current;
                    TripReportActivity.forward(getContext(), current.getId());
                } else {
                    ToastUtil.showToast(getContext(), "请先选择车辆");
                }
                break;
            case R.id.rl_range:
                if (current != null) {
                    startActivity(new Intent(getContext(), EffectiveRangeActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), "请先选择车辆");
                }
                break;
            case R.id.ll_model:
                // Mode changes are gated on the lock bit rather than a separate permission.
                if (checkCar(POWER_LOCK)) {
                    showModelDialog();
                }
                break;
            case R.id.iv_back_bag:
                if (checkCar(POWER_LOCK)) {
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_Open_Trunk", 0));
                }
                break;
            case R.id.ib_lsdoor:
                if (checkCar(POWER_LOCK)) {
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_L_Door", 0));
                }
                break;
            case R.id.ib_rsdoor:
                if (checkCar(POWER_LOCK)) {
                    checkBleAndSendCom(() -> ApiButtUtils.sendCom("Cmd_R_Door", 0));
                }
                break;
            default:
                break;
        }
    }
}
