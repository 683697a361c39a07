/*
 * Shows the user's cars as a swipeable card stack, or an empty-state layout when there are none.
 * Each resume reloads the list through DataManager.getCarList. initList then moves the current car
 * to the front and hands that same list to CarCardAdapter, so adapter positions index the data
 * field directly. Card buttons reach onItemClickListener, which acts only on the top card and
 * opens the detail, location, trip or record screen. The switch and cancel buttons fill the shared
 * builder and cutType fields before showTipDialog, whose confirm handler reads both to change or
 * clear the current car and update ControlFragment.
 */
package com.renrono.kenide.fragment.garage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.nigle.cardstackview.CardStackLayoutManager;
import cn.nigle.cardstackview.CardStackView;
import cn.nigle.cardstackview.Direction;
import cn.nigle.cardstackview.StackFrom;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.ui.base.EasyFragment;
import com.renrono.kenide.ui.garage.cardetail.CarDetailsActivity;
import com.renrono.kenide.ui.garage.location.LocationActivity;
import com.renrono.kenide.ui.garage.vehicle_record.VehicleRecordActivity;
import com.renrono.kenide.ui.slide.trip_report.TripReportActivity;
import com.renrono.kenide.utils.AuthorityUtil;
import com.renrono.kenide.utils.PermissionUtils;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectionFrame;
import com.tencent.mmkv.MMKV;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyCarFragment extends EasyFragment {


    private static final String TAG = "我的车";
    /**
     * Shared instance returned by getInstance and cleared in onDestroy.
     */
    private static MyCarFragment instance = null;

    /**
     * Returns the same fragment until onDestroy clears the field; the first call after that builds
     * a new one.
     */
    public static MyCarFragment getInstance() {
        if (instance == null) {
            instance = new MyCarFragment();
        }
        return instance;
    }

    @BindView(R.id.car_list)
    CardStackView cardStackView;
    @BindView(R.id.ll_noting)
    LinearLayout llNoting;
    CardStackLayoutManager manager;
    private CarCardAdapter carCardAdapter;
    private List<NigleCar> data;
    /**
     * Starts at 0 and is not changed here; it is passed as text to the detail, trip and record
     * screens and picks the location branch.
     */
    private int type = 0;
    private SelectionFrame sf = null;
    /**
     * The prompt text and cutType are written by onItemCutListener before showTipDialog runs, and
     * confirmClick reads cutType later.
     */
    SpannableStringBuilder builder = new SpannableStringBuilder();
    String title = "";
    int cutType = 0;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_garage_carlist;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isFirstCreate) {
        // Views are bound and the manager is built only on first creation; onResume and both click
        // handlers use manager, so they rely on this having run.
        if (isFirstCreate) {
            ButterKnife.bind(this, getmRootView());
            manager = new CardStackLayoutManager(getContext());
            manager.setDirection(Direction.Left);
            manager.setStackFrom(StackFrom.BottomAndRight);
            // Starts at one visible card; initList raises this to the list size, capped at 3.
            manager.setVisibleCount(1);
            manager.setTranslationInterval(15f);
            manager.setScaleInterval(1f);
            manager.setMaxDegree(20f);
            manager.setSwipeThreshold(0.3f);
            cardStackView.setLayoutManager(manager);
            carCardAdapter = new CarCardAdapter(getContext(), new ArrayList<>(), onItemClickListener);
            cardStackView.setAdapter(carCardAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any prompt still open so the dialog does not outlive the fragment.
        Dialog sf = this.sf;
        if (sf != null) {
            sf.dismiss();
        }
        // Clears the singleton only if it still points here, so destroying an older instance
        // cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list loads asynchronously, so the top position read next is the one from before the
        // refresh; scrolling to it keeps the stack on the same card index.
        refrshMyList();
        int i = manager.getTopPosition();
        cardStackView.scrollToPosition(i);
    }


    private void initList(List<NigleCar> data) {
        if (data.size() != 0) {
            cardStackView.setVisibility(View.VISIBLE);
            llNoting.setVisibility(View.GONE);
            this.data = data;
            // Shows up to three stacked cards, e.g. 5 cars give 3 and 2 cars give 2.
            if (data.size() >= 3) {
                manager.setVisibleCount(3);
            } else {
                manager.setVisibleCount(data.size() == 0 ? 1 : data.size());
            }
            // Move the current car to the front of the stack
            for (int i = 0; i < data.size(); i++) {
                // The null check avoids unboxing a null value. Each flagged car is swapped into
                // index 0, so with [A, B*, C, D*] the list becomes [B, A, C, D] and then [D, A, C,
                // B], and the last flagged car wins.
                if (data.get(i).getCurrent() != null) {
                    if (data.get(i).getCurrent() == 1) {
                        Collections.swap(data, i, 0);
                    }
                }
            }
            // The adapter gets the reordered list, which is also the list stored in data.
            carCardAdapter.setList(data);
        } else {
            cardStackView.setVisibility(View.GONE);
            llNoting.setVisibility(View.VISIBLE);
        }

    }

    public void refrshMyList() {
        // The error callback is empty, so a failed request leaves the screen as it was.
        DataManager.getCarList(response -> {
            CarList carList = response;
            initList(carList.getData());
        }, eror -> {
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private final CarCardAdapter.OnItemClickListener onItemClickListener = new CarCardAdapter.OnItemClickListener() {

        @Override
        public void onItemClickListener(int position, int drawable) {
            // Taps on cards below the top one are ignored.
            if (manager.getTopPosition() != position) {
                return;
            }
            NigleCar car = data.get(position);
            // This is set before the screen is chosen, so it also holds this car for drawable
            // values with no branch.
            DataManager.toCar = car;
            if (drawable == 2) {
                CarDetailsActivity.forward(getContext(), type + "");
            } else if (drawable == 3) {
                String[] mPermissionList = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,};

                // When both location permissions are held the screen opens at once; otherwise the
                // request callbacks below repeat the same branch.
                if (EasyPermission.build().hasPermission(mPermissionList)) {
                    if (type == 1) {
                        // With type 1 the car's authority must pass AuthorityUtil.check with 256,
                        // else a toast is shown instead; any other type opens the location screen
                        // with extra type 2.
                        if (AuthorityUtil.check(car.getAuthority(), 256)) {
                            Intent intent = new Intent(getContext(), LocationActivity.class);
                            intent.putExtra("car_number", car.getNumber());
                            intent.putExtra("type", 1);
                            LocationActivity.forward(getContext(), intent);
                        } else {
                            ToastUtil.showToast(getContext(), "副钥匙无位置权限");
                        }

                    } else {
                        Intent intent = new Intent(getContext(), LocationActivity.class);
                        intent.putExtra("car_number", car.getNumber());
                        intent.putExtra("type", 2);
                        LocationActivity.forward(getContext(), intent);
                    }
                } else {
                    // Navigation is repeated in onDismissAsk and onPermissionsAccess, so the
                    // location screen can open from either callback.
                    PermissionUtils.requestLocationPermission(new EasyPermissionResult() {
                        @Override
                        public boolean onDismissAsk(int requestCode, @NonNull List<String> permissions) {
                            if (type == 1) {
                                if (AuthorityUtil.check(car.getAuthority(), 256)) {
                                    Intent intent = new Intent(getContext(), LocationActivity.class);
                                    intent.putExtra("car_number", car.getNumber());
                                    intent.putExtra("type", 1);
                                    LocationActivity.forward(getContext(), intent);
                                } else {
                                    ToastUtil.showToast(getContext(), "副钥匙无位置权限");
                                }

                            } else {
                                Intent intent = new Intent(getContext(), LocationActivity.class);
                                intent.putExtra("car_number", car.getNumber());
                                intent.putExtra("type", 2);
                                LocationActivity.forward(getContext(), intent);
                            }
                            // After navigating, the library's default result is returned.
                            return super.onDismissAsk(requestCode, permissions);
                        }

                        @Override
                        protected boolean onDismissAsk(int requestCode, @NonNull List<String> permissions, boolean hasDisMiss) {
                            return super.onDismissAsk(requestCode, permissions, hasDisMiss);
                        }

                        @Override
                        public void goToAppSettings() {
                            super.goToAppSettings();
                        }

                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            // On grant, the same type and authority check as the direct path runs.
                            super.onPermissionsAccess(requestCode);
                            if (type == 1) {
                                if (AuthorityUtil.check(car.getAuthority(), 256)) {
                                    Intent intent = new Intent(getContext(), LocationActivity.class);
                                    intent.putExtra("car_number", car.getNumber());
                                    intent.putExtra("type", 1);
                                    LocationActivity.forward(getContext(), intent);
                                } else {
                                    ToastUtil.showToast(getContext(), "副钥匙无位置权限");
                                }

                            } else {
                                Intent intent = new Intent(getContext(), LocationActivity.class);
                                intent.putExtra("car_number", car.getNumber());
                                intent.putExtra("type", 2);
                                LocationActivity.forward(getContext(), intent);
                            }
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                            super.onPermissionsDismiss(requestCode, permissions);
                        }

                        @Override
                        public void openAppDetails() {
                            super.openAppDetails();
                        }
                    });
                }
            } else if (drawable == 4) {
                TripReportActivity.forward(getContext(), type + "");
            } else if (drawable == 5) {
                VehicleRecordActivity.forward(getContext(), type + "");
            }
        }

        @Override
        public void onItemCutListener(int position, TextView view, TextView secondView) {
            if (manager.getTopPosition() != position) {
                return;
            }
            // The button's current label decides the mode; any label other than the two below does
            // nothing.
            String s = view.getText().toString().trim();
            NigleCar car = data.get(position);


            if (s.equals("切换")) {
                title = "确定切换为：" + car.getName();
                builder = new SpannableStringBuilder(title);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color_red));
                // The span starts at 6, the length of the six-character prefix, so only the car
                // name is colored; a four-character name spans 6 to 10.
                builder.setSpan(blueSpan, 6, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cutType = 1;
                showTipDialog(car, position);
            } else if (s.equals("取消")) {
                title = "确定取消当前车辆：" + car.getName();
                builder = new SpannableStringBuilder(title);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color_red));
                // The offset 9 matches the nine-character prefix here, again coloring only the
                // name.
                builder.setSpan(blueSpan, 9, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cutType = 2;
                showTipDialog(car, position);
            }
        }


    };

    private void showTipDialog(NigleCar car, int position) {
        // A new dialog is built on each call and replaces the field, so onDestroy dismisses only
        // the latest one.
        sf = new SelectionFrame(getContext());
        sf.setSomething(builder, new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
                sf.dismiss();
            }

            @Override
            public void confirmClick() {
                // Cleared to an empty string on both confirm paths before the car changes.
                MMKV.defaultMMKV().encode("car_model", "");
                if (cutType == 1) {
                    // Any previous current car is released and its device disconnected before the
                    // switch.
                    if (DataManager.getCurrentCar() != null) {
                        DataManager.changeCarToNull(DataManager.getCurrentCar());
                        DataManager.disConnectionDev();
                    }
                    // All flags are zeroed and then only the chosen car is set to 1; card order
                    // stays unchanged until the next initList moves it to the front.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCurrent(0);
                    }
                    DataManager.changeCar(car);
                    car.setCurrent(1);
                    sf.dismiss();
                    // Passes the new car to ControlFragment.getDev.
                    ControlFragment.getInstance(null, null).getDev(car);
                } else {
                    car.setCurrent(0);
                    DataManager.changeCarToNull(car);
                    DataManager.disConnectionDev();
                    sf.dismiss();
                    ControlFragment.getInstance(null, null).initHomeView();
                }
                // The top position is saved before the adapter refresh and restored after it,
                // keeping the same card in front.
                int i = manager.getTopPosition();
                carCardAdapter.notifyDataSetChanged();
                cardStackView.scrollToPosition(i);
            }
        });
        sf.show();
    }

}
