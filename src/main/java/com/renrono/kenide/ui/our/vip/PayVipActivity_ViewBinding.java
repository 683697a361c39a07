/*
 * Fills the activity's view fields from the inflated layout and clears them again when unbinding.
 * The constructor looks up each id under the root view and assigns it to the matching field; a
 * missing view or one of the wrong type fails there. unbind nulls those fields and the stored
 * target, so a second call throws.
 */
package com.renrono.kenide.ui.our.vip;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  @UiThread
  public PayVipActivity_ViewBinding(PayVipActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVipActivity_ViewBinding(PayVipActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_aliPay, "field 'cbAliPay'", CheckBox.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.cbWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechatPay'", CheckBox.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.ll_noting, "field 'nothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVipActivity target = this.target;
    // target is nulled below, so this guard allows exactly one successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvPrice = null;
    target.btPay = null;
    target.cbAliPay = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.cbWechatPay = null;
    target.nothing = null;
  }
}
