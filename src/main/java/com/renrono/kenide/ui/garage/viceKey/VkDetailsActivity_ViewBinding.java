/*
 * Connects VkDetailsActivity's six view fields to its layout and sends clicks from four views to
 * the activity's onViewClicked. The constructor looks up each required view by id and fills the
 * field. For clickable views it also stores a reference and attaches a debouncing listener that
 * forwards to the activity. unbind clears the fields, then detaches and drops all four listeners.
 * It may be called only once per binding.
 */
package com.renrono.kenide.ui.garage.viceKey;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class VkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null at the start of unbind so a repeat call throws.
   */
  private VkDetailsActivity target;

  /**
   * The click-view fields are kept only so that unbind can remove their listeners.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View activateClickView;

  /**
   * The close button has no field on the activity; this reference is the only way to detach its
   * listener.
   */
  private View closeClickView;

  @UiThread
  public VkDetailsActivity_ViewBinding(VkDetailsActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VkDetailsActivity_ViewBinding(final VkDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.av_remark, "field 'etRemark'", EditText.class);
    // The start and end time views get listeners, although onViewClicked has no case for their
    // ids.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    startTimeClickView = view;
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
    // Clicks on the activate view reach delKey through the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; onViewClicked finishes the activity for this id.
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
    VkDetailsActivity target = this.target;
    // Throws on a second call instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etRemark = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.mRecyclerview = null;
    target.btn = null;

    // The listeners capture the activity, so removing them releases that reference held by the
    // views.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    activateClickView.setOnClickListener(null);
    activateClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
