package com.renrono.kenide.ui.message;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renrono.kenide.R;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.helper.Url;

import java.util.List;

/**
 * Binds NigleCar items to list rows: for each row, convert loads the image from Url.img joined
 * directly with the car's fid through Glide with source disk caching, then fills in its name and
 * number.
 */
public class CarListAdapter extends BaseQuickAdapter<NigleCar, BaseViewHolder> {
    /**
     * Used only as the Glide context; MyCarListActivity passes itself.
     */
    private final Context context;

    public CarListAdapter(int layoutResId, List<NigleCar> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NigleCar item) {
        Glide.with(context)
                .load(Url.img + item.getFid())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) helper.findView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_number, item.getNumber());
    }
}
