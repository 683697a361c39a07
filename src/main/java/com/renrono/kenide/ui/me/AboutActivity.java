/*
 * Shows a title bar with a back button and a line made of the app name, " V" and the installed
 * version name read from the package manager.
 */
package com.renrono.kenide.ui.me;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.ui.base.BaseActivity;

/**
 * 关于我们：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.about_us);
        TextView versionTv = findViewById(R.id.version_tv);
        String versionName = "";
        try {
            // The app looks up its own package here; if that throws, or versionName is null, the
            // text ends in a bare " V".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionTv.setText(getString(R.string.app_name) + " V" + (versionName == null ? "" : versionName));
    }
}
