/*
 * Connects the detail activity's three text views and two buttons to the activity. The constructor
 * finds each view under the source by id, stores the text views in the activity's fields and
 * routes both buttons' clicks to onViewClicked. unbind undoes this once, clearing the fields and
 * removing the listeners.
 */
package com.renrono.kenide.ui.control.inform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class InformDetailActivity_ViewBinding implements Unbinder {
  private InformDetailActivity target;

  private View returnView;

  private View deleteView;

  @UiThread
  public InformDetailActivity_ViewBinding(InformDetailActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformDetailActivity_ViewBinding(final InformDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // The button views are kept so that unbind can later remove their listeners.
    returnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    deleteView = view;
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
    InformDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;

    // Removing the listeners stops clicks from reaching an activity that is no longer bound.
    returnView.setOnClickListener(null);
    returnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
