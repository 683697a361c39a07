// Replacement for the customised ZXing Android client (com.google.zxing.client.android), not the library itself: opens the back camera and hands out preview frames.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context mContext;
    private Camera mCamera;
    private Point mPreviewSize;
    private boolean mPreviewing;
    private Rect mFramingRect;

    public CameraManager(Context context) {
        mContext = context;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (mCamera != null) {
            return;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        if (id < 0 && Camera.getNumberOfCameras() > 0) {
            id = 0;
            Camera.getCameraInfo(0, info);
        }
        if (id < 0) {
            throw new IOException("No camera");
        }
        Camera camera;
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            throw new IOException("Cannot open camera " + id, e);
        }
        if (camera == null) {
            throw new IOException("Cannot open camera " + id);
        }
        camera.setDisplayOrientation(displayOrientation(info));
        Camera.Parameters params = camera.getParameters();
        Camera.Size best = bestPreviewSize(params.getSupportedPreviewSizes());
        if (best != null) {
            params.setPreviewSize(best.width, best.height);
        }
        List<String> focus = params.getSupportedFocusModes();
        if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
            // some devices refuse a setting: keep their defaults
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        mPreviewSize = new Point(size.width, size.height);
        camera.setPreviewDisplay(holder);
        mCamera = camera;
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public synchronized void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /** The next preview frame goes to the callback, once. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }

    /** Preview frame size in camera pixels (landscape). */
    public synchronized Point getPreviewSize() {
        return mPreviewSize;
    }

    /** The square the user should hold the code in, in screen pixels. */
    public synchronized Rect getFramingRect() {
        if (mFramingRect == null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int side = Math.min(dm.widthPixels, dm.heightPixels) * 5 / 8;
            int left = (dm.widthPixels - side) / 2;
            int top = (dm.heightPixels - side) / 2;
            mFramingRect = new Rect(left, top, left + side, top + side);
        }
        return mFramingRect;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int want = Math.max(dm.widthPixels, dm.heightPixels) * Math.min(dm.widthPixels, dm.heightPixels);
        Camera.Size best = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (Math.abs(s.width * s.height - want) < Math.abs(best.width * best.height - want)) {
                best = s;
            }
        }
        return best;
    }
}
