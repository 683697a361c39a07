/*
 * Base screen for the app: its onCreate locks portrait orientation, inflates the subclass layout,
 * binds views with ButterKnife, styles the system bars with ImmersionBar, then calls the subclass
 * hooks in a fixed order. Between those hooks it subscribes to the LOGIN_AGAIN event so any live
 * screen can open the login screen. It also builds runtime permission requests with EasyPermission
 * and forwards permission and activity results to EasyPermissionHelper. startActivitySelfCheck
 * uses two fields holding the last navigation target and its time to reject a repeat of the same
 * target within 500 ms.
 */
package com.renrono.kenide.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.renrono.kenide.R;
import com.renrono.kenide.config.LiveEvenKey;
import com.renrono.kenide.ui.account.LoginActivity;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Uptime in milliseconds of the last startActivitySelfCheck call that had a target key;
     * written on every such call, including rejected ones.
     */
    private long mActivityJumpTime;
    /**
     * Key of that last checked target: component class name, or action string if there is no
     * component.
     */
    private String mActivityJumpTag;
    private ImmersionBar mImmersionBar;
    protected Unbinder mUnBinder;

    /**
     * Set to this activity in onCreate, so it stays null until onCreate runs.
     */
    private Context context;

    /**
     * Static accessor used inside the anonymous LOGIN_AGAIN observer to get the activity as a
     * Context; returns null if called before onCreate.
     */
    static Context getContext(BaseAppCompatActivity activity){
        return activity.context;
    }
    @Override
    public void finish() {
        // Runs before super.finish() while the focused view and its window token still exist.
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * The cast is unchecked: a mismatched A throws ClassCastException at the caller's assignment,
     * not here.
     */
    @SuppressWarnings("unchecked")
    public <A extends BaseAppCompatActivity> A getActivity(){
        return (A) this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //    设置横竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The orientation request is made before super.onCreate.
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up views in the content view
        // set here.
        setContentView(getLayoutId());
        // Assigned after setContentView but before any subclass hook, so the hooks and the
        // observer see a non-null context.
        context=this;
        mUnBinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        // The whole builder chain takes effect only when init() is called at its end.
        mImmersionBar.statusBarDarkFont(true,0.2f)
                .transparentStatusBar().navigationBarColor(R.color.backcolor_hei)
                .autoStatusBarDarkModeEnable(false)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .fullScreen(false)
                .init();
        // Hook order is onViewCreated, then the LOGIN_AGAIN subscription, then initView, then
        // initData; views are already bound for all three.
        onViewCreated();
        // The observer is tied to this activity's lifecycle, and every live subclass instance
        // registers its own observer.
        LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                Log.d("TAG", "onChanged: 登录过期？？？");
                // The second argument is passed as true; what it selects is defined in
                // LoginActivity.
                LoginActivity.startIntent(getContext(BaseAppCompatActivity.this),true);
            }
        });
        
        initView();
        initData();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // With no focused view there is no window token, and nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 初始化view
     */
    abstract protected void initView();

    /**
     * 初始化data
     */
    abstract protected void initData();

    /**
     * Called once in onCreate to inflate the screen; must return a valid layout resource.
     */
    protected abstract int getLayoutId();

    /**
     * Called after binding and bar styling, before initView and initData.
     */
    protected abstract void onViewCreated();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ButterKnife returns Unbinder.EMPTY when nothing was bound, so only a real binder is
        // unbound; nulling it makes a second pass a no-op.
        if (mUnBinder != null && mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
    /**
     * Holds the most recent request built by requiresPermissions; each call replaces it.
     */
    EasyPermission easyPermission;
    /**
     * Builds and starts a request for the given permissions with request code 103, a title and
     * notice alert, and automatic opening of app details turned off. Each result callback only
     * delegates to the library default.
     */
    public void requiresPermissions(String title,String notice,String... permissions){
        PermissionAlertInfo alertInfo = new PermissionAlertInfo(title,notice);
        easyPermission = EasyPermission.build()
                //请求码
                .mRequestCode(103)
                //自定义请求提示
                .mAlertInfo(alertInfo)
                .setAutoOpenAppDetails(false)
                //需要的权限
                .mPerms(permissions)
                //设置监听权限请求的结果
                .mResult(
                        new EasyPermissionResult() {
                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> deniedPermissions) {
                        return super.onDismissAsk(requestCode, deniedPermissions);
                    }

                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> deniedPermissions) {
                        super.onPermissionsDismiss(requestCode, deniedPermissions);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                }
                ).requestPermission();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is passed on to EasyPermissionHelper, which dispatches it to the pending
        // request's callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //放入框架中,用于回调分发
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showToast(String result) {
        // A null message is ignored; the application context is used.
        if (result != null)
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards to EasyPermissionHelper with the fixed code 103, the code used in
        // requiresPermissions, whatever requestCode arrived.
        EasyPermissionHelper.getInstance().onActivityResult(103, resultCode, data);

    }

    /**
     * 验证跳转合理性，两次操作间间隔较短时间，属于超频操作，返回不予实行
     * @param target 跳转目标
     * @return 结果 true：合理跳转，false：非法跳转
     */
    protected boolean startActivitySelfCheck(Intent target) {
        // Trace: target X at uptime 1000 is allowed and recorded. X again at 1300 gives 1000 >=
        // 800, so it is rejected and 1300 recorded. X at 1900 gives 1300 >= 1400 false, so it is
        // allowed. Because rejected calls also update the time, steady taps under 500 ms apart
        // keep being rejected.
        boolean ret = true;

        String check = null;
        if (target.getComponent() != null) {
            check = target.getComponent().getClassName();
        } else if (target.getAction() != null) {
            check = target.getAction();
        } else {
            // An intent with neither component nor action is always allowed and leaves the stored
            // tag and time unchanged.
            return true;
        }

        // Rejects only when the key equals the last one and the last check was at most 500 ms ago;
        // a different key is always allowed.
        if (!(check.equals(mActivityJumpTag) && mActivityJumpTime >= SystemClock.uptimeMillis() - 500)) {
            ret = true;
        } else {
            ret = false;
        }

        // Recorded whether the jump was allowed or not.
        mActivityJumpTag = check;
        mActivityJumpTime = SystemClock.uptimeMillis();

        return ret;
    }
}
