/*
 * Connects GarageFragment's annotated fields and its onViewClicked handler to the views under a
 * given root. The constructor finds each view by id and assigns it to the fragment. It also sets a
 * DebouncingOnClickListener on ll_borrow_car, rl_more and ll_our_car that forwards to
 * onViewClicked. Those three views are kept so unbind can detach their listeners and clear the
 * fragment's fields, and unbind may run only once.
 */
package com.renrono.kenide.fragment.garage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class GarageFragment_ViewBinding implements Unbinder {
  private GarageFragment target;

  private View borrowCarView;

  private View rlMoreView;

  private View ourCarView;

  @UiThread
  public GarageFragment_ViewBinding(final GarageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has a different type.
    target.tvMyCar = Utils.findRequiredViewAsType(source, R.id.tv_my_car, "field 'tvMyCar'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvBorrowCar = Utils.findRequiredViewAsType(source, R.id.tv_borrow_car, "field 'tvBorrowCar'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    // ll_borrow_car is both a field and a click target, so it is looked up once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.ll_borrow_car, "field 'll_borrow_car' and method 'onViewClicked'");
    target.ll_borrow_car = Utils.castView(view, R.id.ll_borrow_car, "field 'll_borrow_car'", LinearLayout.class);
    borrowCarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which prevents double tab switches from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_our_car, "method 'onViewClicked'");
    ourCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCar = null;
    target.line1 = null;
    target.tvBorrowCar = null;
    target.line2 = null;
    target.ll_borrow_car = null;
    target.frameLayout = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    borrowCarView.setOnClickListener(null);
    borrowCarView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    ourCarView.setOnClickListener(null);
    ourCarView = null;
  }
}
