/*
 * Shows the user's borrowed cars as a left-swipe card stack and routes card actions to other
 * screens. Each onResume calls refrshBorrowList, whose DataManager.getCarList2 callback passes the
 * list to initList. initList switches between the stack and the empty layout, moves the current
 * car to the front and fills the adapter. Card clicks read the car at the top position from data
 * and store it in DataManager.toCar before opening the detail, location, trip report or record
 * page. Switch and cancel actions set title, builder and cutType, then showTipDialog asks for
 * confirmation and updates the current car through DataManager and ControlFragment.
 */
package com.renrono.kenide.fragment.garage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.nigle.cardstackview.CardStackLayoutManager;
import cn.nigle.cardstackview.CardStackView;
import cn.nigle.cardstackview.Direction;
import cn.nigle.cardstackview.StackFrom;

import com.renrono.kenide.R;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.ui.base.EasyFragment;
import com.renrono.kenide.ui.garage.cardetail.CarDetailsActivity;
import com.renrono.kenide.ui.garage.location.LocationActivity;
import com.renrono.kenide.ui.garage.vehicle_record.VehicleRecordActivity;
import com.renrono.kenide.ui.slide.trip_report.TripReportActivity;
import com.renrono.kenide.utils.AuthorityUtil;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectionFrame;
import com.tencent.mmkv.MMKV;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public class BorrowCarFragment extends EasyFragment {
    private static BorrowCarFragment instance = null;
    private static final String TAG = "借的车";
    @BindView(R.id.car_list)
    CardStackView cardStackView;// 卡片视图
    @BindView(R.id.ll_noting)
    LinearLayout llNoting;// 没有车时显示

    /**
     * Set only by initList when the list is not empty; the click listeners index into it by card
     * position, so they rely on initList having run first.
     */
    private List<NigleCar> data;// 车辆数据
    CardStackLayoutManager manager;// 他用于管理卡片层叠布局中元素的显示和滚动等操作。其中，他管理的是每一个卡片条目的显示布局、滚动方向等控制。
    private CarCardAdapter carCardAdapter;// 卡片适配器

    private SelectionFrame sf = null;

    /**
     * Also decides, on location clicks, whether the authority check runs and which "type" extra (1
     * or 2) LocationActivity receives.
     */
    private int type = 1;// 车辆类型，作为参数传给详情、行程报告等页面

    /**
     * Creates the shared instance lazily; once onDestroy clears it, the next call builds a fresh
     * fragment.
     */
    public static BorrowCarFragment getInstance() {
        if (instance == null) {
            instance = new BorrowCarFragment();
        }
        return instance;
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_garage_carlist;
    }

    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState, boolean isFirstInflate) {
        // View binding and the layout manager are set up only on the first inflation, and later
        // calls reuse the manager and adapter built here.
        if (isFirstInflate) {
            ButterKnife.bind(this, getmRootView());

            manager = new CardStackLayoutManager(getContext());
            manager.setDirection(Direction.Left);
            manager.setStackFrom(StackFrom.BottomAndRight);// 卡片堆叠开始的角度
            manager.setVisibleCount(1);// 设置卡片层叠布局展示几个条目
            manager.setTranslationInterval(15.0f);
            manager.setScaleInterval(1.0f);
            manager.setMaxDegree(20.0f);
            manager.setSwipeThreshold(0.3f);

            cardStackView.setLayoutManager(manager);
            // The adapter starts empty; initList fills it later through setList, and every card
            // action comes back through onItemClickListener.
            carCardAdapter = new CarCardAdapter(getContext(), new ArrayList<>(), onItemClickListener);
            cardStackView.setAdapter(carCardAdapter);
        }
    }

    @Override
    public void onDestroy() {
        if (sf != null) {
            sf.dismiss();
        }
        // Clears the static reference only while it still points at this fragment, so a newer
        // instance created by getInstance is not dropped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Returning false leaves the key event unhandled by this fragment.
        return false;
    }

    private final CarCardAdapter.OnItemClickListener onItemClickListener = new CarCardAdapter.OnItemClickListener() {

        @Override
        public void onItemClickListener(int position, int type) {
            if (manager.getTopPosition() != position) {
                // 防止多个卡片的事件同时触发
                return;
            }
            // The car is stored in DataManager.toCar for every action type before branching, even
            // when the location branch ends in a toast.
            NigleCar toCar = (NigleCar) data.get(position);
            DataManager.toCar = toCar;
            if (type == 2) {
                CarDetailsActivity.forward(getContext(), BorrowCarFragment.this.type + "");
            } else if (type == 3) {
                // 寻找车辆
                String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                // If both location permissions are already held, navigation happens at once;
                // otherwise the same navigation runs from the request callbacks below.
                if (EasyPermission.build().hasPermission(locationPermissions)) {
                    // 拥有了权限，执行核心功能
                    if (BorrowCarFragment.this.type == 1) {
                        // For type 1 the car's authority must pass AuthorityUtil.check against
                        // 256; if the check fails, a toast appears instead of the page opening.
                        if (AuthorityUtil.check(toCar.getAuthority(), 256)) {
                            Intent intent = new Intent(getContext(), LocationActivity.class);
                            intent.putExtra("car_number", toCar.getNumber());
                            intent.putExtra("type", 1);
                            // 车辆寻车页
                            LocationActivity.forward(getContext(), intent);
                        } else {
                            ToastUtil.showToast(getContext(), "副钥匙无位置权限");
                        }
                    } else {
                        Intent intent = new Intent(getContext(), LocationActivity.class);
                        intent.putExtra("car_number", toCar.getNumber());
                        intent.putExtra("type", 2);
                        LocationActivity.forward(getContext(), intent);
                    }
                } else {

                    PermissionAlertInfo requestCallBack = new PermissionAlertInfo("位置权限使用说明",
                            "动擎E刻需要申请定位权限，以便能够获取当前位置信息，用于计算和车辆位置的距离。拒绝或取消授权将影响以上功能，不影响使用其他服务。");
                    // Requests both permissions under code 103 with the explanatory alert;
                    // navigation then runs from onPermissionsAccess when permission is granted,
                    // and also from onDismissAsk.
                    EasyPermission.build().mRequestCode(103).mAlertInfo(requestCallBack).setAutoOpenAppDetails(true).mPerms(locationPermissions)
                            .mResult(new EasyPermissionResult() {
                                @Override
                                public boolean onDismissAsk(int requestCode, List<String> perms) {
                                    // Navigation also runs when the ask dialog is dismissed,
                                    // before the default return value is passed back.
                                    if (BorrowCarFragment.this.type == 1) {// 车辆寻车页
                                        if (AuthorityUtil.check(toCar.getAuthority(), 256)) {
                                            Intent intent = new Intent(getContext(), LocationActivity.class);
                                            intent.putExtra("car_number", toCar.getNumber());
                                            intent.putExtra("type", 1);
                                            LocationActivity.forward(getContext(), intent);
                                        } else {
                                            ToastUtil.showToast(getContext(), "副钥匙无位置权限");
                                        }
                                    } else {
                                        Intent intent = new Intent(getContext(), LocationActivity.class);
                                        intent.putExtra("car_number", toCar.getNumber());
                                        intent.putExtra("type", 2);
                                        LocationActivity.forward(getContext(), intent);
                                    }

                                    return super.onDismissAsk(requestCode, perms);
                                }

                                @Override
                                public void onPermissionsAccess(int requestCode) {
                                    super.onPermissionsAccess(requestCode);
                                    if (BorrowCarFragment.this.type == 1) {// 车辆寻车页
                                        if (AuthorityUtil.check(toCar.getAuthority(), 256)) {
                                            Intent intent = new Intent(getContext(), LocationActivity.class);
                                            intent.putExtra("car_number", toCar.getNumber());
                                            intent.putExtra("type", 1);
                                            LocationActivity.forward(getContext(), intent);
                                        } else {
                                            ToastUtil.showToast(getContext(), "副钥匙无位置权限");
                                        }
                                    } else {
                                        Intent intent = new Intent(getContext(), LocationActivity.class);
                                        intent.putExtra("car_number", toCar.getNumber());
                                        intent.putExtra("type", 2);
                                        LocationActivity.forward(getContext(), intent);
                                    }
                                }

                                @Override
                                public void onPermissionsDismiss(int requestCode, List<String> perms) {
                                    super.onPermissionsDismiss(requestCode, perms);
                                }

                                @Override
                                public void openAppDetails() {
                                    super.openAppDetails();
                                }
                            }).requestPermission();
                }

            } else if (type == 4) {
                // 跳转到 行程报告
                TripReportActivity.forward(getContext(), BorrowCarFragment.this.type + "");

            } else if (type == 5) {
                // 车辆档案
                VehicleRecordActivity.forward(getContext(), BorrowCarFragment.this.type + "");
            }
        }

        @Override
        public void onItemCutListener(int position, TextView tv, TextView tv2) {
            if (manager.getTopPosition() != position) {
                // 防止多个卡片的事件同时触发
                return;
            }
            // The button label decides the action; any label other than the two handled ones
            // leaves the method without showing a dialog.
            String trim = tv.getText().toString().trim();
            NigleCar car = (NigleCar) data.get(position);
            if (trim.equals("切换")) {
                title = "确定切换为：" + car.getName();
                builder = new SpannableStringBuilder(title);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color_red));
                // Starting the span at 6, the length of the fixed prefix, colours only the car
                // name red; for a car named X the title has length 7 and the span covers index 6
                // only.
                builder.setSpan(redSpan, 6, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // cutType must be set before showTipDialog because confirmClick reads it when the
                // user confirms: 1 switches to this car, and 2 clears it.
                cutType = 1;
                showTipDialog(car, position);
            } else if (trim.equals("取消")) {
                title = "确定取消当前车辆：" + car.getName();
                builder = new SpannableStringBuilder(title);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color_red));
                // Same scheme with the longer 9-character prefix, so again only the name is red.
                builder.setSpan(redSpan, 9, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cutType = 2;
                showTipDialog(car, position);
            }
        }

    };

    private void initList(List<NigleCar> list) {
        // An empty list only swaps the stack for the empty layout; data and the adapter keep their
        // previous contents.
        if (list.size() != 0) {
            cardStackView.setVisibility(View.VISIBLE);
            llNoting.setVisibility(View.GONE);
            this.data = list;
            // 车辆数
            if (list.size() >= 3) {
                manager.setVisibleCount(3);
            } else {
                manager.setVisibleCount(list.size() == 0 ? 1 : list.size());
            }
            // Each car flagged current is swapped to index 0 in place; with [A, B, C] and C
            // current, i = 2 gives [C, B, A]. If several cars are flagged, the last one ends on
            // top.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCurrent() != null && list.get(i).getCurrent() == 1) {
                    Collections.swap(list, i, 0);
                }
            }
            carCardAdapter.setList(list);
        } else {
            cardStackView.setVisibility(View.GONE);
            llNoting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dialog text and action chosen by onItemCutListener and read by showTipDialog and
     * confirmClick; they hold only the most recent choice.
     */
    SpannableStringBuilder builder = new SpannableStringBuilder();
    String title = "";
    int cutType = 0;

    private void showTipDialog(final NigleCar car, final int position) {
        // Each call replaces sf with a new SelectionFrame, and onDestroy dismisses only the latest
        // one.
        sf = new SelectionFrame(getContext());
        SelectionFrame.OnSelectionFrameClickListener listener = new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
                sf.dismiss();
            }

            @Override
            public void confirmClick() {
                // The stored "car_model" entry is blanked on every confirmation, for both switch
                // and cancel.
                MMKV.defaultMMKV().encode("car_model", "");
                if (cutType == 1) {
                    // Any existing current car is cleared and disconnected before the new one is
                    // set, and every loaded car's flag is reset so only the chosen car ends with
                    // current 1.
                    if (DataManager.getCurrentCar() != null) {
                        DataManager.changeCarToNull(DataManager.getCurrentCar());
                        DataManager.disConnectionDev();
                    }
                    for (int i = 0; i < data.size(); i++) {
                        ((NigleCar) data.get(i)).setCurrent(0);
                    }
                    DataManager.changeCar(car);
                    car.setCurrent(1);
                    ControlFragment.getInstance(null, null).getDev(car);
                } else {
                    car.setCurrent(0);
                    DataManager.changeCarToNull(car);
                    DataManager.disConnectionDev();
                    ControlFragment.getInstance(null, null).initHomeView();
                }
                // The top position is read before notifyDataSetChanged and scrolled back to
                // afterwards, so the same card stays on top of the redrawn stack.
                int p = manager.getTopPosition();
                carCardAdapter.notifyDataSetChanged();
                cardStackView.scrollToPosition(p);
            }
        };
        sf.setSomething(builder, listener);
        sf.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top card index is saved before the refresh and scrolled back to after it, so the
        // same index is on top when the fragment resumes.
        int p = manager.getTopPosition();
        refrshBorrowList();
        cardStackView.scrollToPosition(p);
    }

    public void refrshBorrowList() {
        // On success the response's data list goes to initList; the error callback is empty, so a
        // failed request leaves the cards as they were.
        DataManager.getCarList2(carlistResponse -> {
            initList(carlistResponse.getData());
        }, throwable -> {

        });
    }

}
