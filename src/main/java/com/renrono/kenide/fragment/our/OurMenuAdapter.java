/*
 * Shows service menu items as icon-and-name cells in a RecyclerView and reports taps by position
 * to an OnItemRemoveListener. The adapter reads the list it is given directly, so a caller that
 * edits that list must call notifyDataSetChanged itself. setData swaps in a new list and notifies
 * in one step.
 */
package com.renrono.kenide.fragment.our;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.services.ServicesItem;

import java.util.ArrayList;
import java.util.List;

public class OurMenuAdapter extends RecyclerView.Adapter<OurMenuAdapter.ViewHolder> {
    private List<ServicesItem> mDatas;
    private final OnItemRemoveListener mOnItemRemoveListener;

    public OurMenuAdapter(List<ServicesItem> mDatas, OnItemRemoveListener mOnItemRemoveListener) {
        // A null list becomes an empty one, so counting and binding work before any data arrives.
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        this.mOnItemRemoveListener = mOnItemRemoveListener;
    }

    @Override
    public int getItemCount() {
        // The null check covers setData(null), which skips the constructor's substitution.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<ServicesItem> datas) {
        // After this the adapter no longer reads the list passed to the constructor, so later
        // edits to that list are not shown.
        this.mDatas = datas;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
        // The position is saved as the tag and read back at click time, so a tap reports the
        // position from the latest bind of this view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                if (mOnItemRemoveListener != null) {
                    int position = (int) v.getTag();
                    mOnItemRemoveListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public interface OnItemRemoveListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_name)
        TextView mTvName;
        Context mContext;

        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds item views to itself.
            this(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.main_adapter_our, parent, false));
            // setData passes this context to Glide, and only this constructor sets it.
            mContext = parent.getContext();
        }

        public void setData(ServicesItem item) {
            Glide.with(mContext).load(item.getIcon()).into(mIvImg);
            mTvName.setText(item.getName());
        }
    }
}
