/*
 * Opens a screen that always shows its empty-state panel and closes when the return view is
 * tapped; forward launches it with a string extra.
 */
package com.renrono.kenide.ui.garage.vehicle_record;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;

public class VehicleRecordActivity extends BaseAppCompatActivity {
    private LinearLayout ll_noting;
    private ImageView rlReturn;

    /**
     * Stores defaultData under the "default_data" key and starts this activity from the given
     * context.
     */
    public static void forward(Context context, String defaultData) {
        Intent intent = new Intent(context, VehicleRecordActivity.class);
        intent.putExtra("default_data", defaultData);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_record;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initView() {
        ll_noting = findViewById(R.id.ll_noting);
        // Set visible unconditionally, so the screen always shows its empty state.
        ll_noting.setVisibility(View.VISIBLE);
        rlReturn = findViewById(R.id.rl_return);
        rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the activity returns to whichever screen launched it.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
