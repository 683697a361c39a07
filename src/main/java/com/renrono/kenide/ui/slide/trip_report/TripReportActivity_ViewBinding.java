/*
 * Binds TripReportActivity's views onto its fields and routes its clicks. The constructor looks up
 * ten views by id and assigns them to the target. Five of them, the car number, edit, select-all,
 * delete and return views, also get a debounced listener that forwards to target.onViewClicked.
 * That method receives the clicked View and must tell the five apart from it. unbind reverses all
 * of this, clearing the fields and the five listeners, and it can run only once.
 */
package com.renrono.kenide.ui.slide.trip_report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renrono.kenide.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TripReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TripReportActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view7f0900a8;

  private View view7f0900e1;

  private View view7f090464;

  private View view7f0900a7;

  private View view7f09034f;

  @UiThread
  public TripReportActivity_ViewBinding(TripReportActivity target) {
    // Uses the window's decor view as the root, so every view of the activity's content can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripReportActivity_ViewBinding(final TripReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so the layout must
    // contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.car_number, "field 'car_number' and method 'onViewClicked'");
    target.car_number = Utils.castView(view, R.id.car_number, "field 'car_number'", TextView.class);
    view7f0900e1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler is looked up and cast in one step.
    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onViewClicked'");
    target.btAll = Utils.castView(view, R.id.bt_all, "field 'btAll'", Button.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoting = Utils.findRequiredViewAsType(source, R.id.ll_noting, "field 'llNoting'", LinearLayout.class);
    target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tvCheckNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    // rl_return is cast to ImageView, so the view in the layout must be an ImageView.
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", ImageView.class);
    view7f09034f = view;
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
    TripReportActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_number = null;
    target.listview = null;
    target.tvEdit = null;
    target.rlEdit = null;
    target.btAll = null;
    target.llNoting = null;
    target.tvCheckNumber = null;
    target.btDelete = null;
    target.refresh = null;
    target.rlReturn = null;

    // Removes the listeners, because each anonymous listener holds the target and would otherwise
    // keep the activity reachable from its view.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
  }
}
