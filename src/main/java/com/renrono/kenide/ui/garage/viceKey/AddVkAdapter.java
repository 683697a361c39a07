/*
 * Shows a list of VKBean tiles in a RecyclerView and reports tile clicks by position to an
 * optional listener. onBindViewHolder lets the holder style the tile from its open state. It also
 * stores the position as the view's tag and enables the view only when the bean allows clicks. The
 * click handler reads the position back from the tag. setData swaps in a new list and redraws
 * every row.
 */
package com.renrono.kenide.ui.garage.viceKey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrono.kenide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块Adapter
 */
public class AddVkAdapter extends RecyclerView.Adapter<AddVkAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setData, and the caller's list is used directly, so any change the
     * caller makes to it shows up on the next rebind.
     */
    private List<VKBean> mDatas;
    /**
     * May be null, in which case clicks are ignored.
     */
    private final OnItemRemoveListener mOnItemRemoveListener;

    public AddVkAdapter(List<VKBean> mDatas, OnItemRemoveListener onItemRemoveListener) {
        // A null list becomes an empty one, so the first layout pass shows zero rows rather than
        // failing.
        this.mDatas = mDatas ==null? new ArrayList<>():mDatas;
        this.mOnItemRemoveListener = onItemRemoveListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // This check still matters because setData can store null, which skips the constructor's
        // substitution.
        return mDatas == null ? 0: mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.setData(mDatas.get(i));
        // The position is stored as a boxed Integer and read back in onClick. Each rebind
        // overwrites it, so it stays equal to the row's latest position.
        holder.itemView.setTag(i);
        // A disabled view does not deliver clicks, so tiles with canClick false never reach the
        // listener.
        holder.itemView.setEnabled(mDatas.get(i).isCanClick());
        holder.itemView.setClickable(mDatas.get(i).isCanClick());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRemoveListener != null){
                    // This unboxes the Integer set by setTag(i) during binding.
                    int remove = (int) v.getTag();
                    mOnItemRemoveListener.onItemClick(remove);
                }
            }
        });
    }

    /**
     * This does not copy the list and does not replace null. notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setData(List<VKBean> datas){
        mDatas = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.rlt_bg)
        RelativeLayout rltBg;
        /**
         * Assigned only by the ViewGroup constructor, which onCreateViewHolder uses; setData needs
         * it for its resource lookups.
         */
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches item views itself, while the
            // parent still supplies the layout params.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vk, parent, false));
            mContext = parent.getContext();
        }

        public void setData(VKBean datas) {

            // Both branches set all four properties, so a recycled holder never keeps the previous
            // tile's checked look.
            if (datas.isOpen()){
                //开启
                mIvCheck.setVisibility(View.VISIBLE);
                rltBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.add_vk_white));
                mTvName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                mIvImg.setColorFilter(ContextCompat.getColor(mContext,R.color.white));

            }else {
                 mIvCheck.setVisibility(View.GONE);
                 rltBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.add_vk_backgroup));
                mTvName.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
                mIvImg.setColorFilter(ContextCompat.getColor(mContext,R.color.gray));
            }
            // getImg must be a drawable resource id.
            mIvImg.setImageResource(datas.getImg());
            mTvName.setText(datas.getTitle());

        }
    }

    public interface OnItemRemoveListener {
        void onItemClick(int position);
    }
}
