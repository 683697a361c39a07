/*
 * Shows the car's key-user entries in a RecyclerView, one row per KeyUser with avatar, name,
 * mobile, validity period and a status label, and reports taps as positions. The list reference
 * passed in is kept as is rather than copied. setData swaps it and redraws every row.
 */
package com.renrono.kenide.ui.garage.cardetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.KeyUser;
import com.renrono.kenide.helper.AvatarHelper;
import com.renrono.kenide.utils.ui.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情里的副钥匙用户列表，点击一项查看该副钥匙
 */
public class CarDetailsAdapter extends RecyclerView.Adapter<CarDetailsAdapter.ViewHolder> {

    private List<KeyUser> mDatas;
    /**
     * This listener may be null, and taps are then ignored.
     */
    private final OnItemRemoveListener mOnItemRemoveListener;

    public interface OnItemRemoveListener {
        /**
         * The position passed is the adapter position at the time of the tap, not the position the
         * row was bound at.
         */
        void onItemClick(int position);
    }

    public CarDetailsAdapter(List<KeyUser> mDatas, OnItemRemoveListener onItemRemoveListener) {
        // A null list becomes an empty one, so the adapter starts with zero rows instead of
        // failing in onBindViewHolder.
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        this.mOnItemRemoveListener = onItemRemoveListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_detail_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null passed later to setData, which the constructor's
        // substitution does not handle.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the row may have moved since it was
            // bound, and NO_POSITION, returned when the holder has no valid item, is skipped.
            int pos = holder.getAdapterPosition();
            if (mOnItemRemoveListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemRemoveListener.onItemClick(pos);
            }
        });
    }

    public void setData(List<KeyUser> datas) {
        mDatas = datas;
        // All rows are redrawn without item animations, since no change range is known.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvHead;
        private final TextView mTvName;
        private final TextView mTvPhone;
        private final TextView mTvDate;
        private final TextView mTvIsValid;

        ViewHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvIsValid = itemView.findViewById(R.id.tv_isvalid);
        }

        void setData(KeyUser keyUser) {
            mTvName.setText(keyUser.getName());
            mTvPhone.setText(keyUser.getMobile());
            // A missing start or end leaves that side blank, so a null start gives text beginning
            // with " 至 ".
            String start = keyUser.getStartTime() == null ? "" : DateTimeUtils.dealDateFormat(keyUser.getStartTime());
            String end = keyUser.getEndTime() == null ? "" : DateTimeUtils.dealDateFormat(keyUser.getEndTime());
            mTvDate.setText(start + " 至 " + end);
            // Expiry wins over activation, so an expired key shows 已过期 whatever isActive returns.
            if (!keyUser.isValid()) {
                mTvIsValid.setText("已过期");
            } else {
                mTvIsValid.setText(keyUser.isActive() ? "已激活" : "未激活");
            }
            AvatarHelper.getInstance().displayAvatar(keyUser.getName(), keyUser.getUserId(), mIvHead, true);
        }
    }
}
