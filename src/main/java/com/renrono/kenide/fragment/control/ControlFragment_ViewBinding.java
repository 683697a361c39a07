/*
 * Connects a ControlFragment to the views of its layout. The constructor looks up each view by
 * resource id and stores typed references in the fragment's fields. Each clickable view gets a
 * debouncing listener that forwards to the fragment's single onViewClicked handler. Those
 * clickable views are also kept in this object's own fields, so that unbind can detach the
 * listeners after nulling the fragment's references. The binding is built once on the UI thread
 * and unbound exactly once; a missing id or a wrong view type makes the constructor throw before
 * any binding exists.
 */
package com.renrono.kenide.fragment.control;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renrono.kenide.R;
import com.renrono.kenide.view.SwitchButton;
import com.galvarix.gradient.GradientTextView;

public class ControlFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set by the constructor and nulled by unbind, which
   * treats null here as "already unbound".
   */
  private ControlFragment target;

  /**
   * Each view* field keeps the exact view a click listener was set on, so unbind can clear that
   * listener without going back to the fragment.
   */
  private View viewRefresh;

  private View viewOnLock;

  private View viewOffLock;

  private View viewCarFan;

  private View viewCarNumber;

  private View viewControlTip;

  private View viewPassword;

  private View viewFinger;

  private View viewUp;

  private View viewDown;

  private View viewSos;

  /**
   * viewRefresh through viewLocation are views the fragment also holds in typed fields; the fields
   * declared below this one are not.
   */
  private View viewLocation;

  /**
   * viewSide through viewRsDoor only receive a listener and have no fragment field, so these
   * fields are the sole references the binding keeps to them.
   */
  private View viewSide;

  private View viewMessage;

  private View viewCutCar;

  private View viewHotCar;

  private View viewVk;

  private View viewEf;

  private View viewTr;

  private View viewModel;

  private View viewBackBag;

  private View viewLsDoor;

  private View viewRange;

  private View viewRsDoor;

  /**
   * Must run on the UI thread with source as the inflated root to search. Every lookup is
   * required, so a layout lacking any of these ids fails with an IllegalStateException that quotes
   * the description string. target is final because the anonymous listeners capture it.
   */
  @UiThread
  public ControlFragment_ViewBinding(final ControlFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between lookup, cast and listener install.
    View view;
    // A plain View lookup comes first so that one result can serve both the typed field and the
    // listener; the quoted text appears only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mRefresh' and method 'onViewClicked'");
    // castView checks the type; if iv_refresh is not an ImageView it throws IllegalStateException
    // instead of a raw ClassCastException.
    target.mRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mRefresh'", ImageView.class);
    viewRefresh = view;
    // DebouncingOnClickListener uses one enabled flag shared by every such listener and re-enables
    // it by posting to the main thread, so a second tap before that post runs, on this or any
    // other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views route to this one method, so the fragment must tell them apart by
        // the id of v, which is the clicked view passed through unchanged.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call; it is used where no listener is
    // needed, so no separate view reference is kept.
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'mDrawerlayout'", DrawerLayout.class);
    target.idDrawMenu = Utils.findRequiredViewAsType(source, R.id.id_draw_menu, "field 'idDrawMenu'", LinearLayout.class);
    target.rlSlide = Utils.findRequiredViewAsType(source, R.id.rl_slide, "field 'rlSlide'", RelativeLayout.class);
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'shimmerText'", ShimmerFrameLayout.class);
    target.gtvSeekbar = Utils.findRequiredViewAsType(source, R.id.gtv_seekbar, "field 'gtvSeekbar'", TextView.class);
    target.rlBottomSheet = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sheet, "field 'rlBottomSheet'", RelativeLayout.class);
    // The TextViews from carOdo to carEngine are display-only bindings with no listener, cleared
    // in unbind like every other field.
    target.carOdo = Utils.findRequiredViewAsType(source, R.id.car_odo, "field 'carOdo'", TextView.class);
    target.carTemp = Utils.findRequiredViewAsType(source, R.id.car_temp, "field 'carTemp'", TextView.class);
    target.carStime = Utils.findRequiredViewAsType(source, R.id.car_stime, "field 'carStime'", TextView.class);
    target.carVolt = Utils.findRequiredViewAsType(source, R.id.car_volt, "field 'carVolt'", TextView.class);
    target.carEngine = Utils.findRequiredViewAsType(source, R.id.car_engine, "field 'carEngine'", TextView.class);
    // onLock and unLock, in the next block, share the same handler; which of them was pressed is
    // known only from the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_on_lock, "field 'onLock' and method 'onViewClicked'");
    target.onLock = Utils.castView(view, R.id.iv_on_lock, "field 'onLock'", ImageView.class);
    viewOnLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named unLock although the id is iv_off_lock; unbind clears the field under that
    // name and its listener under viewOffLock.
    view = Utils.findRequiredView(source, R.id.iv_off_lock, "field 'unLock' and method 'onViewClicked'");
    target.unLock = Utils.castView(view, R.id.iv_off_lock, "field 'unLock'", ImageView.class);
    viewOffLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The car outline, lock, door, window, light and back-bag images are bound without listeners,
    // so taps on them reach no handler through this binding.
    target.car = Utils.findRequiredViewAsType(source, R.id.car_car, "field 'car'", ImageView.class);
    target.carLock = Utils.findRequiredViewAsType(source, R.id.car_lock, "field 'carLock'", ImageView.class);
    target.carDoorLeft1 = Utils.findRequiredViewAsType(source, R.id.car_door_left_1, "field 'carDoorLeft1'", ImageView.class);
    target.carDoorLeft2 = Utils.findRequiredViewAsType(source, R.id.car_door_left_2, "field 'carDoorLeft2'", ImageView.class);
    target.carDoorRight1 = Utils.findRequiredViewAsType(source, R.id.car_door_right_1, "field 'carDoorRight1'", ImageView.class);
    target.carDoorRight2 = Utils.findRequiredViewAsType(source, R.id.car_door_right_2, "field 'carDoorRight2'", ImageView.class);
    target.carWindowLeft1 = Utils.findRequiredViewAsType(source, R.id.car_window_left_1, "field 'carWindowLeft1'", ImageView.class);
    target.carWindowLeft2 = Utils.findRequiredViewAsType(source, R.id.car_window_left_2, "field 'carWindowLeft2'", ImageView.class);
    target.carWindowRight1 = Utils.findRequiredViewAsType(source, R.id.car_window_right_1, "field 'carWindowRight1'", ImageView.class);
    target.carWindowRight2 = Utils.findRequiredViewAsType(source, R.id.car_window_right_2, "field 'carWindowRight2'", ImageView.class);
    target.carLightFront = Utils.findRequiredViewAsType(source, R.id.car_light_front, "field 'carLightFront'", ImageView.class);
    target.carLightBack = Utils.findRequiredViewAsType(source, R.id.car_light_back, "field 'carLightBack'", ImageView.class);
    target.carBackBag = Utils.findRequiredViewAsType(source, R.id.car_back_bag, "field 'carBackBag'", ImageView.class);
    // car_fan is both a status image and a button, so it is cast to ImageView for the field and
    // also made clickable.
    view = Utils.findRequiredView(source, R.id.car_fan, "field 'carFan' and method 'onViewClicked'");
    target.carFan = Utils.castView(view, R.id.car_fan, "field 'carFan'", ImageView.class);
    viewCarFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCarDetails = Utils.findRequiredViewAsType(source, R.id.ll_car_details, "field 'llCarDetails'", LinearLayout.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    // carNumber is a TextView that also takes clicks, so it goes through the lookup-then-cast path
    // rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.car_number, "field 'carNumber' and method 'onViewClicked'");
    target.carNumber = Utils.castView(view, R.id.car_number, "field 'carNumber'", TextView.class);
    viewCarNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carPlace = Utils.findRequiredViewAsType(source, R.id.car_place, "field 'carPlace'", TextView.class);
    // The field keeps the underscore name control_tip; renaming it in the fragment means changing
    // this assignment and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.control_tip, "field 'control_tip' and method 'onViewClicked'");
    target.control_tip = Utils.castView(view, R.id.control_tip, "field 'control_tip'", ImageView.class);
    viewControlTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mAvatarImg'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
    // The indicators carBle, carSate, carSateNum and carMqttLevel are bound for display only.
    target.carBle = Utils.findRequiredViewAsType(source, R.id.car_ble_iv, "field 'carBle'", ImageView.class);
    target.carSate = Utils.findRequiredViewAsType(source, R.id.car_sate_iv, "field 'carSate'", ImageView.class);
    target.carSateNum = Utils.findRequiredViewAsType(source, R.id.car_sate_num, "field 'carSateNum'", TextView.class);
    target.carMqttLevel = Utils.findRequiredViewAsType(source, R.id.car_mqtt_level, "field 'carMqttLevel'", ImageView.class);
    // carLockSw, and entrySw further down, are the project's SwitchButton; this binding sets no
    // listener on them, so any toggle handling must be added by the fragment.
    target.carLockSw = Utils.findRequiredViewAsType(source, R.id.car_lock_sw, "field 'carLockSw'", SwitchButton.class);
    // handle is a SeekBar; its change listener is not set here.
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", SeekBar.class);
    // The whole ll_password row acts as the button, so the view is cast to LinearLayout rather
    // than to a button type.
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvControl must be a GradientTextView in the layout; a plain TextView there would fail this
    // cast.
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", GradientTextView.class);
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'ivModel'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.rtVehSpeed = Utils.findRequiredViewAsType(source, R.id.rt_vehSpeed, "field 'rtVehSpeed'", RelativeLayout.class);
    target.tvVehSpeed = Utils.findRequiredViewAsType(source, R.id.tv_vehSpeed, "field 'tvVehSpeed'", TextView.class);
    // ll_finger follows the same whole-row-as-button pattern as ll_password.
    view = Utils.findRequiredView(source, R.id.ll_finger, "field 'llFinger' and method 'onViewClicked'");
    target.llFinger = Utils.castView(view, R.id.ll_finger, "field 'llFinger'", LinearLayout.class);
    viewFinger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_hand and ll_content keep underscore field names; the quoted names must match the fragment
    // fields only so that error messages read correctly.
    target.rl_hand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rl_hand'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // ibUp and ibDown both land in onViewClicked, so the direction comes only from the view's id.
    view = Utils.findRequiredView(source, R.id.ib_up, "field 'ibUp' and method 'onViewClicked'");
    target.ibUp = Utils.castView(view, R.id.ib_up, "field 'ibUp'", ImageButton.class);
    viewUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down, "field 'ibDown' and method 'onViewClicked'");
    target.ibDown = Utils.castView(view, R.id.ib_down, "field 'ibDown'", ImageButton.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carWhich = Utils.findRequiredViewAsType(source, R.id.car_which, "field 'carWhich'", TextView.class);
    // carSos is a TextView used as a button.
    view = Utils.findRequiredView(source, R.id.car_sos, "field 'carSos' and method 'onViewClicked'");
    target.carSos = Utils.castView(view, R.id.car_sos, "field 'carSos'", TextView.class);
    viewSos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The menu* TextViews take no listener from this binding.
    target.menuLock = Utils.findRequiredViewAsType(source, R.id.menu_lock, "field 'menuLock'", TextView.class);
    target.menuHot = Utils.findRequiredViewAsType(source, R.id.menu_hot, "field 'menuHot'", TextView.class);
    target.menuFu = Utils.findRequiredViewAsType(source, R.id.menu_fu, "field 'menuFu'", TextView.class);
    target.menuReport = Utils.findRequiredViewAsType(source, R.id.menu_report, "field 'menuReport'", TextView.class);
    target.menuRange = Utils.findRequiredViewAsType(source, R.id.menu_range, "field 'menuRange'", TextView.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.menuEntry = Utils.findRequiredViewAsType(source, R.id.menu_entry, "field 'menuEntry'", TextView.class);
    target.entrySw = Utils.findRequiredViewAsType(source, R.id.entry_sw, "field 'entrySw'", SwitchButton.class);
    // rlEngin and the door, lock, back-bag and window containers that follow are bound as plain
    // layouts without listeners.
    target.rlEngin = Utils.findRequiredViewAsType(source, R.id.rl_engin, "field 'rlEngin'", RelativeLayout.class);
    target.llDoors = Utils.findRequiredViewAsType(source, R.id.ll_doors, "field 'llDoors'", LinearLayout.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'llLock'", LinearLayout.class);
    target.rlBackbag = Utils.findRequiredViewAsType(source, R.id.rl_backbag, "field 'rlBackbag'", RelativeLayout.class);
    target.llWindows = Utils.findRequiredViewAsType(source, R.id.ll_windows, "field 'llWindows'", LinearLayout.class);
    // ll_location is the last view that gets both a fragment field and a listener; later clickable
    // views get only a listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mask is looked up without a type, so any View subclass in the layout is accepted and no cast
    // can fail.
    target.mask = Utils.findRequiredView(source, R.id.v_mask, "field 'mask'");
    target.mqttShow = Utils.findRequiredViewAsType(source, R.id.mqtt_show, "field 'mqttShow'", TextView.class);
    // The description names only the method because the fragment has no field for rl_side;
    // viewSide is kept solely so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_side, "method 'onViewClicked'");
    viewSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are independent of one another, so their order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cut_car, "method 'onViewClicked'");
    viewCutCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot_car, "method 'onViewClicked'");
    viewHotCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_vk, rl_ef and rl_tr follow the same listener-only pattern; what each one does is decided
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_vk, "method 'onViewClicked'");
    viewVk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ef, "method 'onViewClicked'");
    viewEf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tr, "method 'onViewClicked'");
    viewTr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_range, "method 'onViewClicked'");
    viewRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onViewClicked'");
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back_bag is clickable, while the car_back_bag image bound earlier is not; they are
    // distinct views.
    view = Utils.findRequiredView(source, R.id.iv_back_bag, "method 'onViewClicked'");
    viewBackBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ib_lsdoor and ib_rsdoor are fetched only as plain Views, so their concrete type in the
    // layout is never checked.
    view = Utils.findRequiredView(source, R.id.ib_lsdoor, "method 'onViewClicked'");
    viewLsDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If this lookup or any earlier one throws, the constructor never returns, so there is no
    // binding to unbind; listeners already set before the failure stay on their views.
    view = Utils.findRequiredView(source, R.id.ib_rsdoor, "method 'onViewClicked'");
    viewRsDoor = view;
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
    ControlFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so a repeat call is refused even if a later step throws.
    this.target = null;

    // Nulling each field drops the fragment's hold on the view tree; fragment code that reads
    // these fields after unbind sees null.
    target.mRefresh = null;
    target.mDrawerlayout = null;
    target.idDrawMenu = null;
    target.rlSlide = null;
    target.shimmerText = null;
    target.gtvSeekbar = null;
    target.rlBottomSheet = null;
    target.carOdo = null;
    target.carTemp = null;
    target.carStime = null;
    target.carVolt = null;
    target.carEngine = null;
    target.onLock = null;
    target.unLock = null;
    target.car = null;
    target.carLock = null;
    target.carDoorLeft1 = null;
    target.carDoorLeft2 = null;
    target.carDoorRight1 = null;
    target.carDoorRight2 = null;
    target.carWindowLeft1 = null;
    target.carWindowLeft2 = null;
    target.carWindowRight1 = null;
    target.carWindowRight2 = null;
    target.carLightFront = null;
    target.carLightBack = null;
    target.carBackBag = null;
    target.carFan = null;
    target.llCarDetails = null;
    target.carName = null;
    target.carNumber = null;
    target.carPlace = null;
    target.control_tip = null;
    target.mAvatarImg = null;
    target.mNickNameTv = null;
    target.carBle = null;
    target.carSate = null;
    target.carSateNum = null;
    target.carMqttLevel = null;
    target.carLockSw = null;
    target.handle = null;
    target.llPassword = null;
    target.tvControl = null;
    target.ivModel = null;
    target.tvModel = null;
    target.rtVehSpeed = null;
    target.tvVehSpeed = null;
    target.llFinger = null;
    target.rl_hand = null;
    target.ll_content = null;
    target.ibUp = null;
    target.ibDown = null;
    target.carWhich = null;
    target.carSos = null;
    target.menuLock = null;
    target.menuHot = null;
    target.menuFu = null;
    target.menuReport = null;
    target.menuRange = null;
    target.llEntry = null;
    target.menuEntry = null;
    target.entrySw = null;
    target.rlEngin = null;
    target.llDoors = null;
    target.llLock = null;
    target.rlBackbag = null;
    target.llWindows = null;
    target.llLocation = null;
    // mask and mqttShow are the last fragment fields; the listener-only views have no field and
    // are handled only in the block below.
    target.mask = null;
    target.mqttShow = null;

    // Removing each listener matters because the anonymous listeners capture target, so a view
    // that still holds one keeps the fragment reachable.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewOnLock.setOnClickListener(null);
    viewOnLock = null;
    viewOffLock.setOnClickListener(null);
    viewOffLock = null;
    viewCarFan.setOnClickListener(null);
    viewCarFan = null;
    viewCarNumber.setOnClickListener(null);
    viewCarNumber = null;
    viewControlTip.setOnClickListener(null);
    viewControlTip = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewFinger.setOnClickListener(null);
    viewFinger = null;
    viewUp.setOnClickListener(null);
    viewUp = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewSos.setOnClickListener(null);
    viewSos = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSide.setOnClickListener(null);
    viewSide = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCutCar.setOnClickListener(null);
    viewCutCar = null;
    viewHotCar.setOnClickListener(null);
    viewHotCar = null;
    viewVk.setOnClickListener(null);
    viewVk = null;
    viewEf.setOnClickListener(null);
    viewEf = null;
    viewTr.setOnClickListener(null);
    viewTr = null;
    viewRange.setOnClickListener(null);
    viewRange = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewBackBag.setOnClickListener(null);
    viewBackBag = null;
    viewLsDoor.setOnClickListener(null);
    viewLsDoor = null;
    // viewRsDoor is the last view* field; after this the binding holds no view or fragment
    // references.
    viewRsDoor.setOnClickListener(null);
    viewRsDoor = null;
  }
}
