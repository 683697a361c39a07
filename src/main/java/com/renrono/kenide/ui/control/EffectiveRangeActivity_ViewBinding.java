/*
 * Connects EffectiveRangeActivity to its layout by looking up views under a root view, assigning
 * the slider and label fields, and routing taps on the return and save views to the activity's
 * onClick. unbind undoes all of this once: it nulls the fields and detaches both listeners.
 */
package com.renrono.kenide.ui.control;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;
import com.renrono.kenide.view.RangeSeekBar.RangeSeekBar;

public class EffectiveRangeActivity_ViewBinding implements Unbinder {
  private EffectiveRangeActivity target;

  private View view7f09034f;

  private View view7f09047f;

  @UiThread
  public EffectiveRangeActivity_ViewBinding(EffectiveRangeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectiveRangeActivity_ViewBinding(final EffectiveRangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type; the string names
    // the field in that error.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", RangeSeekBar.class);
    target.tvCurrentRssi = Utils.findRequiredViewAsType(source, R.id.tv_current_rssi, "field 'tvCurrentRssi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onClick'");
    view7f09034f = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f09047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectiveRangeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.tvCurrentRssi = null;

    // Removing the listeners keeps the views from holding a reference to the activity.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
  }
}
