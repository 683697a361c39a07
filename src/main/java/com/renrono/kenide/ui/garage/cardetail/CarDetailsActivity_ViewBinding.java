/*
 * Binds the car-details layout's views to fields of CarDetailsActivity and sends taps on four
 * views to its single onViewClicked handler. unbind undoes both. The constructor looks up each id
 * under the given root and fails at once if a required view is missing or has the wrong class. It
 * keeps its own reference to each clickable view so the listener can be removed later. Binding
 * runs on the UI thread, and unbind is valid only once per instance.
 */
package com.renrono.kenide.ui.garage.cardetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.renrono.kenide.R;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private CarDetailsActivity target;

  /**
   * The four view fields hold the clickable views car_rl_more, car_sn, car_tv_add and vk_reback,
   * so unbind can detach their listeners even though car_tv_add has no field on the activity.
   */
  private View view7f0900e4;

  private View view7f0900e7;

  private View view7f0900eb;

  private View view7f0904c4;

  @UiThread
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source, and the class argument makes a view of another type fail the same way.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    // The view is found as a plain View so one reference serves both the typed field and the
    // listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.car_rl_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.car_rl_more, "field 'ivMore'", ImageView.class);
    view7f0900e4 = view;
    // Every tap reaches target.onViewClicked with the tapped view, so the activity must tell the
    // four sources apart by id. DebouncingOnClickListener drops further taps on any such view
    // until the reset posted by the previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authRV = Utils.findRequiredViewAsType(source, R.id.recyclerViewAuth, "field 'authRV'", RecyclerView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_sn, "field 'carSn' and method 'onViewClicked'");
    target.carSn = Utils.castView(view, R.id.car_sn, "field 'carSn'", TextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netSn = Utils.findRequiredViewAsType(source, R.id.net_sn, "field 'netSn'", TextView.class);
    target.relativeLayoutFu = Utils.findRequiredViewAsType(source, R.id.car_detail_fu, "field 'relativeLayoutFu'", RelativeLayout.class);
    target.svFu = Utils.findRequiredViewAsType(source, R.id.car_detail_auth, "field 'svFu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vk_reback, "field 'reback' and method 'onViewClicked'");
    target.reback = Utils.castView(view, R.id.vk_reback, "field 'reback'", TextView.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'endTime'", TextView.class);
    // This view is bound only for its click, and the quoted text names no field because the
    // activity keeps none for it.
    view = Utils.findRequiredView(source, R.id.car_tv_add, "method 'onViewClicked'");
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be cleared before cleanup, and a second call
    // then sees null and throws.
    CarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object is
    // still referenced.
    target.mRecyclerview = null;
    target.appBar = null;
    target.toolbar = null;
    target.ivMore = null;
    target.authRV = null;
    target.carImg = null;
    target.carName = null;
    target.carSn = null;
    target.netSn = null;
    target.relativeLayoutFu = null;
    target.svFu = null;
    target.reback = null;
    target.startTime = null;
    target.endTime = null;

    // Removing each listener drops the anonymous class's captured reference to target.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
  }
}
