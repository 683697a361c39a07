/*
 * Hosts the main screen, where a radio group of tabs swaps fragments inside one container, hiding
 * the previous fragment instead of removing it. onCreate builds the tabs, starts the control tab,
 * and runs the login-dependent project setup. When a current car exists, it also obtains storage
 * access so logging can start and old log files can be deleted: plain logs after seven days and
 * crash logs after three. onDestroy clears Glide caches and uses a stored entry type to decide
 * whether the BLE service is stopped or started. When the static isInitView flag is set,
 * onNewIntent discards every fragment and rebuilds the tabs.
 */
package com.renrono.kenide.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.NigleListener;
import com.renrono.kenide.R;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.fragment.garage.GarageFragment;
import com.renrono.kenide.fragment.our.OurFragment;
import com.renrono.kenide.log.HttpLogUploadUtils;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.AppUtils;
import com.renrono.kenide.utils.ui.DateTimeUtils;
import com.tencent.mmkv.MMKV;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.util.List;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public class MainActivity extends BaseActivity {

    /**
     * Static flag read by onNewIntent: if it is set when a new intent arrives, all fragments are
     * dropped and the tabs rebuilt. The flag is cleared after every new intent.
     */
    public static boolean isInitView = false;
    private RadioButton mRbTab1, mRbTab3, mRbTab5;
    private RadioGroup mRadioGroup;
    /**
     * Tab id last accepted by the radio listener, which ignores a repeat of the same id.
     * onNewIntent resets it to 0 so that the rebuilt tab is accepted.
     */
    private int mCurrtTabId;
    /**
     * login switches to the first tab only while this is true; initView sets it to false.
     */
    private boolean isCreate;
    private String user_bind_carId = "";
    /**
     * Id of the tab whose fragment is currently shown. Its decimal string is also that fragment's
     * tag, which lets changeFragment find the fragment to hide. 0 means nothing has been shown
     * yet.
     */
    private int mLastFragmentId;
    /**
     * Requested before Android 11 so that log files can be written.
     */
    String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Requested on Android 11 and later, once all-files access is in place.
     */
    String[] phoneStatePermissions = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Marks the activity as not needing login at construction; initDatas switches this to
     * loginRequired during onCreate.
     */
    public MainActivity() {
        noLoginRequired();
    }

    /**
     * Shows the fragment for tabId and hides the one shown before it. Each fragment is created and
     * added on first use under the tag String.valueOf(tabId), and is later reused through that
     * tag.
     */
    @SuppressLint("NewApi")
    private void changeFragment(int tabId) {
        // Re-selecting the tab already on screen leaves the fragment stack untouched.
        if (mLastFragmentId == tabId)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //先从缓存中取下有没有存在添加的Fragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabId + "");
        //缓存中没有的话，根据tab创建Fragment

        if (fragment == null) {
            switch (tabId) {
                case R.id.rb_tab_1:
                    fragment = GarageFragment.getInstance(null, null);
                    break;
                case R.id.rb_tab_3:
                    // The bound car id is read from the launching intent only when the control
                    // fragment is first created; a cached fragment keeps the value it was built
                    // with.
                    user_bind_carId = getIntent().getStringExtra("user_bind_carId");
                    fragment = ControlFragment.getInstance(mRbTab1, user_bind_carId);
                    break;
                case R.id.rb_tab_5:
                    fragment = OurFragment.getInstance(null, null);
                    break;
            }
        }

        // A fragment found by its tag is already added, so only a newly created one is added, to
        // main_content.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.main_content, fragment, tabId + "");
        }
        // Before the first switch the lookup is for tag "0", which none of these fragments use, so
        // nothing is hidden.
        Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(mLastFragmentId + "");
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }
        fragmentTransaction.show(fragment);
        // Committed synchronously so the new tag is findable at once; allowing state loss stops a
        // switch made after the state is saved from throwing.
        fragmentTransaction.commitNowAllowingStateLoss();
        mLastFragmentId = tabId;
    }

    /**
     * Runs two passes, one over LOG_PATH and one over its Crash/ subfolder. Each file's name is
     * parsed into a midnight timestamp, and the file is deleted if it is older than that folder's
     * limit. An exception for one file is printed and the loop moves on to the next file.
     */
    private void checkFiles() {
        List<File> cacheList = FileUtils.listFilesInDir(HttpLogUploadUtils.LOG_PATH);
        if (!cacheList.isEmpty()) {
            ThreadLogUtils.d("检测日志文件！");
            long time = System.currentTimeMillis();
            int count = 0;
            for (File file1 : cacheList) {
                try {
                    String fileName = file1.getName();
                    // The Crash subfolder shows up in the log listing; it is skipped here and
                    // cleaned by the second pass.
                    if (fileName.equals("Crash"))
                        continue;
                    // Expects names of the form prefix-year-month-day…, and dash parts 1 to 3
                    // become "year-month-day 00:00:00". A name with fewer than four parts throws
                    // ArrayIndexOutOfBoundsException, which the catch absorbs, so the file is
                    // kept.
                    String[] arr = fileName.split("-");
                    String date = arr[1] + "-" + arr[2] + "-" + arr[3] + " 00:00:00";
                    long fileTime = DateTimeUtils.string2Millis(date);
                    // -1 means the date could not be parsed, so the file is kept. The limit is
                    // 7*24*60*60*1000L = 604,800,000 ms, with the L suffix making the last
                    // multiplication long, and age is measured from midnight of the file's date.
                    if (fileTime != -1 && time - fileTime > 7 * 24 * 60 * 60 * 1000L) {
                        count++;
                        FileUtils.delete(file1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (count > 0)
                ThreadLogUtils.d(String.format("清理了%s个日志文件！", count));
        }

        List<File> cacheList2 = FileUtils.listFilesInDir(HttpLogUploadUtils.LOG_PATH + "Crash/");
        if (!cacheList2.isEmpty()) {
            ThreadLogUtils.d("检测崩溃日志文件！");
            long time = System.currentTimeMillis();
            int count = 0;
            for (File file1 : cacheList2) {
                try {
                    String fileName = file1.getName();
                    // Crash names carry the date before the first dash as year_month_day, so that
                    // part is split on underscores.
                    String[] arr = fileName.split("-");
                    String[] arrr = arr[0].split("_");
                    String date = arrr[0] + "-" + arrr[1] + "-" + arrr[2] + " 00:00:00";
                    Log.d(TAG, "checkFiles: " + date);
                    long fileTime = DateTimeUtils.string2Millis(date);
                    // The crash log limit is 3*24*60*60*1000L = 259,200,000 ms.
                    if (fileTime != -1 && time - fileTime > 3 * 24 * 60 * 60 * 1000L) {
                        count++;
                        FileUtils.delete(file1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (count > 0)
                ThreadLogUtils.d(String.format("清理了%s个崩溃日志文件！", count));
        }
    }

    // 比较软件版本号
    public static boolean compareVersions(String versionT, String versionG) {
        // Returns true only when versionT is strictly newer than versionG, comparing dot-separated
        // parts as integers from the left. An empty string on either side gives false, and a
        // non-numeric part throws NumberFormatException.
        if (TextUtils.equals(versionT, "") || TextUtils.equals(versionG, ""))
            return false;
        String[] versionT_p = versionT.split("\\.");//本次版本
        String[] versionG_p = versionG.split("\\.");//上次版本
        // With equal lengths, the first part that differs decides; if every part is equal the loop
        // ends and false is returned, e.g. "1.2.3" vs "1.2.4" gives false at the third part.
        if (versionT_p.length == versionG_p.length) {//    版本位数相等时
            for (int i = 0; i < versionT_p.length; i++) {
                int j = Integer.parseInt(versionT_p[i]);
                int k = Integer.parseInt(versionG_p[i]);
                if (j > k) {
                    return true;
                } else if (j < k) {
                    return false;
                } else {
                    int vv = Integer.parseInt(versionT_p[i]);
                    int vv2 = Integer.parseInt(versionG_p[i]);
                }
            }
        } else {
            // When versionT has more parts and the shared ones match, any non-zero extra part
            // makes it newer: "1.2.1" vs "1.2" gives true, "1.2.0" vs "1.2" gives false.
            if (versionT_p.length > versionG_p.length) {//    本次版本号位数多于上次版本号时
                for (int i = 0; i < versionG_p.length; i++) {
                    int j = Integer.parseInt(versionT_p[i]);
                    int k = Integer.parseInt(versionG_p[i]);
                    if (j > k) {
                        return true;
                    } else if (j < k) {
                        return false;
                    } else if (j == k && i == versionG_p.length - 1) {//    前面各位都相等时，本次版本剩余位中有非0的就返回true
                        for (int i1 = i + 1; i1 < versionT_p.length; i1++) {
                            if (Integer.parseInt(versionT_p[i1]) != 0) {
                                return true;
                            } else {
                                if (i1 == versionT_p.length - 1) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                }

            } else {//    本次版本号位数少于上次版本号时
                // When versionT has fewer parts, the first differing shared part decides, and an
                // equal prefix gives false, e.g. "1.2" vs "1.2.5" returns false.
                for (int i = 0; i < versionT_p.length; i++) {
                    int j = Integer.parseInt(versionT_p[i]);
                    int k = Integer.parseInt(versionG_p[i]);
                    if (j > k) {
                        return true;
                    } else if (j < k) {
                        return false;
                    } else if (j == k && versionT_p.length != 1 && i == versionT_p.length - 1) {
                        return false;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Switches to login-required, then, only if initCore reports success, starts project init
     * through ApiButtUtils with the user id from UserSp (default "") and the shared init callback.
     */
    private void initDatas() {
        loginRequired();
        if (initCore())
            ApiButtUtils.dqLoginInitProject(MyApplication.getInstance(), UserSp.getInstance(this).getUserId(""), NigleListener.getInstance().getInitProjectCallBack());
    }

    private void initLogFiles() {
        // From Android 11, log setup needs all-files access; before that it needs read/write
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Opened with startActivity, not for a result, so no logging setup happens in this
                // call and no request code comes back to onActivityResult.
                startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            } else {
                MyApplication.getInstance().initLog();
                checkFiles();

                // Logging and cleanup have already run at this point, whether or not phone-state
                // access is then granted.
                if (!EasyPermission.build().hasPermission(phoneStatePermissions)) {
                    PermissionAlertInfo rational = new PermissionAlertInfo("读取移动网络信息权限使用说明",
                            "为了您切换不同网络时正常使用APP，请打开读取移动网络信息权限。拒绝或取消授权将影响以上功能，不影响使用其他服务。");
                    // Request code 104; the grant and denial callbacks are empty, so the outcome
                    // changes no state in this class.
                    EasyPermission.build().mRequestCode(104).mAlertInfo(rational).setAutoOpenAppDetails(true).mPerms(phoneStatePermissions).mResult(new EasyPermissionResult() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, List<String> pers) {

                        }

                        @Override
                        protected boolean onDismissAsk(int requestCode, List<String> pers, boolean contain) {
                            return true;
                        }

                        @Override
                        public boolean onDismissAsk(int requestCode, List<String> pers) {
                            return true;
                        }

                        @Override
                        public void openAppDetails() {
                            super.openAppDetails();
                        }
                    }).requestPermission();
                }

            }
        } else {
            if (!EasyPermission.build().hasPermission(storagePermissions)) {
                PermissionAlertInfo rational = new PermissionAlertInfo("存储权限使用说明",
                        "为了您在离线情况下使用APP，请打开存储权限，用于存储基本信息到本地。拒绝或取消授权将影响以上功能，不影响使用其他服务。");
                // Request code 103: on grant, this callback starts logging and cleans old files;
                // onRequestPermissionsResult also runs checkFiles for code 103.
                EasyPermission.build().mRequestCode(103).mAlertInfo(rational).setAutoOpenAppDetails(true).mPerms(storagePermissions).mResult(new EasyPermissionResult() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        Log.d(MainActivity.this.TAG, "onPermissionsAccess: 申请开启存储权限");
                        MyApplication.getInstance().initLog();
                        checkFiles();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> pers) {

                    }

                    @Override
                    protected boolean onDismissAsk(int requestCode, List<String> pers, boolean contain) {
                        return true;
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> pers) {
                        return true;
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                }).requestPermission();
            } else {
                // The permissions are already held, so logging starts at once without a prompt.
                MyApplication.getInstance().initLog();
                checkFiles();
            }
        }
    }

    /**
     * Binds the tab views and the listener, then toggles tab 3. Toggling an unchecked RadioButton
     * checks it, which fires the listener and shows the control fragment as the first screen.
     */
    @SuppressLint("NewApi")
    private void initView() {
        mRadioGroup = findViewById(R.id.main_rg);
        mRbTab1 = findViewById(R.id.rb_tab_1);
        mRbTab3 = findViewById(R.id.rb_tab_3);
        mRbTab5 = findViewById(R.id.rb_tab_5);
        mRbTab3.setSelected(true);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            hideInput();
            // clearCheck reports -1, which the checkedId <= 0 test filters out, and a repeat of
            // the current tab is ignored as well.
            if (checkedId <= 0 || mCurrtTabId == checkedId) {
                return;
            }
            mCurrtTabId = checkedId;
            changeFragment(checkedId);
        });
        isCreate = false;
        mRbTab3.toggle();
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Uses the decor view's window token; nothing happens when the input manager is missing or
     * inactive, or when the view has no token yet because it is not attached.
     */
    public void hideInput() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().getDecorView();
        IBinder token = v.getWindowToken();
        if (m != null && m.isActive() && token != null) { // 如果软键盘处于打开状态
            m.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A RadioButton that is already checked stays checked when toggled, so this fires the listener
     * only if another tab is showing.
     */
    public void login() {
        if (isCreate) {
            mRbTab1.toggle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode + "==" + resultCode);
        // Request 110 returning 0, which is RESULT_CANCELED, still triggers a cleanup of old log
        // files.
        if (requestCode == 110 && resultCode == 0) {
            checkFiles();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ThreadLogUtils.d(TAG, " ==================== 首页onCreat ==================== ");
        // Replaces the process VM policy with one built from a fresh builder, so no earlier VM
        // checks, such as file URI exposure detection, stay active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // DataManager receives the application context and the core manager before initView and
        // initDatas run.
        DataManager.setContext(this.getApplicationContext());
        DataManager.setCoreManager(coreManager);

        initView();
        initDatas();

        setSwipeBackEnable(false);
        setTouch(true);

        // Log setup and the permission prompts run only when a current car is known.
        if (DataManager.getCurrentCar() != null)
            initLogFiles();
    }

    @Override
    protected void onDestroy() {
        // 释放Glide占用的资源
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //释放操作可能会耗费较多的资源，放在子线程使用
                Glide.get(getApplicationContext()).clearDiskCache();
            }
        }).start();

        // With a current car, the stored entry_type (0 when unset) decides the BLE service: 0
        // stops it if it is running, 1 starts it, and any other value leaves it alone.
        if (DataManager.getCurrentCar() != null) {
            int entryType = MMKV.defaultMMKV().decodeInt("entry_type", 0);
            if (entryType == 0 && AppUtils.isServiceRunning(MyApplication.getContext(), MyBleService.class.getName())) {
                ThreadLogUtils.i(TAG, "onDestroy: entryType = 0");
                stopService(new Intent(MyApplication.getContext(), MyBleService.class));
            } else if (entryType == 1) {
                ThreadLogUtils.i(TAG, "onDestroy: entryType = 1");
                startService(new Intent(MyApplication.getContext(), MyBleService.class));
            }
        }
        ThreadLogUtils.e(TAG, "========================首页被销毁========================");
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is consumed, so it never closes this screen; all other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every fragment is removed, each in its own immediate commit, and the tab ids are reset
        // to 0. clearCheck then lets the toggle in initView fire the listener again and recreate
        // the control fragment.
        if (isInitView) {
            FragmentManager fmAdd = getSupportFragmentManager();
            List<Fragment> fragments = fmAdd.getFragments();
            for (Fragment fragment : fragments) {
                fmAdd.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            mCurrtTabId = 0;
            mLastFragmentId = 0;
            mRadioGroup.clearCheck();
            initView();
        }
        isInitView = false;

    }

    // 读写权限授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and 0 is PERMISSION_GRANTED.
        if (requestCode == 103 && grantResults.length > 0 && grantResults[0] == 0) {
            checkFiles();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }
}
