package com.renrono.kenide.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.renrono.kenide.config.LiveEvenKey;
import com.renrono.kenide.ui.account.LoginActivity;
import com.tencent.mmkv.MMKV;
import com.zyq.easypermission.EasyPermissionHelper;

/**
 * Base of the screens that need the user and config of CoreManager. A screen says in its
 * constructor what it can do without (noLoginRequired / noConfigRequired); onCreate then loads
 * the config and sends a screen that needs a login to LoginActivity when nobody is logged in.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected CoreManager coreManager;
    private boolean mLoginRequired = true;
    private boolean mConfigRequired = true;
    private boolean mSwipeBackEnable = true;
    private boolean mTouch;
    private float mDownX, mDownY;

    protected void noLoginRequired() {
        mLoginRequired = false;
    }

    protected void loginRequired() {
        mLoginRequired = true;
    }

    protected void noConfigRequired() {
        mConfigRequired = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        coreManager = CoreManager.getInstance(this);
        initCore();
        // 登录过期（服务器返回-2）时，需要登录的页面回到登录页
        LiveEventBus.get(LiveEvenKey.LOGIN_AGAIN).observe(this, o -> {
            if (mLoginRequired) {
                LoginActivity.startIntent(this, true);
            }
        });
    }

    /**
     * Loads the config and checks the login as the screen asked for. Returns false when the user
     * was sent to login.
     */
    protected boolean initCore() {
        if (mConfigRequired) {
            coreManager.getConfig();
        }
        if (mLoginRequired && (MMKV.defaultMMKV().decodeBool("login_again", true) || coreManager.getSelf() == null)) {
            LoginActivity.startIntent(this, false);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Swiping right from the left edge closes the screen.
     */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /**
     * Touching outside the focused input hides the soft keyboard.
     */
    public void setTouch(boolean touch) {
        mTouch = touch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            if (mTouch) {
                View focus = getCurrentFocus();
                if (focus instanceof EditText) {
                    Rect rect = new Rect();
                    focus.getGlobalVisibleRect(rect);
                    if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                        }
                    }
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mSwipeBackEnable) {
            int width = getWindow().getDecorView().getWidth();
            float dx = ev.getRawX() - mDownX;
            if (width > 0 && mDownX < width / 10f && dx > width / 3f && Math.abs(ev.getRawY() - mDownY) < dx) {
                onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return onHomeAsUp();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The action bar's up button; closes the screen unless a subclass handles it.
     */
    protected boolean onHomeAsUp() {
        finish();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
