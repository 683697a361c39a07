/*
 * Holds fixed storage locations: media folders under the shared DCIM directory and a gif folder in
 * app-private storage. Every path is a static constant computed once when the class initializes,
 * so MyApplication.getContext() is read at that moment. The singleton from getInstance holds no
 * state of its own.
 */
package com.renrono.kenide.config;

import android.os.Environment;

import com.renrono.kenide.MyApplication;

/**
 * Description 应用程序配置
 */
public class AppConfig {
    private static final String DIR_NAME = "manju";
    public static final String DCMI_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String INNER_PATH = MyApplication.getContext().getFilesDir().getAbsolutePath();
    /**
     * Each folder path ends with a slash so a file name can be appended directly; for example,
     * VIDEO_PATH + "a.mp4" gives DCIM/manju/video/a.mp4 under the shared storage root.
     */
    public static final String VIDEO_PATH = DCMI_PATH + "/" + DIR_NAME + "/video/";
    public static final String VIDEO_TIE_ZHI_PATH = DCMI_PATH + "/" + DIR_NAME + "/tieZhi/";
    public static final String MUSIC_PATH = DCMI_PATH + "/" + DIR_NAME + "/music/";
    public static final String CAMERA_IMAGE_PATH = DCMI_PATH + "/" + DIR_NAME + "/camera/";
    /**
     * Unlike the DCIM folders, this one lives under the app's own files directory.
     */
    public static final String GIF_PATH = INNER_PATH + "/gif/";
    private static AppConfig mInstance = null;

    private AppConfig() {

    }

    /**
     * Double-checked lazy creation: the unlocked null test skips locking once the instance exists,
     * and the second test inside the lock stops two racing threads from each building one.
     */
    public static AppConfig getInstance() {
        if (mInstance == null) {
            synchronized (AppConfig.class) {
                if (mInstance == null) {
                    mInstance = new AppConfig();
                }
            }
        }
        return mInstance;
    }
}
