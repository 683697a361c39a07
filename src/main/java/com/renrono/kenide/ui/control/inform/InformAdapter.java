/*
 * Shows a list of messages in a RecyclerView. onCreateViewHolder inflates one row per holder, and
 * onBindViewHolder fills that row from the message at the given position. Tapping a row reports
 * its position to the listener passed to the constructor. setData swaps in a new list and redraws
 * every row.
 */
package com.renrono.kenide.ui.control.inform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.message.NigleMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class InformAdapter extends RecyclerView.Adapter<InformAdapter.ViewHolder> {
    /**
     * Never null after the constructor, but setData stores whatever it is given, including null,
     * which getItemCount then counts as zero rows.
     */
    private List<NigleMessage> mDatas;

    /**
     * Receives the tapped row's position; it may be null, in which case taps do nothing.
     */
    private final OnItemRemoveListener mOnItemRemoveListener;
    public interface OnItemRemoveListener{
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.message_title) TextView title;
        @BindView(R.id.message_time) TextView time;
        @BindView(R.id.message_content) TextView content;
        @BindView(R.id.iv_icon) ImageView icon;
        @BindView(R.id.v_read) View read;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Context mContext;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false so the RecyclerView adds the row itself; the
            // parent's context is kept in mContext.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.inform_adapter, parent, false));
            mContext=parent.getContext();
        }


        public void setData(NigleMessage message)
        {
            title.setText(message.getTitle());
            // Adds 1000 * 3600 * 8 = 28,800,000 ms, which is eight hours, before formatting as
            // yyyy-MM-dd HH:mm, so a time that would format as 00:30 shows as 08:30.
            time.setText(sdf.format(message.getAddtime().getTime() + (1000 * 3600 * 8)));
            content.setText(message.getContent());
            // A null read time shows the unread marker; any non-null read time hides it.
            if(message.getReadTime()==null){
                read.setVisibility(View.VISIBLE);
            }else{
                read.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public InformAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final InformAdapter.ViewHolder holder, final int position) {
        holder.setData(mDatas.get(position));
        // The row view stores its bound position, and the click listener reads it back from the
        // tag when the row is tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemRemoveListener!=null){
                    int pos = (Integer) v.getTag();
                    mOnItemRemoveListener.onItemClick(pos);
                }
            }
        });
    }

    public InformAdapter(List<NigleMessage> datas, OnItemRemoveListener onItemClickListener) {
        if (datas != null) {
            mDatas = datas;
        } else {
            mDatas = new ArrayList<>();
        }
        mOnItemRemoveListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Keeps the given list reference as is, without copying it, then redraws all rows.
     */
    public void setData(List<NigleMessage> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
