/*
 * Runs the settings screen: it shows the size of the application directory, routes taps on its
 * rows to other screens or confirmation dialogs, and carries out cache clearing, the
 * password-change check, sign-out and account cancellation. Row taps go through onClick, which
 * drops clicks UiUtils.isNormalClick rejects and then switches on the view id; the exit button and
 * title arrow use their own lambdas. Every confirmation dialog is stored in selectionFrame, each
 * new one replacing the last, and onDestroy dismisses whichever was stored last. Cache clearing
 * runs in an AsyncTask that deletes files off the main thread, reports progress to a
 * ProgressDialog and finally refreshes the size in mCacheTv.
 */
package com.renrono.kenide.ui.our.setting;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.BindInfo;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.ui.me.AboutActivity;
import com.renrono.kenide.ui.me.BandAccountActivity;
import com.renrono.kenide.ui.web.UrlActivity;
import com.renrono.kenide.utils.AppUtils;
import com.renrono.kenide.utils.GetFileSizeUtil;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.UiUtils;
import com.renrono.kenide.view.SelectionFrame;
import com.valratro.xuanhttplibrary.okhttp.callback.ArrayResultCallback;
import com.valratro.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.valratro.xuanhttplibrary.okhttp.result.ArrayResult;
import com.valratro.xuanhttplibrary.okhttp.result.ObjectResult;
import com.valratro.xuanhttplibrary.okhttp.result.Result;

