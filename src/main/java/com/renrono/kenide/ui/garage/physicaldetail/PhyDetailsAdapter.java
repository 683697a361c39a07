/*
 * Adapts a list of strings to RecyclerView rows built from the phy_detail layout. Each bound row
 * stores its position in its view tag. A click reads that tag back and passes it to the listener
 * given to the constructor.
 */
package com.renrono.kenide.ui.garage.physicaldetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renrono.kenide.R;

import java.util.ArrayList;
import java.util.List;

public class PhyDetailsAdapter extends RecyclerView.Adapter<PhyDetailsAdapter.ViewHolder> {
    private List<String> mDatas;
    private final OnItemRemoveListener mOnItemRemoveListener;

    public PhyDetailsAdapter(List<String> datas, OnItemRemoveListener listener) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        mOnItemRemoveListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // The null check is still needed because setData can replace the list with null.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(mDatas.get(position));
        // Tag holds the position at bind time; for example, the row for item 2 reports 2 when
        // clicked, even though the listener is shared.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case clicks do nothing.
                if (mOnItemRemoveListener != null) {
                    Integer tag = (Integer) v.getTag();
                    int i = tag.intValue();
                    mOnItemRemoveListener.onItemClick(i);
                }
            }
        });
    }

    public void setData(List<String> mDatas) {
        // Swaps in the caller's list itself and redraws every row.
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    public interface OnItemRemoveListener {
        void onItemClick(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        Context mContext;

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.phy_detail, parent, false));
            // Runs after the delegated constructor, so mContext is still null while
            // ButterKnife.bind runs.
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String bean) {

        }
    }
}
