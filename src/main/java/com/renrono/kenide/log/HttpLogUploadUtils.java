/*
 * Sends the log folder by mail as a zip attachment. uploadLogFiles stores the caller's listener in
 * a static field and lists the files under LOG_PATH. If any exist, it passes the whole folder to
 * uploadLogFile; on Android 11 and later it first needs all-files access, and without it opens the
 * settings screen and stops. uploadLogFile zips the folder, builds a MailSender and mails the
 * archive on a background thread, relaying the result through the stored listener. Because the
 * listener is static, a second upload started before the first finishes replaces the listener the
 * first one reports to.
 */
package com.renrono.kenide.log;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.callback.OnSendLogCallBack;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：
 * 发送邮件类
 */
public class HttpLogUploadUtils {

    /**
     * Public Documents directory plus a fixed subfolder; both the listing and the zipping use this
     * path.
     */
    public static String LOG_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/DQEK-logs/";
    private static String TAG = HttpLogUploadUtils.class.getSimpleName();


    /**
     * Set by uploadLogFiles and read by uploadLogFile and by the mail result relay.
     */
    private static OnSendLogCallBack onSendLogCallBack;

    /**
     * Zips the given path beside itself and mails the archive. Exceptions thrown here are
     * printed and reported to the stored listener.
     */
    public static void uploadLogFile(File mDocumentsLogFile,
                                     String username,
                                     String
                                             time,
                                     String des) {
        try {


            LogUtils.e("文件名称：" + mDocumentsLogFile.getPath());
            // Cuts the whole path at its first dot, then adds .zip; a folder path with no dots,
            // such as .../Documents/DQEK-logs, gives .../Documents/DQEK-logs.zip beside it.
            String name = mDocumentsLogFile.getPath().split("\\.")[0] + ".zip";



            if (ZipUtils.zipFile(mDocumentsLogFile.getPath(), name)) {

                File targetFile = new File(name);

                // Device code from the default MMKV store goes into the mail body, with the text
                // "null" when no code is stored.
                String devCode = MMKV.defaultMMKV().decodeString("devCode", "null");
                // The password and host come from the system properties kenide.smtp.auth and
                // kenide.smtp, each with a built-in fallback.
                MailSender sender = new MailSender(
                        "feedback@mail.example",
                        "用户" + username,
                        System.getProperty("kenide.smtp.auth", "YOUR_SMTP_AUTH_CODE"),
                        "feedback@mail.example",
                        System.getProperty("kenide.smtp", "smtp.163.com")
                );
                // Sending runs on another thread, so this method returns before the result; the
                // anonymous callback forwards the result to whichever listener is stored at that
                // moment.
                sender.sendHtmlMailWithFile("日志反馈 = " + username + "时间：" + time,
                        "Date：" + time + " === devCode：" + devCode + " === 描述：" + des, targetFile, new OnSendLogCallBack() {
                            @Override
                            public void onError(String err) {
                                getOnSendLogCallBack().onError(err);
                            }

                            @Override
                            public void onSuccess(String msg) {
                                getOnSendLogCallBack().onSuccess(msg);
                            }
                        });
            } else {
                ThreadLogUtils.i("压缩日志文件失败" + mDocumentsLogFile.getName());
                onSendLogCallBack.onError("压缩日志文件失败，请重试！");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The listener may be unset when uploadLogFile is called directly.
            if (onSendLogCallBack != null) {
                onSendLogCallBack.onError("上传日志失败，请重试！");
            }
        }


    }

    public static void uploadLogFiles(String
                                              username,
                                      String
                                              time,
                                      String
                                              des
            ,
                                      OnSendLogCallBack onSendLogCallBack) {
        // Stored before any check so that every later report, including the asynchronous mail
        // result, reaches this listener.
        HttpLogUploadUtils.onSendLogCallBack = onSendLogCallBack;
        List<File> list = null;
        try {

            list = new ArrayList<>();

            // From API 30 (R), reading this shared folder needs all-files access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    list = FileUtils.listFilesInDir(LOG_PATH);
                    Log.d(TAG, "uploadLogFiles: " + LOG_PATH);

                    if (list.size() > 0) {
                    } else {
                        ThreadLogUtils.i("服务器请求上传日志，但是无日志文件");
                        onSendLogCallBack.onError("无日志文件!");
                        return;
                    }
                } else {
                    // Opens the system settings for all-files access and ends without notifying
                    // the listener; the upload has to be started again once access is granted.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    MyApplication.getContext().startActivity(intent);
                    return;
                }
            } else {
                list = FileUtils.listFilesInDir(LOG_PATH);
                Log.d(TAG, "uploadLogFiles: " + LOG_PATH);


                if (list.size() > 0) {
                } else {
                    ThreadLogUtils.i("服务器请求上传日志，但是无日志文件");
                    onSendLogCallBack.onError("无日志文件!");
                    return;
                }

            }


            // The folder itself is zipped, not the listed files; the list only confirms it is not
            // empty.
            File mDocumentsLogFile = FileUtils.getFileByPath(LOG_PATH);
            uploadLogFile(mDocumentsLogFile, username, time, des);


        } catch (Exception e) {
            // Errors here are printed only; the listener is not told.
            e.printStackTrace();
        }
    }

    /**
     * Package-level access used by the anonymous mail callback in uploadLogFile.
     */
    static OnSendLogCallBack getOnSendLogCallBack() {
        return onSendLogCallBack;
    }


}
