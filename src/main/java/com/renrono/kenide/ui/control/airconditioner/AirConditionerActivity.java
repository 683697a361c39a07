/*
 * Drives a vehicle air-conditioner screen. It reads temperature and fan models from ApiButtUtils,
 * uses their ranges and comma-separated echo lists to set up a circular temperature bar and a wind
 * range bar, and maps values reported by the vehicle onto bar positions. Drags, clicks and the
 * power button become commands, all sent through checkBleAndSendCom, which sends at once when the
 * device is connected and otherwise asks for confirmation. Vehicle reads arrive through a callback
 * registered with NigleListener in initData and removed in onDestroy, and reach setDatas through a
 * Handler. The isRefresh and operation fields link drags, the dialog and incoming reads.
 */
package com.renrono.kenide.ui.control.airconditioner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreno.bean.AirModel3;
import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.bean.DqVehState;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.NigleListener;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.CircleSeekBar;
import com.renrono.kenide.view.RangeSeekBar.OnRangeChangedListener;
import com.renrono.kenide.view.RangeSeekBar.RangeSeekBar;
import com.renrono.kenide.view.SelectionFrame;
import com.renrono.kenide.view.SwitchButton;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
public class AirConditionerActivity extends BaseAppCompatActivity {

    private static final String TAG = "调节空调";
    @BindView(R.id.seekbar_feng)
    RangeSeekBar seekbarFeng;//风量bar
    @BindView(R.id.iv_open)
    ImageButton ivOpen;//总开关开关
    @BindView(R.id.sb_ac)
    SwitchButton sbAc;//AC开关

