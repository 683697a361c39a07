/*
 * Shows a static screen titled for flow-package management: onCreate inflates the layout and wires
 * the title bar, whose left icon closes the activity.
 */
package com.renrono.kenide.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.ui.base.BaseActivity;

public class RenewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew);
        initActionBar();
    }

    private void initActionBar() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("流量包管理");
    }

}
