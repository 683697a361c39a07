/*
 * Lets a FragmentActivity get an image or video from the camera, the document picker or the local
 * video screen, crops images with UCrop where asked, and hands the resulting File to an
 * ImageResultCallback. Each public entry method passes a permission set and a Runnable to the
 * inherited fragment helper. The Runnable builds the capture or pick intent and starts it with a
 * matching ActivityResultCallback. Camera and crop paths store a new timestamped target file in a
 * field before launching, and the success callback later reports that same field.
 */
package com.renrono.kenide.utils.photo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.renrono.kenide.R;
import com.renrono.kenide.config.AppConfig;
import com.renrono.kenide.interfaces.ActivityResultCallback;
import com.renrono.kenide.interfaces.ImageResultCallback;
import com.renrono.kenide.ui.localVideo.LocalVideoActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.ui.DateTimeUtils;
import com.renrono.kenide.utils.ui.WordUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ProcessImageUtil extends ProcessResultUtil {
    private final Context mContext;
    /**
     * Set by getImageByCamera before the permission request and read only in the camera result
     * callback; gallery picks ignore it.
     */
    private boolean mNeedCrop;
    /**
     * Output file handed to the camera app through EXTRA_OUTPUT; the camera result intent is never
     * read, so this field is what gets cropped or reported.
     */
    private File mCameraResult;
    private final String[] mCameraPermissions;
    private final String[] mVideoPermissions;
    private final String[] mAlumbPermissions;
    private final Runnable mCameraPermissionCallback;
    private final Runnable mVideoPermissionCallback;
    private final Runnable mAlumbPermissionCallback;
    private final Runnable mAlumbVideoPermissionCallback;
    private File mVideoResult;
    private final ActivityResultCallback mVideoResultCallback;
    private final ActivityResultCallback mCameraResultCallback;
    private final ActivityResultCallback mAlumbResultCallback;
    private final ActivityResultCallback mAlumbVideoResultCallback;
    private final ActivityResultCallback mCropResultCallback;
    /**
     * May be null: results are then dropped, except that a camera capture with cropping still
     * launches UCrop. Cleared by release.
     */
    private ImageResultCallback mResultCallback;
    /**
     * Crop destination, replaced on each crop call and reported as is when UCrop succeeds.
     */
    private File mCorpResult;

    public ProcessImageUtil(FragmentActivity activity) {
        super(activity);
        mContext = activity;
        mCameraPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    
        // Video capture adds RECORD_AUDIO to the camera permission set.
        mVideoPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        };
        // Gallery picks and the local video screen ask only for storage access.
        mAlumbPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Each runnable starts the launcher that matches its permission set; they are built once
        // and reused for every request.
        mCameraPermissionCallback = new Runnable() {
            @Override
            public void run() {
                takePhoto();
            }
        };
        mVideoPermissionCallback = new Runnable() {
            @Override
            public void run() {
                takeVideo();
            }
        };
        mAlumbPermissionCallback = new Runnable() {
            @Override
            public void run() {
                chooseFile();
            }
        };
        mAlumbVideoPermissionCallback = new Runnable() {
            @Override
            public void run() {
                chooseVideoFile();
            }
        };
    
        // Reports mVideoResult, the file passed as EXTRA_OUTPUT, and ignores the returned intent.
        mVideoResultCallback = new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                if (mResultCallback != null) {
                    mResultCallback.onSuccess(mVideoResult);
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext, R.string.img_video_cancel);
            }
        };
        mCameraResultCallback = new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent data) {
                if (mNeedCrop) {
                    // The captured file is turned into a FileProvider content URI so UCrop can
                    // read it; the authority comes from the FILE_PROVIDER string resource and has
                    // to match the provider the app declares.
                    Uri uri = FileProvider.getUriForFile(mContext, WordUtil.getString(R.string.FILE_PROVIDER), mCameraResult);
                    if (uri != null) {
                        crop(uri);
                    }
                } else {
                    if (mResultCallback != null) {
                        mResultCallback.onSuccess(mCameraResult);
                    }
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext, R.string.img_camera_cancel);
            }
        };
        mAlumbResultCallback = new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                // Gallery results are always cropped, whatever mNeedCrop holds, using the picked
                // document URI.
                crop(intent.getData());
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext, R.string.img_alumb_cancel);
            }
        };
        mAlumbVideoResultCallback = new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                if (mResultCallback != null) {
                    // The local video screen returns a path in the videoPath extra rather than a
                    // URI, and it is wrapped in a File only when a receiver is set.
                    String videoPath = intent.getStringExtra("videoPath");
                    File file = new File(videoPath);
                    mResultCallback.onSuccess(file);
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext, R.string.img_alumb_cancel);
            }
        };
        mCropResultCallback = new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent data) {
                // UCrop wrote into mCorpResult, so that file is reported and the intent data is
                // not used.
                if (mResultCallback != null) {
                    mResultCallback.onSuccess(mCorpResult);
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext, R.string.img_crop_cancel);
            }
        };
    }

    private void chooseFile() {
        Intent intent = new Intent();
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only images that can be opened as a
        // stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(intent, mAlumbResultCallback);
    }

    private void chooseVideoFile() {
        Intent intent = new Intent(mContext, LocalVideoActivity.class);
        startActivityForResult(intent, mAlumbVideoResultCallback);
    }

    /**
     * Creates a fresh .png destination and launches UCrop with a 1:1 aspect ratio and output at
     * most 400 by 400 pixels. For example, a 1200 by 900 photo is cut to a square and scaled down
     * to 400 by 400. A plain file URI is tried first. If building or starting that intent throws,
     * the same file is offered as a FileProvider content URI instead. In both branches nothing is
     * launched when the fragment or context is null.
     */
    private void crop(Uri uri) {
        mCorpResult = getNewFile();
        try {
            Uri desUri = Uri.fromFile(mCorpResult);
            if (desUri == null || mFragment == null || mContext == null) {
                return;
            }
            Intent intent = UCrop.of(uri, desUri)
                    .withAspectRatio(1.0f, 1.0f)
                    .withMaxResultSize(400, 400)
                    .getIntent(mContext);
            // Lets the crop activity read the source URI and write the destination URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, mCropResultCallback);
        } catch (Exception e) {
            // Fall back to a content URI from the FileProvider.
            try {
                Uri desUri = FileProvider.getUriForFile(mContext, WordUtil.getString(R.string.FILE_PROVIDER), mCorpResult);
                if (desUri == null || mFragment == null || mContext == null) {
                    return;
                }
                Intent intent = UCrop.of(uri, desUri)
                        .withAspectRatio(1.0f, 1.0f)
                        .withMaxResultSize(400, 400)
                        .getIntent(mContext);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, mCropResultCallback);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Creates the image directory when it is missing and names the file after the current time
     * string with a .png suffix. The file itself is not created here; the camera or UCrop writes
     * it.
     */
    private File getNewFile() {
        File destDir = new File(AppConfig.CAMERA_IMAGE_PATH);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(destDir, DateTimeUtils.getCurTimeString() + ".png");
    }

    /**
     * Works like getNewFile, but under AppConfig.VIDEO_PATH and with an .mp4 suffix.
     */
    private File getNewVideoFile() {
        File destDir = new File(AppConfig.VIDEO_PATH);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(destDir, DateTimeUtils.getCurTimeString() + ".mp4");
    }

    private void takePhoto() {
        if (mResultCallback != null) {
            // beforeCamera is called before the target file is chosen and the camera is launched.
            mResultCallback.beforeCamera();
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new target file for each capture; it has to be set before launching because the result
        // callback reads this field.
        mCameraResult = getNewFile();
        Uri uri = FileProvider.getUriForFile(mContext, WordUtil.getString(R.string.FILE_PROVIDER), mCameraResult);
        // These grants let the camera app write to the FileProvider URI.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, mCameraResultCallback);
    }

    private void takeVideo() {
        if (mResultCallback != null) {
            mResultCallback.beforeCamera();
        }
        Intent cameraVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        mVideoResult = getNewVideoFile();
        Log.e( "takeVideo: ", WordUtil.getString(R.string.FILE_PROVIDER));
        Uri uri = FileProvider.getUriForFile(mContext, WordUtil.getString(R.string.FILE_PROVIDER), mVideoResult);
        cameraVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraVideoIntent, mVideoResultCallback);
    }

    public void getImageByCamera() {
        // By default the captured photo is cropped.
        getImageByCamera(true);
    }

    public void getImageByCamera(boolean needCrop) {
        // Stored before the permission request because the flag is only read when the camera
        // result arrives.
        mNeedCrop = needCrop;
        requestPermissions(mCameraPermissions, mCameraPermissionCallback);
    }

    public void getImageByAlumb() {
        requestPermissions(mAlumbPermissions, mAlumbPermissionCallback);
    }

    public void getVideoByAlumb(){
        // Videos from the local video screen use the same storage permissions as gallery images.
        requestPermissions(mAlumbPermissions, mAlumbVideoPermissionCallback);
    }
    public void getVideoByCamera() {
        requestPermissions(mVideoPermissions, mVideoPermissionCallback);
    }

    @Override
    public void release() {
        // After the fragment is released, the receiver is dropped so later results are not
        // delivered to it.
        super.release();
        mResultCallback = null;
    }

    public void setImageResultCallback(ImageResultCallback resultCallback) {
        mResultCallback = resultCallback;
    }
}
