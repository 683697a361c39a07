/*
 * Lets the user choose which of their cars is current, shown as a card stack that swipes to the
 * left. On every resume it fetches the car list through DataManager, moves the current car to the
 * front, and hands the list to the adapter; an empty result shows a placeholder instead. Tapping
 * the button on the top card builds a confirmation message with the car name in red, records the
 * action in cutType, and opens a SelectionFrame. Confirming either switches to that car or clears
 * it as current, then updates ControlFragment and redraws the stack. The builder, cutType and sf
 * fields carry state from the tap to the dialog callback.
 */
package com.renrono.kenide.ui.slide.cutcar;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nigle.cardstackview.CardStackLayoutManager;
import cn.nigle.cardstackview.CardStackView;
import cn.nigle.cardstackview.Direction;
import cn.nigle.cardstackview.StackFrom;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.view.SelectionFrame;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CutCarActivity extends BaseAppCompatActivity {

    private static final String TAG = "切换车辆";
    @BindView(R.id.car_card_view)
    CardStackView cardStackView;
    @BindView(R.id.ll_noting)
    LinearLayout llNoting;
    private CardStackLayoutManager manager;
    private CutCarAdapter cutCarAdapter;
    private List<NigleCar> data;
    private SelectionFrame sf;
    /**
     * 1 means switch to the tapped car, 2 means cancel it as current. It is set just before
     * showTipDialog and read in confirmClick, where any value other than 1 takes the cancel path.
     */
    int cutType = 0;
    SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Starts this screen, passing the given string as the "default_data" extra.
     */
    public static void forward(Context context, String s){
        Intent intent = new Intent(context, CutCarActivity.class);
        intent.putExtra("default_data", s);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_car;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The stack shows a single card until data arrives; initList later raises the visible
        // count to match the list size.
        manager = new CardStackLayoutManager(this);
        manager.setDirection(Direction.Left);
        manager.setStackFrom(StackFrom.BottomAndRight);
        manager.setVisibleCount(1);
        manager.setMaxDegree(15.0f);
        manager.setScaleInterval(1.0f);
        manager.setTranslationInterval(20.0f);
        manager.setSwipeThreshold(0.3f);

        cardStackView.setLayoutManager(manager);
        // The adapter starts empty; real data reaches it through setList in initList after getCar
        // returns.
        cutCarAdapter = new CutCarAdapter(this, new ArrayList<>(), onItemClickListener);
        cardStackView.setAdapter(cutCarAdapter);

    }


    private final CutCarAdapter.OnItemClickListener onItemClickListener =  new CutCarAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position, int subPosition) {

        }

        @Override
        public void onItemCutListener(int position, TextView cut) {
            // Only the top card reacts. Buttons on cards lower in the stack can be visible, but
            // taps on them are ignored.
            if (manager.getTopPosition() != position ){
                Log.d(TAG, "onItemCutListener: 禁止底层车辆被点击");
                return;
            }
            // The action is chosen from the label CutCarAdapter wrote on the button: "切换" for a
            // car that is not current, "当前" for the current one.
            String cutName = cut.getText().toString().trim();
            NigleCar car = data.get(position);
            if (cutName.equals("切换")) {
                String temp = "确定切换为：" + car.getName() ;
                builder = new SpannableStringBuilder(temp);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(CutCarActivity.this, R.color.main_color_red));
                // The span starts at 6, the length of the "确定切换为：" prefix, so only the car name
                // turns red. For example, name "A" makes a 7-character string and colours index 6
                // only.
                builder.setSpan(redSpan, 6, temp.length(),   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cutType = 1;
                showTipDialog(car,position);
            } else if (cutName.equals("当前")) {
                String temp = "确定取消当前车辆：" + car.getName();
                builder = new SpannableStringBuilder(temp);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(CutCarActivity.this, R.color.main_color_red));
                // 9 is the length of "确定取消当前车辆：", so again only the name is coloured.
                builder.setSpan(redSpan, 9, temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cutType = 2;
                showTipDialog(car,position);
            }
        }
    };


    private void getCar() {
        List<NigleCar> newData = new ArrayList<>();
        // The fetch is asynchronous. On success the cars are copied into a fresh list and passed
        // to initList. Failures do nothing, leaving whatever was shown before.
        DataManager.getMyAllCars(new DataManager.Function<CarList>() {
            @Override
            public void rsp(CarList rsp) {
                newData.addAll(rsp.getData());
                initList(newData);
            }
        }, new DataManager.Function<Throwable>() {
            @Override
            public void rsp(Throwable rsp) {
            }
        });
    }

    private void initList(List<NigleCar> newData) {
        // The response can arrive after the activity has closed, and its views must not be touched
        // then.
        if (isDestroyed()) {
            return;
        }
        if (newData==null||newData.size()==0) {
            cardStackView.setVisibility(View.GONE);
            llNoting.setVisibility(View.VISIBLE);
        } else {
            cardStackView.setVisibility(View.VISIBLE);
            llNoting.setVisibility(View.GONE);
            data = newData;
            // The visible count is the list size capped at 3. The zero case in the else branch
            // cannot occur here, because empty lists took the first branch.
            if (newData.size() >= 3) {
                manager.setVisibleCount(3);
            } else {
                manager.setVisibleCount(newData.size()==0?1:newData.size());
            }

            // Move the current car to the front of the stack
            for (int i = 0; i < newData.size(); i++) {
                if (newData.get(i).getCurrent()!=null&&newData.get(i).getCurrent() == 1) {
                    Collections.swap(newData, i, 0);
                }
            }
            cutCarAdapter.setList(newData);
        }
    }


    @Override
    protected void onViewCreated() {

    }

    @OnClick(R.id.rl_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the confirmation dialog first keeps it from outliving the activity's window.
        if (sf != null) {
            sf.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes the list reflect changes made on other screens.
        getCar();
    }

    private void showTipDialog(NigleCar car,int position) {
        // Each tap creates a new SelectionFrame and replaces sf, so onDestroy only dismisses the
        // latest one.
        sf = new SelectionFrame(this);
        sf.setSomething(builder, new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
                sf.dismiss();
            }

            @Override
            public void confirmClick() {
                // The stored "car_model" value is cleared on either confirm action.
                MMKV.defaultMMKV().encode("car_model","");
                if (cutType == 1) {
                    // When switching, any current car is first cleared through DataManager and the
                    // device is disconnected. Every car in data is then reset to 0 before the
                    // chosen car is set to 1, so exactly one card shows as current after the
                    // redraw.
                    if (DataManager.getCurrentCar() != null) {
                        DataManager.changeCarToNull(DataManager.getCurrentCar());
                        DataManager.disConnectionDev();
                    }
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCurrent(0);
                    }
                    DataManager.changeCar(car);
                    car.setCurrent(1);
                    ControlFragment.getInstance(null, null).getDev(car);
                } else {
                    // When cancelling, the car is cleared both locally and through DataManager,
                    // the device is disconnected, and the home view is reset.
                    car.setCurrent(0);
                    DataManager.changeCarToNull(car);
                    DataManager.disConnectionDev();

                    ControlFragment.getInstance(null, null).initHomeView();
                }
                // The top position is read before the refresh so the stack can scroll back to the
                // same card after notifyDataSetChanged.
                int topPosition = manager.getTopPosition();
                cutCarAdapter.notifyDataSetChanged();
                cardStackView.scrollToPosition(topPosition);
            }
        });
        sf.show();
    }
}
