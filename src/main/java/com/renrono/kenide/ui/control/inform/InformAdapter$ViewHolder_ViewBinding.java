/*
 * Finds the row's four views under the given item view by resource id and stores them in the
 * holder's fields. unbind clears those fields again. The constructor must run first, and unbind
 * may run only once.
 */
package com.renrono.kenide.ui.control.inform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class InformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformAdapter.ViewHolder target;

  @UiThread
  public InformAdapter$ViewHolder_ViewBinding(InformAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'content'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    // The read marker is fetched as a plain View, since the holder only changes its visibility.
    target.read = Utils.findRequiredView(source, R.id.v_read, "field 'read'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
    target.icon = null;
    target.read = null;
  }
}
