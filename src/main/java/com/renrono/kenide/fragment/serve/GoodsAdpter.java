/*
 * Shows a list of ServicesGood entries in a RecyclerView, one service_goods_item card each, with a
 * cover image, title, avatar, user name and like count. setDatas replaces the list and redraws. It
 * has to be called before the RecyclerView asks for getItemCount, because datas starts unset. Taps
 * on a card go to OnItemRemoveListener.onItemClick with the position the card was bound at.
 */
package com.renrono.kenide.fragment.serve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.services.ServicesGood;

import java.util.List;

public class GoodsAdpter extends RecyclerView.Adapter<GoodsAdpter.ViewHolder> {
    private List<ServicesGood> datas;
    private OnItemRemoveListener mOnItemRemoveListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The click listener is set again on every bind and replaces the one from the holder's
        // previous item, so a recycled card reports its current position.
        holder.setData(datas.get(position));
        holder.ItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, taps do nothing.
                if (mOnItemRemoveListener != null) {
                    mOnItemRemoveListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This constructor is the one that also stores the parent's context, which setData passes
        // to Glide.
        return new ViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_goods_name)
        TextView name;
        @BindView(R.id.service_goods_img)
        ImageView imageView;
        @BindView(R.id.iv_head)
        ImageView mAvatarImg;

        @BindView(R.id.service_user_name)
        TextView userName;
        @BindView(R.id.service_favorite_count)
        TextView favoriteCount;
        Context mContext;
        private SimpleTarget<Bitmap> mImgTarget;

        public ViewHolder(ViewGroup parent) {
            // Inflating with attachToRoot false lets RecyclerView attach the card itself, and the
            // chained constructor binds the annotated fields.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_goods_item, parent, false));
            this.mContext = parent.getContext();
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ItemView = view;
        }

        public void setData(ServicesGood good) {
            // Clearing the previous target cancels a cover load still pending from this holder's
            // earlier item, so a late bitmap cannot land on the new item.
            if (mImgTarget != null) {
                Glide.clear(mImgTarget);
            }
            // The cover is loaded as a Bitmap into a custom target and set on imageView when it is
            // ready. The target is kept so that the next setData can clear it.
            mImgTarget = Glide.with(mContext).load(good.getImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transi) {
                    imageView.setImageBitmap(resource);
                }
            });
            name.setText(good.getTitle());
            Glide.with(mContext).load(good.getUserHead()).into(mAvatarImg);
            userName.setText(good.getUserName());
            // Appending an empty string turns the like count into a String for setText.
            favoriteCount.setText(good.getLikeCount() + "");
        }

        private final View ItemView;

    }

    public void setDatas(List<ServicesGood> datas) {
        this.datas = datas;
        // notifyDataSetChanged rebinds every visible card, because no finer change information is
        // kept.
        notifyDataSetChanged();
    }

    public void setmOnItemRemoveListener(OnItemRemoveListener mOnItemRemoveListener) {
        this.mOnItemRemoveListener = mOnItemRemoveListener;
    }

    public interface OnItemRemoveListener {
        /**
         * Receives the adapter position of the tapped card.
         */
        void onItemClick(int postion);
    }
}
