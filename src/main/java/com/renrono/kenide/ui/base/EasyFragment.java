package com.renrono.kenide.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments. The layout is inflated once and kept, so onActivityCreated reports
 * whether the views are new (firstCreate) or the kept ones are shown again.
 */
public abstract class EasyFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected CoreManager coreManager;
    private View mRootView;
    private boolean mFirstCreate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        coreManager = CoreManager.getInstance(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(inflateLayoutId(), container, false);
            mFirstCreate = true;
        } else {
            // The kept view is still attached to the old container after a re-create.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            mFirstCreate = false;
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated(savedInstanceState, mFirstCreate);
    }

    public View getmRootView() {
        return mRootView;
    }

    /**
     * Returns true when the fragment handled the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected abstract int inflateLayoutId();

    protected abstract void onActivityCreated(Bundle savedInstanceState, boolean firstCreate);
}
