/*
 * Draws each car as a card. Each card shows the car's image, loaded with Glide from Url.img plus
 * the car's file id, along with its name, its number, and a button whose label and background
 * depend on whether the car is current. Button taps are forwarded to OnItemClickListener with the
 * bound position and the button itself, and the caller reads the button's label to decide the
 * action. setList replaces the whole list and redraws every card.
 */
package com.renrono.kenide.ui.slide.cutcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrono.kenide.R;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.utils.ScreenUtil;

import java.util.List;

public class CutCarAdapter extends RecyclerView.Adapter<CutCarAdapter.ViewHolder> {

    private final Context mContext;
    private List<NigleCar> list;
    private final OnItemClickListener onItemClickListener;

    public CutCarAdapter(Context mContext, List<NigleCar> carNameList, OnItemClickListener onItemClickListener) {
        this.list = carNameList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against binding while the list is empty.
        if (list.size() == 0) {
            return;
        }

        ScreenUtil.getScreenWidth(mContext);
        int screenHeight = ScreenUtil.getScreenHeight(mContext);
        LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are 80 px on both sides, with 18% of the screen height on top and 25% on the
        // bottom. For example, a 2000 px tall screen gives a top margin of 360 and a bottom margin
        // of 500.
        linearParams.setMargins(80, (int) (screenHeight * 0.18), 80, (int) (screenHeight * 0.25));
        holder.bg.setLayoutParams(linearParams);

        NigleCar car = list.get(position);

        // current is nullable, and null counts as not current. Both branches set the background,
        // label and enabled state, because holders are recycled between cars.
        if (car.getCurrent()!=null&&car.getCurrent() == 1) {
            holder.bg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_blue_cricle));
            holder.cut.setText("当前");
            holder.cut.setEnabled(false);
            holder.cut.setClickable(false);
        } else {
            holder.bg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gray_cricle));
            holder.cut.setText("切换");
            holder.cut.setEnabled(true);
            holder.cut.setClickable(true);
        }

        Glide.with(mContext)
                .load(Url.img + car.getFid())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.carImg);
        holder.carName.setText(car.getName());
        holder.carNum.setText(car.getNumber());

        // The listener captures the position at bind time. It stays in step with the list only
        // because setList and the activity both use notifyDataSetChanged, which rebinds every
        // card.
        holder.cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemCutListener(position,holder.cut);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout's root layout params are ignored. This is one reason the
        // card margins are set in code during bind.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.cut_car_all, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The adapter stores the caller's list reference rather than a copy, so the activity's later
     * changes to current flags appear on the next redraw.
     */
    public void setList(List<NigleCar> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout bg;
        ImageView carImg;
        TextView carName;
        TextView carNum;

        TextView cut;

        public ViewHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.bg);
            carImg = itemView.findViewById(R.id.img_car);
            carName = itemView.findViewById(R.id.car_name);
            carNum = itemView.findViewById(R.id.car_number);
            cut = itemView.findViewById(R.id.cut);
        }
    }

    /**
     * Callback to the hosting screen. onItemCutListener receives the card position and the button,
     * whose text tells the caller which action was tapped.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, int index);

        void onItemCutListener(int position, TextView cut);
    }
}
