/*
 * Connects AddCarSuccessActivity's name field and confirm button, and attaches debouncing click
 * listeners to the confirm and close views that both call onViewClicked. unbind reverses this once
 * by clearing the fields and detaching the listeners; a second call throws.
 */
package com.renrono.kenide.ui.garage.addCarSuccess;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class AddCarSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddCarSuccessActivity target;

    /**
     * Confirm view, kept so unbind can detach its listener.
     */
    private View view7f09007a;
    /**
     * Close view, kept for the same reason.
     */
    private View view7f09007b;

    @UiThread
    public AddCarSuccessActivity_ViewBinding(AddCarSuccessActivity target) {
        // Looks the views up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCarSuccessActivity_ViewBinding(final AddCarSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
        // The description string names the field and method in the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.as_confrim, "field 'asConfrim' and method 'onViewClicked'");
        target.asConfrim = Utils.castView(view, R.id.as_confrim, "field 'asConfrim'", TextView.class);
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View ap) {
                target.onViewClicked(ap);
            }
        });
        view = Utils.findRequiredView(source, R.id.as_iv_close, "method 'onViewClicked'");
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View ap) {
                target.onViewClicked(ap);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind call throw.
        this.target = null;

        target.etCarName = null;
        target.asConfrim = null;

        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
    }
}
