/*
 * Shows the signed-in user's profile page: avatar, nickname, three stat counters and a four-column
 * grid of service menu items. Each onResume resets the counters and calls initData, which requests
 * user stats and the service list from the network, refills the shared mDatas list that the grid
 * adapter reads, and rebuilds the grid. Grid taps are routed by item name either to native screens
 * or to a web page whose link may be signed or given an access token. Header taps go through
 * onViewClicked. One instance is kept in a static field until logout or until that instance is
 * destroyed.
 */
package com.renrono.kenide.fragment.our;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrono.kenide.ApiSign;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.UserPerInfo;
import com.renrono.kenide.bean.services.ServiceIndex;
import com.renrono.kenide.bean.services.ServicesItem;
import com.renrono.kenide.helper.AvatarHelper;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.ServicesHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.CoreManager;
import com.renrono.kenide.ui.base.EasyFragment;
import com.renrono.kenide.ui.me.SafetyLockActivity;
import com.renrono.kenide.ui.our.BasicInfoEditActivity;
import com.renrono.kenide.ui.our.setting.SettingActivity;
import com.renrono.kenide.ui.our.vip.PayVipActivity;
import com.renrono.kenide.ui.web.WebActivity;
import com.renrono.kenide.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人中心
 */

public class OurFragment extends EasyFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerview;
    private OurMenuAdapter serveMenuAdapter;
    /**
     * Backing list shared by reference with serveMenuAdapter; it is refilled in place, so the
     * adapter shows the changes once notifyDataSetChanged is called.
     */
    private final List<ServicesItem> mDatas = new ArrayList<>();
    private static OurFragment instance;
    private static final String TAG = "我的";


    /**
     * Returns the cached instance and creates it only on the first call; param1 and param2 are
     * stored in the arguments only on that call and are ignored on later calls.
     */
    public static OurFragment getInstance(String param1, String param2) {
        if (instance == null) {
            instance = new OurFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            instance.setArguments(args);
        }
        return instance;
    }

    /**
     * Drops the cached instance so the next getInstance call builds a new fragment.
     */
    public static void logout() {
        instance = null;
    }

    @BindView(R.id.iv_head)
    ImageView mAvatarImg;
    @BindView(R.id.nick_name_tv)
    TextView mNickNameTv;

    @BindView(R.id.me_hr)
    TextView mHr;
    @BindView(R.id.me_km)
    TextView mKm;
    @BindView(R.id.me_klv)
    TextView mKlv;
    @BindView(R.id.pay_vip)
    TextView mPayVip;
    @BindView(R.id.tv_liuliang)
    TextView tvLiuliang;


    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_our;
    }

    protected void initData() {
        // Driving time and distance arrive as raw numbers and are cut down to whole hours and
        // kilometers; on error all three counters show 0.
        DataManager.getUserPerInfo(response -> {
            double driverLong = response.getData().getDriverLong();
            int hours = 0;
            if (driverLong > 0) {
                double secondsPerHour = 3600;
                // The int cast truncates: 7200 gives 2 hours, 5400 gives 1, and anything below
                // 3600 gives 0.
                hours = (int) (driverLong / secondsPerHour);
            }
            mHr.setText(hours + "");
            double driverDistance = response.getData().getDriverDistance();
            int kilometers = 0;
            if (driverDistance > 0) {
                double metersPerKilometer = 1000;
                // For example, 2500 becomes 2 and 999 becomes 0.
                kilometers = (int) (driverDistance / metersPerKilometer);
            }
            mKm.setText(kilometers + "");
            mKlv.setText("0");
        }, throwable -> {
            mHr.setText("0");

            mKm.setText("0");
            mKlv.setText("0");
        });
        // 获取服务数据
        ServicesHelper.serviceIndex(getActivity(), new Function<ServiceIndex>() {
            @Override
            public void apply(ServiceIndex serviceIndex) {
                // Clearing first keeps repeated resumes from appending the same menu items again.
                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                List<ServicesItem> mineModule = serviceIndex.getData().getMineModule();
                for (int i = 0; i < mineModule.size(); i++) {
                    mDatas.add(mineModule.get(i));
                }
                serveMenuAdapter.notifyDataSetChanged();
                Log.d(TAG, "apply: " + serviceIndex.toString());
            }
        }, new Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {
                ToastUtil.showToast(getContext(), "网络异常，请稍后重试");
            }
        });


        // The avatar is looked up from the current user's nickname and id, and so are the nickname
        // text below it.
        AvatarHelper.getInstance().displayAvatar(
                coreManager.getSelf().getNickName(), coreManager.getSelf().getUserId(), mAvatarImg, false);


        mNickNameTv.setText(coreManager.getSelf().getNickName());


        // 避免更新数据时，item闪烁
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);// 设置更新时不闪烁
        mRecyclerview.setItemAnimator(animator);
        // A new adapter is built on every initData call. Its click callback gets the position
        // stored as the item view's tag during binding, and the item's display name is checked
        // before its link.
        serveMenuAdapter = new OurMenuAdapter(mDatas, new OurMenuAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(int position) {
                String name = mDatas.get(position).getName();
                switch (name) {
                    case "流量包管理":
                        startActivity(new Intent(getActivity(), PayVipActivity.class));
                        break;
                    case "安全锁":
                        startActivity(new Intent(getActivity(), SafetyLockActivity.class));
                        break;
                    default:
                        //没有链接时提示即将上线
                        if (StringUtils.isEmpty(mDatas.get(position).getHref())) {
                            ToastUtil.showToast(getContext(), "即将上线");
                            return;
                        }
                        String url = mDatas.get(position).getHref();
                        //1-- app判断是哪个http请求
                        if (!StringUtils.isEmpty(url)) {
                            //1. 云购进行签名 .Sign
                            if (url.contains("yun_shop")) {
                                // For links containing yun_shop, the link and the user's phone
                                // number without area code go to ApiSign, and the signed link
                                // replaces the original; these links never get an access token.
                                url = ApiSign.getSignLink(url, CoreManager.getInstance(getContext()).getSelf().getTelephoneNoAreaCode());
                                //2. 其他的请求添加token
                            } else {
                                //0:否  1:是
                                String appendAccessToken = mDatas.get(position).getAppendAccessToken();
                                // Only the exact string 1 adds the token; null or any other value
                                // leaves the link as it is. A link with no ? gets ?access_token=…,
                                // and one that already has ? gets &access_token=….
                                if (null != appendAccessToken && appendAccessToken.equals("1")) {
                                    UserSp userSp = UserSp.getInstance(MyApplication.getContext());
                                    String access_token = "access_token=" + userSp.getAccessToken();
                                    if (url.contains("?")) {
                                        url += "&" + access_token;
                                    } else {
                                        url += "?" + access_token;
                                    }
                                }

                            }
                        }
                        // The web page is titled with the item's name.
                        WebActivity.forward(getContext(), url, mDatas.get(position).getName());
                        break;
                }
            }
        });
        //制作网格视图
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        // Four cells per row.
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(serveMenuAdapter);
        serveMenuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isFirstCreate) {
        if (isFirstCreate) {
            // Binding runs only when isFirstCreate is true; the @BindView fields that onResume and
            // initData write to stay null until it has run.
            ButterKnife.bind(this, getmRootView());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false means this fragment never consumes a key event.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Without a signed-in user nothing is loaded, because initData reads the nickname and user
        // id from getSelf().
        if (coreManager.getSelf() == null) {
            return;
        }
        //置空
        mHr.setText("0");
        mKm.setText("0");
        mKlv.setText("0");
        // initData runs on every resume: it reloads stats and menu and rebuilds the grid's
        // animator, adapter and layout manager each time.
        initData();
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared only if it still points to this fragment, so a newer
        // instance created after logout is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * pay_vip and tv_liuliang both open PayVipActivity, the same screen the 流量包管理 grid item opens.
     */
    @OnClick({R.id.iv_head, R.id.rl_setting, R.id.pay_vip, R.id.tv_liuliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                //个人信息管理界面
                startActivity(new Intent(getActivity(), BasicInfoEditActivity.class));
                break;
            case R.id.rl_setting:
                //设置界面
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.pay_vip:
                //支付VIP 界面
                startActivity(new Intent(getActivity(), PayVipActivity.class));
                break;
            case R.id.tv_liuliang:
                startActivity(new Intent(getActivity(), PayVipActivity.class));
                break;
        }
    }
}
