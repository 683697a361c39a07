/*
 * Connects EleMapActivity's annotated view fields and its click handler to the layout, and undoes
 * that in unbind. The constructor looks up each required view by ID in source and casts it to the
 * field's type. For the four clickable IDs it installs a debouncing listener that forwards to
 * onViewClicked. Each clickable view is kept in a field so unbind can clear its listener; unbind
 * nulls the activity's fields and works only once.
 */
package com.renrono.kenide.ui.slide.electronic_map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renrono.kenide.R;

public class EleMapActivity_ViewBinding implements Unbinder {
  private EleMapActivity target;

  private View confrimView;

  private View areaView;

  private View addEleView;

  private View returnView;

  @UiThread
  public EleMapActivity_ViewBinding(EleMapActivity target) {
    // The one-argument form searches the window's decor view, so every ID bound below must exist
    // in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleMapActivity_ViewBinding(final EleMapActivity target, View source) {
    this.target = target;

    // A missing ID or a wrong view type throws with the quoted field description instead of
    // leaving the field null.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onViewClicked'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    confrimView = view;
    // The debouncing wrapper ignores a click that arrives right after another one, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_ele, "field 'tvAddEle' and method 'onViewClicked'");
    target.tvAddEle = Utils.castView(view, R.id.tv_add_ele, "field 'tvAddEle'", TextView.class);
    addEleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_return has no field in the activity; only its click is bound, and the view is kept solely
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
    returnView = view;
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
    EleMapActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMapView = null;
    target.tvConfrim = null;
    target.tvLicense = null;
    target.etTitle = null;
    target.tvArea = null;
    target.tvAddEle = null;

    // Clearing the listeners stops the views from holding the activity through their onViewClicked
    // callbacks.
    confrimView.setOnClickListener(null);
    confrimView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    addEleView.setOnClickListener(null);
    addEleView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
