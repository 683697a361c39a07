/*
 * Connects the views of PermiSettingActivity's layout to that activity's fields and sends clicks
 * on eight of them to its onClick, then undoes both in unbind. The one-argument constructor
 * searches from the window's decor view, while the two-argument one looks up each id under the
 * given root. Each lookup fails with an exception naming the field or method when a required view
 * is absent or has the wrong type. Each click listener is a ButterKnife DebouncingOnClickListener.
 * unbind may run once per binding: it clears the activity's fields and detaches every listener it
 * set.
 */
package com.renrono.kenide.ui.our.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class PermiSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private PermiSettingActivity target;

    /**
     * Each view that got a click listener is kept here so unbind can remove that listener; the
     * last three have no matching field in the activity and are held only here.
     */
    private View viewBtnFloat;
    private View viewBtnBretty;
    private View viewBtnBackground;
    private View viewBtnSleep;
    private View viewBtnNotifi;
    private View viewIvTitleLeft;
    private View viewBtnAutoManage;
    private View viewBtnBackRun;

    @UiThread
    public PermiSettingActivity_ViewBinding(PermiSettingActivity target) {
        // Uses the whole window as the search root, so every required id must already be present
        // in the content set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermiSettingActivity_ViewBinding(final PermiSettingActivity target, View source) {
        this.target = target;

        View view;
        // The text argument names the binding and appears in the exception thrown if the id is
        // missing or is not a LinearLayout.
        target.llNotifications = Utils.findRequiredViewAsType(source, R.id.ll_notifications, "field 'llNotifications'", LinearLayout.class);
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
        target.llSleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
        target.llBackRun = Utils.findRequiredViewAsType(source, R.id.ll_backRun, "field 'llBackRun'", LinearLayout.class);
        target.llAutoManage = Utils.findRequiredViewAsType(source, R.id.ll_autoManage, "field 'llAutoManage'", LinearLayout.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        // The view is fetched untyped first because it both fills a typed field and receives a
        // listener; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_float, "field 'btnFloat' and method 'onClick'");
        target.btnFloat = Utils.castView(view, R.id.btn_float, "field 'btnFloat'", Button.class);
        viewBtnFloat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick, which must tell the clicked
                // views apart by id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bretty, "field 'btnBretty' and method 'onClick'");
        target.btnBretty = Utils.castView(view, R.id.btn_bretty, "field 'btnBretty'", Button.class);
        viewBtnBretty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_background, "field 'btnBackground' and method 'onClick'");
        target.btnBackground = Utils.castView(view, R.id.btn_background, "field 'btnBackground'", Button.class);
        viewBtnBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sleep, "field 'btnSleep' and method 'onClick'");
        target.btnSleep = Utils.castView(view, R.id.btn_sleep, "field 'btnSleep'", Button.class);
        viewBtnSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_notifi, "field 'btnNotifi' and method 'onClick'");
        target.btnNotifi = Utils.castView(view, R.id.btn_notifi, "field 'btnNotifi'", Button.class);
        viewBtnNotifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a listener is attached here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClick'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_autoManage, "method 'onClick'");
        viewBtnAutoManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_backRun, "method 'onClick'");
        viewBtnBackRun = view;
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
        PermiSettingActivity target = this.target;
        // Reading target and clearing it before any other work makes a repeated unbind throw
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references keeps the activity from holding views once unbound.
        target.llNotifications = null;
        target.llBackground = null;
        target.llSleep = null;
        target.llBackRun = null;
        target.llAutoManage = null;
        target.tvTitleCenter = null;
        target.btnFloat = null;
        target.btnBretty = null;
        target.btnBackground = null;
        target.btnSleep = null;
        target.btnNotifi = null;

        // Each anonymous listener captures target, so removing the listeners stops a still-living
        // view from keeping the activity reachable.
        viewBtnFloat.setOnClickListener(null);
        viewBtnFloat = null;
        viewBtnBretty.setOnClickListener(null);
        viewBtnBretty = null;
        viewBtnBackground.setOnClickListener(null);
        viewBtnBackground = null;
        viewBtnSleep.setOnClickListener(null);
        viewBtnSleep = null;
        viewBtnNotifi.setOnClickListener(null);
        viewBtnNotifi = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewBtnAutoManage.setOnClickListener(null);
        viewBtnAutoManage = null;
        viewBtnBackRun.setOnClickListener(null);
        viewBtnBackRun = null;
    }
}