import network.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the formatted size of the application directory; set in initView and refreshed when
     * cache clearing finishes.
     */
    private TextView mCacheTv;
    /**
     * Holds only the most recently created confirmation dialog, and onDestroy dismisses only this
     * one.
     */
    private SelectionFrame selectionFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initActionBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Null when no confirmation dialog was opened during this activity's life.
        if (selectionFrame != null) {
            selectionFrame.dismiss();
        }
        super.onDestroy();
    }

    private void initActionBar() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(getString(R.string.settings));
    }

    private void initView() {
        mCacheTv = (TextView) findViewById(R.id.cache_tv);
        // 计算出缓存大小
        long fileSize = GetFileSizeUtil.getFileSize(new File(MyApplication.getInstance().mAppDir));
        // The size is measured once here, during onCreate, by walking the whole directory, and is
        // only updated again after a clear.
        mCacheTv.setText(GetFileSizeUtil.formatFileSize(fileSize));

        findViewById(R.id.user_rl).setOnClickListener(this);

        findViewById(R.id.clear_cache_rl).setOnClickListener(this);
        findViewById(R.id.change_password_rl).setOnClickListener(this);
        findViewById(R.id.sos_setting_rl).setOnClickListener(this);
        findViewById(R.id.logoff_rl).setOnClickListener(this);
        findViewById(R.id.about_us_rl).setOnClickListener(this);
        findViewById(R.id.permission_rl).setOnClickListener(this);
        findViewById(R.id.bind_account_rl).setOnClickListener(this);
        findViewById(R.id.feedback_rl).setOnClickListener(this);
        // The exit button is not routed through onClick; its lambda opens the sign-out
        // confirmation directly.
        Button exitBtn = (Button) findViewById(R.id.exit_btn);
        findViewById(R.id.secret_rl).setOnClickListener(this);
        exitBtn.setOnClickListener(v -> showExitDialog());
    }


    private void checkUserExistPassword() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map to the password-check URL. A successful result opens
        // ChangePasswordActivity. A non-null result with code 0 instead offers a dialog whose
        // confirm calls AppUtils.exit with true. Any other result does nothing further in this
        // callback.
        HttpUtils.get().url(coreManager.getConfig().USER_CHECK_EXIST_PASSWORD).params(params).build().execute(new ObjectResultCallback<Void>(Void.class) {
            @Override
            public void onResponse(ObjectResult<Void> result) {
                if (Result.checkSuccess(mContext, result)) {
                    startActivity(new Intent(mContext, ChangePasswordActivity.class));
                } else if (result != null && result.getResultCode() == 0) {
                    //0,故没有密码，不需要验证原密码
                    selectionFrame = new SelectionFrame(mContext);
                    selectionFrame.setSomething(getString(R.string.tip_no_password_go_reset_password), new SelectionFrame.OnSelectionFrameClickListener() {
                        @Override
                        public void cancelClick() {
                        }

                        @Override
                        public void confirmClick() {
                            AppUtils.exit(SettingActivity.this, true);
                        }
                    });
                    selectionFrame.show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure only shows a toast; no screen is opened.
                ToastUtil.showErrorNet(mContext);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that UiUtils.isNormalClick rejects are ignored before any branch runs.
        if (!UiUtils.isNormalClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.change_password_rl: {
                // 如果用户绑定了手机号，才能修改密码
                if (coreManager.isBindTelephone()) {
                    //检查用户有没有设置过密码
                    checkUserExistPassword();
                } else {
                    // Without a bound phone, the password check is never requested; the user only
                    // sees this tip.
                    DialogHelper.tipDialog(mContext, getString(R.string.band_phone_start));
                }
            }
            break;
            case R.id.clear_cache_rl: {
                showClearDialog();
            }
            break;
            case R.id.logoff_rl: {
                showTipDialog();
            }
            break;
            case R.id.about_us_rl: {
                startActivity(new Intent(mContext, AboutActivity.class));
            }
            break;
            case R.id.secret_rl: {
                UrlActivity.forward(mContext, Url.privacyPage, "隐私政策");
            }
            break;
            case R.id.user_rl: {
                UrlActivity.forward(mContext, Url.userPage, "用户协议");
            }
            break;
            case R.id.feedback_rl: {
                startActivity(new Intent(this, FeedBackActivity.class));
            }
            break;
            case R.id.sos_setting_rl: {
                SosActivity.start(mContext);
            }
            break;
            case R.id.permission_rl: {
                startActivity(new Intent(this, PermiSettingActivity.class));
            }
            break;

            case R.id.bind_account_rl: {
                startActivity(new Intent(mContext, BandAccountActivity.class));
            }
            break;
            default:
                break;
        }
    }

    // 清理缓存
    private class ClearCacheAsyncTaska extends AsyncTask<Boolean, String, Integer> {
        /**
         * filesNumber is counted before deletion starts and serves both as the progress maximum
         * and as the expected final count. canceled is volatile because the dialog's Cancel button
         * sets it on the main thread while deleteFolder reads it on the worker thread. notifyTime
         * throttles progress messages.
         */
        private ProgressDialog progressDialog;
        private int filesNumber = 0;
        private final File rootFile;
        private volatile boolean canceled = false;
        private long notifyTime = 0;

        public ClearCacheAsyncTaska(String path) {
            rootFile = new File(path);
        }

        @Override
        protected void onPreExecute() {
            // 统计文件数量
            filesNumber = GetFileSizeUtil.getFolderSubFilesNumber(rootFile);

            // The dialog cannot be dismissed by back or by an outside touch, so the Cancel button
            // set below is the only way to stop early.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.deleteing));
            progressDialog.setMax(filesNumber);
            progressDialog.setProgress(0);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Only raises the flag; deleteFolder checks it before each entry and returns
                    // the count reached so far, so files already deleted stay deleted.
                    canceled = true;
                }
            });
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            progressDialog.dismiss();

            // The completion toast needs both no cancel and a count equal to the one taken up
            // front. For example, 120 files counted but 118 deleted shows no toast, while a root
            // with 0 files returns 0 and does show it.
            if (!canceled && integer == filesNumber) {
                ToastUtil.showToast(mContext, R.string.clear_completed);
            }
            // 计算出缓存大小
            long fileSize = GetFileSizeUtil.getFileSize(rootFile);
            // The size is measured again whether or not the clear finished, so a cancelled run
            // shows what remains.
            mCacheTv.setText(GetFileSizeUtil.formatFileSize(fileSize));
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values[0] carries the file path, but only values[1], the running count as text, is
            // used.
            int parseInt = Integer.parseInt(values[1]);
            progressDialog.setProgress(parseInt);
        }


        @Override
        protected Integer doInBackground(Boolean... integers) {
            // With nothing counted, the tree is not walked at all.
            if (filesNumber == 0) {
                return 0;
            }
            // integers[0] decides whether emptied subdirectories are removed; the root itself is
            // never deleted, only its contents, and counting starts at 0.
            return deleteFolder(rootFile, true, integers[0], 0);
        }


        // dir: 是否同时删除清空后的子目录
        private int deleteFolder(File root, boolean rootFile, boolean dir, int total) {
            // Returns the running total for a directory, but 0 for a null, missing or
            // non-directory root.
            if (root != null && root.exists()) {
                if (root.isDirectory()) {
                    for (File child : root.listFiles()) {
                        if (canceled) {
                            // 中断清理操作
                            return total;
                        }
                        if (child.isFile()) {
                            // The delete result is not checked, so total counts files attempted,
                            // not files actually removed.
                            child.delete();
                            total++;
                            long time = System.currentTimeMillis();
                            // Progress is published at most once per 200 ms. The first file always
                            // qualifies because notifyTime starts at 0, while a file 150 ms after
                            // the last report is skipped, so the bar can trail the real count.
                            if (time - notifyTime > 200) {
                                notifyTime = time;
                                publishProgress(child.getAbsolutePath(), String.valueOf(total));
                            }
                        } else {
                            // The running total is threaded through the recursion, so the final
                            // value counts files across the whole tree.
                            total = deleteFolder(child, false, dir, total);
                            if (dir) {
                                // Deleting a directory only succeeds once it is empty, so a
                                // directory left partly filled by a cancel stays in place.
                                child.delete();
                            }
                        }
                    }
                    return total;
                }
            }
            return 0;
        }
    }

    private void loginOff() {
        // Only a response code of 0 counts as success, which shows a toast and exits via
        // AppUtils.exit with false. Other codes are silent, and an error shows its message as a
        // toast.
        UserHelper.logoffAccount(this, objectBaseResult -> {
            if (objectBaseResult.getCode() == 0) {
                ToastUtil.showToast(SettingActivity.this, "注销成功");
                AppUtils.exit(SettingActivity.this, false);
            }
        }, throwable -> ToastUtil.showToast(this, throwable.getMessage()));
    }

    private void showClearDialog() {
        selectionFrame = new SelectionFrame(this);
        // Confirming starts the background clear of the application directory; cancelling does
        // nothing.
        selectionFrame.setSomething("您确定清除缓存吗？", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void confirmClick() {
                clearCache();
            }
        });
        selectionFrame.show();
    }

    private void showExitDialog() {
        selectionFrame = new SelectionFrame(this);
        selectionFrame.setSomething(getString(R.string.sure_exit_account), new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void confirmClick() {
                // Unlike the no-password dialog, exit is called here with false.
                AppUtils.exit(SettingActivity.this, false);
            }
        });
        selectionFrame.show();
    }

    private void showTipDialog() {
        selectionFrame = new SelectionFrame(this);
        selectionFrame.setSomething("注销后账号内所有数据都会被清空，且无法恢复账号，还请谨慎操作！", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void confirmClick() {
                // Before logging off, the bound accounts are fetched. An empty list logs off at
                // once. An entry of type "2" is unbound first, and loginOff runs only after that
                // unbind succeeds. Without such an entry, loginOff is called once directly.
                HttpUtils.get().url(coreManager.getConfig().USER_GET_BAND_ACCOUNT).param("access_token", UserSp.getInstance(SettingActivity.this).getAccessToken()).build().execute(new ArrayResultCallback<BindInfo>(BindInfo.class) {
                    @Override
                    public void onResponse(ArrayResult<BindInfo> result) {
                        // The progress dialog is dismissed on both response and error, before
                        // anything else is checked.
                        DialogHelper.dismissProgressDialog();
                        if (Result.checkSuccess(mContext, result)) {
                            List<BindInfo> bindInfos = result.getData();

                            boolean hasType2 = false;
                            for (BindInfo info : bindInfos) {
                                if (Integer.parseInt("2") == info.getType()) hasType2 = true;
                            }
                            if (!hasType2) loginOff();

                            for (BindInfo bindInfo : bindInfos) {
                                if (Integer.parseInt("2") == bindInfo.getType()) {
                                    // This unbind takes its token from coreManager's self status,
                                    // whereas the list request used UserSp.
                                    HttpUtils.get().url(coreManager.getConfig().USER_UN_BAND_ACCOUNT).param("access_token", coreManager.getSelfStatus().accessToken).param("type", "2").build().execute(new ObjectResultCallback<Void>(Void.class) {
                                        @Override
                                        public void onResponse(ObjectResult<Void> result) {
                                            if (Result.checkSuccess(mContext, result)) {
                                                loginOff();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e) {
                                            ToastUtil.showErrorNet(mContext);
                                        }
                                    });
                                    // Only the first entry of type 2 leads to an unbind request;
                                    // later ones are skipped.
                                    break;
                                }

                            }


                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showErrorNet(mContext);
                    }
                });


            }
        });
        selectionFrame.show();
    }


    private void clearCache() {
        String mAppDir = MyApplication.getInstance().mAppDir;
        // Passes true, so emptied subdirectories are deleted along with the files.
        new ClearCacheAsyncTaska(mAppDir).execute(Boolean.TRUE);
    }
}
