// Replacement for the customised ZXing Android client (com.google.zxing.client.android), not the library itself: dims around the scan square and moves a scan line in it.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public class AutoScannerView extends View {
    private static final long FRAME_DELAY = 16L;
    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mLocation = new int[2];
    private CameraManager mCameraManager;
    private int mLineOffset;

    public AutoScannerView(Context context) {
        this(context, null);
    }

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#60000000"));
        mCornerPaint.setColor(Color.rgb(0x16, 0x89, 0xd5));
        mCornerPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(Color.rgb(0x16, 0x89, 0xd5));
        mLinePaint.setStrokeWidth(4f);
    }

    public void setCameraManager(CameraManager cameraManager) {
        mCameraManager = cameraManager;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCameraManager == null) {
            return;
        }
        Rect screenFrame = mCameraManager.getFramingRect();
        getLocationOnScreen(mLocation);
        Rect frame = new Rect(screenFrame);
        frame.offset(-mLocation[0], -mLocation[1]);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, frame.top, mMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, mMaskPaint);
        canvas.drawRect(0, frame.bottom, w, h, mMaskPaint);

        float density = getResources().getDisplayMetrics().density;
        int len = (int) (20 * density);
        int thick = (int) (3 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, mCornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, mCornerPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, mCornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, mCornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, mCornerPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, mCornerPaint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, mCornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, mCornerPaint);

        mLineOffset = (mLineOffset + (int) (3 * density)) % Math.max(1, frame.height());
        float y = frame.top + mLineOffset;
        canvas.drawLine(frame.left + thick, y, frame.right - thick, y, mLinePaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
