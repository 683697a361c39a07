/*
 * Downloads the user record and the car list after login and, once both succeed, fetches user
 * info, stores the account and bound car id, and opens the main screen in a new task. Each
 * download moves its status field from STATUS_NO_RESULT to STATUS_FAILED or STATUS_SUCCESS and
 * then calls endDownload. endDownload waits until neither part is still pending. If either part
 * fails it shows the retry view, and retrying calls startDownload, which re-runs only the parts
 * that have not yet succeeded. The UserSp update flag is cleared on create and set true only after
 * both parts succeed.
 */
package com.renrono.kenide.ui.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.bean.User;
import com.renrono.kenide.bean.UserInfo;
import com.renrono.kenide.db.dao.UserDao;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.DataLoadView;
import com.renrono.kenide.view.TipDialog;
import com.tencent.mmkv.MMKV;
import com.valratro.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.valratro.xuanhttplibrary.okhttp.result.ObjectResult;

import network.HttpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 下载用户信息和车辆信息界面
 */
public class DataDownloadActivity extends BaseActivity {
    /**
     * Shows the loading or failed state and carries the retry event that initView sets.
     */
    private DataLoadView mDataLoadView;
    private final int STATUS_NO_RESULT = 0;
    private final int STATUS_FAILED = 1;
    private final int STATUS_SUCCESS = 2;
    /**
     * A status stays STATUS_NO_RESULT while its request is pending; endDownload treats that as
     * still waiting and returns early.
     */
    private int user_info_download_status = STATUS_NO_RESULT;
    private int car_info_download_status = STATUS_NO_RESULT;

    public static void start(Context context, int update, String password) {
        Intent intent = new Intent(context, DataDownloadActivity.class);
        intent.putExtra("isupdate", update);
        intent.putExtra("real_password", password);
        context.startActivity(intent);
    }

