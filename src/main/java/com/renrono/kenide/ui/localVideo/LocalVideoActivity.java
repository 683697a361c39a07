/*
 * Fills a three-column grid with videos from the device media store, and a tap on an item ends the
 * screen with RESULT_OK. loadVideos runs the query and thumbnail decoding on a worker thread. It
 * then posts the finished list back to the UI thread, where the no-data view is shown for zero
 * results.
 */
package com.renrono.kenide.ui.localVideo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.R;
import com.renrono.kenide.adapter.LocalVideoAdapter;
import com.renrono.kenide.bean.video.VideoChooseBean;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择本地视频，选中的路径放在 "videoPath" 里返回
 */
public class LocalVideoActivity extends BaseActivity {
    private LocalVideoAdapter mAdapter;
    private View mNoDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loacl_video);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.all_video);
        mNoDataView = findViewById(R.id.no_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new LocalVideoAdapter(this, new ArrayList<>());
        // The tapped item's path is the only result data, and the activity finishes right away, so
        // one video is chosen per visit.
        mAdapter.setOnItemClickListener((item, position) -> {
            Intent intent = new Intent();
            intent.putExtra("videoPath", item.getVideoPath());
            setResult(RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        loadVideos();
    }

    /**
     * 在子线程查询媒体库，缩略图也在子线程生成
     */
    private void loadVideos() {
        // The worker is a plain thread not tied to the activity lifecycle, so the UI step below
        // checks isFinishing before touching views.
        new Thread(() -> {
            List<VideoChooseBean> list = new ArrayList<>();
            // Column order matters, because the cursor reads index 0 as path, 1 as display name
            // and 2 as duration.
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
            // Rows are sorted by DATE_MODIFIED descending so the newest videos come first.
            // try-with-resources closes the cursor, and a null cursor just yields an empty list.
            try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows whose file no longer exists on disk are skipped, so stale media-store
                    // entries are not shown.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    long duration = cursor.getLong(2);
                    // Decoding runs here on the worker thread, and the call returns null when no
                    // frame can be extracted, which is stored as is.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    list.add(new VideoChooseBean(path, cursor.getString(1), null, duration, formatDuration(duration), bitmap));
                }
            } catch (SecurityException e) {
                // On a permission failure the list keeps whatever rows were built before the
                // exception, and the UI update below still runs.
                runOnUiThread(() -> ToastUtil.showToast(mContext, "没有读取视频的权限"));
            }
            runOnUiThread(() -> {
                // The update is skipped when the screen is closing, since its views are being torn
                // down.
                if (isFinishing()) {
                    return;
                }
                mNoDataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.setLists(list);
            });
        }).start();
    }

    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 59, so 3725000 ms gives 3725 s, shown as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
