/*
 * Connects AddVKActivity's view fields to the views in its layout and sends clicks from six views
 * to the activity's single onViewClicked method. The two-argument constructor looks up each view
 * by id and stores it in the matching activity field. For each clickable view it also keeps a
 * private reference and attaches a listener that forwards to the activity. unbind reverses both
 * steps: it clears the activity's fields, then detaches and drops every listener. It may run only
 * once per binding.
 */
package com.renrono.kenide.ui.garage.viceKey;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class AddVKActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null first, so a second unbind call
   * fails fast.
   */
  private AddVKActivity target;

  /**
   * The six *ClickView fields exist only so that unbind can remove the listeners; the activity's
   * own fields are cleared separately.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View activateClickView;

  private View detailClickView;

  private View helpClickView;

  /**
   * The close view has no field on the activity, so this reference is the only handle on it for
   * detaching its listener.
   */
  private View closeClickView;

  @UiThread
  public AddVKActivity_ViewBinding(AddVKActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVKActivity_ViewBinding(final AddVKActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error raised when the id is missing or the view has
    // the wrong type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.av_remark, "field 'etRemark'", EditText.class);
    // The view is fetched once as a plain View, so the same object both fills the typed field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    startTimeClickView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by
    // v.getId(); the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vk_activate, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.vk_activate, "field 'btn'", TextView.class);
    activateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_vk, "field 'tvDetailVk' and method 'onViewClicked'");
    target.tvDetailVk = Utils.castView(view, R.id.tv_detail_vk, "field 'tvDetailVk'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, with no field assignment, because the activity keeps no
    // field for the close button.
    view = Utils.findRequiredView(source, R.id.av_iv_close, "method 'onViewClicked'");
    closeClickView = view;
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
    AddVKActivity target = this.target;
    // The local copy keeps the activity reachable for the clearing below after this.target has
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etRemark = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.mRecyclerview = null;
    target.btn = null;
    target.tvDetailVk = null;
    target.llDetails = null;
    target.tvHelp = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // the activity alive through them.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    activateClickView.setOnClickListener(null);
    activateClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
