/*
 * Shows one car's details, with two layouts chosen by the numeric "default_data" extra. Type 0
 * gets a more-menu, an editable car image and a list of key users. Any other type gets a read-only
 * grid of the sub-key's authority bits and a button to return the car. Each resume reloads the car
 * fields, either from a "bundle" extra plus a server query or from DataManager.toCar, and then
 * rebuilds the views in setData. Menu actions such as transfer, unbind, NFC registration and
 * network-module binding chain a server call (UserHelper) with a device call (ApiButtUtils), and
 * the local car record is deleted only after both succeed.
 */
package com.renrono.kenide.ui.garage.cardetail;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.network.callback.DqDelVehDeviceCallBack;
import com.ixreno.network.callback.DqTransferVehCallBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.KeyUser;
import com.renrono.kenide.bean.UseKey;
import com.renrono.kenide.callback.OnNFCRegCallBack;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.db.NigleUser;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.helper.DialogHelper;
import com.renrono.kenide.helper.Url;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.ui.garage.beacon.BeaconManageActivity;
import com.renrono.kenide.ui.garage.net.BindNetActivity;
import com.renrono.kenide.ui.garage.uodatecar.UdCarActivity;
import com.renrono.kenide.ui.garage.viceKey.AddVKActivity;
import com.renrono.kenide.ui.garage.viceKey.AddVkAdapter;
import com.renrono.kenide.ui.garage.viceKey.VKBean;
import com.renrono.kenide.ui.garage.viceKey.VkDetailsActivity;
import com.renrono.kenide.utils.CameraUtil;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.view.SelectImageDialog;
import com.renrono.kenide.view.SelectionFrame;
import com.renrono.kenide.view.TipDialog;
import com.zyq.easypermission.EasyPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车详情
 */
public class CarDetailsActivity extends BaseAppCompatActivity {

