/*
 * Hosts the garage screen, which has two tabs (my cars and borrowed cars) and a button that opens
 * AddCarActivity. getInstance caches a single instance in a static field, and onDestroy releases
 * it. On first creation the fragment binds its views with ButterKnife and shows MyCarFragment in
 * fragment_container. Each tab tap restyles the tab labels and underlines, then commits a new
 * transaction that replaces the container's content. All transactions go through the hosting
 * activity's fragment manager.
 */
package com.renrono.kenide.fragment.garage;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrono.kenide.R;
import com.renrono.kenide.ui.base.EasyFragment;
import com.renrono.kenide.ui.garage.addCar.AddCarActivity;

public class GarageFragment extends EasyFragment {

    @BindView(R.id.tv_my_car)
    TextView tvMyCar;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tv_borrow_car)
    TextView tvBorrowCar;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.ll_borrow_car)
    LinearLayout ll_borrow_car;
    @BindView(R.id.fragment_container)
    FrameLayout frameLayout;
    private FragmentManager fm;
    private FragmentTransaction transaction;
    private MyCarFragment myCarFragment;
    private BorrowCarFragment borrowCarFragment;
    @SuppressLint("StaticFieldLeak")
    private static GarageFragment instance;

    /**
     * Returns the cached instance when one exists, so param1 and param2 are stored only on the
     * first call and are ignored afterwards.
     */
    public static GarageFragment getInstance(String param1, String param2) {
        if (instance == null) {
            instance = new GarageFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_garage;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean firstCreated) {
        // The firstCreated guard keeps a later call from binding again or adding the child
        // fragments a second time.
        if (firstCreated) {
            // Binding must come first, because the click handlers restyle the bound tab views.
            ButterKnife.bind(this, getmRootView());
            //引入fragment
            myCarFragment = MyCarFragment.getInstance();
            borrowCarFragment = new BorrowCarFragment();
            fm = requireActivity().getSupportFragmentManager();//当前Activity
            transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, myCarFragment);
            transaction.add(R.id.fragment_container, borrowCarFragment);
            // This replace runs in the same transaction as the two adds and removes every fragment
            // in the container except myCarFragment. The my-cars page is therefore the one shown
            // after the commit.
            transaction.replace(R.id.fragment_container, myCarFragment);
            transaction.commit();
        }
    }

    @OnClick({R.id.ll_our_car, R.id.ll_borrow_car, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_our_car:
                ourCarUI();
                break;
            case R.id.rl_more:
                // Opens the add-car screen with an empty string argument.
                AddCarActivity.forward(getContext(), "");
                break;
            case R.id.ll_borrow_car:
                borrowCarUI();
                break;
        }
    }

    private void borrowCarUI() {
        // The active tab is white, bold and 16sp with its underline visible; the other tab turns
        // gray at 14sp with its underline hidden.
        tvBorrowCar.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvBorrowCar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvBorrowCar.setTextSize(16);
        line2.setVisibility(View.VISIBLE);
        tvMyCar.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        tvMyCar.setTextSize(14);
        line1.setVisibility(View.INVISIBLE);
        // Each switch needs a fresh transaction, because a committed FragmentTransaction cannot be
        // committed again.
        transaction = fm.beginTransaction();
        if (myCarFragment != null) {
            transaction.replace(R.id.fragment_container, borrowCarFragment);
        } else {
            transaction.replace(R.id.fragment_container, new BorrowCarFragment());
        }
        transaction.commit();
    }

    /**
     * 我的车辆ui
     */
    private void ourCarUI() {
        tvMyCar.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvMyCar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMyCar.setTextSize(16);
        line1.setVisibility(View.VISIBLE);
        tvBorrowCar.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        tvBorrowCar.setTextSize(14);
        line2.setVisibility(View.INVISIBLE);
        transaction = fm.beginTransaction();
        if (myCarFragment != null) {
            transaction.replace(R.id.fragment_container, myCarFragment);
        } else {
            transaction.replace(R.id.fragment_container, new MyCarFragment());
        }
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this object, so a newer instance
        // created in the meantime stays cached.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false, reporting that this fragment consumes no key events.
        return false;
    }

}
