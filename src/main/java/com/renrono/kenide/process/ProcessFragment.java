package com.renrono.kenide.process;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renrono.kenide.interfaces.ActivityResultCallback;

/**
 * Headless fragment that asks for permissions and starts activities for a result, then runs the
 * caller's Runnable / ActivityResultCallback. Each request gets its own request code.
 */
public class ProcessFragment extends Fragment {
    private final SparseArray<Runnable> mPermissionCallbacks = new SparseArray<>();
    private final SparseArray<ActivityResultCallback> mResultCallbacks = new SparseArray<>();
    private int mRequestCode = 1;

    private int nextRequestCode() {
        // Fragment request codes must fit in the lower 16 bits.
        mRequestCode = mRequestCode % 0xffff + 1;
        return mRequestCode;
    }

    /**
     * Runs the task at once when every permission is held, else after the user grants them all.
     */
    public void requestPermissions(String[] permissions, Runnable runnable) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        int requestCode = nextRequestCode();
        mPermissionCallbacks.put(requestCode, runnable);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable runnable = mPermissionCallbacks.get(requestCode);
        mPermissionCallbacks.remove(requestCode);
        if (runnable == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            runnable.run();
        }
    }

    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        int requestCode = nextRequestCode();
        mResultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback callback = mResultCallbacks.get(requestCode);
        mResultCallbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(data);
        } else {
            callback.onFailure();
        }
    }

    /**
     * Drops the pending callbacks, so results that arrive later are ignored.
     */
    public void release() {
        mPermissionCallbacks.clear();
        mResultCallbacks.clear();
    }
}
