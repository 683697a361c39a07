/*
 * Connects AddCarActivity's layout to its fields and click handling. The constructor finds each
 * required view by id under a source view and assigns six activity fields. It also sends clicks on
 * five views, the licence EditText among them, to target.onViewClicked. unbind undoes this exactly
 * once: it nulls the activity fields and clears the listeners. The View fields here exist only so
 * unbind can reach those listeners again.
 */
package com.renrono.kenide.ui.garage.addCar;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class AddCarActivity_ViewBinding implements Unbinder {
    private AddCarActivity target;

    private View etLicenseView;
    private View acIvCloseView;
    private View acNextView;
    private View acSaoView;
    private View acDateView;

    @UiThread
    public AddCarActivity_ViewBinding(AddCarActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_license, "field 'etLicense' and method 'onViewClicked'");
        // castView checks that the same view is an EditText before it is stored on the activity.
        target.etLicense = Utils.castView(view, R.id.et_license, "field 'etLicense'", EditText.class);
        // Kept so unbind can remove the listener set just below.
        etLicenseView = view;

        // The debouncing listener folds rapid repeat taps into one call, so onViewClicked is not
        // run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener, so they are only assigned to the activity and not kept in
        // this object.
        target.etSerial = Utils.findRequiredViewAsType(source, R.id.et_serial, "field 'etSerial'", EditText.class);
        target.etFrame = Utils.findRequiredViewAsType(source, R.id.et_frame, "field 'etFrame'", EditText.class);
        target.etEngine = Utils.findRequiredViewAsType(source, R.id.et_engine, "field 'etEngine'", EditText.class);
        target.acTvDate = Utils.findRequiredViewAsType(source, R.id.ac_tv_date, "field 'acTvDate'", TextView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);

        // The close, next, scan and date views have no field on the activity; they are found only
        // to attach a click listener.
        view = Utils.findRequiredView(source, R.id.ac_iv_close, "method 'onViewClicked'");
        acIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_next, "method 'onViewClicked'");
        acNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_sao, "method 'onViewClicked'");
        acSaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_date, "method 'onViewClicked'");
        acDateView = view;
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
        AddCarActivity target = this.target;
        // A second unbind fails here instead of repeating the cleanup on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call trips the check above.
        this.target = null;

        target.etLicense = null;
        target.etSerial = null;
        target.etFrame = null;
        target.etEngine = null;
        target.acTvDate = null;
        target.keyboardView = null;

        // Removing each listener drops the anonymous class that captures the activity, so the
        // views no longer hold it.
        etLicenseView.setOnClickListener(null);
        etLicenseView = null;
        acIvCloseView.setOnClickListener(null);
        acIvCloseView = null;
        acNextView.setOnClickListener(null);
        acNextView = null;
        acSaoView.setOnClickListener(null);
        acSaoView = null;
        acDateView.setOnClickListener(null);
        acDateView = null;
    }
}
