/*
 * Connects the activity's annotated view fields to views found in a source view and sends clicks
 * on the play and return views to onViewClicked. The constructor does all lookups and listener
 * setup at once. unbind nulls each field and detaches both listeners; it may run only once.
 */
package com.renrono.kenide.ui.slide.trip_report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renrono.kenide.R;

/**
 * Holds the activity and the two clickable views so that unbind can reach them again.
 */
public class TripDetailActivity_ViewBinding implements Unbinder {
  private TripDetailActivity target;

  /**
   * Keeps the play button so unbind can remove its listener; the next field does the same for the
   * return view.
   */
  private View view7f090426;

  private View view7f09034f;

  @UiThread
  public TripDetailActivity_ViewBinding(TripDetailActivity target) {
    // With only the activity given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailActivity_ViewBinding(final TripDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type; the
    // label names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'title'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.trip_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.trip_end_time, "field 'endTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.startWhere = Utils.findRequiredViewAsType(source, R.id.trip_start_where, "field 'startWhere'", TextView.class);
    target.endWhere = Utils.findRequiredViewAsType(source, R.id.trip_end_where, "field 'endWhere'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.trip_speed, "field 'speed'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.trip_distance, "field 'distance'", TextView.class);
    target.tripTime = Utils.findRequiredViewAsType(source, R.id.trip_time, "field 'tripTime'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'head'", ImageView.class);
    // One view both fills the tripPlay field and gets a click listener, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.trip_play, "field 'tripPlay' and method 'onViewClicked'");
    target.tripPlay = Utils.castView(view, R.id.trip_play, "field 'tripPlay'", Button.class);
    view7f090426 = view;
    // The debouncing listener passes the view through, and onViewClicked tells play from return by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
    view7f09034f = view;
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
    TripDetailActivity target = this.target;
    // Clearing the target first makes a second call fail here rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.title = null;
    target.startTime = null;
    target.endTime = null;
    target.name = null;
    target.score = null;
    target.startWhere = null;
    target.endWhere = null;
    target.speed = null;
    target.distance = null;
    target.tripTime = null;
    target.head = null;
    target.tripPlay = null;
    target.llBottom = null;

    // Removing the listeners drops their references to the activity.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
  }
}
