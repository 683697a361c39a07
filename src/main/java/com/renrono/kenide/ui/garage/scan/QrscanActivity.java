/*
 * Full-screen QR scanner built on the zxing CaptureActivity. onCreate sets the layout, the system
 * bar style and a close button. onResume hands the inherited camera manager to the scanning
 * overlay and shows it. When a code is decoded, the text goes back to the caller under "devCode"
 * with result code 2, and the screen closes.
 */
package com.renrono.kenide.ui.garage.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.renrono.kenide.R;

public class QrscanActivity extends CaptureActivity {

    private AutoScannerView autoScannerView;
    private ImmersionBar mImmersionBar;
    private ImageView ac_iv_close;


    @Override
    public void dealDecode(String rawResult, Bitmap barcode, float scaleFactor) {
        //关闭显示扫线动画
        autoScannerView.setVisibility(View.GONE);
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("devCode", rawResult);
        resultIntent.putExtras(bundle);
        // BindNetActivity reads "devCode" from this intent and does not check the result code.
        this.setResult(2, resultIntent);
        finish();//关闭Activity
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);

        mImmersionBar = ImmersionBar.with(this);
        // statusBarDarkFont is set twice in the chain, first true with 0.2 and then false.
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .navigationBarColor(R.color.backcolor_hei)
                .autoStatusBarDarkModeEnable(false)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .fullScreen(false)
                .init();
        autoScannerView = (AutoScannerView) findViewById(R.id.autoscanner_view);
        // The close button finishes without setResult, so the caller receives a null intent.
        ac_iv_close  = (ImageView) findViewById(R.id.ac_iv_close);

        //返回键
        ac_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so autoScannerView is already found when the camera
        // manager is attached here.
        autoScannerView.setCameraManager(cameraManager);
        autoScannerView.setVisibility(View.VISIBLE);
    }
}
