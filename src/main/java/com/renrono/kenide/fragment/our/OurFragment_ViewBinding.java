/*
 * Connects OurFragment's @BindView fields and onViewClicked to the views in its layout. The
 * constructor looks up each id in the source view and fails if a required view is missing or has
 * the wrong type. It gives the four clickable views debouncing listeners that all forward to
 * onViewClicked. Those four views are also kept in fields so that unbind can remove their
 * listeners; unbind nulls every bound field and can run only once.
 */
package com.renrono.kenide.fragment.our;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrono.kenide.R;

public class OurFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private OurFragment target;
    private View viewIvHead;
    private View viewPayVip;
    private View viewTvLiuliang;
    private View viewRlSetting;

    @UiThread
    public OurFragment_ViewBinding(final OurFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws, quoting the given description, if the id is missing or
        // the view has another type.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerview'", RecyclerView.class);


        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mAvatarImg' and method 'onViewClicked'");
        target.mAvatarImg = Utils.castView(view, R.id.iv_head, "field 'mAvatarImg'", ImageView.class);
        viewIvHead = view;
        // DebouncingOnClickListener ignores further clicks until the next main-loop pass, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);


        target.mHr = Utils.findRequiredViewAsType(source, R.id.me_hr, "field 'mHr'", TextView.class);
        target.mKm = Utils.findRequiredViewAsType(source, R.id.me_km, "field 'mKm'", TextView.class);
        target.mKlv = Utils.findRequiredViewAsType(source, R.id.me_klv, "field 'mKlv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.pay_vip, "field 'mPayVip' and method 'onViewClicked'");
        target.mPayVip = Utils.castView(view, R.id.pay_vip, "field 'mPayVip'", TextView.class);
        viewPayVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.tv_liuliang, "field 'tvLiuliang' and method 'onViewClicked'");
        target.tvLiuliang = Utils.castView(view1, R.id.tv_liuliang, "field 'tvLiuliang'", TextView.class);
        viewTvLiuliang = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // rl_setting has no matching field in the fragment, so only its listener is set and the
        // view is remembered.
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
        viewRlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        OurFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mAvatarImg = null;
        target.mNickNameTv = null;
        target.mHr = null;
        target.mKm = null;
        target.mKlv = null;

        target.mPayVip = null;
        target.tvLiuliang = null;

        // Removing the listeners stops the views from holding the fragment, which each anonymous
        // listener captures as target.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewPayVip.setOnClickListener(null);
        viewPayVip = null;
        viewTvLiuliang.setOnClickListener(null);
        viewTvLiuliang = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
    }
}
