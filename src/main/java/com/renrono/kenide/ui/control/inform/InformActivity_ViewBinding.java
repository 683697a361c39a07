/*
 * Binds InformActivity to its layout. Ten views (the four tab titles, their underlines, the list
 * and the empty placeholder) are looked up by id into the activity's fields, and six clickable
 * views get listeners that all forward to onViewClicked. The activity has no fields for the
 * clickable views, so they are kept only in this object, where unbind can clear their listeners.
 * unbind must run at most once.
 */
package com.renrono.kenide.ui.control.inform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class InformActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is caught.
   */
  private InformActivity target;

  /**
   * Held only so unbind can detach the listeners from these views.
   */
  private View rlReturnView;

  private View rlMoreView;

  private View llEarlyView;

  private View llPhysicalView;

  private View llHintView;

  private View llSystemView;

  /**
   * Searches from the window's decor view, so each id must be in the activity's content.
   */
  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(final InformActivity target, View source) {
    this.target = target;

    View view;
    target.tvEarly = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tvEarly'", TextView.class);
    // The underlines are bound as TextView, so line1 to line4 in the layout must be TextViews or
    // the cast fails.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvPhysical = Utils.findRequiredViewAsType(source, R.id.tv_physical, "field 'tvPhysical'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.llNoting = Utils.findRequiredViewAsType(source, R.id.ll_noting, "field 'llNoting'", LinearLayout.class);
    // All six listeners call the same onViewClicked, which tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
    rlReturnView = view;
    // Debounced, so a burst of taps on the same view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_early, "method 'onViewClicked'");
    llEarlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_physical, "method 'onViewClicked'");
    llPhysicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hint, "method 'onViewClicked'");
    llHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onViewClicked'");
    llSystemView = view;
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
    InformActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields before the listeners are removed.
    target.tvEarly = null;
    target.line1 = null;
    target.tvPhysical = null;
    target.line2 = null;
    target.tvHint = null;
    target.line3 = null;
    target.tvSystem = null;
    target.line4 = null;
    target.mRecyclerview = null;
    target.llNoting = null;

    // Each listener captures target, so removing it releases the activity and stops clicks
    // reaching it after unbind.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    llEarlyView.setOnClickListener(null);
    llEarlyView = null;
    llPhysicalView.setOnClickListener(null);
    llPhysicalView = null;
    llHintView.setOnClickListener(null);
    llHintView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
  }
}
