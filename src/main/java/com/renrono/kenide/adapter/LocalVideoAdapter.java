/*
 * Shows a list of VideoChooseBean items in a RecyclerView, each row with a thumbnail and a
 * duration label. Rows are inflated from item_video_choose_local, and setData fills them from the
 * bean. setData also stores the bean as the row's tag. One click listener shared by all rows reads
 * that tag back and passes the bean to the item listener. setLists swaps in a new list and redraws
 * every row.
 */
package com.renrono.kenide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.video.VideoChooseBean;
import com.renrono.kenide.interfaces.OnItemClickListener;

import java.util.List;

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.Vh> {
    private List<VideoChooseBean> data;
    private final LayoutInflater mInflater;
    private final Context context;
    private final View.OnClickListener              mOnClickListener;
    private OnItemClickListener<VideoChooseBean> mOnItemClickListener;

    public LocalVideoAdapter(Context context, List<VideoChooseBean> data) {
        this.context = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        // Passes 0 as the position for every click. A click is dropped when the row has no bean
        // tag or no item listener has been set.
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoChooseBean bean = (VideoChooseBean) v.getTag();
                if (bean != null) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(bean, 0);
                }
            }
        };

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly here.
        return data.size();
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public LocalVideoAdapter.Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_video_choose_local, parent, false);
        return new Vh(view);
    }

    /**
     * Inner rather than static so that each row can attach the adapter's shared mOnClickListener.
     */
    class Vh extends RecyclerView.ViewHolder {
        TextView  mDuration;
        ImageView iv_photo;

        public Vh(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            mDuration = (TextView) itemView.findViewById(R.id.duration);
            itemView.setOnClickListener(mOnClickListener);
        }

        /**
         * Recycled rows keep their old image and tag, so both are replaced on each bind. This
         * makes a click report the bean currently shown, not a bean from an earlier bind.
         */
        void setData(VideoChooseBean bean) {
            itemView.setTag(bean);
            // When the bitmap is null the view shows no image.
            if (bean.getBitmap() != null)
                iv_photo.setImageBitmap(bean.getBitmap());
            else
                iv_photo.setImageDrawable(null);
            mDuration.setText(bean.getDurationString());
        }
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void setLists(List<VideoChooseBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after rows exist, because the shared listener reads this field at
     * click time.
     */
    public void setOnItemClickListener(OnItemClickListener<VideoChooseBean> listener) {
        mOnItemClickListener = listener;
    }
}
