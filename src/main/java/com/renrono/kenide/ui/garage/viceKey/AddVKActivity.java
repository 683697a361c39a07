/*
 * Lets a car owner grant a secondary key to another user, identified by an 11-digit phone number,
 * with a permission bitmask and a validity window. initData builds six permission tiles in a
 * three-column grid. In compact mode it preselects lock and engine start and sets the validity
 * from now to the end of 2099; detail mode leaves all tiles off and requires both times to be
 * picked. Tile clicks edit powerList, which checkAndSubmit ORs into power. It then looks up the
 * recipient, calls the key API and saves the key and its authorization id, deleting the key on the
 * server if either save fails.
 */
package com.renrono.kenide.ui.garage.viceKey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.ixreno.bean.DqAuthKey;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.network.callback.DqAuthAssistantKeyCallBack;
import com.ixreno.network.callback.DqDelAuthKeyCallBack;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.UserInfos;
import com.renrono.kenide.db.NigleUser;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.utils.KeyBoardUtils;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.ui.DateTimeUtils;
import com.renrono.kenide.view.TipDialog;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddVKActivity extends BaseAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.vk_activate)
    TextView btn;
    @BindView(R.id.tv_detail_vk)
    TextView tvDetailVk;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.av_remark)
    EditText etRemark;
    private boolean isDetails = false;//是否展示详情，默认否
    private AddVkAdapter addVkAdapter;

    /**
     * Icon chosen by initData for the current mode; showView later puts it on the right side of
     * tvDetailVk.
     */
    private Drawable drawable;
    private String user2 = "";
    private String remark = "";
    /**
     * GMT0-formatted request strings later passed to saveKey; an empty value counts as unset and
     * blocks checkAndSubmit.
     */
    private String startDate;
    private String endDate;
    /**
     * Unix time in seconds, passed to dqAuthAssistantKey; in detail mode both stay 0 until the
     * user picks a time.
     */
    private long starttime;
    private long endtime;
    /**
     * Bitmask sent to the server; checkAndSubmit resets it and rebuilds it from powerList, so
     * earlier values only matter within initData.
     */
    private int power = 0;
    /**
     * One entry per selected permission bit, in click order; order does not matter because the
     * entries are ORed together, and a value of 0 adds nothing.
     */
    private List<Integer> powerList=new ArrayList<>();

    /**
     * Six tiles whose list index is the position that onItemClick maps to a permission bit.
     */
    private List<VKBean> mDatas = new ArrayList<>();
    TipDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vk;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewCreated() {

    }

    /**
     * Runs on first load and again from showView on every mode switch; each run replaces the tiles
     * and the adapter and resets the form fields for the current mode.
     */
    @Override
    protected void initData() {
        if (mDatas != null) {
            mDatas.clear();
        }
        // Detail mode starts with every tile off and empty dates, so the user must pick
        // permissions, a start time and an end time before submitting.
        if (isDetails) {
            mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", false, true));
            mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", false, true));
            mDatas.add(new VKBean(R.mipmap.vk3, "分发副钥匙", false, false));
            mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", false, true));
            mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", false, true));
            mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", false, true));
            drawable = getDrawable(R.mipmap.zhedie4);
            llDetails.setVisibility(View.VISIBLE);
            etRemark.setText("");
            starttime=0;
            endtime=0;
            tvStarttime.setText("");
            tvEndtime.setText("");
            startDate="";
            endDate="";
            power=0;
        } else {
            // Compact mode preselects tiles 0 and 1, matching the bits 1 and 2 added to powerList
            // below.
            mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", true, true));
            mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", true, true));
            mDatas.add(new VKBean(R.mipmap.vk3, "分发副钥匙", false, false));
            mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", false, true));
            mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", false, true));
            mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", false, false));
            drawable = getDrawable(R.mipmap.zhedie3);
            llDetails.setVisibility(View.GONE);
            // Copies the phone number as the remark; checkAndSubmit uses user2 as the remark in
            // this mode anyway.
            etRemark.setText(etUsername.getText().toString());

            //默认有效期：当前时间至2099-12-31 23:59:59
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.YEAR, 2099);
            selectedDate.set(Calendar.MONTH, 11);
            selectedDate.set(Calendar.DAY_OF_MONTH, 31);
            selectedDate.set(Calendar.HOUR_OF_DAY, 23);
            selectedDate.set(Calendar.MINUTE, 59);
            selectedDate.set(Calendar.SECOND, 59);
            // Calendar.getInstance keeps the current milliseconds, so dividing by 1000 truncates
            // both values to whole seconds.
            starttime = new Date(System.currentTimeMillis()).getTime() / 1000;
            endtime = selectedDate.getTime().getTime()/ 1000;
            startDate = DateTimeUtils.getRequestTZGMT0Time(new Date(System.currentTimeMillis()));
            endDate = DateTimeUtils.getRequestTZGMT0Time(selectedDate.getTime());
            // Lock (1) OR engine start (2) gives 3.
            power |= 3;
            // Appends without clearing; showView clears the list before calling initData, and on
            // the first load the list starts empty.
            powerList.add(1);
            powerList.add(2);
        }
        // A new adapter is built on each call, and the click listener reads the mDatas and
        // isDetails values current at click time.
        addVkAdapter = new AddVkAdapter(mDatas, new AddVkAdapter.OnItemRemoveListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(int position) {
                // Flips the tile's open state first, so selected below is the state after this
                // click.
                boolean isOnClick = mDatas.get(position).isOpen();
                mDatas.get(position).setOpen(!isOnClick);//根据点击的position设置是否选中
                addVkAdapter.notifyDataSetChanged();//通知已经发生改变，重新绘制对应项

                boolean selected = mDatas.get(position).isOpen();
                int pow=0;

                // Positions map to bits 0→1, 1→2, 2→0, 3→4, 4→256. Position 5 gives 4096 when
                // switched on and 16384 when switched off. For example, with [1,2] a click on tile
                // 5 gives [1,2,4096], and a second click gives [1,2,16384].
                if(isDetails) {
                    switch (position) {
                        case 0:
                            // 开关锁
                            pow = 1;
                            break;
                        case 1:
                            // 启动熄火
                            pow = 2;
                            break;
                        case 2:
                            // 分发副钥匙
                            pow = 0;
                            break;
                        case 3:
                            // 远程控制
                            pow = 4;
                            break;
                        case 4:
                            // 实时位置
                            pow = 256;
                            break;
                        case 5:
                            // 临时授权
                            if (selected) {
                                pow = 4096;
                            } else {
                                pow = 16384;
                            }
                            break;
                    }

                    // Switching temporary authorization on first drops any 16384 entry, so 4096
                    // and 16384 are never both in the list from this path.
                    if (selected) {
                        for (int i = powerList.size() - 1; i >= 0; i--) {
                            if ((pow == 4096) && powerList.get(i) == 16384) {
                                powerList.remove(i);
                            }
                        }
                        powerList.add(pow);
                    } else {
                        // Walks backwards so that removals do not shift unvisited indices. When
                        // 4096 is swapped for 16384, the new entry is appended at the end, above
                        // the index still to be visited, so it is not rechecked.
                        for (int i = powerList.size() - 1; i >= 0; i--) {
                            if ((pow == 16384) && powerList.get(i) == 4096) {
                                powerList.remove(i);
                                powerList.add(16384);
                            } else if (powerList.get(i) == pow) {
                                powerList.remove(i);
                            }
                        }
                    }
                    Log.d("TAG", "onItemClick: 是否选中 " + selected+" ; pow = "+pow +" ; list = "+powerList.toString());
                } else {
                    // Compact mode clears power on each click; the bitmask is rebuilt from
                    // powerList at submit in both modes.
                    power=0;
                    switch (position) {
                        case 0:
                            // 开关锁
                            pow = 1;
                            break;
                        case 1:
                            // 启动熄火
                            pow = 2;
                            break;
                        case 2:
                            // 分发副钥匙
                            pow = 0;
                            break;
                        case 3:
                            // 远程控制
                            pow = 4;
                            break;
                        case 4:
                            // 实时位置
                            pow = 256;
                            break;
                        case 5:
                            // 临时授权
                            if (selected) {
                                pow = 4096;
                            } else {
                                pow = 16384;
                            }
                            break;
                    }

                    if (selected) {
                        for (int i = powerList.size() - 1; i >= 0; i--) {
                            if ((pow == 4096) && powerList.get(i) == 16384) {
                                powerList.remove(i);
                            }
                        }
                        powerList.add(pow);
                    } else {
                        for (int i = powerList.size() - 1; i >= 0; i--) {
                            if ((pow == 16384) && powerList.get(i) == 4096) {
                                powerList.remove(i);
                                powerList.add(16384);
                            } else if (powerList.get(i) == pow) {
                                powerList.remove(i);
                            }
                        }
                    }
                    Log.d("TAG", "onItemClick: 是否选中 " + selected+" ; pow = "+pow  +" ; list = "+powerList.toString());
                }
            }
        });
        // Three columns lay the six tiles out in two rows; nested scrolling is off so the grid
        // scrolls with its parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setAdapter(addVkAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDialog holds the most recent help dialog and is null if help was never opened.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.av_iv_close, R.id.tv_detail_vk, R.id.vk_activate, R.id.tv_help, R.id.tv_starttime, R.id.tv_endtime})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.av_iv_close:
                finish();
                break;
            case R.id.tv_detail_vk:
                // Switching mode rebuilds everything through showView, which discards current
                // selections and dates.
                isDetails = !isDetails;
                showView();
                break;
            case R.id.vk_activate:
                checkAndSubmit();
                break;
            case R.id.tv_help:
                showTipDialog();
                break;
            case R.id.tv_starttime:
                //点击屏幕消失软键盘
                KeyBoardUtils.closeKeybord(etRemark, AddVKActivity.this);
                setTimeType("请选择开始时间", 1);
                break;
            case R.id.tv_endtime:
                //点击屏幕消失软键盘
                KeyBoardUtils.closeKeybord(etRemark, AddVKActivity.this);
                setTimeType("请选择结束时间", 2);
                break;
        }
    }

    /**
     * type 1 writes the start fields and type 2 the end fields. Each pick sets the display text,
     * the time in seconds for the API and the GMT0 string for saveKey together, so the three stay
     * in step.
     */
    public void setTimeType(String title, int type) {
        TimePickerBuilder timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String time=DateTimeUtils.getTime(date);
                if (type == 1) {
                    tvStarttime.setText(time);
                    starttime = date.getTime() / 1000;
                    // The local Calendars named startDate and endDate are only in scope from their
                    // declarations further down, so these assignments reach the fields.
                    startDate=DateTimeUtils.getRequestTZGMT0Time(date);
                    Log.d("TAG", "onTimeSelect: "+startDate);
                }
                if (type == 2) {
                    tvEndtime.setText(time);
                    endtime = date.getTime() / 1000;
                    endDate=DateTimeUtils.getRequestTZGMT0Time(date);
                    Log.d("TAG", "onTimeSelect: "+endDate);
                }
            }
        });

        //用来获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        //可选范围：一个月前至一千多年后
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);
        // Sets the fields to their own current values, so the range starts one month before now.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        // The upper bound is twelve months ahead plus 1000 years.
        endDate.set(endDate.get(Calendar.YEAR)+1000, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE), endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE));
        //配置并显示时间选择器
        timePickerView.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLineSpacingMultiplier(2f)
                .setSubCalSize(16)
                .setContentTextSize(18)
                .setSubmitColor(Color.rgb(22, 137, 213))
                .setTitleBgColor(Color.rgb(53, 60, 81))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setDividerColor(0)
                .setBgColor(Color.rgb(35, 40, 55))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Checks run in order and stop at the first failing one, each showing a toast. Only then does
     * the network chain run: user lookup, key authorization, save key, save authorization id.
     */
    private void checkAndSubmit() {
        user2 = etUsername.getText().toString();
        if (StringUtils.isEmpty(user2)) {
            ToastUtil.showToast(this, "请输入对方账户");
            return;
        }
        // Only the length is checked, so any 11 characters pass this step.
        if (user2.length() != 11) {
            ToastUtil.showToast(this, "请输入完整手机号");
            return;
        }
        power = 0;
        // The remark comes from the remark field in detail mode and from the phone number in
        // compact mode.
        if (isDetails) {
            remark = etRemark.getText().toString();
            // power was reset above, so only the bits in the list are folded in.
            if (powerList == null || powerList.size() == 0){
                power = 0;
            } else {
                for (int i = 0; i < powerList.size(); i++) {
                    power |= powerList.get(i);
                }
            }
        } else {
            remark = user2;
            if ( powerList == null || powerList.size() == 0){
                power = 0;
            } else {
                for (int i = 0; i < powerList.size(); i++) {
                    power |= powerList.get(i);
                }
            }
        }

        if (StringUtils.isEmpty(remark)) {
            ToastUtil.showToast(this, "请输入名称备注");
            return;
        }

        if (StringUtils.isEmpty(startDate)) {
            ToastUtil.showToast(this, "请输入开始时间");
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            ToastUtil.showToast(this, "请输入截止时间");
            return;
        }
        //大小转换checkBox所选的类型值 逻辑或即可
        if (power == 0) {
            ToastUtil.showToast(this, "请选择权限");
            return;
        }
        Log.d("TAG", "checkAndSubmit: "+endDate);
        /****************************** 用户类（User）查询 User 表中用户名（username）是否已存在****************************/
        UserHelper.getUserByShortPhone(getActivity(), user2, (UserInfos listNigleObject) -> {
            if (listNigleObject.getCode() == 0) {
                List<NigleUser> nigleUsers=listNigleObject.getData();
                if (nigleUsers != null && nigleUsers.size()>0){
                    // Only the first matching user is used.
                    NigleUser nigleUser=nigleUsers.get(0);
                    /****************************** 用户类（User）查询对方ID  是否是自己****************************/
                    String account=DataManager.getCoreManager().getSelf().getAccount();
                    // Compares the recipient's id with the logged-in account to block
                    // self-authorization.
                    if (nigleUser.getId().equals(account)){
                        ToastUtil.showToast(AddVKActivity.this, "不能授权给自己");
                        return;
                    }
                    // 1 << 14 is 16384, so this bit is set on every request whether or not
                    // temporary authorization was toggled. The 4096 bit is present only if that
                    // tile is on; for example, [1,2,4096] gives 4099 | 16384 = 20483.
                    power |= 0x0001 << 14;
                    Log.d("TAG", "checkAndSubmit最终权限: "+power);
                    //开关锁+启动熄火：0000 0000 0000 0000 0000 0000 0000 0011
                    //临时授权: 0100 0000 0000 0000
                    //开关锁+启动熄火+临时授权:0100 0000 0000 0011
                    ApiButtUtils.dqAuthAssistantKey(DataManager.toCar.getDeviceNumber(), nigleUser.getId(),
                            power, starttime, endtime, new DqAuthAssistantKeyCallBack() {
                                @Override
                                public void dqAuthAssistantKeyCodeSuccess(DqAuthKey dqAuthKey) {
                                    // Both saves run only after the server has created the key; if
                                    // either fails, delAuthKey removes that key using its authId.
                                    UserHelper.saveKey(getActivity(), power, DataManager.toCar.getId(), nigleUser.getMobile(), startDate,
                                            endDate, remark, object -> {
                                                UserHelper.saveAuthorizeId(getActivity(), dqAuthKey.getAuthId(), DataManager.toCar.getId(), nigleUser.getId(), object1 -> {
                                                    ToastUtil.showToast(AddVKActivity.this, "授权成功");

                                                    // Returns the new key's details to the caller; they
                                                    // are delivered only when the activity was started
                                                    // for a result, as in startForResult.
                                                    Intent intent = new Intent();
                                                    intent.putExtra("carImage", DataManager.toCar.getFid());
                                                    intent.putExtra("carId", DataManager.toCar.getId());
                                                    intent.putExtra("keyName",remark);
                                                    intent.putExtra("carNo",DataManager.toCar.getNumber());
                                                    intent.putExtra("keyId","");
                                                    intent.putExtra("toCar",DataManager.toCar);
                                                    intent.putExtra("mobile",nigleUser.getMobile());
                                                    setResult(Activity.RESULT_OK,intent);

                                                    finish();
                                                }, throwable -> {
                                                    //删除已经授权的钥匙
                                                    delAuthKey(dqAuthKey);
                                                    ToastUtil.showToast(AddVKActivity.this, "授权失败3");
                                                });
                                            }, throwable -> {
                                                //删除已经授权的钥匙
                                                delAuthKey(dqAuthKey);
                                                ToastUtil.showToast(AddVKActivity.this, "授权失败2");
                                            });
                                }

                                @Override
                                public void dqAuthAssistantKeyOnError(String s) {
                                    // The key was not created on this path, so nothing is rolled
                                    // back.
                                    ToastUtil.showToast(AddVKActivity.this, "授权失败1:" + s);
                                }
                            });
                } else{
                    ToastUtil.showToast(AddVKActivity.this, "被授权账户不存在");
                }
            } else {
                ToastUtil.showToast(AddVKActivity.this, listNigleObject.getMessage());
            }
        }, e -> ToastUtil.showToast(AddVKActivity.this, "授权失败"));

    }

    /**
     * Best-effort rollback. A failed delete is reported to the user with its error message, in
     * addition to the "授权失败2/3" toast.
     */
    private void delAuthKey(DqAuthKey dqAuthKey) {
        // Uses the authId returned by the server when the key was authorized.
        ApiButtUtils.dqDelAuthKey(dqAuthKey.getAuthId(), new DqDelAuthKeyCallBack() {
            @Override
            public void dqDelAuthKeyOnError(String errMsg) {
                ToastUtil.showToast(AddVKActivity.this, "删除钥匙失败:" + errMsg);
            }

            @Override
            public void dqDelAuthKeySuccess(String errMsg) {

            }
        });
    }

    /**
     * Clears the permission state before initData, whose compact branch appends to powerList.
     * initData must run before the drawable lines because it picks the icon.
     */
    private void showView() {
        power = 0;
        powerList.clear();
        initData();
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDetailVk.setCompoundDrawables(null, null, drawable, null);
    }

    private void showTipDialog() {
        // Each tap creates a new dialog and replaces the mDialog reference that onDestroy uses.
        mDialog = new TipDialog(AddVKActivity.this);
        mDialog.setTip("开关锁：可以让他/她通过蓝牙开关车门。\n" +
                "启动熄火：可以让他/她通过蓝牙开走车。\n" +
                "远程控制：可以让他/她通过网络开关车门或者开走车。\n" +
                "实时位置：可以让他/她看到车的位置。\n" +
                "临时授权：该副钥匙在其他钥匙使用后失效。");
        mDialog.show();
    }

    /**
     * Starts the screen with startActivity, so the result set after a successful submit is not
     * returned to the caller.
     */
    public static void forward(Context context, String defaultData) {
        Intent intent = new Intent(context, AddVKActivity.class);
        intent.putExtra("default_data", defaultData);
        context.startActivity(intent);
    }
    /**
     * Starts the screen for a result, so the caller receives RESULT_OK and the key extras in
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, String mobile){
        Intent intent = new Intent(activity, AddVKActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivityForResult(intent, requestCode);
    }
}
