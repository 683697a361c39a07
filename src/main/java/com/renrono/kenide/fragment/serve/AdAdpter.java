/*
 * Supplies pages to a banner view: each ServicesItem becomes one page inflated from
 * ad_banner_item, with its icon loaded by Glide into that page's ImageView. The banner library
 * calls getLayoutId and createViewHolder to build a page, then onBind hands the item to the
 * holder's bindData.
 */
package com.renrono.kenide.fragment.serve;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.services.ServicesItem;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class AdAdpter extends BaseBannerAdapter<ServicesItem, AdAdpter.ViewHolder> {
    @Override
    protected void onBind(ViewHolder holder, ServicesItem data, final int position, int pageSize) {
        // The position and page size are passed along, but bindData uses only the item's icon.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.ad_banner_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<ServicesItem> {
        private final ImageView imageView;
        private final View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            imageView = itemView.findViewById(R.id.ad_item_iv);
        }

        @Override
        public void bindData(ServicesItem item, int i, int i1) {
            // The request is tied to the page view's context, and item.getIcon() is the image
            // source.
            Glide.with(view.getContext()).load(item.getIcon()).into(imageView);
        }
    }

}
