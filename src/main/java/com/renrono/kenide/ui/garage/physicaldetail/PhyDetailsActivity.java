/*
 * Shows a horizontal list of items next to a rotating cover view. ButterKnife fills phyCir and
 * mRecyclerview through the binding class below and routes rl_return clicks to onViewClicked.
 * initView sets the list's spacing, animator, data and adapter. initData sets the cover image and
 * starts the player view.
 */
package com.renrono.kenide.ui.garage.physicaldetail;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.view.MusicPlayerView;
import com.renrono.kenide.view.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class PhyDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.phy_cir)
    MusicPlayerView phyCir;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;


    private PhyDetailsAdapter phyDetailsAdapter;
    /**
     * Backing list handed to the adapter; the adapter keeps this same list object.
     */
    private final ArrayList<String> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phy_details;
    }

    public static void forward(Context context, String carSn) {
        Intent intent = new Intent(context, PhyDetailsActivity.class);
        intent.putExtra("default_data", carSn);
        context.startActivity(intent);

    }

    @Override
    protected void onViewCreated() {
    }


    @Override
    protected void initData() {
        phyCir.setCoverDrawable(R.drawable.phy_cir2);
        // Starts phyCir after its cover drawable is set, using the view that the binding has
        // already filled.
        phyCir.start();
    }


    @Override
    protected void initView() {

        //添加分隔线
        HashMap<String, Integer> mSpaceValueMap = new HashMap<>();
        // Spacing values keyed by name, read by RecyclerViewSpacesItemDecoration; no bottom value
        // is supplied.
        mSpaceValueMap.put("top_decoration", 20);
        mSpaceValueMap.put("left_decoration", 10);
        mSpaceValueMap.put("right_decoration", 20);
        mRecyclerview.addItemDecoration(new RecyclerViewSpacesItemDecoration(mSpaceValueMap));

        //屏蔽动画效果，防闪动
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerview.setItemAnimator(itemAnimator);

        // The list holds three fixed strings, so the adapter always reports three items.
        mDatas.add("测试1");
        mDatas.add("测试2");
        mDatas.add("测试3");

        phyDetailsAdapter = new PhyDetailsAdapter(mDatas, new PhyDetailsAdapter.OnItemRemoveListener() {

            @Override
            public void onItemClick(int position) {

            }
        });

        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(phyDetailsAdapter);
        // Tells the adapter that the whole list has changed after the adapter is attached.
        phyDetailsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_return)
    public void onViewClicked() {
        finish();
    }

}
