/*
 * Looks up ServeFragment's recycler, banner, web view and progress bar by id in the given root
 * view, and sets them back to null in unbind. ServeFragment reaches this class through
 * ButterKnife.bind in onActivityCreated, so these fields stay null until that call.
 */
package com.renrono.kenide.fragment.serve;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrono.kenide.R;
import com.zhpan.bannerview.BannerViewPager;

public class ServeFragment_ViewBinding implements Unbinder {
  private ServeFragment target;

  @UiThread
  public ServeFragment_ViewBinding(ServeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerview'", RecyclerView.class);
    // BannerViewPager is looked up by its raw class, so the field's generic types are not checked
    // here.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.service_ad, "field 'bannerViewPager'", BannerViewPager.class);
    target.wvTuijian = Utils.findRequiredViewAsType(source, R.id.wv_tuijian, "field 'wvTuijian'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.bannerViewPager = null;
    target.wvTuijian = null;
    target.progressBar = null;
  }
}
