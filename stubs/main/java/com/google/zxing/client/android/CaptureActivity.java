// Replacement for the customised ZXing Android client (com.google.zxing.client.android), not the library itself: camera preview decoded with ZXing core.
package com.google.zxing.client.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    private static final int REQUEST_CAMERA = 0x5a11;

    protected CameraManager cameraManager;

    private final MultiFormatReader mReader = new MultiFormatReader();
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private SurfaceHolder mHolder;
    private boolean mHasSurface;
    private volatile boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraManager == null) {
            cameraManager = new CameraManager(getApplication());
        }
        mDone = false;
        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        SurfaceView preview = findPreview();
        mHolder = preview.getHolder();
        if (mHasSurface) {
            openCamera();
        } else {
            mHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        mDone = true;
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
        }
        if (!mHasSurface && mHolder != null) {
            mHolder.removeCallback(this);
        }
        super.onPause();
    }

    /** Called on the main thread with the decoded text, a picture of the decoded area and its scale. */
    public void dealDecode(String rawResult, Bitmap barcode, float scaleFactor) {
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", rawResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The layout's "preview_view" SurfaceView, or one put behind the layout. */
    private SurfaceView findPreview() {
        int id = getResources().getIdentifier("preview_view", "id", getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        ViewGroup content = findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SurfaceView) {
                return (SurfaceView) content.getChildAt(i);
            }
        }
        SurfaceView surface = new SurfaceView(this);
        content.addView(surface, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return surface;
    }

    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        if (cameraManager == null || cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(mHolder);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(mFrameCallback);
        } catch (IOException | RuntimeException e) {
            cameraManager.closeDriver();
            finish();
        }
    }

    private final Camera.PreviewCallback mFrameCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Point size = cameraManager == null ? null : cameraManager.getPreviewSize();
            Handler handler = mDecodeHandler;
            if (data == null || size == null || handler == null || mDone) {
                return;
            }
            handler.post(() -> decode(data, size.x, size.y));
        }
    };

    private void decode(byte[] data, int width, int height) {
        // the middle square of the frame, where the scan box is on screen
        int side = Math.min(width, height) * 4 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        Result result = null;
        PlanarYUVLuminanceSource source = null;
        try {
            source = new PlanarYUVLuminanceSource(data, width, height, left, top, side, side, false);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException ignored) {
            // nothing readable in this frame
        } finally {
            mReader.reset();
        }
        if (result == null) {
            runOnUiThread(() -> {
                if (!mDone && cameraManager != null) {
                    cameraManager.requestPreviewFrame(mFrameCallback);
                }
            });
            return;
        }
        int[] pixels = source.renderThumbnail();
        int tw = source.getThumbnailWidth();
        int th = source.getThumbnailHeight();
        Bitmap thumb = Bitmap.createBitmap(pixels, 0, tw, tw, th, Bitmap.Config.ARGB_8888);
        float scale = (float) tw / source.getWidth();
        String text = result.getText();
        runOnUiThread(() -> {
            if (mDone) {
                return;
            }
            mDone = true;
            dealDecode(text, thumb, scale);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // on a grant the camera opens in the onResume that follows
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (!mHasSurface) {
            mHasSurface = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        mHasSurface = false;
    }
}
