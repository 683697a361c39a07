/*
 * Binds UdCarActivity's views in the ButterKnife style. The constructor finds each view under a
 * root and stores it in the activity's field. It also gives four of the views a debouncing click
 * listener that forwards to onViewClicked, and unbind reverses all of this. Those four views are
 * kept in private fields so that unbind can detach their listeners after the activity's own
 * references are cleared.
 */
package com.renrono.kenide.ui.garage.uodatecar;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class UdCarActivity_ViewBinding implements Unbinder {
  private UdCarActivity target;

  private View etLicenseView;

  private View acDateView;

  private View udCloseView;

  private View udConfirmView;

  @UiThread
  public UdCarActivity_ViewBinding(UdCarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UdCarActivity_ViewBinding(final UdCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The licence field is both a bound field and a click source, so it is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.et_license, "field 'etLicense' and method 'onViewClicked'");
    target.etLicense = Utils.castView(view, R.id.et_license, "field 'etLicense'", EditText.class);
    etLicenseView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
    // which keeps a quick double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etFrame = Utils.findRequiredViewAsType(source, R.id.et_frame, "field 'etFrame'", EditText.class);
    target.etEngine = Utils.findRequiredViewAsType(source, R.id.et_engine, "field 'etEngine'", EditText.class);
    target.acTvDate = Utils.findRequiredViewAsType(source, R.id.ac_tv_date, "field 'acTvDate'", TextView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ac_date, "field 'acDate' and method 'onViewClicked'");
    target.acDate = Utils.castView(view, R.id.ac_date, "field 'acDate'", ImageView.class);
    acDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close and confirm buttons are only click sources, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ud_iv_close, "method 'onViewClicked'");
    udCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ud_confrim, "method 'onViewClicked'");
    udConfirmView = view;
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
    UdCarActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etLicense = null;
    target.tvType = null;
    target.tvCode = null;
    target.etFrame = null;
    target.etEngine = null;
    target.acTvDate = null;
    target.keyboardView = null;
    target.acDate = null;

    // Removing the listeners drops their references to the activity.
    etLicenseView.setOnClickListener(null);
    etLicenseView = null;
    acDateView.setOnClickListener(null);
    acDateView = null;
    udCloseView.setOnClickListener(null);
    udCloseView = null;
    udConfirmView.setOnClickListener(null);
    udConfirmView = null;
  }
}
