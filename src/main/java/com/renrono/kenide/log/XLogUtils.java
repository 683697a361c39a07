/*
 * Writes each message to logcat at once on the caller's thread, then queues an append of the same
 * line to that day's file on one background thread. The time is captured before the task is
 * queued, so a delayed write still carries the moment of the call and goes to that day's file.
 * Lines reach the files in call order.
 */
package com.renrono.kenide.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志写到 HttpLogUploadUtils.LOG_PATH 下按天分的文件 DQEK-yyyy-MM-dd，同时输出到logcat
 */
public class XLogUtils {
    private static final String TAG = "XLog";
    private static final String FILE_PREFIX = "DQEK-";
    /**
     * One worker thread runs the appends one at a time, so two calls never write to a file
     * together.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void d(String msg) {
        Log.d(TAG, msg);
        write("D", msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
        write("I", msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
        write("E", msg);
    }

    private static void write(String level, String msg) {
        final Date date = new Date();
        executor.execute(() -> {
            File dir = new File(HttpLogUploadUtils.LOG_PATH);
            // If the folder is missing and can't be created, the line is dropped from the file;
            // logcat already has it.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(date);
            // The writer opens in append mode, so each line is added to the end of the day's file,
            // and the first write of a day creates that file.
            try (Writer writer = new FileWriter(new File(dir, FILE_PREFIX + day), true)) {
                writer.write(time + " " + level + "/" + msg + "\n");
            } catch (IOException e) {
                Log.e(TAG, "write log failed", e);
            }
        });
    }
}
