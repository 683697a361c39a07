/*
 * Shows a 1–10 slider for a Bluetooth distance setting and, once a second, refreshes a label with
 * the current value from ApiButtUtils.getCar2User(). The setting lives in three places that are
 * kept in step under the MMKV key "bluetoothDistance": the field, the slider position and the MMKV
 * cache. initView seeds the field and slider from MMKV, and initData then asks the server and, on
 * code 0, overwrites all three. Saving sends the slider value, rounded to one decimal, to the
 * server, and writes the same rounded value back to MMKV only after a success response.
 */
package com.renrono.kenide.ui.control;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.BleConfigBean;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.RangeSeekBar.RangeSeekBar;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EffectiveRangeActivity extends BaseAppCompatActivity {

    @BindView(R.id.seekbar)
    RangeSeekBar seekbar;
    @BindView(R.id.tv_current_rssi)
    TextView tvCurrentRssi;

    /***
     * 蓝牙距离
     */
    private double bluetoothDistance = 2.0;

    /**
     * Ten tick labels, one per whole step of the 1–10 range set on the slider in initView.
     */
    private CharSequence[] mark_text = {"1.0", "2.0", "3.0", "4.0", "5.0", "6.0", "7.0", "8.0", "9.0", "10.0"};


    /**
     * With no Looper argument the Handler uses the looper of the thread that builds the activity.
     * msg.what is never checked, so every message refreshes the label.
     */
    private final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            tvCurrentRssi.setText("当前距离（米）：" + String.valueOf(ApiButtUtils.getCar2User()));
            super.handleMessage(msg);
        }
    };


    /**
     * Re-posts itself 1000 ms after each run, giving one label refresh per second until onDestroy
     * removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_effective_range;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initData() {
        getBluetoothConfig();
    }

    /**
     * 获取蓝牙范围设置
     */
    private void getBluetoothConfig() {
        UserHelper.getBluetoothConfig(this, new Function<BleConfigBean>() {
            @Override
            public void apply(BleConfigBean bleConfigBean) {
                // Only code 0 updates state; other codes, and the empty error callback, keep
                // whatever value initView loaded.
                if (bleConfigBean.getCode() == 0) {
                    BleConfigBean.DataBean dataBean = bleConfigBean.getData();
                    bluetoothDistance = dataBean.getBluetoothDistance();
                    // Caching the server value lets the next initView start the slider from it
                    // before any network reply.
                    MMKV.defaultMMKV().encode("bluetoothDistance", bluetoothDistance);
                    seekbar.setProgress((float) bluetoothDistance);
                }
            }
        }, new Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {
            }
        });
    }

    @Override
    protected void initView() {
        bluetoothDistance = MMKV.defaultMMKV().decodeDouble("bluetoothDistance", 3);
        seekbar.setSeekBarMode(1);//设置模式
        seekbar.setRange(1, 10);
        seekbar.setProgress((float) bluetoothDistance);
        seekbar.setTickMarkTextArray(mark_text);
        seekbar.setIndicatorTextDecimalFormat("#0.0");
        // The first refresh comes one second after view setup, and the runnable keeps itself going
        // after that.
        handler.postDelayed(runnable, 1000);

    }


    @OnClick({R.id.rl_return, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.tv_save:
                saveConfig();
                break;
        }
    }

    /***
     * 保存参数修改
     */
    private void saveConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSp.getInstance(this).getUserId(""));
        // Locale.US forces a '.' separator, so the server always gets a value like "3.5" and never
        // "3,5". "#0.0" rounds to one decimal, so 3.46 becomes "3.5".
        DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
        String input = df.format(seekbar.getLeftSeekBar().getProgress());
        params.put("bluetoothDistance", input);
        UserHelper.updateBluetoothConfig(this, params, new Function<NigleObject>() {
            @Override
            public void apply(NigleObject stringNigleObject) {
                if (stringNigleObject.getCode().intValue() == 0) {
                    DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // Reads the slider again when the reply arrives, and formats then parses it so
                    // the cache holds the same one-decimal value, e.g. 3.46 becomes 3.5.
                    Double bleDistance = Double.valueOf(df.format(seekbar.getLeftSeekBar().getProgress()));
                    MMKV.defaultMMKV().encode("bluetoothDistance", bleDistance.doubleValue());
                    ToastUtil.showToast(EffectiveRangeActivity.this, "保存成功，下次使用时生效");

                }
            }
        }, new Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {
                ToastUtil.showToast(EffectiveRangeActivity.this, "保存失败");

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires @OnClick through the generated binding class; the
        // fields stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Stops the once-a-second loop so no further refresh is scheduled after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
