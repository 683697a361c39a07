/*
 * Binds the location screen's views, including the map and a rounded avatar, to fields of
 * LocationActivity and sends taps on six views to its one onViewClicked handler. unbind undoes
 * both. The constructor resolves every id under the given root and fails at once if a required
 * view is missing or has the wrong class. It keeps its own reference to each clickable view so the
 * listener can be removed later. Binding runs on the UI thread, and unbind is valid exactly once.
 */
package com.renrono.kenide.ui.garage.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrono.kenide.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and null marks the binding as already cleared.
   */
  private LocationActivity target;

  /**
   * In declaration order, the six view fields hold the clickable views rl_return,
   * iv_person_location, iv_car_location, car_light, iv_dingwei and go_to_car, so unbind can detach
   * their listeners. rl_return has no field on the activity.
   */
  private View view7f09034f;

  private View view7f090204;

  private View view7f0901f4;

  private View view7f0900d9;

  private View view7f0901f8;

  private View view7f0901af;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // The search covers the whole window through its decor view, so ids anywhere in the activity
    // layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException naming the quoted field when the id is absent, and
    // the class argument makes a mismatched view type fail the same way.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The view is looked up as a plain View so one reference serves both the typed field and the
    // listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.iv_person_location, "field 'personLocation' and method 'onViewClicked'");
    target.personLocation = Utils.castView(view, R.id.iv_person_location, "field 'personLocation'", ImageView.class);
    view7f090204 = view;
    // The tapped view is passed through, so onViewClicked must tell the six sources apart by id.
    // DebouncingOnClickListener ignores further taps on any such view until the reset posted by
    // the previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_location, "field 'carLocation' and method 'onViewClicked'");
    target.carLocation = Utils.castView(view, R.id.iv_car_location, "field 'carLocation'", ImageView.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_light, "field 'carLight' and method 'onViewClicked'");
    target.carLight = Utils.castView(view, R.id.car_light, "field 'carLight'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is bound as RoundedImageView, so the layout must use that class for iv_image or the
    // cast fails.
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mAvatarImg'", RoundedImageView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.turnOn = Utils.findRequiredViewAsType(source, R.id.turn_on, "field 'turnOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_car, "field 'toCar' and method 'onViewClicked'");
    target.toCar = Utils.castView(view, R.id.go_to_car, "field 'toCar'", TextView.class);
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "field 'ivDingwei' and method 'onViewClicked'");
    target.ivDingwei = Utils.castView(view, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMapAdress = Utils.findRequiredViewAsType(source, R.id.tv_map_adress, "field 'tvMapAdress'", TextView.class);
    target.llMapAdress = Utils.findRequiredViewAsType(source, R.id.ll_map_adress, "field 'llMapAdress'", LinearLayout.class);
    // This view is bound for its click only, and the quoted text names no field because the
    // activity keeps none.
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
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
    // target is taken into a local so the field can be nulled before cleanup, and calling unbind
    // again then throws.
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields lets the layout, including the map view, be released even while the
    // activity object is still referenced.
    target.mapView = null;
    target.personLocation = null;
    target.carNumber = null;
    target.carLocation = null;
    target.carLight = null;
    target.mAvatarImg = null;
    target.userNumber = null;
    target.location = null;
    target.turnOn = null;
    target.toCar = null;
    target.distance = null;
    target.ivDingwei = null;
    target.tvMapAdress = null;
    target.llMapAdress = null;

    // Clearing each listener removes the anonymous class's captured reference to the activity, and
    // each view is handled independently, so the order differs harmlessly from binding.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
  }
}
