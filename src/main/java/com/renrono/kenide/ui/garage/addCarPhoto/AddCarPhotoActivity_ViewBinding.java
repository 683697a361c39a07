/*
 * Connects AddCarPhotoActivity's layout to its code. The constructor stores the photo preview
 * ImageView on the activity and sends clicks on four views (close, next, album and camera) to
 * target.onViewClicked through debouncing listeners. unbind may be called once: it nulls the
 * activity field and removes each listener, using the View references kept in this object.
 */
package com.renrono.kenide.ui.garage.addCarPhoto;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class AddCarPhotoActivity_ViewBinding implements Unbinder {
    private AddCarPhotoActivity target;

    private View acIvCloseView;
    private View acNextView;
    private View acPhotoAlbumView;
    private View acPhotoView;

    @UiThread
    public AddCarPhotoActivity_ViewBinding(AddCarPhotoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCarPhotoActivity_ViewBinding(AddCarPhotoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if ac_iv_photo is absent or is not an ImageView, so a layout mismatch fails at
        // bind time instead of at first use.
        target.acIvPhoto = Utils.findRequiredViewAsType(source, R.id.ac_iv_photo, "field 'acIvPhoto'", ImageView.class);

        // The clickable views have no field on the activity; they are kept here only so unbind can
        // detach their listeners.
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
        view = Utils.findRequiredView(source, R.id.ac_photo_album, "method 'onViewClicked'");
        acPhotoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_photo, "method 'onViewClicked'");
        acPhotoView = view;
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
        AddCarPhotoActivity target = this.target;
        // A repeated unbind throws instead of silently touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acIvPhoto = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views stop holding it.
        acIvCloseView.setOnClickListener(null);
        acIvCloseView = null;
        acNextView.setOnClickListener(null);
        acNextView = null;
        acPhotoAlbumView.setOnClickListener(null);
        acPhotoAlbumView = null;
        acPhotoView.setOnClickListener(null);
        acPhotoView = null;
    }
}
