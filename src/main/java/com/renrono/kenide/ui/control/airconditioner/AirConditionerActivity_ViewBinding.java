/*
 * Binds AirConditionerActivity to its layout. The constructor looks up thirteen views by id,
 * assigns them to the activity's fields, and attaches click listeners that forward to the
 * activity's onClick or onViewClicked. Views that carry a listener are also kept in this object's
 * own fields, because unbind later needs them to detach those listeners. unbind must run at most
 * once; it drops the target, nulls the activity's view fields and removes each listener.
 */
package com.renrono.kenide.ui.control.airconditioner;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;
import com.renrono.kenide.view.CircleSeekBar;
import com.renrono.kenide.view.RangeSeekBar.RangeSeekBar;
import com.renrono.kenide.view.SwitchButton;

public class AirConditionerActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AirConditionerActivity target;

  /**
   * Each of these view fields is kept only so unbind can clear the listener set on it; the
   * activity has no field for rl_return, so rlReturnView is its only reference here.
   */
  private View ivOpenView;

  private View sbAcView;

  private View tvAutoView;

  private View tvSyncView;

  private View tvSeat1View;

  private View tvSeat2View;

  private View tvWindModelView;

  private View tvChuwuView;

  private View rlReturnView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // This view needs both a field and a listener, so it is looked up once as a plain View and
    // then cast, rather than through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageButton.class);
    ivOpenView = view;
    // DebouncingOnClickListener calls doClick but filters out further clicks until it re-enables,
    // so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tvTem'", TextView.class);
    target.seekbarTem = Utils.findRequiredViewAsType(source, R.id.seekbar_tem, "field 'seekbarTem'", CircleSeekBar.class);
    // The two seek bars get fields only; no listener is attached to them here.
    target.seekbarFeng = Utils.findRequiredViewAsType(source, R.id.seekbar_feng, "field 'seekbarFeng'", RangeSeekBar.class);
    // From here through tv_chuwu, every clickable view forwards to onViewClicked, which receives
    // the clicked View and so has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.sb_ac, "field 'sbAc' and method 'onViewClicked'");
    target.sbAc = Utils.castView(view, R.id.sb_ac, "field 'sbAc'", SwitchButton.class);
    sbAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'tvSync' and method 'onViewClicked'");
    target.tvSync = Utils.castView(view, R.id.tv_sync, "field 'tvSync'", TextView.class);
    tvSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat1, "field 'tvSeat1' and method 'onViewClicked'");
    target.tvSeat1 = Utils.castView(view, R.id.tv_seat1, "field 'tvSeat1'", TextView.class);
    tvSeat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat2, "field 'tvSeat2' and method 'onViewClicked'");
    target.tvSeat2 = Utils.castView(view, R.id.tv_seat2, "field 'tvSeat2'", TextView.class);
    tvSeat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_model, "field 'tvWindModel' and method 'onViewClicked'");
    target.tvWindModel = Utils.castView(view, R.id.tv_wind_model, "field 'tvWindModel'", TextView.class);
    tvWindModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chuwu, "field 'tvChuwu' and method 'onViewClicked'");
    target.tvChuwu = Utils.castView(view, R.id.tv_chuwu, "field 'tvChuwu'", TextView.class);
    tvChuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_return is bound only for its click, which goes to onClick like iv_open; no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onClick'");
    rlReturnView = view;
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
    AirConditionerActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the per-view work, so the local copy is the one whose fields get
    // nulled.
    this.target = null;

    // Nulling the activity's fields means the activity no longer references the views of this
    // layout.
    target.tvStatus = null;
    target.tvDetail = null;
    target.ivOpen = null;
    target.tvTem = null;
    target.seekbarTem = null;
    target.seekbarFeng = null;
    target.sbAc = null;
    target.tvAuto = null;
    target.tvSync = null;
    target.tvSeat1 = null;
    target.tvSeat2 = null;
    target.tvWindModel = null;
    target.tvChuwu = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable and stops clicks reaching handlers whose fields are now null.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    sbAcView.setOnClickListener(null);
    sbAcView = null;
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvSyncView.setOnClickListener(null);
    tvSyncView = null;
    tvSeat1View.setOnClickListener(null);
    tvSeat1View = null;
    tvSeat2View.setOnClickListener(null);
    tvSeat2View = null;
    tvWindModelView.setOnClickListener(null);
    tvWindModelView = null;
    tvChuwuView.setOnClickListener(null);
    tvChuwuView = null;
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
  }
}
