/*
 * Connects PhyDetailsActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, fails if one is missing or of the wrong type, and wires
 * rl_return to onViewClicked through a debouncing listener. unbind reverses this and may run only
 * once.
 */
package com.renrono.kenide.ui.garage.physicaldetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;
import com.renrono.kenide.view.MusicPlayerView;

public class PhyDetailsActivity_ViewBinding implements Unbinder {
    private PhyDetailsActivity target;

    /**
     * Keeps the rl_return view so unbind can detach its click listener.
     */
    private View view7f09034f;

    @UiThread
    public PhyDetailsActivity_ViewBinding(PhyDetailsActivity target) {
        // Uses the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhyDetailsActivity_ViewBinding(final PhyDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.phyCir = Utils.findRequiredViewAsType(source, R.id.phy_cir, "field 'phyCir'", MusicPlayerView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_return, "method 'onViewClicked'");
        view7f09034f = view;
        // DebouncingOnClickListener drops further clicks that arrive straight after one has been
        // handled, so a quick double tap calls finish once.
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
        PhyDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phyCir = null;
        target.mRecyclerview = null;

        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
    }
}
