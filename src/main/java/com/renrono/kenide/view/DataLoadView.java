/*
 * Switches a small inflated layout between a progress bar and a failure text. Tapping the failure
 * text, once a LoadingEvent is set, shows the progress bar again and asks the event to load. The
 * caller reports the outcome by calling showLoading or showFailed.
 */
package com.renrono.kenide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renrono.kenide.R;

/**
 * Loading state of a download: a progress bar, or a failure text that retries when tapped.
 */
public class DataLoadView extends FrameLayout {
    private View mProgressBar;
    private View mFailedTv;
    private LoadingEvent mLoadingEvent;

    public DataLoadView(Context context) {
        this(context, null);
    }

    public DataLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_data_load, this);
        mProgressBar = findViewById(R.id.load_progress_bar);
        mFailedTv = findViewById(R.id.load_failed_tv);
        // Without a LoadingEvent a tap does nothing. With one, the progress bar is shown before
        // load() runs, so a load that fails at once and calls showFailed leaves the failure text
        // visible.
        mFailedTv.setOnClickListener(v -> {
            if (mLoadingEvent != null) {
                showLoading();
                mLoadingEvent.load();
            }
        });
    }

    public void setLoadingEvent(LoadingEvent loadingEvent) {
        mLoadingEvent = loadingEvent;
    }

    public void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mFailedTv.setVisibility(GONE);
    }

    public void showFailed() {
        mProgressBar.setVisibility(GONE);
        mFailedTv.setVisibility(VISIBLE);
    }

    public interface LoadingEvent {
        void load();
    }
}
