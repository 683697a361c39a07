/*
 * Plays one of four raw sound clips for vehicle events and runs a short vibration at the same
 * time. Each play method gets the vibrator service from the application context, then creates and
 * starts a new MediaPlayer. It then vibrates once with pattern and releases the player when the
 * clip finishes. The static fields hold only the player and vibrator from the most recent call,
 * and each call overwrites them.
 */
package com.renrono.kenide.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;

public class MediaPlayerUtils {


    public static MediaPlayer mediaPlayer;

    public static Vibrator vibrator;

    /**
     * Vibrator timings in milliseconds that alternate between waiting and buzzing: wait 100, buzz
     * 200, wait 100, buzz 200, about 600 ms in all.
     */
    public static long[] pattern = {
            100, 200, 100, 200};
    /**
     * Same format: one 100 ms wait, then one 100 ms buzz.
     */
    public static long[] pattern2 = {
            100, 100};

    // 车辆启动
    public static void playSoundEngine(Context context) {
        vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        mediaPlayer = MediaPlayer.create(context, R.raw.startm);
        mediaPlayer.start();
        // A repeat index of -1 plays the pattern once instead of looping from that index.
        vibrator.vibrate(pattern, -1);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees the player. The static field still points at it
                // afterwards, so that player must not be started again.
                mp.release();
            }
        });
    }

    // 车辆换挡
    public static void playSoundGear(Context context) {
        vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Same sequence as playSoundEngine, with only the raw clip changed.
        mediaPlayer = MediaPlayer.create(context, R.raw.gear);
        mediaPlayer.start();
        vibrator.vibrate(pattern, -1);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    // 车辆落锁
    public static void playSoundLock(Context context) {
        vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        mediaPlayer = MediaPlayer.create(context, R.raw.lock);
        mediaPlayer.start();
        vibrator.vibrate(pattern, -1);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    // 车辆解锁
    public static void playSoundOpendoor(Context context) {
        vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        mediaPlayer = MediaPlayer.create(context, R.raw.opendoor);
        mediaPlayer.start();
        vibrator.vibrate(pattern, -1);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

}
