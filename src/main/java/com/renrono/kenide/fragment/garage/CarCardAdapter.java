/*
 * Binds each NigleCar in the list to a garage card: it sizes the card from the screen height,
 * shows the phone's Bluetooth link icon, marks the current car, loads the car photo with Glide and
 * forwards taps to an OnItemClickListener with a numeric source code. Each ViewHolder also
 * subscribes to two LiveEventBus channels when it is created, so its signal, satellite and
 * Bluetooth icons update without a rebind. The list reference is shared with the caller and is
 * swapped through setList, which redraws every card.
 */
package com.renrono.kenide.fragment.garage;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.IconStatusBean;
import com.renrono.kenide.config.LiveEvenKey;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.utils.ScreenUtil;

import java.util.List;

/**
 * 车卡片Adapter
 */
public class CarCardAdapter extends RecyclerView.Adapter<CarCardAdapter.ViewHolder> {
    /**
     * Backing list, read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<NigleCar> list;
    private final OnItemClickListener onItemClickListener;
    private final Context mContext;
    /**
     * Set by setBluetoothState; the Bluetooth icon in onBindViewHolder is chosen from the live
     * adapter state, not from this value.
     */
    private int bluetoothState;
    /**
     * Last IconStatusBean received on ICON_STATUS; the observer of every holder overwrites this
     * one shared field.
     */
    private IconStatusBean iconStatus;


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Returns before list.get would throw if the list is empty.
        if (list.size() <= 0) return;
        NigleCar car = list.get(position);
        //设置卡片大小布局
        ScreenUtil.getScreenWidth(mContext);
        // Screen height in pixels drives the vertical margins of the card.
        int height = ScreenUtil.getScreenHeight(mContext);
        //设置主布局的大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels: 80 on each side, 10% of screen height on top and 15% below. A
        // 2000-pixel-tall screen gives 200 on top and 300 at the bottom.
        params.setMargins(80, (int) (0.1 * height), 80, (int) (0.15 * height));
        holder.mainView.setLayoutParams(params);