    @BindView(R.id.tv_status)
    TextView tvStatus;//AC状态显示 ‘空调(已开)’
    @BindView(R.id.tv_tem)
    TextView tvTem;//温度显示
    @BindView(R.id.tv_auto)
    TextView tvAuto;//自动/手动
    @BindView(R.id.tv_wind_model)
    TextView tvWindModel;//风模式
    @BindView(R.id.tv_sync)
    TextView tvSync;//同步
    @BindView(R.id.tv_chuwu)
    TextView tvChuwu;//除雾
    @BindView(R.id.tv_seat1)
    TextView tvSeat1;//座椅1
    @BindView(R.id.tv_seat2)
    TextView tvSeat2;//座椅2
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.seekbar_tem)
    CircleSeekBar seekbarTem;
    /**
     * Copied from the models' rangeMin and rangeMax in initData. They stay 0 if a model is null.
     * Bar position min + i stands for entry i of the matching echo list.
     */
    private int airTemMin = 0;
    private int airTemMax = 0;
    private int airFanMin = 0;
    private int airFanMax = 0;

    /**
     * Bar positions recorded at touch start. cancelClick writes them back when the user declines a
     * command sent while disconnected.
     */
    private float lastBarTem = 0;
    private float lastBarWind = 0;
    /**
     * currVehStatus is seeded from the intent and replaced by every successful read. The drag
     * handlers and openClose check it before sending, and openClose uses it to choose on or off.
     * lastVehStatus holds the last read passed to the handler.
     */
    private VehStatus lastVehStatus = null;
    private VehStatus currVehStatus = null;
    private DqVehState dqVehState = null;
    AirModel3 airTemModel3 = null;
    AirModel3 airFanModel3 = null;
    /**
     * Holds "tem", "wind" or "". cancelClick uses it to pick which bar to restore. It is cleared
     * on confirm, on cancel, on read errors and on reads for projectId 152 to 157.
     */
    private String operation = "";
    private SelectionFrame sf;
    private boolean isRefresh = true;
    /**
     * Each message carries a VehStatus in obj. setDatas runs for every message. The status text
     * changes only when isRefresh is true and the state is 0 or 1, so any other state leaves the
     * text as it was.
     */
    private final Handler handler = new Handler(msg -> {
        VehStatus vehStatus = (VehStatus) msg.obj;
        setDatas(vehStatus);
        switch (vehStatus.getStateAirConditioner()) {
            case 0:
                if (isRefresh) {
                    tvStatus.setText("空调（已关）");
                }
                break;
            case 1:
                if (isRefresh) {
                    tvStatus.setText("空调（已开）");
                }
                break;
        }
        return false;
    });

    /**
     * Converts raw vehicle temperature and wind into bar positions and labels, using the echo
     * lists as lookup tables. If either model is null, it only logs. An echo entry that is not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    private void setDatas(VehStatus vehStatus) {
        int tem = vehStatus.getTem();
        int wind = vehStatus.getWind();
        ThreadLogUtils.d(TAG, "当前车辆温度: " + tem);
        if (airTemModel3 != null && airFanModel3 != null) {
            List<String> temList = Arrays.asList(airTemModel3.getEchoData().split(","));
            List<String> windList = Arrays.asList(airFanModel3.getEchoData().split(","));
            //计算偏移，比如设置风量最小为3
            for (int i = 0; i < windList.size(); i++) {
                // Wind becomes airFanMin plus its index in the echo list. Example: list "0,2,4,6"
                // with airFanMin 1 and raw wind 4 matches index 2, giving 3. A value not in the
                // list stays raw and is clamped below.
                if (wind == Integer.parseInt(windList.get(i))) {
                    wind = airFanMin + i;
                    break;
                }
            }
            // A temperature equal to the first echo entry is shown as "low" at airTemMin, and one
            // equal to the last entry as "high" at airTemMax.
            if (tem == Float.valueOf(temList.get(0))) {
                tvTem.setText("low");
                seekbarTem.setProgress(airTemMin);
                ThreadLogUtils.d(TAG, "handleMessage: 温度:low ，风量:" + wind);
                tvDetail.setText("目前温度low，风量" + wind);
            } else if (tem == Float.valueOf(temList.get(temList.size() - 1))) {
                tvTem.setText("high");
                seekbarTem.setProgress(airTemMax);
                ThreadLogUtils.d(TAG, "handleMessage: 温度:high ，风量:" + wind);
                tvDetail.setText("目前温度high，风量" + wind);
            } else {
                // The loop stops one short of the end so that i + 1 always stays in range.
                // Example: list "16,18,20,22" with airTemMin 0. Raw 19 fails at i=0, then fits 18
                // < 19 <= 20 at i=1, giving 0+1+1 = 2. Raw 18 gives 1 from either branch.
                for (int i = 0; i < temList.size() - 1; i++) {
                    if (tem == Float.valueOf(temList.get(i))) {
                        tem = airTemMin + i;
                        break;
                    } else if (Float.parseFloat(temList.get(i)) < tem
                            && tem <= Float.parseFloat(temList.get(i + 1))) {
                        tem = airTemMin + i + 1;
                        break;
                    }
                }
                tvTem.setText(tem + "℃");
                seekbarTem.setProgress(tem);
                ThreadLogUtils.d(TAG, "handleMessage: 温度:" + tem + " ，风量:" + wind);
                tvDetail.setText("目前温度" + tem + "℃，风量" + wind);
            }
            // Clamps the mapped wind into the bar range. This covers raw values that missed the
            // echo list.
            if (wind < airFanMin) {
                seekbarFeng.setProgress(airFanMin);
            } else if (wind > airFanMax) {
                seekbarFeng.setProgress(airFanMax);
            } else {
                seekbarFeng.setProgress(wind);
            }
        } else {
            ThreadLogUtils.e(TAG, "airTemModel3 == null || airFanModel3 == null ");
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
        initBell();
    }

    @SuppressLint("NewApi")
    private void initBell() {
        // Fetched from the application context. initBell also runs after each vibrate, which
        // fetches the service again.
        vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_conditioner;
    }

    @Override
    protected void initView() {
        seekbarTem.setOnProgressChangeListener(new CircleSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(CircleSeekBar seekBar, float progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The label follows the finger even while isRefresh is false. Only the vibration
                // is gated.
                tvTem.setText((int) progress + "℃");
                // Vibration needs isRefresh true. onStartTrackingTouch clears it, and a read for
                // projectId 154 to 157, or a drag that sends nothing, sets it again.
                if (!isRefresh) {
                    return;
                }
                Log.d(TAG, "onProgressChanged: " + progress);
                vibrator.vibrate(pattern2, -1);
                initBell();
            }

            @Override
            public void onStartTrackingTouch(CircleSeekBar seekBar) {
                // Freezes the status text until a read for projectId 154 to 157 arrives or no
                // command goes out.
                // lastBarTem is the position a cancelled dialog restores.
                isRefresh = false;
                // startIndex and endIndex are compared when the drag ends to pick the up or down
                // command.
                startIndex = (int) seekBar.getProgress();
                lastBarTem = startIndex;
            }

            @Override
            public void onStopTrackingTouch(CircleSeekBar seekBar) {
                // The temperature command is sent only when both models, a current car and a
                // non-empty car serial number are present, and a vehicle state is known.
                float progress = seekBar.getProgress();
                endIndex = (int) progress;
                if (airTemModel3 != null && airFanModel3 != null && DataManager.getCurrentCar() != null && !DataManager.currentCarSn.equals("")) {
                    if (currVehStatus != null) {
                        float tem = currVehStatus.getTem();
                        List<String> temList = Arrays.asList(airTemModel3.getEchoData().split(","));
                        int target = 0;
                        if (airTemModel3.getControlType() == 1) {
                            Log.d(TAG, "onStopTrackingTouch: 当前空调控制方式为：步进");
                            int diff = endIndex - airTemMin;
                            target = diff;//step
                        } else {
                            // In either control type the value sent is the offset from airTemMin.
                            // Example: airTemMin 16 with the drag ending at 20 sends 4.
                            target = endIndex - airTemMin;
                            Log.d(TAG, "onStopTrackingTouch: 当前空调控制方式为：参数");
                        }
                        int finalTarget = target;
                        // Set before the send so that a cancelled dialog knows to restore the
                        // temperature bar.
                        operation = "tem";
                        checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                            @Override
                            public void callback() {
                                Log.i(TAG, "callback进度: " + progress);
                                Log.w(TAG, "callback_Target: " + finalTarget);
                                // A drag that ends where it started is treated as a decrease and
                                // sends Cmd_Tem_Dw.
                                if (startIndex < endIndex) {
                                    Log.d(TAG, "callback: " + "温度调高");
                                    ApiButtUtils.sendAirCmd3("Cmd_Tem_Up", finalTarget);
                                } else {
                                    Log.d(TAG, "callback: " + "温度调低");
                                    ApiButtUtils.sendAirCmd3("Cmd_Tem_Dw", finalTarget);
                                }
                            }
                        });
                    } else {
                        // No command leaves here, so isRefresh is restored at once instead of
                        // waiting for a read.
                        isRefresh = true;
                    }
                } else {
                    isRefresh = true;
                }
            }
        });
        seekbarFeng.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (!isFromUser) {
                    return;
                }
                if (!isRefresh) {
                    return;
                }
                vibrator.vibrate(pattern2, -1);
                initBell();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                isRefresh = false;
                // The left thumb's progress is the wind value. The start position is kept for
                // direction and for cancel restore.
                startIndex2 = (int) view.getLeftSeekBar().getProgress();
                lastBarWind = startIndex2;
            }

            @SuppressLint("NewApi")
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                int progress = (int) view.getLeftSeekBar().getProgress();
                endIndex2 = progress;
                // Requires both models and a known vehicle state. Otherwise isRefresh is restored
                // and nothing is sent.
                if (airTemModel3 != null && airFanModel3 != null && currVehStatus != null) {
                    float currWind = currVehStatus.getWind();
                    List<String> windList = Arrays.asList(airFanModel3.getEchoData().split(","));
                    for (int i = 0; i < windList.size(); i++) {
                        if (currWind == Integer.parseInt(windList.get(i))) {
                            break;
                        }
                    }
                    // Lets a cancelled dialog put the wind bar back at lastBarWind.
                    operation = "wind";
                    checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                        @Override
                        public void callback() {
                            if (currVehStatus != null) {
                                if (startIndex2 < endIndex2) {
                                    // Sends the bar position minus one. Example: releasing at 3
                                    // sends 2. Equal start and end positions send Cmd_Air_Dw.
                                    ApiButtUtils.sendAirCmd3("Cmd_Air_Up", progress - 1);
                                } else {
                                    ApiButtUtils.sendAirCmd3("Cmd_Air_Dw", progress - 1);
                                }
                            } else {
                                // If the vehicle state is unknown when the callback runs, the down
                                // command is sent regardless of drag direction.
                                ApiButtUtils.sendAirCmd3("Cmd_Air_Dw", progress - 1);
                            }
                        }
                    });
                } else {
                    isRefresh = true;
                }
            }
        });
    }

    @Override
    protected void onViewCreated() {

    }

    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        // Reads the DqVehState that startIntent placed in the extra and copies its on/off state,
        // temperature and wind into currVehStatus.
        if (getIntent().getSerializableExtra("vehStatus") != null) {
            dqVehState = (DqVehState) getIntent().getSerializableExtra("vehStatus");
            currVehStatus = new VehStatus();
            currVehStatus.setStateAirConditioner(dqVehState.getStateAirConditioner());
            currVehStatus.setTem(dqVehState.getTem());
            currVehStatus.setWind(dqVehState.getWind());
        }
        ApiButtUtils.setIsDebug(false);
        // Registers before any model check, so reads arrive even if the early returns below skip
        // setup. onDestroy removes the same callback object.
        nigleListener = NigleListener.getInstance();
        nigleListener.addInitProjectCallBack(initProjectCallBack);
        airFanModel3 = ApiButtUtils.getAirFanModel3();
        airTemModel3 = ApiButtUtils.getAirTemModel3();
        // Without both models the ranges stay 0 and neither bar is configured.
        if (airTemModel3 == null) {
            return;
        }else {
            if (airFanModel3 == null){
                return;
            }
        }
        airFanMin = airFanModel3.getRangeMin();
        airFanMax = airFanModel3.getRangeMax();

        airTemMin = airTemModel3.getRangeMin();
        airTemMax = airTemModel3.getRangeMax();
        // An invalid fan range stops here, before the temperature bar is set up.
        if (airFanMax <= airFanMin) {
            ToastUtil.showToast(this, "风量最大值不能小于最小值");
            return;
        }
        ThreadLogUtils.i(TAG, "initData温度: " + airTemModel3.toString());
        ThreadLogUtils.d(TAG, "initData风量: " + airFanModel3.toString());

        // One step per fan level. Example: min 1 and max 5 give 4 steps and tick labels "1" to
        // "5".
        seekbarFeng.setSteps(airFanMax - airFanMin);
        seekbarFeng.setRange(airFanMin, airFanMax);
        seekbarFeng.setStepsAutoBonding(true);
        seekbarFeng.setTickMarkTextSize(10);
        String[] tickText = new String[airFanMax - airFanMin + 1];
        for (int i = 0; i < tickText.length; i++) {
            float index = airFanMin + i;
            tickText[i] = String.valueOf((int) index);
        }
        seekbarFeng.setTickMarkTextArray(tickText);

        if (airTemMax <= airTemMin) {
            ToastUtil.showToast(this, "温度最大值不能小于最小值");
            return;
        }
        // Decimals are turned off, so temperature positions stay whole numbers that line up with
        // echo list indices.
        seekbarTem.setMaxValue(airTemMax);
        seekbarTem.setMinValue(airTemMin);
        seekbarTem.setSupportDecimal(false);
        tvTem.setText(airTemMin + "℃");
        // With no intent state, the bars keep their configured ranges without vehicle values until
        // a read arrives.
        if (dqVehState == null) {
            return;
        }
        showView();
    }

    private void showView() {
        // Uses the same mapping as setDatas but reads from the intent's DqVehState. It sets the
        // status text without checking isRefresh.
        if (dqVehState.getStateAirConditioner() == 0) {
            tvStatus.setText("空调（已关）");
            tvTem.setText("--℃");
        } else {
            tvStatus.setText("空调（已开）");
        }
        int tem = dqVehState.getTem();
        int wind = dqVehState.getWind();
        if (airTemModel3 != null && airFanModel3 != null) {
            List<String> temList = Arrays.asList(airTemModel3.getEchoData().split(","));
            List<String> windList = Arrays.asList(airFanModel3.getEchoData().split(","));
            //计算偏移，比如设置风量最小为3
            for (int i = 0; i < windList.size(); i++) {
                if (wind == Integer.parseInt(windList.get(i))) {
                    wind = airFanMin + i;
                    break;
                }
            }
            Log.d(TAG, "showView温度: " + tem);
            // Matches the first or last echo entry to "low" or "high". Otherwise it searches the
            // intervals exactly as setDatas does.
            if (tem == Float.valueOf(temList.get(0))) {
                seekbarTem.setProgress(airTemMin);
                Log.d(TAG, "handleMessage: 温度:low ，风量:" + wind);
                tvDetail.setText("目前温度low，风量" + wind);
                tvTem.setText("low");
            } else if (tem == Float.valueOf(temList.get(temList.size() - 1))) {
                seekbarTem.setProgress(airTemMax);
                Log.d(TAG, "handleMessage: 温度:high ，风量:" + wind);
                tvDetail.setText("目前温度high，风量" + wind);
                tvTem.setText("high");

            } else {
                for (int i = 0; i < temList.size() - 1; i++) {
                    if (tem == Float.valueOf(temList.get(i))) {
                        tem = airTemMin + i;
                        break;
                    } else if (Float.parseFloat(temList.get(i)) < tem
                            && tem <= Float.parseFloat(temList.get(i + 1))) {
                        tem = airTemMin + i + 1;
                        break;
                    }
                }
                tvTem.setText(tem + "℃");
                seekbarTem.setProgress(tem);
                Log.d(TAG, "handleMessage: 温度:" + tem + " ，风量:" + wind);
                tvDetail.setText("目前温度" + tem + "℃，风量" + wind);
            }
            // Same clamping as setDatas, so a wind value missing from the echo list still lands on
            // the bar.
            if (wind < airFanMin) {
                seekbarFeng.setProgress(airFanMin);
            } else if (wind > airFanMax) {
                seekbarFeng.setProgress(airFanMax);
            } else {
                seekbarFeng.setProgress(wind);
            }
        }
    }

    /**
     * Touch-start and touch-end positions. The first pair is for temperature and the second for
     * wind. Comparing each pair gives the command direction.
     */
    int startIndex = 0;
    int endIndex = 0;
    int startIndex2 = 0;
    int endIndex2 = 0;

    @Override
    public void onDestroy() {
        // Unregisters the callback added in initData and closes any confirmation dialog still
        // showing.
        nigleListener.removeInitProjectCallBack(initProjectCallBack);
        if (sf != null) {
            sf.dismiss();
        }
        super.onDestroy();
    }

    private NigleListener nigleListener;
    /**
     * The -1 repeat index passed to Vibrator.vibrate plays each pattern once. pattern marks
     * command results and pattern2 marks drag feedback.
     */
    long[] pattern = {100, 200, 100, 200};   // OFF/ON/OFF/ON... 停止 开启 停止 开启
    long[] pattern2 = {100, 100};   // OFF/ON 停止 开启
    private Vibrator vibrator;
    private final DqInitProjectCallBack initProjectCallBack = new DqInitProjectCallBack() {

        @Override
        public void dqInitNetWorkError(String error) {
            Log.d(TAG, "dqInitNetWorkError: " + error);
            // Any network error during init is shown only as a generic failure toast.
            ToastUtil.showToast(AirConditionerActivity.this, "操作失败");
        }

        @Override
        public void dqLog(String logs) {
            Log.d(TAG, "dqLog: " + logs);
        }

        @Override
        public void dqInitProjectSuccess(int projectId, String jsonStr, DqAuthAPPDevs devs) {
            Log.d(TAG, "dqInitProjectSuccess: " + projectId + "====" + jsonStr + "====" + devs.toString());
        }

        @Override
        public void dqInitProjectOnError(int projectId, String error) {
            Log.d(TAG, "dqInitProjectOnError: " + projectId + "====" + error);
        }

        @Override
        public void dqBleMqttConnectSuccess(int part, int projectId, String jsonStr) {
            Log.d(TAG, "dqBleMqttConnectSuccessed: " + part + "====" + projectId + "========" + jsonStr);
        }

        @Override
        public void dqBleMqttConnectOnError(int part, int projectId, String error) {
            Log.d(TAG, "dqBleMqttConnectSuccessed: " + part + "====" + projectId + "====" + error);
            // The error text from the connection failure is shown directly to the user.
            ToastUtil.showToast(AirConditionerActivity.this, error);
        }

        @Override
        public void dqBleMqttStateChanged(int part, int projectId, String jsonStr) {
            Log.d(TAG, "dqBleMqttStateChanged: " + part + "====" + projectId + "====" + jsonStr);
        }

        @Override
        public void dqBleMqttReadDataSuccess(int part, int projectId, VehStatus vehStatus, String jsonStr) {
            Log.d(TAG, "dqBleMqttReadDataSuccess: " + vehStatus.toString());
            // For projectId 152 to 157 the result is toasted with the longer vibration and the
            // pending operation is cleared. Among successful reads, only 154 to 157 set isRefresh
            // back to true, which lets
            // the status text and drag vibration resume.
            if (projectId == 153 || projectId == 152 || projectId == 156 || projectId == 157 || projectId == 155 || projectId == 154) {
                vibrator.vibrate(pattern, -1);
                initBell();
                operation = "";
                ToastUtil.showToast(AirConditionerActivity.this, jsonStr);
            }
            if (projectId == 156 || projectId == 157 || projectId == 154 || projectId == 155) {
                isRefresh = true;
            }
            // Stored before the comparison below, so the drag handlers and openClose see this read
            // even when it is not forwarded to the handler.
            currVehStatus = vehStatus;
            if (lastVehStatus != null) {
                // The first read is always forwarded. Later reads are forwarded only when the
                // on/off state changed or temperature or wind is nonzero. A read with the same
                // state and zero for both is dropped.
                if (currVehStatus.getStateAirConditioner() != lastVehStatus.getStateAirConditioner() || currVehStatus.getTem() != 0 || currVehStatus.getWind() != 0) {
                    lastVehStatus = currVehStatus;
                    Message msg = new Message();
                    msg.what = vehStatus.getStateAirConditioner();
                    msg.obj = vehStatus;
                    handler.sendMessage(msg);
                }
            } else {
                lastVehStatus = vehStatus;
                Message msg = new Message();
                msg.what = vehStatus.getStateAirConditioner();
                msg.obj = vehStatus;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void dqBleMqttReadDataOnError(int part, int projectId, int size, String errorStr) {
            // A failed read ends any pending operation and unfreezes the status text. The bars
            // keep whatever position they were left at.
            operation = "";
            isRefresh = true;
            Log.d(TAG, "dqBleMqttReadDataOnError: " + part + "====" + projectId + "====" + size + "====" + errorStr);
        }
    };

    /**
     * Entry point for this screen. The DqVehState travels as a Serializable extra under
     * "vehStatus", which initData reads back.
     */
    public static void startIntent(Context mActivity, DqVehState vehStatus) {
        Intent intent = new Intent(mActivity, AirConditionerActivity.class);
        intent.putExtra("vehStatus", vehStatus);
        mActivity.startActivity(intent);
    }

    @OnClick({R.id.rl_return, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_return: {
                finish();
            }
            break;
            case R.id.iv_open: {
                openClose();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Sends nothing without a known vehicle state, a non-empty car serial number and both models.
     */
    private void openClose() {
        if (currVehStatus == null) {
            return;
        }
        String currentCar = DataManager.currentCarSn;
        if (currentCar == null || currentCar.equals("")) {
            return;
        }
        if (airTemModel3 == null || airFanModel3 == null) {
            return;
        }
        checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
            @Override
            public void callback() {
                // State 1 sends Cmd_Ac_Off. Any other state, including values other than 0 or 1,
                // sends Cmd_Ac_On.
                if (currVehStatus.getStateAirConditioner()==1){
                    ApiButtUtils.sendCom("Cmd_Ac_Off",0);
                }else {
                    ApiButtUtils.sendCom("Cmd_Ac_On",0);
                }
            }
        });
    }

    /**
     * 监测蓝牙连接并下发指令
     */
    public void checkBleAndSendCom(ControlFragment.CmdCallCheckBle cmdCallCheckBle) {
        // When connected, the command goes out at once. Otherwise the user must confirm.
        // Cancelling snaps the bar named by operation (and the temperature label) back to its
        // touch-start position.
        if (!ApiButtUtils.isDeviceConnected()) {// 未连接
            // Stored in a field so that onDestroy can dismiss the dialog if the activity closes
            // while it is open.
            sf = new SelectionFrame(AirConditionerActivity.this);
            sf.setSomething("确认执行此操作吗？", new SelectionFrame.OnSelectionFrameClickListener() {
                @Override
                public void cancelClick() {
                    // Resets only when the bar actually moved. The temperature label is reset
                    // together with its bar.
                    if (operation.equals("tem")) {
                        if (lastBarTem != seekbarTem.getProgress()) {
                            seekbarTem.setProgress(lastBarTem);
                            tvTem.setText((int) lastBarTem + "℃");
                        }
                    } else if (operation.equals("wind")) {
                        if (lastBarWind != seekbarFeng.getLeftSeekBar().getProgress()) {
                            seekbarFeng.setProgress(lastBarWind);
                        }
                    }
                    operation = "";
                    isRefresh = true;
                }

                @Override
                public void confirmClick() {
                    // Confirming still needs a network connection. Without one, an error is shown
                    // and the command is dropped.
                    if (DataManager.isNetConnection(AirConditionerActivity.this)) {
                        operation = "";
                        cmdCallCheckBle.callback();
                    } else {
                        ToastUtil.showErrorNet(AirConditionerActivity.this);
                        isRefresh = true;
                    }
                }
            });
            sf.show();
        } else {
            // When connected, the callback runs at once with no dialog, and operation keeps its
            // value until a read or an error clears it.
            cmdCallCheckBle.callback();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.sb_ac, R.id.tv_auto, R.id.tv_wind_model, R.id.tv_sync, R.id.tv_chuwu, R.id.tv_seat1, R.id.tv_seat2})
    public void onViewClicked(View view) {
        // Each button sends one fixed command with argument 0 through checkBleAndSendCom. None of
        // them sets operation.
        switch (view.getId()) {
            case R.id.sb_ac://Cmd_ACTION_AC_ONOFF
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("Cmd_ACTION_AC_ONOFF", 0);
                    }
                });
                break;
            case R.id.tv_auto://ACTION_AC_AUTO
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("ACTION_AC_AUTO", 0);
                    }
                });
                break;
            case R.id.tv_wind_model://Cmd_ACTION_AC_WINTYPE
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("Cmd_ACTION_AC_WINTYPE", 0);
                    }
                });
                break;
            case R.id.tv_sync://Cmd_ACTION_AC_SYNC
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("Cmd_ACTION_AC_SYNC", 0);
                    }
                });
                break;
            case R.id.tv_chuwu://Cmd_ACTION_AC_FOG
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("Cmd_ACTION_AC_FOG", 0);
                    }
                });
                break;
            case R.id.tv_seat1://Cmd_ACTION_LSEAT
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("Cmd_ACTION_LSEAT", 0);
                    }
                });
                break;
            case R.id.tv_seat2://Cmd_ACTION_RSEAT
                checkBleAndSendCom(new ControlFragment.CmdCallCheckBle() {
                    @Override
                    public void callback() {
                        ApiButtUtils.sendCom("Cmd_ACTION_RSEAT", 0);
                    }
                });
                break;
        }
    }
}
