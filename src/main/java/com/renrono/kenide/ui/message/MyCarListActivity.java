/*
 * Lists the user's cars and logs in with the one chosen. forward starts the screen with an account
 * under "default_data", and initView reads it and sets up the list. initData fetches cars from
 * DataManager and appends them to the list that backs the adapter. Tapping a row calls
 * UserHelper.authUserByAccount with that account; on success the tapped car becomes
 * DataManager.toCar and the screen closes, and on failure a toast asks the user to retry.
 */
package com.renrono.kenide.ui.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MyCarListActivity extends BaseAppCompatActivity {

    private ImageView mAvIvClose;
    private RecyclerView mRecycler;
    private CarListAdapter cardAdapter;
    /**
     * This same list object is handed to the adapter, so rows change only when this list is
     * changed in place and the adapter is notified; final keeps that link from being replaced.
     */
    private final List<NigleCar> carList = new ArrayList<>();
    /**
     * Filled from the intent; getStringExtra gives null when the screen was started without the
     * extra.
     */
    private String account = "";

    public MyCarListActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_list;
    }

    @Override
    protected void initView() {
        // The key must match the one forward writes.
        account = getIntent().getStringExtra("default_data");
        mAvIvClose = (ImageView) findViewById(R.id.av_iv_close);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        //close
        mAvIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //recyclerView
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // initList depends on cardAdapter, which is created here.
        cardAdapter = new CarListAdapter(R.layout.item_car_list, carList, this);
        mRecycler.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 登录接口
                UserHelper.authUserByAccount(MyCarListActivity.this, account,
                        data -> {
                            // 设置全局车辆变量
                            DataManager.toCar = carList.get(position);
                            finish();
                        },
                        error -> {
                            ToastUtil.showToast(MyCarListActivity.this, "登录失败，请重试");
                        });
            }
        });
    }

    private void initList(List<NigleCar> cars) {
        // Entries are appended without clearing, so a second call would repeat the cars; an empty
        // list only shows a "no cars" toast and leaves the adapter unnotified.
        if(cars.size()!=0){
            for (int i = 0; i < cars.size();i++){
                carList.add(cars.get(i));
            }
            cardAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.showToast(this,"暂无车辆");
        }
    }

    @Override
    protected void initData() {
        // The lambda's carList is the response object, not the field; a null response is ignored
        // with no message, while an error shows a failure toast.
        DataManager.getCarList(carList -> {
            if (carList != null) {
                initList(carList.getData());
            }
        }, error -> {
            ToastUtil.showToast(this, "获取车辆列表失败");
        });
    }

    @Override
    protected void onViewCreated() {
    }

    /**
     * Entry point for other screens: the account is passed through the intent and read back in
     * initView.
     */
    public static void forward(Context context, String account) {
        Intent intent = new Intent(context, MyCarListActivity.class);
        intent.putExtra("default_data", account);
        context.startActivity(intent);
    }
}
