/*
 * Lists the user's devices whose number starts with "C020", lets the user pick one device, one
 * renewal package and Alipay or WeChat, then asks the server for an order and passes it to that
 * payment SDK. onCreate binds the views, and initData loads the devices from the server, or from
 * the local cache if that fails, then selects the first device and loads the packages and that
 * device's validity dates. The two adapters read the same lists the activity fills: nigleCarList
 * and dataBeanList. Clicking a device changes currentCar and selectedPosition and reloads both.
 * The pay button builds the request from currentCar, the checked package and payType, and Alipay
 * results come back through mHandler on the main thread.
 */
package com.renrono.kenide.ui.our.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renrono.kenide.R;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.bean.DevExpireBean;
import com.renrono.kenide.bean.PayRequestBean;
import com.renrono.kenide.bean.ProductListBean;
import com.renrono.kenide.bean.WechatPayRequestBean;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.helper.Function;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.GalleryRecyclerView.CenterItemUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayVipActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    //价格列表
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.bt_pay)
    Button btPay;

    /**
     * Created in initRecycler over dataBeanList, so any notify on it has to wait until
     * initRecycler has run.
     */
    private RenewPriceAdapter vipPriceAdapter;

    @BindView(R.id.cb_aliPay)
    CheckBox cbAliPay;
    //开始日期
    @BindView(R.id.tv_start)
    TextView tvStart;
    //结束日期
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechatPay;
    @BindView(R.id.ll_noting)
    LinearLayout nothing;

    private VipTopAdapter vipTopAdapter;

    /**
     * Holds only devices that pass the prefix filter; the device adapter wraps this same list, so
     * refilling it and notifying redraws the row.
     */
    private final List<NigleCar> nigleCarList = new ArrayList<>();

    //数据
    private List<ProductListBean.DataBean> dataBeanList = new ArrayList<>();
    //当前选中的车辆
    private NigleCar currentCar = null;
    //选中的车的下标
    private int selectedPosition = 0;

    //当前选中的套餐
    private ProductListBean.DataBean currentData = null;
    //选中的支付方式 1支付宝 2微信
    private int payType = 1;


    //获取设备有效期
    private void getCarDate() {
        // With no device, or a device with an empty number, nothing is requested and the date
        // labels keep their old text.
        if (currentCar == null || TextUtils.isEmpty(currentCar.getDeviceNumber())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("devSn", currentCar.getDeviceNumber());
        UserHelper.getDevExpire(this, map, new Function<DevExpireBean>() {
            @Override
            public void apply(DevExpireBean devExpireBean) {
                // Both times drop their last 9 characters, so a 19-character value keeps its first
                // 10; the end date turns red only when isExpire is 1.
                tvStart.setText("生效日期：" + devExpireBean.getData().getActiveTime().substring(0, devExpireBean.getData().getActiveTime().length() - 9));
                tvEnd.setText("有效期至：" + devExpireBean.getData().getExpireTime().substring(0, devExpireBean.getData().getExpireTime().length() - 9));
                if (devExpireBean.getData().getIsExpire() == 1) {
                    tvEnd.setTextColor(getColor(R.color.main_color_red));
                }
            }
        }, new Function<Throwable>() {
            // A failed date lookup is ignored and the labels stay unchanged.
            @Override
            public void apply(Throwable throwable) {

            }
        });
    }

    //获取套餐列表
    private void getPriceList() {
        UserHelper.getProductList(this, new HashMap<>(), new Function<ProductListBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void apply(ProductListBean productListBean) {
                // On code 0 the list is refilled and the first package is pre-checked, so the pay
                // button has a package even if the user never taps one; any other code shows the
                // server message.
                if (productListBean.getCode() == 0) {
                    dataBeanList.clear();
                    if (productListBean.getData() != null) {
                        if (!productListBean.getData().isEmpty()) {
                            productListBean.getData().get(0).setChecked(true);
                        }
                        dataBeanList.addAll(productListBean.getData());
                        vipPriceAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(PayVipActivity.this, productListBean.getMsg());
                }
            }
        }, new Function<Throwable>() {
            @Override
            public void apply(Throwable throwable) {
                ToastUtil.showErrorData(PayVipActivity.this);
            }
        });
    }

    private void initActionBar() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title_center);
        tvTitle.setText("流量包管理");
    }

    /**
     * Each device load is followed by these steps: filter to numbers starting with "C020", select
     * the first match, build the adapters, then load packages and dates.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        UserHelper.getCarList(this, data -> {
            nigleCarList.clear();
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getDeviceNumber().startsWith("C020")) {
                    nigleCarList.add(data.getData().get(i));
                }
            }
            // With no match both lists are hidden, the empty view is shown, and selectedPosition
            // -1 keeps any row from being highlighted.
            if (nigleCarList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                rvPrice.setVisibility(View.GONE);
                nothing.setVisibility(View.VISIBLE);
                currentCar = null;
                selectedPosition = -1;
            } else {
                nothing.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                rvPrice.setVisibility(View.VISIBLE);
                // initRecycler runs before getPriceList because the package callback notifies
                // vipPriceAdapter, which initRecycler creates.
                selectedPosition = 0;
                currentCar = nigleCarList.get(0);
                initRecycler();
                getPriceList();
                getCarDate();
            }
        }, throwable -> {
            // 网络失败时使用本地缓存的车辆
            String userAccount = UserSp.getInstance(this).getUserAccount();
            // Falls back to the cars cached for the current account, with 1 passed as the second
            // argument, and applies the same prefix filter.
            List<NigleCar> cars = NigleCarDao.getInstance().getCars(userAccount, 1);
            for (int i = 0; i < cars.size(); i++) {
                if (cars.get(i).getDeviceNumber().startsWith("C020")) {
                    nigleCarList.add(cars.get(i));
                }
            }
            if (nigleCarList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                rvPrice.setVisibility(View.GONE);
                nothing.setVisibility(View.VISIBLE);
                currentCar = null;
                selectedPosition = -1;
            } else {
                nothing.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                rvPrice.setVisibility(View.VISIBLE);
                selectedPosition = 0;
                currentCar = nigleCarList.get(0);
                initRecycler();
                getPriceList();
                getCarDate();
            }
            vipTopAdapter.notifyDataSetChanged();
        });
    }

    /* 车辆列表 */
    private void initRecycler() {
        // Both adapters keep references to the activity's lists rather than copies, so later clear
        // and addAll calls show up after a notify.
        vipTopAdapter = new VipTopAdapter(this, nigleCarList);
        vipPriceAdapter = new RenewPriceAdapter(this, dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(vipTopAdapter);
        rvPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPrice.setAdapter(vipPriceAdapter);
    }

    /**
     * Coming back to the screen reloads the dates for the selected device, if any, and rebuilds
     * both adapters over the existing lists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (currentCar != null) {
            getCarDate();
        }
        initRecycler();
    }

    /**
     * Opens this screen from any Context; it takes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PayVipActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        // Views must be bound before initData and initView, because both touch the bound fields;
        // initData returns before its network callback runs.
        ButterKnife.bind(this);
        initActionBar();
        initData();
        initView();
    }

    private void initView() {
        // The two boxes act as a radio pair: checking one unchecks the other and sets payType to 1
        // for Alipay or 2 for WeChat. Unchecking a box leaves payType unchanged, which is why the
        // pay click also checks that at least one box is ticked.
        cbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payType = 1;
                    cbWechatPay.setChecked(false);
                }
            }
        });
        cbWechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payType = 2;
                    cbAliPay.setChecked(false);
                }
            }
        });
        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both boxes unticked means no method was chosen, so the click stops here.
                if (!cbAliPay.isChecked() && !cbWechatPay.isChecked()) {
                    ToastUtil.showToast(PayVipActivity.this, "请选择支付方式");
                    return;
                }
                // If several packages are checked, the last one wins. If none is checked,
                // currentData keeps the package from an earlier click.
                if (dataBeanList != null) {
                    for (ProductListBean.DataBean dataBean : dataBeanList) {
                        if (dataBean.isChecked()) {
                            currentData = dataBean;
                        }
                        Log.d(TAG, "initView: " + dataBean.toString());
                    }
                }
                if (currentCar == null) {
                    ToastUtil.showToast(PayVipActivity.this, "未获取到当前车辆信息，请重试！");
                    return;
                }
                if (currentData == null) {
                    ToastUtil.showToast(PayVipActivity.this, "未选择续费的套餐");
                    return;
                }
                // Order fields: payNum is always "1", renewYear and totalAmount come from the
                // chosen package, and userId falls back to "" when none is stored.
                Map<String, String> map = new HashMap<>();
                map.put("devSn", currentCar.getDeviceNumber());
                map.put("userId", UserSp.getInstance(PayVipActivity.this).getUserId(""));
                map.put("productId", String.valueOf(currentData.getId()));
                map.put("payNum", "1");
                map.put("renewYear", String.valueOf(currentData.getRenewalPeriod()));
                map.put("totalAmount", String.valueOf(currentData.getPrice()));
                map.put("subject", currentData.getName());
                //支付宝
                if (payType == 1) {
                    // Alipay: on code 0 the data string is the signed order. payV2 blocks until
                    // the user finishes, so it runs on a new thread and posts its result map to
                    // mHandler as SDK_PAY_FLAG.
                    UserHelper.payRequest(PayVipActivity.this, map, new Function<PayRequestBean>() {
                        @Override
                        public void apply(PayRequestBean payRequestBean) {
                            if (payRequestBean.getCode() == 0) {
                                String data = payRequestBean.getData();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayVipActivity.this);
                                        Map<String, String> result = alipay.payV2(data, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToastUtil.showToast(PayVipActivity.this, payRequestBean.getMsg());
                            }
                        }
                    }, new Function<Throwable>() {
                        @Override
                        public void apply(Throwable throwable) {
                            ToastUtil.showErrorData(PayVipActivity.this);
                        }
                    });
                } else if (payType == 2) {
                    // WeChat: the server returns prepay fields, which are copied into a PayReq and
                    // handed to the WeChat app by sendReq. The payment result does not come back
                    // through this activity's handler.
                    UserHelper.payWechat(PayVipActivity.this, map, new Function<WechatPayRequestBean>() {
                        @Override
                        public void apply(WechatPayRequestBean wechatPayRequestBean) {
                            if (wechatPayRequestBean.getCode() == 0) {
                                final IWXAPI iWXAPI = WXAPIFactory.createWXAPI(PayVipActivity.this, null);
                                iWXAPI.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();
                                //支付id
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId = wechatPayRequestBean.getData().getPartnerid();
                                //prepayid
                                request.prepayId = wechatPayRequestBean.getData().getPrepayId();
                                //包
                                request.packageValue = "Sign=WXPay";
                                //噪声
                                request.nonceStr = wechatPayRequestBean.getData().getNonceStr();
                                // The timestamp arrives in another type and is turned into the
                                // string that PayReq expects.
                                request.timeStamp = String.valueOf(wechatPayRequestBean.getData().getTimeStamp());
                                //签名
                                request.sign = wechatPayRequestBean.getData().getSign();

                                iWXAPI.sendReq(request);
                            } else {
                                ToastUtil.showToast(PayVipActivity.this, wechatPayRequestBean.getMsg());
                            }
                        }
                    }, new Function<Throwable>() {
                        @Override
                        public void apply(Throwable throwable) {
                            ToastUtil.showErrorData(PayVipActivity.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * The what code that tags Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(PayVipActivity.this, "支付成功");
                    } else {
                        ToastUtil.showToast(PayVipActivity.this, "支付失败");
                    }
                    break;
                }
                default:
            }
        }
    };

    /**
     * An inner class, so item clicks can set the activity's currentCar and selectedPosition and
     * call its loaders directly.
     */
    public class VipTopAdapter extends RecyclerView.Adapter<VipTopAdapter.VipTopViewHolder> {

        private final Context context;
        private final List<NigleCar> carList;

        public VipTopAdapter(Context context, List<NigleCar> carList) {
            this.context = context;
            this.carList = carList;
        }

        @NonNull
        @Override
        public VipTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_cars, parent, false);
            return new VipTopViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VipTopViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Devices without an fid keep their slot in the row but are drawn invisible and get no
            // click handler.
            if (carList.get(position).getFid() == null) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);

                // The image URL is Url.img followed by the device's fid.
                Glide.with(context).load(Url.img + carList.get(position).getFid()).into(holder.ivHeand);

                holder.carNumber.setText(carList.get(position).getNumber());
                holder.carName.setText(carList.get(position).getName());

                // Selecting a device redraws every item for the highlight and reloads packages and
                // dates, and the package reload pre-checks the first package again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View view) {
                        currentCar = carList.get(position);
                        selectedPosition = position;
                        vipTopAdapter.notifyDataSetChanged();
                        getPriceList();
                        getCarDate();
                    }
                });

                // The selected item gets an 18px border and text in the vip01 color; every other
                // item gets a 1px border and white text.
                if (position == selectedPosition) {
                    holder.ivHeand.setBorderColor(getColor(R.color.vip01));
                    holder.ivHeand.setBorderWidth(18.0F);
                    holder.carName.setTextColor(getColor(R.color.vip01));
                    holder.carNumber.setTextColor(getColor(R.color.vip01));
                } else {
                    holder.ivHeand.setBorderWidth(1.0F);
                    holder.ivHeand.setBorderColor(getColor(R.color.white));
                    holder.carName.setTextColor(getColor(R.color.white));
                    holder.carNumber.setTextColor(getColor(R.color.white));
                }

            }
        }

        @Override
        public int getItemCount() {
            return carList.size();
        }

        public static class VipTopViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_bg;
            RoundedImageView ivHeand;
            TextView carNumber;
            TextView carName;

            public VipTopViewHolder(View itemView) {
                super(itemView);
                ll_bg = itemView.findViewById(R.id.ll_bg);
                ivHeand = itemView.findViewById(R.id.iv_head);
                carNumber = itemView.findViewById(R.id.tv_car_number);
                carName = itemView.findViewById(R.id.tv_car_name);
            }
        }
    }

    /**
     * Copies only the resultStatus, result and memo keys out of the raw Alipay map; other keys are
     * ignored.
     */
    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }

    private boolean isTouch = false;

    private final List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();

}
