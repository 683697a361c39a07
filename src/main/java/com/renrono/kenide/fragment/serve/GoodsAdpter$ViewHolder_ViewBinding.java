/*
 * Fills the view fields of GoodsAdpter.ViewHolder by id from an inflated item layout and clears
 * them again in unbind. The constructor must run before the holder touches any of these fields.
 * unbind works once, because it sets target to null on the first call.
 */
package com.renrono.kenide.fragment.serve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class GoodsAdpter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAdpter.ViewHolder target;

  @UiThread
  public GoodsAdpter$ViewHolder_ViewBinding(GoodsAdpter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.service_goods_img, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.service_goods_name, "field 'name'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.service_user_name, "field 'userName'", TextView.class);
    target.favoriteCount = Utils.findRequiredViewAsType(source, R.id.service_favorite_count, "field 'favoriteCount'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mAvatarImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, any later unbind call fails at the check above.
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.userName = null;
    target.favoriteCount = null;
    target.mAvatarImg = null;
  }
}
