/*
 * Shows ServicesItem entries in a RecyclerView, each row with a rounded icon loaded by Glide and a
 * name. Clicking a row passes its bound position to OnItemRemoveListener.onItemClick; nothing is
 * removed here. setData replaces the list and redraws every row.
 */
package com.renrono.kenide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.services.ServicesItem;

import java.util.ArrayList;
import java.util.List;

public class ServeMenuAdapter extends RecyclerView.Adapter<ServeMenuAdapter.ViewHolder> {
    private List<ServicesItem> mDatas;
    private final OnItemRemoveListener mOnItemRemoveListener;
    public ServeMenuAdapter(List<ServicesItem> mDatas, OnItemRemoveListener onItemRemoveListener) {
        // A null list becomes an empty one here. setData does not do this, so getItemCount checks
        // for null as well.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        this.mDatas = mDatas;
        this.mOnItemRemoveListener = onItemRemoveListener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<ServicesItem> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ServeMenuAdapter.ViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
        // The position is stored again on each bind, and a new click listener reads it back, so a
        // click reports the row's last bound position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRemoveListener != null) {
                    // The tag holds a boxed Integer and is unboxed here.
                    int position = (int) v.getTag();
                    mOnItemRemoveListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ServeMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the holder is built through the inflating constructor, which also
        // sets mContext.
        return new ViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView mIvImg;
        @BindView(R.id.tv_name)
        TextView mTvName;

        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mIvImg and mTvName through ButterKnife's view binding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only this constructor sets mContext, which setData needs for Glide. A holder built from
         * a bare View leaves mContext null.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_serve, parent, false));
            mContext = parent.getContext();
        }

        public void setData(ServicesItem servicesItem) {
            // Glide fetches and sets the icon without blocking; the name is set straight away.
            Glide.with(mContext).load(servicesItem.getIcon()).into(mIvImg);
            mTvName.setText(servicesItem.getName());
        }
    }

    public interface OnItemRemoveListener {
        void onItemClick(int position);
    }
}
