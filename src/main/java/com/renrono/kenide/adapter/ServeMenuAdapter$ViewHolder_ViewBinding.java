/*
 * Wires the image and name views of a ServeMenuAdapter row into the row holder, and clears them
 * again on unbind. The constructor looks up iv_img and tv_name in the source view. Butterknife's
 * findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.renrono.kenide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrono.kenide.R;

public class ServeMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServeMenuAdapter.ViewHolder target;

    @UiThread
    public ServeMenuAdapter$ViewHolder_ViewBinding(ServeMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field \'mIvImg\'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'mTvName\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServeMenuAdapter.ViewHolder target = this.target;
        // unbind can run only once; a second call fails here because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mTvName = null;
    }
}
