/*
 * Fills an OurMenuAdapter.ViewHolder's icon and name fields from its item view; unbind clears them
 * again.
 */
package com.renrono.kenide.fragment.our;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class OurMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OurMenuAdapter.ViewHolder target;

    @UiThread
    public OurMenuAdapter$ViewHolder_ViewBinding(OurMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both views are required; a missing id or a wrong view type throws.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OurMenuAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mTvName = null;
    }
}
