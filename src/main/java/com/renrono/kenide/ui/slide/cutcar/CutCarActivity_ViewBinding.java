/*
 * Binds CutCarActivity's two fields and its return-button handler by view id. The constructor
 * looks up the required views under the source view and routes clicks on rl_return to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener;
 * because it nulls target first, a second call throws.
 */
package com.renrono.kenide.ui.slide.cutcar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.nigle.cardstackview.CardStackView;

import com.renrono.kenide.R;

public class CutCarActivity_ViewBinding implements Unbinder {
  private CutCarActivity target;

  private View rlReturn;

  @UiThread
  public CutCarActivity_ViewBinding(CutCarActivity target) {
    // The single-argument form uses the activity window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutCarActivity_ViewBinding(final CutCarActivity target, View source) {
    this.target = target;

    View view;
    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.car_card_view, "field 'cardStackView'", CardStackView.class);
    target.llNoting = Utils.findRequiredViewAsType(source, R.id.ll_noting, "field 'llNoting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
    // The return view is kept so unbind can detach its click listener.
    rlReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStackView = null;
    target.llNoting = null;

    rlReturn.setOnClickListener(null);
    rlReturn = null;
  }
}
