/*
 * Adds a ProcessFragment to the given activity and routes permission requests and result-returning
 * launches through that fragment.
 */
package com.renrono.kenide.utils.photo;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renrono.kenide.interfaces.ActivityResultCallback;
import com.renrono.kenide.process.ProcessFragment;

public class ProcessResultUtil {
    protected ProcessFragment mFragment;
    public ProcessResultUtil(FragmentActivity activity) {
        mFragment = new ProcessFragment();
        // commit() runs asynchronously, so the fragment may not be attached yet when this
        // constructor returns.
        activity.getSupportFragmentManager().beginTransaction().add(mFragment, "ProcessFragment").commit();
    }

    public void release() {
        if (mFragment != null) {
            mFragment.release();
        }
    }

    /**
     * permission
     */
    public void requestPermissions(String[] permissions, Runnable runnable) {
        mFragment.requestPermissions(permissions, runnable);
    }

    /**
     * result
     */
    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        mFragment.startActivityForResult(intent, callback);
    }

}
