/*
 * Shows a paged list of trip reports for one car and lets the user switch car, open a trip, or
 * select and delete trips. initData loads page 1 for DataManager.toCar, and the car id is kept in
 * the car_number view's tag, which the refresh, load-more and car-picker paths read back to
 * reload. getTripReports appends each fetched page to tripList and hands that same list to the
 * adapter, so selection flags, clears and removals on tripList are what the adapter shows after a
 * notify. The tv_edit toggle switches row taps from opening TripDetailActivity to single
 * selection, and shows the select-all and delete controls.
 */
package com.renrono.kenide.ui.slide.trip_report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.bean.Trip;
import com.renrono.kenide.bean.TripResp;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.RecyclerViewSpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class TripReportActivity extends BaseAppCompatActivity {

    /**
     * Shows the current car number; its tag holds the id of the car whose trips are listed.
     */
    @BindView(R.id.car_number)
    TextView car_number;

    @BindView(R.id.recyclerView)
    RecyclerView listview;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;

    @BindView(R.id.bt_all)
    Button btAll;

    @BindView(R.id.ll_noting)
    LinearLayout llNoting;

    @BindView(R.id.tv_check_number)
    TextView tvCheckNumber;

    @BindView(R.id.bt_delete)
    Button btDelete;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rl_return)
    ImageView rlReturn;

    /**
     * One-based page number: load-more increments it, and refresh or a car change resets it to 1.
     */
    private int page = 1;
    /**
     * Accumulates every loaded page and becomes the adapter's backing list on the first non-empty
     * response; it is cleared before any reload from page 1.
     */
    private final List<Trip> tripList = new ArrayList<>();

    /**
     * Same value as the adapter's check mode, in which checkboxes are hidden.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    private static final int MYLIVE_MODE_EDIT = 1;

    private int mEditMode;

    private TripListAdapter tripListAdapter;

    /**
     * True exactly while in edit mode; it decides whether a row tap selects or opens the trip.
     */
    private boolean editorStatus = false;

    private boolean isSelectAll = false;

    /**
     * Id of the trip selected by a tap, or "" after it is deselected.
     */
    private String id="";

    /**
     * Holds the last tapped row position, or the trip count or 0 set by select-all, which is shown
     * as the selected count and passed to setBtnBackground.
     */
    private int index=0;

    private BaseCircleDialog mDialog;

    /**
     * Starts this screen with the given id in the "default_data" extra.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, TripReportActivity.class);
        intent.putExtra("default_data", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_report;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initData() {
        // DataManager.toCar must be non-null here; its id goes into the tag so later reloads use
        // this car until the picker changes it.
        NigleCar toCar = DataManager.toCar;
        car_number.setText(toCar.getNumber());
        car_number.setTag(toCar.getId());
        page=1;
        getTripReports(toCar.getId());
    }

    private void getTripReports(String id) {
        // Empty keyword and time bounds, with ten trips per page.
        Map<String, String> map = new HashMap<>();
        map.put("CarId", id);
        map.put("keyword", "");
        map.put("startTime","");
        map.put("page", page+"");
        map.put("pageSize", "10");
        map.put("endTime","");
        UserHelper.getTravelList(getActivity(), map,
                resp -> {
                    // A non-zero code or null data appends nothing, but visibility is still
                    // updated from what tripList already holds.
                    if (resp.getCode() == 0) {
                        TripResp.TripData data = resp.getData();
                        if (data!=null) {
                            for (int i = 0; i < data.getListData().size(); i++) {
                                tripList.add(data.getListData().get(i));
                            }
                        }
                    }
                    if (!tripList.isEmpty()) {
                        refresh.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.VISIBLE);
                        llNoting.setVisibility(View.GONE);
                        // Passes tripList itself, so adapter and activity share one list from here
                        // on.
                        tripListAdapter.setDatas(tripList);
                    } else {
                        refresh.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        tvEdit.setVisibility(View.GONE);
                        llNoting.setVisibility(View.VISIBLE);
                    }
                    Log.d("TripReportActivity", "initData: " + resp.getData());
                }, e -> {
                    // On failure only a toast appears; the list and its visibility are unchanged.
                    ToastUtil.showToast(TripReportActivity.this, "加载失败！");
                });
    }

    @Override
    protected void initView() {
        Map<String, Integer> map = new HashMap<>();
        // Gives the item decoration a top spacing of 10 under the "top_decoration" key.
        map.put("top_decoration", 10);
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(map);
        listview.addItemDecoration(decoration);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Change animations are off, so the full notifies after each selection redraw rows without
        // a cross-fade.
        animator.setSupportsChangeAnimations(false);
        listview.setItemAnimator(animator);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL,false);
        listview.setLayoutManager(manager);
        // The adapter starts with an empty list of its own until the first non-empty response
        // swaps in tripList.
        tripListAdapter = new TripListAdapter(new ArrayList<>(),onTripItemClickListener);
        listview.setAdapter(tripListAdapter);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both refresh paths reload the car whose id is in the car_number tag, the one
                // picked in the dialog.
                page++;
                getTripReports(car_number.getTag().toString());
                // The load-more indicator is closed as soon as the request is issued, before the
                // response arrives.
                refresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing first makes page 1 replace the list instead of being appended to it.
                tripList.clear();
                getTripReports(car_number.getTag().toString());
                refresh.finishRefresh();
            }
        });
    }

    TripListAdapter.OnTripItemClickListener onTripItemClickListener=new TripListAdapter.OnTripItemClickListener() {
        @Override
        public void onTripItemClickListener(Trip trip, int position) {
            if (editorStatus){
                // Tapping an unselected trip clears every other flag first, so a tap leaves
                // exactly one trip selected; tapping the selected trip clears it and greys out
                // delete.
                if(!trip.isSelected())
                {
                    for(int i=0;i<tripList.size();i++)
                    {
                        tripList.get(i).setSelected(false);
                    }
                    trip.setSelected(true);
                    id=trip.getId();
                    index=position;
                    setBtnBackground(1);
                    tripListAdapter.notifyDataSetChanged();
                }else {
                    trip.setSelected(false);
                    id="";
                    setBtnBackground(0);
                    tripListAdapter.notifyDataSetChanged();
                }
            }else {
                // Outside edit mode a tap opens the detail screen for that trip.
                TripDetailActivity.forward(getActivity(),trip.getId());
            }
        }
    };

    @OnClick({R.id.bt_delete, R.id.car_number,R.id.tv_edit, R.id.bt_all,R.id.rl_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_number:
                getCar();
                break;
            case R.id.tv_edit:
                // Flips between the two modes on every tap of tv_edit.
                mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
                if (mEditMode == MYLIVE_MODE_EDIT) {
                    tvEdit.setText("取消");
                    rlEdit.setVisibility(View.VISIBLE);
                    editorStatus = true;
                }else{
                    tvEdit.setText("编辑");
                    rlEdit.setVisibility(View.GONE);
                    editorStatus = false;
                }
                // The adapter shows the row checkboxes only in edit mode.
                tripListAdapter.setEditMode(mEditMode);
                break;
            case R.id.bt_delete:
                // Deletes every selected trip: the one tapped, or all after select-all.
                for (Trip trip : tripList) {
                    if (trip.isSelected()) {
                        deleteTravel(trip.getId());
                    }
                }
                break;
            case R.id.bt_all:
                // The adapter is null only before initView has run.
                if(tripListAdapter == null)
                    return;
                if(!isSelectAll){
                    for(int i=0; i<tripList.size(); i++){
                        tripList.get(i).setSelected(true);
                    }
                    // With 7 trips, index becomes 7, delete turns blue and the count shows 7; with
                    // 0 trips, setBtnBackground(0) below disables delete again.
                    index=tripList.size();
                    btDelete.setEnabled(true);
                    btAll.setText("取消全选");
                    isSelectAll = true;
                }else{
                    for(int i=0; i<tripList.size(); i++){
                        tripList.get(i).setSelected(false);
                    }
                    index=0;
                    btDelete.setEnabled(false);
                    btAll.setText("全选");
                    isSelectAll = false;
                }
                tripListAdapter.notifyDataSetChanged();
                setBtnBackground(index);
                tvCheckNumber.setText("已选择："+index);
                break;
            case R.id.rl_return:
                finish();
        }
    }

    /**
     * Fetches two car lists one after the other, merges them in that order, and opens the picker
     * only after both succeed; either failure is silently ignored.
     */
    private void getCar(){
        List<NigleCar> list=new ArrayList<>();
        UserHelper.getCarList(TripReportActivity.this,
                carList -> {
            for (int i=0;i<carList.getData().size();i++){
                list.add(carList.getData().get(i));
            }
                    UserHelper.getCarList2(TripReportActivity.this, carList1 -> {
                        for (int i=0;i<carList1.getData().size();i++){
                            list.add(carList1.getData().get(i));
                        }
                        openDialog(list);
                    }, throwable -> { });
                }, throwable -> {
                });

    }

    private void openDialog(List<NigleCar> list) {
        // This local list shadows the car_number field, so the item listener reaches the view
        // through TripReportActivity.this.
        List<String> car_number=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            car_number.add(list.get(i).getNumber());
        }
        mDialog=new CircleDialog.Builder()
                .setItems(car_number, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a car updates the text and the id tag, resets to page 1, clears
                        // the list and reloads for the new car.
                        TripReportActivity.this.car_number.setText(car_number.get(position));
                        TripReportActivity.this.car_number.setTag(list.get(position).getId());
                        page=1;
                        tripList.clear();
                        getTripReports(TripReportActivity.this.car_number.getTag().toString());
                        return true;
                    }
                })
                .configItems(new ConfigItems() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.textColor = ContextCompat.getColor(TripReportActivity.this, R.color.black);
                        params.textSize=18;
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = ContextCompat.getColor(TripReportActivity.this, R.color.main_color_blue);
                        params.textSize=18;
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mDialog holds the dialog returned by show, so the cancel button can
                        // dismiss it.
                        mDialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Issues one delete request per trip id; the bt_delete loop calls it once for each selected
     * trip.
     */
    private void deleteTravel(String travelId){
        UserHelper.deleteTravel(this, travelId, new Function<NigleObject>() {
            @Override
            public void apply(NigleObject obj) {
                // Code 0 means success; any other code, or a request failure, only shows a failure
                // toast.
                if (obj.getCode()==0) {
                    ToastUtil.showToast(TripReportActivity.this, "删除成功！");
                    // On success the deleted trip is removed locally instead of reloading the
                    // page.
                    tripList.removeIf(trip -> travelId.equals(trip.getId()));
                    tripListAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast(TripReportActivity.this, "删除失败！");
                }
            }
        }, new Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {
                ToastUtil.showToast(TripReportActivity.this, "删除失败！");
            }
        });
    }

    /**
     * A non-zero count turns delete blue and enables it; zero turns it grey and disables it.
     */
    private void setBtnBackground(int count) {
        if(count != 0){
            btDelete.setBackgroundResource(R.drawable.bg_blue_cricle);
            btDelete.setEnabled(true);
            btDelete.setTextColor(Color.WHITE);
        }else {
            btDelete.setBackgroundResource(R.drawable.bg_gray_cricle);
            btDelete.setEnabled(false);
            btDelete.setTextColor(ContextCompat.getColor(TripReportActivity.this,R.color.gray));
        }
    }


}