        //蓝牙连接Buttons
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            // The icon has three states: no adapter or Bluetooth off gives bluetooth_gray_no, on
            // with no device connected gives bluetooth_gray, and a connected device gives
            // bluetooth_white.
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (ApiButtUtils.isDeviceConnected()) {
                    holder.carBle.setImageResource(R.mipmap.bluetooth_white);
                } else {
                    holder.carBle.setImageResource(R.mipmap.bluetooth_gray);
                }
            } else {
                holder.carBle.setImageResource(R.mipmap.bluetooth_gray_no);
            }
        } else {
            holder.carBle.setImageResource(R.mipmap.bluetooth_gray_no);
        }
        //当前车辆显示状态图标，非当前车辆隐藏
        if (car.getCurrent() != null && car.getCurrent() == 1) {
            // A car counts as current only when getCurrent() is exactly 1; a null value falls to
            // the else branch. The current card shows its marker and state strip and offers 取消,
            // while the others offer 切换.
            holder.tv_cur.setVisibility(View.VISIBLE);
            holder.tv_cut.setText("取消");
            holder.vehState.setVisibility(View.VISIBLE);
            // The satellite icon is set only in this branch; the else branch leaves it as it was.
            holder.carSate.setImageResource(R.mipmap.ic_white_satellite);
        } else {
            holder.tv_cur.setVisibility(View.INVISIBLE);
            holder.tv_cut.setText("切换");
            holder.vehState.setVisibility(View.INVISIBLE);
        }
        //更新UI
        Glide.with(mContext).load(Url.img + car.getFid()).
                placeholder(R.mipmap.add_car_photo).
                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                into(holder.iv_img);//车的图片
        holder.tv_name.setText(car.getName());//车的名字
        holder.tv_license.setText(car.getNumber());//车牌
        //设置切换事件
        holder.tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. The two TextViews are passed so the
                // listener can change this card's button text and current marker directly.
                onItemClickListener.onItemCutListener(position, holder.tv_cut, holder.tv_cur);
            }
        });
        //车的照片设置事件
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source code tells the listener which part was tapped: 2 for the photo, 3 for
                // the address, 4 for the report and 5 for the car entry.
                onItemClickListener.onItemClickListener(position, 2);
            }
        });
        //设置车的地址Tv
        holder.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickListener(position, 3);
            }
        });
        //车的报告Tv
        holder.tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickListener(position, 4);
            }
        });
        //车辆Tv
        holder.tv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickListener(position, 5);
            }

        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView adds the view itself, while passing parent still
        // applies the layout params declared in garage_adapter.
        View view = inflater.inflate(R.layout.garage_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Observers are attached once per created holder, not on each bind, so a recycled holder
        // keeps its subscriptions and keeps showing the latest broadcast status.
        initLiveEvent(holder);
        return holder;
    }

    /**
     * mContext is later cast to LifecycleOwner in initLiveEvent. It must therefore be a
     * LifecycleOwner such as an AppCompatActivity, or creating a holder throws ClassCastException.
     */
    public CarCardAdapter(Context context, List<NigleCar> list, OnItemClickListener onItemClickListener) {
        super();
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        this.mContext = context;
    }


    /**
     * Both observers are tied to mContext's lifecycle. LiveEventBus delivers to them only while it
     * is active and drops them once it is destroyed.
     */
    private void initLiveEvent(final ViewHolder holder) {
        // 获取卫星数、信号量等
        LiveEventBus.get(LiveEvenKey.ICON_STATUS).observe((LifecycleOwner) mContext, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The payload is cast without a type check, so only an IconStatusBean may be
                // posted on ICON_STATUS.
                iconStatus = (IconStatusBean) o;
                int sig = iconStatus.getGsmSig();
                // Both 0 and 99 show rssi_0. Otherwise 32 and up shows rssi_5, and each lower band
                // of 8 drops one level: for example, 20 falls in 16–23 and shows rssi_3. A
                // negative value matches no branch and leaves the icon unchanged.
                if (sig == 99 || sig == 0) {
                    holder.carMqttLevel.setImageResource(R.mipmap.rssi_0);
                } else if (sig >= 32) {
                    holder.carMqttLevel.setImageResource(R.mipmap.rssi_5);
                } else if (sig < 32 && sig >= 24) {
                    holder.carMqttLevel.setImageResource(R.mipmap.rssi_4);
                } else if (sig < 24 && sig >= 16) {
                    holder.carMqttLevel.setImageResource(R.mipmap.rssi_3);
                } else if (sig < 16 && sig >= 8) {
                    holder.carMqttLevel.setImageResource(R.mipmap.rssi_2);
                } else if (sig > 0 && sig < 8) {
                    holder.carMqttLevel.setImageResource(R.mipmap.rssi_1);
                }
                // The satellite count appears as "x" followed by getGnssNum, for example x9.
                holder.carSateNum.setText("x" + iconStatus.getGnssNum());
                holder.carSateNum.setTextColor(Color.WHITE);
            }
        });
        LiveEventBus.get(LiveEvenKey.REFRESH_BLEIMAGE)
                .observe((LifecycleOwner) mContext, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Uses the same three-state choice as onBindViewHolder and runs whenever
                        // anything is posted on REFRESH_BLEIMAGE; the payload itself is ignored.
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            //判断是否连接蓝牙
                            if (ApiButtUtils.isDeviceConnected()) {
                                //蓝牙显示白色
                                holder.carBle.setImageResource(R.mipmap.bluetooth_white);
                            } else {
                                holder.carBle.setImageResource(R.mipmap.bluetooth_gray);
                            }
                        } else {
                            holder.carBle.setImageResource(R.mipmap.bluetooth_gray_no);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainView;
        TextView tv_cur;
        TextView tv_cut;
        RoundedImageView iv_img;
        TextView tv_name;
        TextView tv_license;
        TextView tv_address;
        TextView tv_report;
        TextView tv_car;
        TextView carSateNum;
        ImageView carBle;
        ImageView carSate;
        ImageView carMqttLevel;
        LinearLayout vehState;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated root must itself be a LinearLayout, because onBindViewHolder sets
            // LinearLayout.LayoutParams on it.
            mainView = (LinearLayout) itemView;
            tv_cur = itemView.findViewById(R.id.tv_current);
            tv_cut = itemView.findViewById(R.id.tv_cut);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_license = itemView.findViewById(R.id.tv_license);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_report = itemView.findViewById(R.id.tv_report);
            tv_car = itemView.findViewById(R.id.tv_car);
            carSateNum = itemView.findViewById(R.id.car_sate_num);
            carBle = itemView.findViewById(R.id.car_ble_iv);
            carSate = itemView.findViewById(R.id.car_sate_iv);
            carMqttLevel = itemView.findViewById(R.id.car_mqtt_level);
            vehState = itemView.findViewById(R.id.veh_state);
        }
    }

    /**
     * onItemClickListener receives the source values 2 to 5 sent by the card's click handlers.
     * onItemCutListener receives the toggle button and the current marker of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, int source);
        void onItemCutListener(int position, TextView view, TextView tv);
    }

    /**
     * Stores the value and rebinds every card through notifyDataSetChanged, which re-reads the
     * Bluetooth icon state.
     */
    public void setBluetoothState(int bleState) {
        bluetoothState = bleState;
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list itself and redraws all cards; later edits to that list appear only
     * after another notify call.
     */
    public void setList(List<NigleCar> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
