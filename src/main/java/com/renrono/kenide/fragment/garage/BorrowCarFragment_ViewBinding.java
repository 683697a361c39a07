/*
 * Looks up the card stack and the empty-state layout by id in the given view and assigns them to
 * BorrowCarFragment's fields, failing if either is missing or of the wrong type; unbind sets both
 * fields back to null.
 */
package com.renrono.kenide.fragment.garage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.nigle.cardstackview.CardStackView;

import com.renrono.kenide.R;

public class BorrowCarFragment_ViewBinding implements Unbinder {
  private BorrowCarFragment target;

  @UiThread
  public BorrowCarFragment_ViewBinding(BorrowCarFragment target, View source) {
    this.target = target;

    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'cardStackView'", CardStackView.class);
    target.llNoting = Utils.findRequiredViewAsType(source, R.id.ll_noting, "field 'llNoting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowCarFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStackView = null;
    target.llNoting = null;
  }
}
