/*
 * Shows a form for a vice key: user mobile, remark, start and end time, and a grid of six
 * permission tiles. When launched with a non-empty key, initData locks the form and loads the key
 * through UserHelper.keyInfo. It fills the form and rebuilds the tiles from the authority bitmask,
 * then relabels the button for disabling the key. Disabling runs a confirm dialog, then
 * ApiButtUtils.dqDelAuthKey, and only on its success UserHelper.returnKey. The activity finishes
 * when that returns code 0. initData relies on key having been read from the intent by initView.
 */
package com.renrono.kenide.ui.garage.viceKey;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.network.callback.DqDelAuthKeyCallBack;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.KeyDetail;
import com.renrono.kenide.bean.KeyResp;
import com.renrono.kenide.bean.NigleObject;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.ui.DateTimeUtils;
import com.renrono.kenide.view.SelectionFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * 副键匙详情
 */
public class VkDetailsActivity extends BaseAppCompatActivity {
    /**
     * ButterKnife fills these fields through VkDetailsActivity_ViewBinding.
     */
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.av_remark)
    EditText etRemark;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.vk_activate)
    TextView btn;

    /**
     * Built in initData with the placeholder tiles, and later given the list decoded from the
     * authority bitmask.
     */
    private AddVkAdapter addVkAdapter;
    private List<VKBean> mDatas = new ArrayList<>();
    /**
     * Stays null until keyInfo succeeds, and delKey's confirm action does nothing while it is
     * null.
     */
    private KeyDetail keyDetail;
    private SelectionFrame sf;
    /**
     * Overwritten in initView by the "default_data" extra; a non-empty value puts the screen in
     * read-only details mode.
     */
    private String key = "";
    /**
     * Comes from the "mobile" extra, which forward does not set.
     */
    private String mobile = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vk_details;
    }

    @Override
    protected void initView() {
        key = getIntent().getStringExtra("default_data");
        mobile = getIntent().getStringExtra("mobile");

        // Without a mobile extra, the username stays editable and untouched.
        if (mobile == null) {
            return;
        }

        // A non-empty mobile is shown in the username field, which is then locked against editing
        // and focus.
        if (!mobile.equals("")) {
            etUsername.setText(mobile);
            etUsername.setEnabled(false);
            etUsername.setFocusable(false);
        }
    }

    /**
     * Passes only the key, so screens opened this way skip the mobile prefill in initView.
     */
    public static void forward(Context context, String key) {
        Intent intent = new Intent(context, VkDetailsActivity.class);
        intent.putExtra("default_data", key);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Values are raw pixels, so each tile gets 15 px left and right and 30 px above
                // and below, whatever the screen density.
                outRect.set(15, 30, 15, 30);

            }
        });
        SimpleItemAnimator simpleItemAnimator = new DefaultItemAnimator();
        // With change animations off, the redraw from setData does not crossfade the tiles.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        mRecyclerview.setItemAnimator(simpleItemAnimator);
        // Six closed, unclickable tiles are shown until details arrive, or for good when no key
        // was passed.
        mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", false, false));
        mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", false, false));
        mDatas.add(new VKBean(R.mipmap.vk3, "分发副钥匙", false, false));
        mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", false, false));
        mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", false, false));
        mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", false, false));

        // No listener is given, and every tile has canClick false anyway, so tiles here are
        // display-only.
        addVkAdapter = new AddVkAdapter(mDatas, null);
        // Three columns lay the six tiles out in two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(addVkAdapter);
        addVkAdapter.notifyDataSetChanged();

        // Details mode: the inputs and date pickers are disabled before the request, so the user
        // cannot edit while data loads.
        if (!key.equals("")) {
            etUsername.setEnabled(false);
            etRemark.setEnabled(false);
            tvStarttime.setClickable(false);
            tvEndtime.setClickable(false);
            tvStarttime.setEnabled(false);
            tvEndtime.setEnabled(false);
            btn.setText("禁用副钥匙");
            UserHelper.keyInfo(getActivity(), key, (KeyResp resp) -> {
                // A non-zero code leaves the placeholder tiles and empty fields as they are, with
                // no message.
                if (resp.getCode() == 0) {
                    keyDetail = resp.getData();
                    Log.d("TAG", "initData副钥匙详情: " + keyDetail.toString());
                    etUsername.setText(keyDetail.getMobile());
                    etRemark.setText(keyDetail.getName());
                    tvStarttime.setText(DateTimeUtils.dealDateFormat(keyDetail.getStartTime()));
                    tvEndtime.setText(DateTimeUtils.dealDateFormat(keyDetail.getEndTime()));
                    // Each tile's open flag comes from one bit. For example, authority 0x105 is
                    // 0x100 plus 0x04 plus 0x01, so tiles one, four and five are open. Tile two
                    // (bit 0x02) and tile six (bit 0x1000) stay closed.
                    int authority = keyDetail.getAuthority();
                    // A fresh list is built and then handed over through setData, rather than
                    // editing the list the adapter currently holds.
                    mDatas = new ArrayList<>();
                    if ((authority & 0x01) == 0x01) {
                        mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", true, false));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", false, false));
                    }
                    if ((authority & 0x02) == 0x02) {
                        mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", true, false));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", false, false));
                    }
                    // No bit is tested for the third tile, so it always shows as closed.
                    mDatas.add(new VKBean(R.mipmap.vk3, "分发副钥匙", false, false));
                    if ((authority & 0x04) == 0x04) {
                        mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", true, false));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", false, false));
                    }
                    if ((authority & 0x100) == 0x100) {
                        mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", true, false));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", false, false));
                    }
                    if ((authority & 0x1000) == 0x1000) {
                        mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", true, false));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", false, false));
                    }
                    // Replaces the adapter's list and redraws all six tiles.
                    addVkAdapter.setData(mDatas);
                }
            }, (Throwable e) -> {
                // request errors are reported with a toast
                ToastUtil.showToast(VkDetailsActivity.this, "获取副钥匙详情失败," + e.getMessage());
            });
        }
    }

    /**
     * tv_starttime and tv_endtime are listed but have no case below, so clicking them does
     * nothing.
     */
    @OnClick({R.id.av_iv_close, R.id.tv_starttime, R.id.tv_endtime, R.id.vk_activate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.av_iv_close:
                finish();
                break;
            case R.id.vk_activate:
                delKey();
                break;

        }

    }


    /**
     * The dialog is stored in sf so onDestroy can dismiss it if the activity closes while it is
     * showing.
     */
    private void delKey() {
        sf = new SelectionFrame(this);
        sf.setSomething("是否禁用副钥匙"
                , new SelectionFrame.OnSelectionFrameClickListener() {
                    @Override
                    public void cancelClick() {

                    }

                    @Override
                    public void confirmClick() {
                        // With no loaded details there is no authorizeId, so confirming does
                        // nothing and shows no message.
                        if (keyDetail != null) {

                            // The local authorization is removed first; returnKey on the server
                            // runs only from the success callback, so a failure here leaves the
                            // server record untouched.
                            ApiButtUtils.dqDelAuthKey(keyDetail.getAuthorizeId(), new DqDelAuthKeyCallBack() {
                                @Override
                                public void dqDelAuthKeyOnError(String error) {
                                    ToastUtil.showToast(VkDetailsActivity.this,"禁用副钥匙失败,"+error);
                                }

                                @Override
                                public void dqDelAuthKeySuccess(String authorizeId) {
                                    // This call uses key, not the authorizeId passed back by the
                                    // callback.
                                    UserHelper.returnKey(VkDetailsActivity.this.getActivity(), key, (NigleObject result) -> {
                                        // The screen closes only when the server reports code 0;
                                        // any other code keeps it open and shows the message.
                                        if (result.getCode() == 0){
                                            ToastUtil.showToast(VkDetailsActivity.this,"禁用成功");
                                            VkDetailsActivity.this.finish();
                                        }else {
                                            ToastUtil.showToast(VkDetailsActivity.this,"禁用副钥匙失败,"+result.getMessage());
                                        }
                                    }, (Throwable throwable) -> {
                                        ToastUtil.showToast(VkDetailsActivity.this,"禁用副钥匙失败,"+throwable.getMessage());
                                    });
                                }
                            });
                        }
                    }
                });
        sf.show();
    }

    @Override
    protected void onViewCreated() {


    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog stops its window from outliving the activity.
        if (sf != null) {
            sf.dismiss();
        }
        super.onDestroy();
    }
}
