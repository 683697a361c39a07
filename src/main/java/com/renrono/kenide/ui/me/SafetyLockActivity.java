/*
 * Runs the safety-lock settings screen, where the account picks one unlock mode at a time:
 * fingerprint (type 1), slide (type 3) or password (type 4), with type 0 stored when the active
 * mode is switched off. Turning a switch on goes through updateLock: preUpdateLockCheckUnlock
 * first verifies the current lock, checkNewLock then sets up the new one, and submitPrivacySetting
 * saves the type to NigleUserLockDao and then to the server through UserHelper. Turning a switch
 * off goes to updateLockFalse. The password dialogs pass entries to each other through the psw and
 * oldPsw fields, so each step reads what the step before it stored.
 */
package com.renrono.kenide.ui.me;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import com.lzj.pass.dialog.PayPassView;
import com.lzj.pass.dialog.PayPassDialog;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.db.NigleUserLock;
import com.renrono.kenide.db.NigleUserLockDao;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SwitchButton;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class SafetyLockActivity extends BaseActivity {

    /**
     * The three switches are kept mutually exclusive: after a new type is saved, the code unchecks
     * the other two.
     */
    private SwitchButton sbFace,sbSlide,sbPassword;
    private TextView tvUppassword,tvSupportFinger;
    private RelativeLayout rlUppassword;
    /**
     * When this equals "yes", updateLock swallows one call and resets it; cleanSwitchStatus(0)
     * also resets it.
     */
    private String linshi="";
    /**
     * Set once in initView from hardware detection; it gates the fingerprint switch and the
     * fingerprint checks.
     */
    private boolean supFinger=false;
    /**
     * Key for every NigleUserLockDao lookup and the uid written into saved records, so it is read
     * in onCreate before anything looks it up.
     */
    String account=null;
    /**
     * Holds the latest prompt built by checkFinger or checkFinger2 so that cancelFinger can cancel
     * it.
     */
    private BiometricPrompt biometricPrompt;
    /**
     * oldPsw holds the stored password fetched from the server for comparison; psw holds the first
     * entry of a new password, which the confirm dialog checks and submitPrivacySetting writes
     * into the local record.
     */
    private String oldPsw,psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safetylock);
        account=UserSp.getInstance(this).getUserAccount();

        initActionBar();
        initView();
        // Restores the switches from the server's stored type, falling back to the local record.
        getDataType();
        setLisener();
    }

    /**
     * Reports whether the current lock was verified; true lets updateLock go on to set up the new
     * lock.
     */
    interface UnlockListener{
        void unlock(boolean unlock);
    }

    /**
     * Reports whether the new lock was set up; true makes updateLock save the type.
     */
    interface newLockListener{
        void check(boolean check);
    }

    /**
     * Shows a biometric prompt, which also accepts the device credential because
     * setDeviceCredentialAllowed(true) is set. Any error, including the user cancelling, reports
     * false. A success cancels the prompt and reports true.
     */
    private void checkFinger(UnlockListener unlockListener) {
        // Runs each callback immediately on the thread that delivers it, with no hand-off to
        // another thread.
        biometricPrompt = new BiometricPrompt(this, new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                unlockListener.unlock(false);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                cancelFinger();
                unlockListener.unlock(true);
            }
        });

        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("验证指纹")
                .setSubtitle("")
                .setDescription("")
                .setDeviceCredentialAllowed(true)
                .build());
    }

    /**
     * Same prompt flow as checkFinger, but it reports through newLockListener, because it confirms
     * fingerprint as the new lock rather than verifying the old one.
     */
    private void checkFinger2(newLockListener unlockListener) {
        biometricPrompt = new BiometricPrompt(this, new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                unlockListener.check(false);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                cancelFinger();
                unlockListener.check(true);
            }
        });

        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("验证指纹")
                .setSubtitle("")
                .setDescription("")
                .setDeviceCredentialAllowed(true)
                .build());
    }

    /**
     * Maps a stored type to switch states: 1 checks fingerprint, 3 checks slide, and 4 checks
     * password and shows the update-password row. Type 0 only clears linshi, and any other value
     * changes nothing.
     */
    private void cleanSwitchStatus(int type){
        if(type==0){
            linshi="";
        }
        if(type==1){
            sbFace.setChecked(true);
            sbSlide.setChecked(false);
            sbPassword.setChecked(false);
        }else if(type==3){
            sbFace.setChecked(false);
            sbSlide.setChecked(true);
            sbPassword.setChecked(false);
        }else if(type==4){
            sbFace.setChecked(false);
            sbSlide.setChecked(false);
            sbPassword.setChecked(true);
            rlUppassword.setVisibility(View.VISIBLE);
        }
    }

    private void getDataType(){
        UserHelper.getUnlockType(this, object -> {
            if(object.getCode()==0){
                // The data is turned into text and then parsed, e.g. data 4 becomes "4", then 4,
                // which checks the password switch.
                cleanSwitchStatus(Integer.valueOf(String.valueOf(object.getData())));
            }else {
                // A non-zero server code or a network error falls back to the type in the local
                // record for this account.
                cleanSwitchStatus(NigleUserLockDao.getInstance().getUserLock(account).getType());
            }
        },e->{
            cleanSwitchStatus(NigleUserLockDao.getInstance().getUserLock(account).getType());
        });
    }

    /**
     * With isNew 2, the first entry goes into psw and the confirm dialog opens. With any other
     * isNew, the entry must equal oldPsw; a match turns the password switch off, hides the update
     * row and submits the type.
     */
    private void passwordDialog(int isNew,int type){
        PayPassDialog view = new PayPassDialog(this);
        view.getPayViewPass().setHintText("输入密码").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String value) {
                if (isNew ==2) {
                    psw = value;
                    view.dismiss();
                    passwordDialogAgain(type);
                }else{
                    if(TextUtils.equals(oldPsw,value)){
                        view.dismiss();
                        sbPassword.setChecked(false);
                        rlUppassword.setVisibility(View.GONE);
                        submitPrivacySetting(type, true);
                    }else {
                        ToastUtil.showToast(SafetyLockActivity.this, "输入的密码不对");
                        // A wrong entry clears the digits and keeps the dialog open for another
                        // try.
                        view.getPayViewPass().cleanAllTv();
                    }
                }
            }

            @Override
            public void onPayClose() {
                view.dismiss();

                // Closing reverts the switch that opened the dialog, so the screen does not show a
                // lock that was never set.
                if(type==3){
                    sbSlide.setChecked(false);
                }else  if(type==4){
                    sbPassword.setChecked(false);
                }
            }

            @Override
            public void onPayForget() {
                view.dismiss();
            }
        });
    }

    /**
     * First step of choosing a password as the new lock: it stores the entry in psw and chains to
     * setPasswordLockAgain. Closing reports false and unchecks the switch.
     */
    private void setPasswordLock(newLockListener newLockListener){
        PayPassDialog view = new PayPassDialog(this);
        view.getPayViewPass().setHintText("输入密码").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String value) {
                    psw = value;
                    view.dismiss();
                    setPasswordLockAgain(newLockListener);
            }

            @Override
            public void onPayClose() {
                view.dismiss();
                newLockListener.check(false);
                sbPassword.setChecked(false);
            }

            @Override
            public void onPayForget() {
                view.dismiss();
            }
        });
    }

    /**
     * Starts a password change: the entered old password must equal oldPsw, then passwordDialog(2,
     * type) collects the new one twice.
     */
    private void oldPasswordDialog(int type){
        PayPassDialog view = new PayPassDialog(this);
        view.getPayViewPass().setHintText("输入旧密码").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String value) {
                if(TextUtils.equals(oldPsw,value)){
                    passwordDialog(2,type);
                    view.dismiss();
                }else {
                    ToastUtil.showToast(SafetyLockActivity.this, "输入的旧密码错误");
                    view.getPayViewPass().cleanAllTv();
                }
            }

            @Override
            public void onPayClose() {
                view.dismiss();
            }

            @Override
            public void onPayForget() {
                view.dismiss();
            }
        });
    }

    /**
     * The second entry must equal psw; then it saves the type and stores the password on the
     * server. For example, the update row calls getPasswordUnlock(2, 6), which leads to the old
     * password, the new password and this confirmation, and then to submitPrivacySetting(4, true).
     */
    private void passwordDialogAgain(int type){
        PayPassDialog view = new PayPassDialog(this);
        view.getPayViewPass().setHintText("再次输入新密码").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String value) {
                if(TextUtils.equals(psw,value)){
                    view.dismiss();
                    // 6 marks a password change from the "update password" row
                    if(type==6){
                        submitPrivacySetting(4, true);
                    }else{
                        submitPrivacySetting(type, true);
                    }
                    // The local record already got this password through psw, since psw equals
                    // value here; this call stores it on the server.
                    savePasswordUnlock(value);
                }else {
                    ToastUtil.showToast(SafetyLockActivity.this, "两次输入的密码不一致");
                    view.getPayViewPass().cleanAllTv();
                }
            }

            @Override
            public void onPayClose() {
                view.dismiss();
                if(type==4){
                    sbPassword.setChecked(false);
                }
            }

            @Override
            public void onPayForget() {
                view.dismiss();
            }
        });
    }

    /**
     * On a match it stores the password on the server before reporting true. updateLock then calls
     * submitPrivacySetting(4), which writes psw into the local record.
     */
    private void setPasswordLockAgain(newLockListener newLockListener){
        PayPassDialog view = new PayPassDialog(this);
        view.getPayViewPass().setHintText("再次输入密码").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String value) {
                if(TextUtils.equals(psw,value)){
                    savePasswordUnlock(value);
                    newLockListener.check(true);
                    view.dismiss();
                }else {
                    ToastUtil.showToast(SafetyLockActivity.this, "两次输入的密码不一致");
                    view.getPayViewPass().cleanAllTv();
                }
            }

            @Override
            public void onPayClose() {
                view.dismiss();
                newLockListener.check(false);
                sbPassword.setChecked(false);
            }

            @Override
            public void onPayForget() {
                view.dismiss();
            }
        });
    }

    /**
     * The null check covers the case where no prompt has been built yet by checkFinger or
     * checkFinger2.
     */
    private void cancelFinger(){
        if(biometricPrompt!=null) {
            biometricPrompt.cancelAuthentication();
        }
    }

    /**
     * Fingerprint needs hardware and a successful prompt, slide needs nothing, and password runs
     * the two-entry setup. Any other type never calls the listener.
     */
    private void checkNewLock(int type,newLockListener newLockListener){
        if(type==1){
            if(supFinger){
                checkFinger2(newLockListener);
            }else {
                newLockListener.check(false);
            }
        }else if (type==3){
            newLockListener.check(true);
        }else if(type==4){
            setPasswordLock(newLockListener);
        }
    }

    /**
     * Fetches the stored password into oldPsw before any dialog compares against it, so the
     * dialogs open only after a successful fetch. isNew 1 goes to the verify path of
     * passwordDialog; other values go to oldPasswordDialog. A failure shows a toast and opens
     * nothing.
     */
    private void getPasswordUnlock(int isNew,int type){
        UserHelper.getPasswordUnlock(SafetyLockActivity.this, object -> {
            if (object.getCode() == 0) {
                oldPsw = (String) object.getData();
                if(isNew == 1){
                    passwordDialog(isNew,type);
                }else {
                    oldPasswordDialog(type);
                }
            } else {
                ToastUtil.showToast(this, object.getMessage());
            }
        }, error -> {
            ToastUtil.showToast(this, "获取失败");
        });
    }

    /**
     * Verifies the current password lock before switching away from it. A server error, a failed
     * fetch or closing the dialog all report false, and updateLock then reverts the switch.
     */
    private void checkOldPassword(UnlockListener unlockListener){
        UserHelper.getPasswordUnlock(SafetyLockActivity.this, object -> {
            if (object.getCode() == 0) {
                oldPsw = (String) object.getData();
                PayPassDialog view = new PayPassDialog(this);
                view.getPayViewPass().setHintText("输入密码").setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String value) {
                        if (TextUtils.equals(oldPsw, value)) {
                            view.dismiss();
                            unlockListener.unlock(true);
                        } else {
                            ToastUtil.showToast(SafetyLockActivity.this, "输入的密码不对");
                            view.getPayViewPass().cleanAllTv();
                        }
                    }

                    @Override
                    public void onPayClose() {
                        view.dismiss();
                        unlockListener.unlock(false);
                    }

                    @Override
                    public void onPayForget() {
                        view.dismiss();
                    }
                });
            } else {
                ToastUtil.showToast(this, object.getMessage());
                unlockListener.unlock(false);
            }
        }, error -> {
            ToastUtil.showToast(this, "获取失败");
            unlockListener.unlock(false);
        });
    }

    private void initActionBar() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("安全锁");
    }

    private void initView() {
        // Computed before the switches are looked up, because the fingerprint switch is disabled
        // below when no hardware is found.
        supFinger=supportFingerprint();
        tvSupportFinger=findViewById(R.id.tv_support);
        sbFace = findViewById(R.id.sb_face);
        sbSlide = findViewById(R.id.sb_slide);
        sbPassword = findViewById(R.id.sb_password);
        tvUppassword = findViewById(R.id.tv_uppassword);
        rlUppassword= findViewById(R.id.rl_uppassword);

        if(!supFinger) {
            sbFace.setEnabled(false);
        }
    }

    /**
     * Each switch maps checked to updateLock(type) and unchecked to updateLockFalse(type), with
     * types 1, 3 and 4.
     */
    private void setLisener() {
        sbFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 指纹解锁");
                if(!supFinger){
                    ToastUtil.showToast(SafetyLockActivity.this,"不支持该类型解锁！");
                }
            }
        });
        // Switch changes made by code elsewhere in this class can also land here. For unchecks,
        // updateLockFalse ignores any switch whose type is not the stored one. For example, after
        // type 1 is saved, sbSlide.setChecked(false) leads to updateLockFalse(3); the stored 1
        // differs from 3, so it returns.
        sbFace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    updateLock(1);
                }
                else{
                    updateLockFalse(1);
                }
            }
        });
        sbSlide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: 滑动");
                if(isChecked) {
                    updateLock(3);
                }
                else{
                    updateLockFalse(3);
                }
            }
        });
        sbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: 密码");
                if(isChecked) {
                    updateLock(4);
                }
                else{
                    updateLockFalse(4);
                }
            }
        });
        rlUppassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNew 2 routes to oldPasswordDialog, and the marker 6 makes passwordDialogAgain
                // save type 4.
                getPasswordUnlock(2,6);
            }
        });
    }

    /**
     * True only when the FingerprintManager service exists and reports hardware; whether any
     * fingerprint is enrolled is not checked.
     */
    private boolean supportFingerprint() {
        FingerprintManager fm = MyApplication.getContext().getSystemService(FingerprintManager.class);
        return fm != null && fm.isHardwareDetected();
    }

    /**
     * Clears the lock only when the switched-off switch matches the stored type. It writes 0
     * locally first, then to the server, so a server failure still leaves 0 stored locally.
     */
    private void updateLockFalse(int type) {
        NigleUserLock nigleUserLock = NigleUserLockDao.getInstance().getUserLock(account);
        if(nigleUserLock.getType()!=type){
            return;
        }
        if(type==4){
            rlUppassword.setVisibility(View.GONE);
        }
        nigleUserLock.setType(0);
        NigleUserLockDao.getInstance().saveOrUpdate(nigleUserLock);
        Map<String, String> parms = new HashMap<>();
        parms.put("type", "0");
        UserHelper.saveUnlockType(this, parms, object -> {
            if (object.getCode() == 0) {
                ToastUtil.showToast(SafetyLockActivity.this, "取消成功");
            } else {
                ToastUtil.showToast(SafetyLockActivity.this, object.getMessage());
            }
        }, error -> {
            ToastUtil.showToast(SafetyLockActivity.this, "取消失败");
        });
    }

    /**
     * Works in two stages, verifying the current lock and then setting up the new one. Success
     * saves the type and unchecks the other switches; a failure at either stage unchecks only the
     * requested switch.
     */
    private void updateLock(int type) {
        if(linshi.equals("yes")){
            linshi="";
            return;
        }
        preUpdateLockCheckUnlock(type, new UnlockListener() {
            @Override
            public void unlock(boolean unlock) {
                if(unlock){
                    checkNewLock(type, new newLockListener() {
                        @Override
                        public void check(boolean check) {
                            if(check){
                                // The type is saved locally before the other switches are
                                // unchecked, so their unchecks reach updateLockFalse with a
                                // different stored type and return without clearing anything.
                                submitPrivacySetting(type);
                                if(type==1){
                                    sbSlide.setChecked(false);
                                    sbPassword.setChecked(false);
                                    rlUppassword.setVisibility(View.GONE);
                                }else if(type==3){
                                    sbFace.setChecked(false);
                                    sbPassword.setChecked(false);
                                    rlUppassword.setVisibility(View.GONE);
                                }else if(type==4){
                                    sbFace.setChecked(false);
                                    sbSlide.setChecked(false);
                                    rlUppassword.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if(type==1){
                                    sbFace.setChecked(false);
                                }else if(type==3){
                                    sbSlide.setChecked(false);
                                }else if(type==4){
                                    sbPassword.setChecked(false);
                                }
                            }
                        }
                    });

                }else{
                    // Verification of the current lock failed, so the requested switch is
                    // reverted.
                    ToastUtil.showToast(getApplication(),"验证失败");
                    if(type==1){
                        sbFace.setChecked(false);
                    }else if(type==3){
                        sbSlide.setChecked(false);
                    }else if(type==4){
                        sbPassword.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Picks the check from the stored type. Type 1 shows the prompt, or passes when there is no
     * hardware; types 3 and 0 pass; type 4 asks for the password. If the stored type equals the
     * requested one, or is any other value, no callback fires and updateLock stops there.
     */
    private void preUpdateLockCheckUnlock(int type,UnlockListener unlockListener){
        NigleUserLock nigleUserLock = NigleUserLockDao.getInstance().getUserLock(account);
        int oldType=nigleUserLock.getType();
        if(oldType == type){
            return;
        }
        if(oldType==1){
            if(!supFinger){
                unlockListener.unlock(true);
            }else {
                checkFinger(unlockListener);
            }
        }else if(oldType==3){
            unlockListener.unlock(true);
        }else if(oldType==4){
            checkOldPassword(unlockListener);
        }else if(oldType==0){
            unlockListener.unlock(true);
        }
    }

    /**
     * Does the same local and server save as the one-argument version, but on server success it
     * also sets the switches to match the type. It is used by the password dialogs, which do not
     * update the switches themselves.
     */
    private void submitPrivacySetting(int type, boolean ifChange) {
        Map<String, String> parms = new HashMap<>();
        parms.put("type", String.valueOf(type));

        // A new record is built rather than loaded, so the password field comes from psw as this
        // activity holds it.
        NigleUserLock nigleUserLock=new NigleUserLock();
        nigleUserLock.setUid(account);
        nigleUserLock.setType(type);
        nigleUserLock.setPassword(psw);

        NigleUserLockDao.getInstance().saveOrUpdate(nigleUserLock);

        UserHelper.saveUnlockType(SafetyLockActivity.this, parms, object -> {
            if (object.getCode() == 0) {
                if(type==1){
                    sbSlide.setChecked(false);
                    sbPassword.setChecked(false);
                    rlUppassword.setVisibility(View.GONE);
                }else if(type==3){
                    sbFace.setChecked(false);
                    sbPassword.setChecked(false);
                    rlUppassword.setVisibility(View.GONE);
                }else if(type==4){
                    sbFace.setChecked(false);
                    sbSlide.setChecked(false);
                    rlUppassword.setVisibility(View.VISIBLE);
                }
                ToastUtil.showToast(SafetyLockActivity.this, "成功");
            } else {
                ToastUtil.showToast(SafetyLockActivity.this, object.getMessage());
            }
        }, error -> {
            ToastUtil.showToast(SafetyLockActivity.this, "失败");
        });
    }

    /**
     * Used by updateLock, whose caller already sets the switches, so this version only saves the
     * type and reports the result.
     */
    private void submitPrivacySetting(int type) {
        Map<String, String> parms = new HashMap<>();
        parms.put("type", String.valueOf(type));

        NigleUserLock nigleUserLock=new NigleUserLock();
        nigleUserLock.setUid(account);
        nigleUserLock.setType(type);
        nigleUserLock.setPassword(psw);

        NigleUserLockDao.getInstance().saveOrUpdate(nigleUserLock);

        UserHelper.saveUnlockType(SafetyLockActivity.this, parms, object -> {
            if (object.getCode() == 0) {
                ToastUtil.showToast(SafetyLockActivity.this, "保存成功");
            } else {
                ToastUtil.showToast(SafetyLockActivity.this, object.getMessage());
            }
        }, error -> {
            ToastUtil.showToast(SafetyLockActivity.this, "保存失败");
        });
    }

    /**
     * Sends only the password; the lock type is saved separately by submitPrivacySetting or
     * updateLockFalse.
     */
    private void savePasswordUnlock(String password) {
        Map<String, String> parms = new HashMap<>();
        parms.put("password", password);

        UserHelper.savePasswordUnlock(SafetyLockActivity.this, parms, object -> {
            if (object.getCode() == 0) {
                ToastUtil.showToast(SafetyLockActivity.this, "保存成功");
            } else {
                ToastUtil.showToast(SafetyLockActivity.this, object.getMessage());
            }
        }, error -> {
            ToastUtil.showToast(SafetyLockActivity.this, "保存失败");
        });
    }

    /**
     * Each override only delegates to the superclass; no listener or switch is touched.
     */
    private final BiometricPrompt.AuthenticationCallback fingerCallBack = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
        }
    };
}
