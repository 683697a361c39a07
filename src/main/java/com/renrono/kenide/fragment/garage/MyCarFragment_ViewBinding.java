/*
 * Generated ButterKnife binder that fills MyCarFragment's two view fields from the root view and
 * sets them back to null on unbind.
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

public class MyCarFragment_ViewBinding implements Unbinder {
    private MyCarFragment target;

    @UiThread
    public MyCarFragment_ViewBinding(MyCarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.cardStackView = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'cardStackView'", CardStackView.class);
        target.llNoting = Utils.findRequiredViewAsType(source, R.id.ll_noting, "field 'llNoting'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarFragment target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardStackView = null;
        target.llNoting = null;
    }
}