    /**
     * Labels of the more-menu, rebuilt on every showDialog call; a label's position is the case
     * number in the menu's click switch, so reordering these adds means reordering the cases.
     */
    private final List<String> menuItems = new ArrayList();
    /**
     * Request codes that onActivityResult uses to tell the capture, pick and crop steps of the
     * image change apart.
     */
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2;
    private static final int REQUEST_CODE_CROP_PHOTO = 3;
    private static final int REQUEST_CODE_SET_ACCOUNT = 5;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.car_rl_more)
    ImageView ivMore;
    @BindView(R.id.recyclerViewAuth)
    RecyclerView authRV;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_sn)
    TextView carSn;
    @BindView(R.id.net_sn)
    TextView netSn;
    @BindView(R.id.car_detail_fu)
    RelativeLayout relativeLayoutFu;
    @BindView(R.id.car_detail_auth)
    LinearLayout svFu;
    @BindView(R.id.vk_reback)
    TextView reback;
    /**
     * Layout mode parsed from "default_data" in initView; 0 selects the more-menu and key-user
     * layout, and any other value selects the sub-key layout.
     */
    private int type = 0;
    Uri mNewPhotoUri;    //拍摄或选择相册,裁剪生成图片的uri
    File mCurrentFile;                  //当前文件
    /**
     * Rows of the authority grid; initFuDetail fills it with six unchecked defaults and the
     * getUseKeyByCarId reply replaces it with rows built from the authority bits.
     */
    private List<VKBean> mDatas = new ArrayList<>();
    private AddVkAdapter addVkAdapter;
    /**
     * Car fields start as empty strings rather than null, so the string concatenation and equals
     * calls in later callbacks do not fail before the data arrives.
     */
    private String carId = "";
    private String carNo = "";
    private String carImage = "";
    private String keyName = "";
    private String keyId = "";
    private String carsn = "";
    private String carname = "";
    /**
     * Network module serial; getNet sets it to the first module's code, or to the all-zero
     * sentinel when the list is empty, and the menu compares it to that sentinel to choose between
     * bind and unbind.
     */
    private String netsn = "";
    @BindView(R.id.tv_starttime)
    TextView startTime;
    @BindView(R.id.tv_endtime)
    TextView endTime;
    /**
     * The sub-key record for this car, set only in the non-zero-type layout once getUseKeyByCarId
     * succeeds; returning the car does nothing while it is still null.
     */
    private UseKey.UseKeyData useKeyData;
    private TipDialog tipDialog;
    private SelectionFrame selectionFrame;
    private SelectionFrame selectionFrame2;
    BaseCircleDialog mDialog;
    /**
     * Becomes true only when getNet answers with code 0; until then the menu has no module entry
     * and adding keys has no count limit.
     */
    private boolean isLowCost = false;
    /**
     * Key-user list adapter, created anew in every type-0 setData call; initFu and the transfer
     * check both read it.
     */
    private CarDetailsAdapter adapter;

    /**
     * Starts the screen without a bundle, so getData falls back to DataManager.toCar; data must be
     * a numeric string because initView parses it with Integer.parseInt.
     */
    public static void forward(Context context, String data) {
        Intent intent = new Intent(context, CarDetailsActivity.class);
        intent.putExtra("default_data", data);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with a bundle carrying carId, carNo, carImage, keyName and keyId; the
     * serial and name then come from getCarInfo.
     */
    public static void forward(Context context, Bundle bundle, String data) {
        Intent intent = new Intent(context, CarDetailsActivity.class);
        intent.putExtra("default_data", data);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Fetches the car by carId and, on code 0, fills the serial and name and rewrites both labels;
     * network errors are ignored and leave the earlier values on screen.
     */
    private void getCarInfo() {
        UserHelper.getCarInfo(getActivity(), carId, carGarageView -> {
            if (carGarageView.getCode() == 0) {
                carsn = carGarageView.getData().getDeviceNumber();
                carname = carGarageView.getData().getName();
                carSn.setText("序列号:" + carsn);
                carName.setText(carname + " - " + carNo);
                // The module query needs the serial, which a bundle does not carry.
                if (type == 0) {
                    getNet();
                }
            } else {
                // A non-zero code clears the cached serial and name, but the labels keep whatever
                // text setData wrote before.
                carsn = "";
                carname = "";
            }
        }, throwable -> {
        });
    }

    /**
     * Loads the car fields from the "bundle" extra if there is one, otherwise from
     * DataManager.toCar; in both cases setData then redraws the screen. If neither source is
     * present, nothing is loaded.
     */
    private void getData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            carId = bundle.getString("carId");
            carNo = bundle.getString("carNo");
            carImage = bundle.getString("carImage");
            keyName = bundle.getString("keyName");
            keyId = bundle.getString("keyId");
            getCarInfo();
            setData();
        } else {
            // Without a bundle, every field comes from the shared DataManager.toCar, so the serial
            // is already known and no getCarInfo call is needed.
            if (DataManager.toCar != null) {
                carId = DataManager.toCar.getId();
                carImage = DataManager.toCar.getFid();
                carNo = DataManager.toCar.getNumber();
                carsn = DataManager.toCar.getDeviceNumber();
                carname = DataManager.toCar.getName();
                keyName = "";
                keyId = "";
                setData();
            }
        }
    }


    /**
     * 获取网络模块
     */
    private void getNet() {
        // Queries network modules by device serial; carsn must be set first, which is why
        // getCarInfo calls this again after it has filled the serial.
        Map<String, String> map = new HashMap<>();
        map.put("devSn", carsn);
        UserHelper.getNet(this, map, devNetBean -> {
            // Code 30001 means the device is not a low-cost model and the module row is hidden.
            // Code 0 sets isLowCost, which adds the network-module menu entry and the sub-key
            // count check. Other codes are errors and change nothing.
            if (devNetBean.getCode() == 30001) {
                isLowCost = false;
                netSn.setVisibility(View.GONE);
            } else if (devNetBean.getCode() == 0) {
                isLowCost = true;
                if (!devNetBean.getData().isEmpty()) {
                    netSn.setVisibility(View.VISIBLE);
                    netsn = devNetBean.getData().get(0).getDevNetCode();
                    netSn.setText(netsn);
                } else {
                    // The all-zero serial marks "no module bound"; showDialog and the case-5
                    // branch check for this exact string to offer binding instead of unbinding.
                    netsn = "000000000000000";
                    netSn.setVisibility(View.GONE);
                }
            }
        }, throwable -> {

        });
    }


    /**
     * Returns a car held through a sub-key: refused while this car is the current car; otherwise,
     * after confirmation, the device binding is removed and the key is returned to the server.
     */
    private void guiHuanVeh() {
        NigleCar car = DataManager.getCurrentCar();
        if (car != null) {
            if (car.getId().equals(carId)) {
                ToastUtil.showToast(getActivity(), "请先取消当前车辆");
                return;
            }
        }
        selectionFrame = new SelectionFrame(this);
        selectionFrame.setSomething("是否确认归还车辆", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void confirmClick() {

                // The device call runs first; returnKey is called in its success callback and also
                // in its "无权限" error path, so both outcomes lead to the same server return.
                ApiButtUtils.dqDelVehDevice(carsn, new DqDelVehDeviceCallBack() {
                    @Override
                    public void dqDelVehDeviceOnError(String s) {
                        // The "无权限" error is treated as if the device step did not apply, and the
                        // return continues; any other device error is only shown as a toast.
                        if ("无权限".equals(s)) {
                            // With no sub-key record loaded yet there is no key id to return, so
                            // the confirmation does nothing.
                            if (useKeyData == null) {
                                return;
                            }
                            UserHelper.returnKey(getActivity(), useKeyData.getId(), object -> {
                                if (object.getCode().intValue() == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "归还成功");
                                    // The local car rows are removed only after the server accepts
                                    // the return, and the screen then closes because its car no
                                    // longer exists.
                                    NigleCarDao.getInstance().deleteCars(carId);
                                    finish();
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), object.getMessage());
                                }
                            }, throwable -> {
                            });
                        } else {
                            ToastUtil.showToast(getApplicationContext(), s);
                        }
                    }

                    @Override
                    public void dqDelVehDeviceSuccess(String s) {
                        // Same null guard as the error path: returnKey needs useKeyData's id.
                        if (useKeyData == null) {
                            return;
                        }
                        UserHelper.returnKey(getActivity(), useKeyData.getId(), object -> {
                            if (object.getCode().intValue() == 0) {
                                ToastUtil.showToast(getApplicationContext(), "归还成功");
                                NigleCarDao.getInstance().deleteCars(carId);
                                finish();
                            } else {
                                ToastUtil.showToast(getApplicationContext(), object.getMessage());
                            }
                        }, throwable -> {
                        });
                    }
                });


            }
        });
        selectionFrame.show();
    }


    /**
     * Loads the key users of carId and hands them to the current adapter; the isDestroyed check
     * drops replies that arrive after the screen has closed.
     */
    private void initFu() {
        UserHelper.getKeyList(getActivity(), carId, keyList -> {
            if (keyList.getCode() == 0) {
                if (isDestroyed()) {
                    return;
                }
                keyUserVoList =keyList.getData().getKeyUserVoList();
                // The adapter is created by setData, which getData runs before onResume calls this
                // method, so on the type-0 path it exists when the reply arrives.
                if(adapter!=null){
                    adapter.setData(keyUserVoList);
                }

            }
        }, throwable -> {

        });
    }

    /**
     * Sets up the authority grid: three columns, six placeholder rows that are all unchecked, and
     * change animations turned off so redraws do not flicker. Only the third row is built with its
     * last flag false.
     */
    private void initFuDetail() {

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        authRV.setItemAnimator(itemAnimator);
        // These defaults appear until getUseKeyByCarId answers; each call adds six more rows to
        // the same mDatas list.
        mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", false, true));
        mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", false, true));
        mDatas.add(new VKBean(R.mipmap.vk3, "分发副钥匙", false, false));
        mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", false, true));
        mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", false, true));
        mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", false, true));
        addVkAdapter = new AddVkAdapter(mDatas, new AddVkAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Three columns give two rows for the six authority entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        authRV.setLayoutManager(gridLayoutManager);
        authRV.setAdapter(addVkAdapter);
        addVkAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initData() {
        // Registers an NFC result listener on the ControlFragment instance: onResult text is shown
        // as a toast, onSuccess text in a TipDialog, and onError is ignored.
        ControlFragment.getInstance(null, null).getNFCResult(new OnNFCRegCallBack() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onResult(String s) {
                ToastUtil.showToast(CarDetailsActivity.this, s);
            }

            @Override
            public void onSuccess(String s) {
                // The dialog is kept in a field so that onDestroy can dismiss it if the screen
                // closes while it is shown.
                tipDialog = new TipDialog(getActivity());
                tipDialog.setmConfirmOnClickListener(s, new TipDialog.ConfirmOnClickListener() {

                    @Override
                    public void confirm() {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });


    }


    /**
     * Transfers the car to another account. It is refused while this car is the current car or
     * while the key-user list has any row, and otherwise opens an input dialog for the other
     * account.
     */
    public void TransferDialogBuilder() {
        NigleCar car = DataManager.getCurrentCar();
        if (car != null) {
            if (car.getId().equals(carId)) {
                ToastUtil.showToast(getActivity(), "请先取消当前车辆");
                return;
            }
        }
        // Any listed key user blocks the transfer; the list comes from initFu and holds whatever
        // the server last returned.
        if (adapter.getItemCount() != 0) {
            ToastUtil.showToast(getActivity(), "有副钥匙未过期");
            return;
        }
        // Input is limited to phone-type characters, with an 11-character counter; Cancel has no
        // listener.
        mDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setWidth(0.9f)
                .setCancelable(true)
                .setTitle("过户车辆")
                .setInputHint("请输入对方账户")
                .setInputEmoji(false)
                .setInputCounter(11)
                .setInputCounterColor(ContextCompat.getColor(this, R.color.gray))
                .configInput((params) -> {
                    params.inputType = InputType.TYPE_CLASS_PHONE;
                    params.inputBackgroundResourceId = R.drawable.add_vk_backgroup;
                    params.hintTextColor = ContextCompat.getColor(this, R.color.gray);
                })
                .setNegative("取消", null)
                .setPositiveInput("确定", (text, editText) -> {
                    // An empty entry marks the field with an error and sends no request.
                    if (TextUtils.isEmpty(text)) {
                        //输入提示
                        editText.setError("请输入对方账户");
                        return false;
                    }
                    // Looks up the account by the entered text; a non-zero code shows the server
                    // message on the field, and the dialog stays open.
                    UserHelper.getUserByShortPhone(getActivity(), text, res -> {
                        if (res.getCode() != 0) {
                            editText.setError(res.getMessage());
                        } else {
                            List<NigleUser> users = res.getData();
                            DataManager.getCoreManager().getSelf().getAccount();
                            if (users != null && users.size() != 0) {
                                // Only the first matching user is used; their id goes to the
                                // device transfer, which is keyed by DataManager.toCar's serial
                                // and not by carsn.
                                String userId = users.get(0).getId();
                                ApiButtUtils.dqTransferVeh(DataManager.toCar.getDeviceNumber(), userId, new DqTransferVehCallBack() {
                                    @Override
                                    public void dqTransferVehOnError(String s) {
                                        // A device-side failure is shown and the screen closes
                                        // without any server transfer.
                                        ToastUtil.showToast(getActivity(), s);
                                        getActivity().finish();
                                    }


                                    @Override
                                    public void dqTransferVehSuccess(String s) {
                                        // The server transfer runs only after the device transfer
                                        // succeeds; only code 0 deletes the local car and closes
                                        // the screen.
                                        UserHelper.carTransfer(getActivity(), DataManager.toCar, text, result -> {
                                            Integer code = result.getCode();
                                            if (code != null && code == 0) {
                                                DataManager.carDelete(DataManager.toCar);
                                                ToastUtil.showToast(getActivity(), "车辆过户成功");
                                                getActivity().finish();
                                            } else {
                                                ToastUtil.showToast(getActivity(), result.getMessage());
                                            }
                                        }, throwable -> ToastUtil.showToast(getActivity(), throwable.getMessage()));
                                    }
                                });
                            } else {
                                editText.setError("账户不存在");
                            }
                            // Runs for every code-0 lookup, whether or not a user was found, so an
                            // "账户不存在" error is set on a field that is being dismissed.
                            mDialog.dismiss();
                        }
                    }, throwable -> ToastUtil.showToast(getActivity(), "请求错误"));

                    return false;
                })
                .show(getSupportFragmentManager());

    }

    /**
     * Unbinds the car after confirmation; like transfer and return, it is refused while this car
     * is the current car.
     */
    public void UnbindDialogBuilder() {
        NigleCar car = DataManager.getCurrentCar();
        if (car != null) {
            if (car.getId().equals(carId)) {
                ToastUtil.showToast(getActivity(), "请先取消当前车辆");
                return;
            }
        }
        selectionFrame = new SelectionFrame(this);
        selectionFrame.setSomething("是否解绑车辆", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void confirmClick() {
                // Unbinding runs in order: the server record is deleted, then the device binding
                // is removed, and only then is the local car deleted and the screen closed. A
                // device-side error is shown and leaves the local car in place.
                UserHelper.carDelete(getActivity(), DataManager.toCar, carDelete -> {
                    Integer code = carDelete.getCode();
                    if (code != null && code == 0) {
                        ApiButtUtils.dqDelVehDevice(DataManager.toCar.getDeviceNumber(), new DqDelVehDeviceCallBack() {
                            @Override
                            public void dqDelVehDeviceOnError(String s) {
                                ToastUtil.showToast(getApplicationContext(), s);
                            }

                            @SuppressLint("NewApi")
                            @Override
                            public void dqDelVehDeviceSuccess(String s) {
                                // DataManager.carDelete runs only on device success, so the local
                                // car and the open screen stay when the device call fails.
                                DataManager.carDelete(DataManager.toCar);
                                getActivity().finish();
                            }
                        });
                    } else {
                        ToastUtil.showToast(getApplicationContext(), carDelete.getMessage());
                    }
                }, throwable -> ToastUtil.showToast(getApplicationContext(), "解绑设备失败"));
            }
        });

        selectionFrame.show();
    }

    /**
     * 弹出Dialog
     */
    private void showDialog() {
        // Builds and shows the more-menu for type 0 only. The car list is fetched first, and the
        // menu opens only if carId is one of the listed cars.
        menuItems.clear();
        if (type == 0) {
            UserHelper.getCarList(this, hashListPagingClass -> {
                for (int i = 0; i < hashListPagingClass.getData().size(); i++) {
                    // The loop keeps scanning after a match; with a duplicate id in the list, a
                    // second dialog would be built and shown.
                    if (carId.equals(hashListPagingClass.getData().get(i).getId())) {
                        menuItems.add(getResources().getString(R.string.car_update));
                        menuItems.add(getResources().getString(R.string.car_transfer));
                        menuItems.add(getResources().getString(R.string.car_unbind));
                        menuItems.add("绑定NFC");
                        menuItems.add("管理Beacon");
                        // The sixth entry exists only for low-cost devices, so position 5 can be
                        // clicked only when isLowCost is true.
                        if (isLowCost) {
                            if (netsn.equals("000000000000000")) {
                                menuItems.add("绑定网络模块");
                            } else {
                                menuItems.add("解绑网络模块");
                            }
                        }

                        mDialog =
                                new CircleDialog.Builder()
                                        .setItems(menuItems, new OnLvItemClickListener() {
                                            @Override
                                            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Items are handled by position: 0 update, 1
                                                // transfer, 2 unbind, 3 NFC, 4 Beacon, 5 module bind
                                                // or unbind, matching the order of the menuItems
                                                // adds above.
                                                if (type == 0) {
                                                    switch (position) {
                                                        case 0:
                                                            UdCarActivity.forward(CarDetailsActivity.this, "");
                                                            break;
                                                        case 1:
                                                            TransferDialogBuilder();
                                                            break;
                                                        case 2:
                                                            UnbindDialogBuilder();
                                                            break;
                                                        case 3:
                                                            // NFC registration needs a current car; without one
                                                            // a toast is shown and nothing is sent.
                                                            NigleCar car = DataManager.getCurrentCar();
                                                            if (car == null) {
                                                                ToastUtil.showToast(CarDetailsActivity.this
                                                                        ,"请切换到车辆并连接蓝牙使用！");
                                                                return true;
                                                            }
                                                            String deviceNumber = car.getDeviceNumber();
                                                            // The command goes only to the current car's device,
                                                            // so that device's serial must equal the serial of
                                                            // the car shown here.
                                                            if(deviceNumber.equals(DataManager.toCar.getDeviceNumber())){
                                                                // With the device connected, the command is sent at
                                                                // once; otherwise the user confirms and it is sent
                                                                // only if DataManager reports a network connection.
                                                                if (ApiButtUtils.isDeviceConnected()) {
                                                                    ApiButtUtils.sendCom("Cmd_ACTION_REG_NFC0",0);
                                                            }else {
                                                                // Kept in a field so onDestroy can dismiss this
                                                                // confirmation too.
                                                                selectionFrame2 = new SelectionFrame(CarDetailsActivity.this);
                                                                selectionFrame2.setSomething("确认执行此操作吗？", new SelectionFrame.OnSelectionFrameClickListener() {
                                                                    @Override
                                                                    public void cancelClick() {
                                                                    }

                                                                    @Override
                                                                    public void confirmClick() {
                                                                        if(DataManager.isNetConnection(getActivity())){
                                                                            ApiButtUtils.sendCom("Cmd_ACTION_REG_NFC0",0);
                                                                        }else {
                                                                            ToastUtil.showToast(CarDetailsActivity.this,"网络异常，请稍后重试");
                                                                            return;
                                                                        }
                                                                    }
                                                                });
                                                                selectionFrame2.show();
                                                            }
                                                            }else {
                                                                ToastUtil.showToast(CarDetailsActivity.this,"当前选择的车辆与正在使用的车辆不一致！");
                                                                return  true;
                                                            }
                                                            break;
                                                        case 4:
                                                            BeaconManageActivity.forward(CarDetailsActivity.this,carsn);
                                                            break;
                                                        case 5:
                                                            // Reads netsn at click time; the all-zero sentinel
                                                            // opens the bind screen and any other value unbinds
                                                            // at once.
                                                            if (netsn.equals("000000000000000")) {
                                                                BindNetActivity.forward(CarDetailsActivity.this, carsn);
                                                            } else {
                                                                unBindNet();
                                                            }
                                                            break;
                                                    }

                                                }
                                                //返回true，点击事件处理完成
                                                return true;
                                            }
                                        })
                                        .configItems((params) -> {
                                            params.textColor = ContextCompat.getColor(CarDetailsActivity.this, R.color.black);
                                            params.textSize = 18;
                                        })
                                        .configNegative((params) -> {
                                            params.textColor = ContextCompat.getColor(CarDetailsActivity.this, R.color.main_color_blue);
                                            params.textSize = 18;
                                        })

                                        .setNegative("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mDialog.dismiss();
                                            }
                                        })

                                        .show(getSupportFragmentManager());
                    }
                }
            }, thr -> {

            });
        }

    }

    private void showSelectAvatarDialog() {
        // Offers "choose photo" and "take photo" for the car image; each branch checks its
        // permission first and asks for it instead of acting when it is missing.
        new SelectImageDialog(this, new SelectImageDialog.OnSelectImageItemListener() {
            @Override
            public void tvSelectPhotoClick() {
                // On Android 11 and later the album path needs all-files access, which can only be
                // granted in the system settings screen that this branch opens.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        selectPhoto();
                    } else {
                        SelectionFrame selectionFrame = new SelectionFrame(CarDetailsActivity.this);
                        selectionFrame.setSomething("为了实现您使用照片、保存照片等用于更换汽车图片的功能，请打开存储权限。", new SelectionFrame.OnSelectionFrameClickListener() {
                            @Override
                            public void cancelClick() {

                            }

                            @Override
                            public void confirmClick() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                // Request code 110 is used only for this settings screen;
                                // onActivityResult has no branch for it, so the picker opens only
                                // on a later tap.
                                startActivityForResult(intent, 110);
                            }
                        });
                        selectionFrame.show();
                    }
                } else {
                    // Before Android 11, read and write storage permissions must both be granted
                    // before the picker opens.
                    String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (EasyPermission.build().hasPermission(perms)) {
                        selectPhoto();
                    } else {
                        requiresPermissions("存储权限使用说明", "为了实现使用图片、保存图片，需要您的存储权限。拒绝或取消授权将影响以上功能，不影响使用其他服务。", perms);
                    }
                }

            }

            @Override
            public void tvTakePhotoClick() {
                String[] perms = {android.Manifest.permission.CAMERA};
                if (EasyPermission.build().hasPermission(perms)) {
                    takePhoto();
                } else {
                    requiresPermissions("摄像头权限使用说明", "需要申请摄像头拍摄权限，以便您能够通过拍照更换您账号的头像、扫一扫功能。拒绝或取消授权将影响以上功能，不影响使用其他服务。", perms);
                }
            }
        }).show();
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        // The pick result comes back to onActivityResult with REQUEST_CODE_PICK_CROP_PHOTO, which
        // then starts the crop.
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }

    /**
     * 创建存储新照片的空文件，并利用此空文件生成uri，激活系统相机应用，并传此uri过去。
     */
    private void takePhoto() {
        // The output uri is stored in mNewPhotoUri so that onActivityResult can find the captured
        // image and pass it to the crop.
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    /**
     * Key users of this car from initFu; item clicks and the add-key limit read it, and a fresh
     * list replaces it on each reply.
     */
    List<KeyUser> keyUserVoList = new ArrayList<>();
    /**
     * Image-change click handler; setData attaches it only in type 0, and it checks type as well.
     */
    private final View.OnClickListener changeCarImg = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (type != 0) {
                return;
            }
            showSelectAvatarDialog();
        }
    };

    /**
     * 显示图片
     */
    private void setData() {
        // Redraws the screen from the cached fields, then sets up the layout that type selects. In
        // type 0 a new empty key-user adapter is installed and filled later by initFu; otherwise
        // the sub-key record is loaded and drawn into the authority grid.
        if (isDestroyed()) {
            return;
        }
        // carImage is an id appended to Url.img; the full source is cached on disk.
        Glide.with(getApplicationContext()).load(Url.img + carImage).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carImg);
        carName.setText(carname + " - " + carNo);
        carSn.setText("序列号:" + carsn);
        // Type 0 shows the more button and the key list, hides the authority section and makes the
        // image clickable.
        if (type == 0) {
            reback.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            carImg.setOnClickListener(changeCarImg);
            svFu.setVisibility(View.GONE);
            // The size check protects against a click on a row that is no longer in keyUserVoList
            // after a reload has shortened it.
            adapter = new CarDetailsAdapter(new ArrayList<>(), new CarDetailsAdapter.OnItemRemoveListener() {
                @Override
                public void onItemClick(int position) {
                    if(keyUserVoList.size()>position){
                        KeyUser keyUser = keyUserVoList.get(position);
                        VkDetailsActivity.forward(CarDetailsActivity.this,keyUser.getKeyId());
                    }
                }
            });
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(CarDetailsActivity.this);
            mRecyclerview.setLayoutManager(linearLayoutManager2);
            mRecyclerview.setAdapter(adapter);
        } else {
            // The sub-key layout hides the key list and the more button and shows the return
            // button.
            reback.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            relativeLayoutFu.setVisibility(View.GONE);
            initFuDetail();
            // The sub-key record supplies the validity times and the authority bits, and later the
            // id that guiHuanVeh returns.
            UserHelper.getUseKeyByCarId(getActivity(), carId, useKey -> {
                if (isDestroyed()) {
                    return;
                }
                if (useKey.getCode().intValue() == 0) {
                    useKeyData = useKey.getData();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Each timestamp is moved forward by 28,800,000 ms (eight hours) before it is
                    // formatted in the device's default time zone.
                    startTime.setText(sdf.format(useKeyData.getStartTime().getTime() + 28800000));
                    endTime.setText(sdf.format(useKeyData.getEndTime().getTime() + 28800000));
                    // Each authority bit selects one checked row: 0x0001 the first, 0x0002 the
                    // second, 0x0004 the fourth, 0x0100 the fifth and 0x1000 the sixth. For
                    // example, status 0x0105 checks the first, fourth and fifth rows.
                    int status = useKeyData.getAuthority();

                    mDatas = new ArrayList<>();
                    if ((status & 0x0001) == 1) {
                        mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", true, true));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk1, "开关锁", false, true));
                    }
                    if ((status & 0x0002) == 2) {
                        mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", true, true));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk2, "启动熄火", false, true));
                    }
                    // The third row has no bit; it is always unchecked and is built with its last
                    // flag false.
                    mDatas.add(new VKBean(R.mipmap.vk3, "分发副钥匙", false, false));
                    if ((status & 0x0004) == 4) {
                        mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", true, true));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk4, "远程控制", false, true));
                    }
                    if ((status & 0x0100) == 256) {
                        mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", true, true));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk5, "实时位置", false, true));
                    }
                    if ((status & 0x1000) == 4096) {
                        mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", true, true));
                    } else {
                        mDatas.add(new VKBean(R.mipmap.vk6, "临时授权", false, true));
                    }

                    addVkAdapter.setData(mDatas);
                } else {
                    // A non-zero code, or a failed request below, hides the key sections; the
                    // times and the grid keep their earlier content.
                    svFu.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                    relativeLayoutFu.setVisibility(View.GONE);
                }

                Log.d("CarDetails", "initData: " +useKey.getData() );


            }, thr -> {
                // Failed requests are also ignored once the screen is destroyed, so no views are
                // touched after that point.
                if (isDestroyed()) {
                    return;
                }
                svFu.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                relativeLayoutFu.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Asks the server to unbind module netsn from device carsn and shows the reply message; netsn
     * and the menu are not changed here, so the entry is updated only after the next getNet.
     */
    private void unBindNet() {
        if (netsn.isEmpty()) {
            ToastUtil.showToast(this, "网络模块序列号不能为空！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("devSn", carsn);
        map.put("netCode", netsn);
        // Only the reply message is shown; no local state changes, whatever the outcome.
        UserHelper.unbindNet(this, map, bindBeaconBean -> ToastUtil.showToast(this, bindBeaconBean.getMsg()), throwable -> ToastUtil.showToast(this, throwable.getMessage()));
    }


    /**
     * Click handler for the more button, the serial label, the add-key button and the return
     * button.
     */
    @OnClick({R.id.car_rl_more, R.id.car_sn, R.id.car_tv_add, R.id.vk_reback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_tv_add:
                // For low-cost cars, adding is allowed only while fewer than 8 key users are
                // listed. For other cars no count is checked here.
                if (isLowCost && keyUserVoList.size() < 8) {
                    AddVKActivity.forward(CarDetailsActivity.this, null);
                } else if (!isLowCost) {
                    AddVKActivity.forward(CarDetailsActivity.this, null);
                } else {
                    ToastUtil.showToast(CarDetailsActivity.this, "最多有8个副钥匙，请删除一个后添加！");
                }
                break;
            case R.id.vk_reback:
                guiHuanVeh();
                break;
            case R.id.car_rl_more:
                showDialog();
                break;
            case R.id.car_sn:
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
                // Copies the cached serial rather than the label text, so no "序列号:" prefix is
                // copied; before the serial loads, this copies an empty string.
                if (clipboard != null) {
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText(null, carsn);
                    // 把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clipData);
                    ToastUtil.showToast(getActivity(), "已复制序列号");
                }
                break;
        }
    }


    /**
     * Runs the image change in two steps: capture or pick, then crop into a new output uri, then
     * show and upload the cropped file. Cancelled steps do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE_CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (mNewPhotoUri != null) {
                    // The captured uri is kept as the crop source, and mNewPhotoUri is switched to
                    // a new file that will receive the crop.
                    Uri oldUri = mNewPhotoUri;
                    mNewPhotoUri = CameraUtil.getOutputMediaFileUri(CarDetailsActivity.this, 1);
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    CameraUtil.cropImage(this, oldUri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 1000, 1000);
                } else {
                    ToastUtil.showToast(this, R.string.c_photo_album_failed);
                }
            }

        } else if (requestCode == REQUEST_CODE_PICK_CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String path = CameraUtil.parsePickImageResult(data);
                    // Uses a file uri when CameraUtil can resolve a path, and the picker's own
                    // content uri otherwise.
                    Uri oldUri = path != null ? Uri.fromFile(new File(path)) : data.getData();
                    mNewPhotoUri = CameraUtil.getOutputMediaFileUri(CarDetailsActivity.this, 1);
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    CameraUtil.cropImage(this, oldUri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 1000, 1000);
                } else {
                    ToastUtil.showToast(this, R.string.c_photo_album_failed);
                }
            }

        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (mNewPhotoUri != null) {
                    // mNewPhotoUri now points at the crop output, which is shown at once and then
                    // uploaded.
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    Glide.with(this.getApplicationContext()).load(mCurrentFile).into(carImg);
                    uploadCarImg(mCurrentFile);
                } else {
                    ToastUtil.showToast(this, R.string.c_crop_failed);
                }
            }
        }
    }

    /**
     * Uploads the cropped file and then links the returned file id to carId. Only when both calls
     * answer code 0 are toCar's fid and the local database row updated. Nothing is sent if the
     * file does not exist.
     */
    private void uploadCarImg(File file) {
        if (!file.exists()) {
            return;
        }
        DialogHelper.showDefaulteMessageProgressDialog(this);
        UserHelper.uploadImg(getActivity(), file, upload -> {
            DialogHelper.dismissProgressDialog();
            // The progress dialog is already dismissed here, before the second request runs; its
            // later dismiss calls are repeats.
            if (upload.getCode().intValue() == 0) { //上传成功
                String fid = (String) upload.getData();
                Map<String, String> map = new HashMap<>();
                map.put("fid", fid);
                map.put("carId", carId);
                UserHelper.updateCarImg(getActivity(), map, carUpdateBean -> {
                    if (carUpdateBean.getCode().intValue() == 0) {
                        // The shared car object and the local row are both updated, so other
                        // screens that read DataManager.toCar see the new image id.
                        DataManager.toCar.setFid(fid);
                        NigleCarDao.getInstance().updateId(DataManager.toCar, carId);
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showToast(getActivity(), "上传汽车图片成功");
                        Glide.with(CarDetailsActivity.this.getApplicationContext())
                                .load(file)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(carImg);
                    }
                }, thr -> {
                    DialogHelper.dismissProgressDialog();
                    ToastUtil.showToast(getActivity(), "上传汽车图片失败");
                });

            } else {
                DialogHelper.dismissProgressDialog();
                ToastUtil.showToast(getActivity(), "上传汽车图片失败");
            }
        }, thr -> {
            DialogHelper.dismissProgressDialog();
            ToastUtil.showToast(getActivity(), "上传汽车图片失败");
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }


    @Override
    protected void initView() {
        // Parses type before anything else, because setData and the click handlers branch on it; a
        // missing or non-numeric extra makes Integer.parseInt throw NumberFormatException.
        type = Integer.parseInt(getIntent().getStringExtra("default_data"));
        ButterKnife.bind(this);
        appBar.setStatusBarForegroundColor(ContextCompat.getColor(this, R.color.backcolor_hei));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses any of the four dialogs that exist, so none is left attached to the destroyed
        // window.
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (selectionFrame != null) {
            selectionFrame.dismiss();
        }
        if(selectionFrame2!=null){
            selectionFrame2.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything on each resume, so changes made on screens opened from here show up
        // on return. For type 0 it also refreshes the key users and the network-module state.
        getData();
        if (type == 0) {
            initFu();
            getNet();
        }
    }
}