    public DataDownloadActivity() {
        noLoginRequired();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    protected boolean onHomeAsUp() {
        doBack();
        return true;
    }

    /**
     * Back asks for confirmation first; only the dialog's confirm finishes the activity, so
     * dismissing the dialog leaves this screen open.
     */
    private void doBack() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setmConfirmOnClickListener(getString(R.string.data_not_update_exit), new TipDialog.ConfirmOnClickListener() {
            @Override
            public void confirm() {
                finish();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        // Cleared first, so the update flag reads false unless endDownload reaches its success
        // path.
        UserSp.getInstance(this).setUpdate(false);
        initActionBar();
        initView();
        startDownload();
    }

    private void initActionBar() {
        getSupportActionBar();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> doBack());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.data_update);
    }

    private void initView() {

        mDataLoadView = findViewById(R.id.data_load_view);
        // Retrying calls startDownload, which skips any part already marked STATUS_SUCCESS.
        mDataLoadView.setLoadingEvent(() -> startDownload());

    }

    private void startDownload() {
        findViewById(R.id.ll).setVisibility(View.GONE);
        mDataLoadView.setVisibility(View.VISIBLE);
        mDataLoadView.showLoading();
        // 只重新下载尚未成功的部分
        if(user_info_download_status != STATUS_SUCCESS) {
            // The reset matters when both parts failed: on retry both go back to STATUS_NO_RESULT.
            // If the user part then answers first with success, endDownload sees the car part
            // still pending and waits. Without the reset, it would see the old car STATUS_FAILED
            // and show failure too early.
            user_info_download_status = STATUS_NO_RESULT;
            downloadUserInfo();
        }
        if(car_info_download_status != STATUS_SUCCESS) {
            car_info_download_status = STATUS_NO_RESULT;
            downloadCarInfo();
        }
    }

    private void downloadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", UserSp.getInstance(this).getAccessToken());
        // 下载用户信息
        HttpUtils.get()
                .url(coreManager.getConfig().USER_GET_URL)
                .params(params)
                .build()
                .execute(new ObjectResultCallback<User>(User.class) {
                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        // Result code 1 counts as success; any other code, or a failed local save,
                        // marks the user part STATUS_FAILED.
                        if (result.getResultCode() == 1) {
                            User user = result.getData();
                            // The boolean from updateByUser decides both whether the user becomes
                            // the current self and whether this part succeeds.
                            boolean success = UserDao.getInstance().updateByUser(user);
                            if (success){
                                coreManager.setSelf(user);
                                MMKV.defaultMMKV().encode("login_again",false); // 标记已登录，下次启动直接进入主界面
                            }
                            if (success) {
                                setUserInfoDownloadStatus(STATUS_SUCCESS);
                            }else {
                                setUserInfoDownloadStatus(STATUS_FAILED);
                            }
                        } else {
                            setUserInfoDownloadStatus(STATUS_FAILED);
                        }

                        // Called on every path, so endDownload re-checks whether both parts have
                        // now reported.
                        notifyEndDownload();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showErrorNet(mContext);
                        setUserInfoDownloadStatus(STATUS_FAILED);
                        notifyEndDownload();
                    }
                });
    }

    private void downloadCarInfo() {
        // The two car list calls run in sequence: the second starts only after the first succeeds.
        // An error from either one marks the car part STATUS_FAILED, and the part becomes
        // STATUS_SUCCESS only when both have succeeded.
        UserHelper.getCarList(this, r ->{
            UserHelper.getCarList2(this, r2->{
                car_info_download_status = STATUS_SUCCESS;
                endDownload();
            }, err->{
                car_info_download_status = STATUS_FAILED;
                endDownload();
            });
        }, err->{
            car_info_download_status = STATUS_FAILED;
            endDownload();
        });
    }


    /**
     * Package-private setter that the anonymous HTTP callback uses to record the user part's
     * outcome.
     */
    void setUserInfoDownloadStatus(int data){
        user_info_download_status = data;
    }

    void notifyEndDownload(){
        endDownload();
    }
    /**
     * Whichever callback arrives last decides the outcome. A failure in either part shows the
     * retry view, and only two successes go on to fetch user info.
     */
    private void endDownload() {
        if (user_info_download_status == STATUS_NO_RESULT)
            return;
        if (car_info_download_status == STATUS_NO_RESULT)
            return;
        // 注意添加新的数据要在这里记得添加判断
        if(user_info_download_status == STATUS_FAILED) {
            mDataLoadView.showFailed();
            mDataLoadView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll).setVisibility(View.GONE);
            return;
        }
        if(car_info_download_status == STATUS_FAILED){
            mDataLoadView.showFailed();
            mDataLoadView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll).setVisibility(View.GONE);
            return;
        }
        // 需要判断Activity已经销毁的情况。
        if (isDestroyed()) {
            return;
        }

        // Set only here, after both parts succeeded and the activity is still alive.
        UserSp.getInstance(this).setUpdate(true);
        // 获取用户信息
        UserHelper.getUserInfo(this,
                UserSp.getInstance(this).getAccessToken(),
                new Function<UserInfo>(){
                    @Override
                    public void apply(UserInfo r) {
                        // A null result does nothing, so the screen stays as it is with no
                        // navigation.
                        if(r != null){
                            // 存储账号
                            UserSp.getInstance(DataDownloadActivity.this)
                                    .setUserAccount(r.getData().getId());
                            MMKV.defaultMMKV().encode("user_bind_carId",r.getData().getCarId());
                            Log.d(TAG, "切换车辆: 当前用户绑定的carId："+ r.getData().getCarId());
                            // 跳转到主界面
                            Intent intent = new Intent(DataDownloadActivity.this,MainActivity.class);
                            intent.putExtra("user_bind_carId",r.getData().getCarId());
                            // CLEAR_TASK takes effect only together with NEW_TASK, added next, so
                            // the main screen starts in a new task with the earlier screens
                            // cleared.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                },
                new Function<Throwable>(){
                    @SuppressLint("NewApi")
                    @Override
                    public void apply(Throwable e) {
                        // A user-info error sends the user back to login rather than to the retry
                        // view, even though both downloads succeeded.
                        ToastUtil.showToast(DataDownloadActivity.this,"下载用户数据失败，请重新登录！");
                        LoginActivity.startIntent(DataDownloadActivity.this,false);
                        finish();
                    }
                });

    }
}
