/*
 * Fills the four view fields of an AddVkAdapter row holder from the inflated row layout, and
 * clears them again on unbind. It has no click handling. Clicks are wired by the adapter itself.
 */
package com.renrono.kenide.ui.garage.viceKey;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class AddVkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddVkAdapter.ViewHolder target;

  @UiThread
  public AddVkAdapter$ViewHolder_ViewBinding(AddVkAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the holder; it becomes null after the first unbind.
    this.target = target;

    // Each lookup fails with the quoted field description if the row layout lacks the id or it has
    // another type.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.rltBg = Utils.findRequiredViewAsType(source, R.id.rlt_bg, "field 'rltBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVkAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvCheck = null;
    target.mTvName = null;
    target.rltBg = null;
  }
}
