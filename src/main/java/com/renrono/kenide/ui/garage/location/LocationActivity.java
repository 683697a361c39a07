/*
 * Shows the user's position and a vehicle's live position on a Baidu map, with the distance
 * between them, a compass direction, the car's street address and a hand-off to an installed
 * navigation app. The location client reports the user once a second. A timer, and also the first
 * user fix, asks for the car's power and then its state. The state callback feeds getLocation,
 * which redraws a rotated car marker and starts the address lookup. Car coordinates are kept as
 * raw GNSS values and converted at each use, and onDestroy must stop the client and the timer and
 * clear isLoca so that late answers stop touching the views.
 */
package com.renrono.kenide.ui.garage.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixreno.bean.DqVehState;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.network.callback.DqGetPoweCallback;
import com.ixreno.network.callback.DqVehStateCallBack;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.helper.AvatarHelper;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.map.MapHelper;
import com.renrono.kenide.ui.base.CoreManager;
import com.renrono.kenide.utils.BitmapUtil;
import com.renrono.kenide.utils.GPSUtil;
import com.renrono.kenide.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocationActivity extends BaseAppCompatActivity {


    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_person_location)
    ImageView personLocation;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.iv_car_location)
    ImageView carLocation;
    @BindView(R.id.car_light)
    TextView carLight;
    @BindView(R.id.iv_image)
    RoundedImageView mAvatarImg;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.turn_on)
    TextView turnOn;
    @BindView(R.id.go_to_car)
    TextView toCar;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @BindView(R.id.tv_map_adress)
    TextView tvMapAdress;
    @BindView(R.id.ll_map_adress)
    LinearLayout llMapAdress;

    /**
     * Created and started in initLocationOption and stopped in onDestroy; it delivers user fixes
     * to MyLocationListener.
     */
    private LocationClient mLocationClient;
    private BaiduMap baiduMap;
    private Timer timer;
    /**
     * True from initView until onDestroy; the vehicle-state callback drops results while it is
     * false, so answers arriving after the screen closes are not drawn.
     */
    private boolean isLoca = false;

    private BaseCircleDialog mDialog;

    /**
     * The plate string is only displayed, being read back in initData under the same "car_number"
     * key; the car that is actually polled comes from DataManager.toCar.
     */
    public static void forward(Context context, String carNumber) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("car_number", carNumber);
        context.startActivity(intent);
    }

    /**
     * Starts whatever intent the caller built, so the caller must target this class and add the
     * "car_number" extra itself if the plate label should be filled.
     */
    public static void forward(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }


    protected CoreManager coreManager = null;

    @Override
    protected void initData() {
        coreManager = CoreManager.getInstance(this);
        AvatarHelper.getInstance().displayAvatar(coreManager.getSelf().getNickName(), coreManager.getSelf().getUserId(), mAvatarImg, false);
        userNumber.setText(coreManager.getSelf().getTelephoneNoAreaCode());
        carNumber.setText(getIntent().getStringExtra("car_number"));
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initView() {
        // Set before the timer is scheduled so that the first state answer is accepted.
        isLoca = true;
        timer = new Timer();
        // Runs on the Timer's background thread, first after 10 seconds and then every 10 seconds;
        // DataManager.toCar is read on each tick, so a null car skips just that tick.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                final NigleCar tickCar = DataManager.toCar;
                if (tickCar == null) {
                    return;
                }
                // Power is fetched first because the state request takes it as an argument; a
                // failure is only logged and the next tick tries again.
                ApiButtUtils.dqGetPower(LocationActivity.this, tickCar.getDeviceNumber(), new DqGetPoweCallback() {
                    @Override
                    public void onFailed(String message) {
                        Log.e("实时定位", "onFailed: " + message);
                    }

                    @Override
                    public void onSuccessed(int power) {
                        ApiButtUtils.dqVehState(tickCar.getDeviceNumber(), power, vehStateCallBack);
                    }
                });
            }
        };
        timer.schedule(timerTask, 10 * 1000, 10 * 1000);
        initMap();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped first so no more fixes arrive while the map is being torn down.
        mLocationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Clearing mapView makes MyLocationListener ignore any fix delivered after this point.
        mapView = null;
        if (timer != null) {
            timer.cancel();
        }
        isLoca = false;
        // Requests already sent keep their own reference to the callback, so setting isLoca to
        // false above is what makes them ignore their results.
        if (vehStateCallBack != null) {
            vehStateCallBack = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Baidu's MapView needs the host's pause and resume forwarded to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @OnClick({R.id.rl_return, R.id.iv_person_location, R.id.iv_car_location, R.id.car_light, R.id.iv_dingwei, R.id.go_to_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.iv_person_location:
                // With center set to 1, every later car update keeps the camera on the user
                // instead of the car, until the car button sets it back to 0.
                center = 1;
                // Before the first fix userLat and userLon are still 0, so the camera goes to 0,0.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(userLat, userLon)));
                break;
            case R.id.iv_car_location:
                center = 0;
                if (carLatLng != null) {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(carLatLng));
                } else {
                    ToastUtil.showToast(LocationActivity.this, "正在定位，请稍后重试");
                }
                break;
            case R.id.car_light:
                // Sends the find-car command with argument 0; no reply is handled here.
                ApiButtUtils.sendCom("Cmd_Find_Car", 0);
                break;
            case R.id.iv_dingwei:
                // Toggles the address panel between shown and gone.
                if (llMapAdress.getVisibility() == View.VISIBLE) {
                    llMapAdress.setVisibility(View.GONE);
                } else {
                    llMapAdress.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.go_to_car:
                // Zero means no valid vehicle state has arrived yet, so the tap does nothing until
                // one does.
                if (carLon != 0 && carLat != 0) {
                    goToCar(carLat, carLon);
                }

                break;
        }
    }

    /**
     * Rebuilt by findMap before each dialog; the click handler turns a row position back into an
     * app name through this list, so its order is the dialog's row order.
     */
    private final List<String> menuItems = new ArrayList<>();

    /**
     * 导航
     *
     * @param gpsLat 坐标
     * @param gpsLon 坐标
     */
    private void goToCar(double gpsLat, double gpsLon) {

        // Installed apps are checked again on every tap, so apps added or removed while the screen
        // is open are reflected.
        findMap();

        if (menuItems.size() == 0 && menuItems != null) {
            ToastUtil.showToast(this, "暂未安装地图");
        } else {
            mDialog = new CircleDialog.Builder()
                    .setItems(menuItems, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The raw GNSS point is converted for each target: Baidu takes
                            // GPStoBaidu, while Gaode and Tencent both take gps84_To_Gcj02, whose
                            // index 0 is latitude and index 1 is longitude.
                            switch (menuItems.get(position)) {
                                case "百度地图":
                                    double baiduLat = GPSUtil.GPStoBaidu(gpsLat, gpsLon).latitude;
                                    double baiduLon = GPSUtil.GPStoBaidu(gpsLat, gpsLon).longitude;
                                    openBaiduMap(baiduLat, baiduLon, carPlace);
                                    break;
                                case "高德地图":
                                    double gaodeLat = GPSUtil.gps84_To_Gcj02(gpsLat, gpsLon)[0];
                                    double gaodeLon = GPSUtil.gps84_To_Gcj02(gpsLat, gpsLon)[1];
                                    openGaoDeMap(gaodeLat, gaodeLon, carPlace);
                                    break;
                                case "腾讯地图":
                                    double tencentLat = GPSUtil.gps84_To_Gcj02(gpsLat, gpsLon)[0];
                                    double tencentLon = GPSUtil.gps84_To_Gcj02(gpsLat, gpsLon)[1];
                                    openTencentMap(tencentLat, tencentLon, carPlace);
                                    break;
                            }
                            return true;
                        }
                    })
                    .setNegative("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mDialog has been assigned by the time a button can be tapped, since
                            // the dialog is only shown after the builder finishes.
                            mDialog.dismiss();
                        }
                    })
                    .show(getSupportFragmentManager());
        }

    }

    private void openBaiduMap(double lat, double lon, String carPlace) {
        // The package is checked again here, and a toast is shown instead of starting an intent
        // that has no handler.
        if (checkMapAppsIsExist(LocationActivity.this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // carPlace is encoded into the URI. It is empty until the first reverse-geocode answer
            // and "无" after a failed one.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + Uri.encode(carPlace) + "|latlng:" + lat + "," + lon + "&mode=walking&sy=0&index=0&target=1"));
            startActivity(intent);
        } else {
            ToastUtil.showToast(this, "百度地图未安装");
        }
    }

    private void openGaoDeMap(double lat, double lon, String carPlace) {
        if (checkMapAppsIsExist(LocationActivity.this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("androidamap://route?sourceApplication=2131886255" + "&sname=" + "我的位置" + "&dlat=" + lat + "&dlon=" + lon
                    + "&dname=" + Uri.encode(carPlace) + "&dev=0&m=0&t=2"));
            startActivity(intent);
        } else {
            ToastUtil.showToast(this, "高德地图未安装");
        }
    }

    private void openTencentMap(double lat, double lon, String carPlace) {
        if (checkMapAppsIsExist(LocationActivity.this, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Like the other openers, only carPlace is URI-encoded, and the destination coordinate
            // is written as latitude then longitude.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=" + "" + "&from=我的位置" + "&fromcoord=0,0&to="
                    + Uri.encode(carPlace) + "&tocoord=" + lat + "," + lon + "&policy=0&referer=myapp"));
            startActivity(intent);
        } else {
            ToastUtil.showToast(this, "腾讯地图未安装");
        }
    }

    //检测地图应用是否安装
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is not installed; any exception leaves
            // packageInfo null and so counts as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            // 抛出找不到的异常，说明没有安装
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public void findMap() {
        // The order of the checks fixes the dialog order: Gaode, Baidu, Tencent, each listed only
        // if installed.
        menuItems.clear();
        if (checkMapAppsIsExist(LocationActivity.this, "com.autonavi.minimap")) {
            menuItems.add("高德地图");
        }
        if (checkMapAppsIsExist(LocationActivity.this, "com.baidu.BaiduMap")) {
            menuItems.add("百度地图");
        }
        if (checkMapAppsIsExist(LocationActivity.this, "com.tencent.map")) {
            menuItems.add("腾讯地图");
        }

    }

    @Override
    public void finish() {
        super.finish();

    }


    private void initMap() {
        baiduMap = mapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        // The zoom is set once here; later camera moves use newLatLng, which only changes the
        // centre and keeps this zoom.
        builder.zoom(18f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mapView.showZoomControls(false);
        // Turns on the my-location layer so the fixes passed to setMyLocationData are drawn.
        baiduMap.setMyLocationEnabled(true);
        initLocationOption();
    }


    /**
     * Raw GNSS coordinates from the vehicle state; 0 means no valid position yet.
     */
    private double carLon = 0;
    private double carLat = 0;

    /**
     * Already in Baidu coordinates because the client asks for bd09ll; 0 until the first fix.
     */
    private double userLon = 0;
    private double userLat = 0;

    private final List<OverlayOptions> overlayOptions = new ArrayList<>();
    /**
     * Only the first fix centres the map and makes the immediate car request.
     */
    private boolean isFirstLoc = true;

    /**
     * 设置定位参数
     */
    private void initLocationOption() {
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll lets user fixes go onto the map as they are, whereas car coordinates must pass
        // through GPStoBaidu first.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);//刷新时间
        mLocationClient.setLocOption(option);
        //注册监听
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        //开启服务（调用开启定位服务则自动会执行我们的监听方法）
        mLocationClient.start();
    }

    /**
     * Rotates by the given degrees; createBitmap returns a new bitmap sized to the rotated bounds,
     * so a 40x20 image turned by 90 comes back 20x40.
     */
    public static Bitmap changeBitmap(Bitmap bmp, int rotate) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        return bmp;
    }

    private int center = 0; //0 车  1 人
    /**
     * Used only for kilometres, for example 1534.2 m gives 1.5342, which shows as "1.53".
     */
    private DecimalFormat df = new DecimalFormat(".00");
    /**
     * Car address used as the destination name by the navigation intents; it is set by
     * requestGPSPlaces.
     */
    private String carPlace = "";


    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null mapView means onDestroy has run, so late fixes are dropped.
            if (bdLocation != null && mapView != null) {
                userLat = bdLocation.getLatitude();
                userLon = bdLocation.getLongitude();
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(userLat)
                        .longitude(userLon)
                        .build();
                baiduMap.setMyLocationData(myLocationData);

                // The map centres on the user only if no car marker exists yet, then asks for the
                // car state right away instead of waiting 10 seconds for the timer.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    if (carLatLng == null)
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(userLat, userLon)));
                    NigleCar currentCar = DataManager.toCar;
                    if (currentCar != null) {
                        ApiButtUtils.dqGetPower(LocationActivity.this, currentCar.getDeviceNumber(), new DqGetPoweCallback() {
                            @Override
                            public void onFailed(String message) {
                                Log.e("实时定位", "onFailed: " + message);
                            }

                            @Override
                            public void onSuccessed(int power) {
                                ApiButtUtils.dqVehState(currentCar.getDeviceNumber(), power, vehStateCallBack);
                            }
                        });
                    } else {
                        // Without a current car nothing can be polled, so the user is told to
                        // retry.
                        ToastUtil.showToast(LocationActivity.this, "获取定位失败，请重试！");
                    }
                }

            }
        }
    }

    /**
     * 车辆状态请求回调
     */
    DqVehStateCallBack vehStateCallBack = new DqVehStateCallBack() {
        //状态
        @Override
        public void dqVehStateSuccess(List<DqVehState> dqVehStates) {
            if (!isLoca) {
                return;
            }
            if (dqVehStates != null && dqVehStates.size() > 0) {
                // Only the first state entry is used, and a zero latitude or longitude is treated
                // as no fix, so carLat and carLon keep their last good values.
                DqVehState dqVehState = dqVehStates.get(0);
                if (dqVehState.getGnssLat() != 0 && dqVehState.getGnssLon() != 0) {
                    carLat = dqVehState.getGnssLat();
                    carLon = dqVehState.getGnssLon();
                    getLocation(carLat, carLon, dqVehState.getGnssDirection(), dqVehState.getGnssSpeed(), dqVehState.getGnssNum());
                }
            }
        }

        @Override
        public void dqVehStateOnError(String s) {
            // Request errors are shown to the user as they are and are not retried here; the
            // timer's next tick sends a new request.
            ToastUtil.showToast(LocationActivity.this, s);
        }
    };

    /**
     * Returns the bearing from the first point to the second, in degrees measured counterclockwise
     * from east (0 east, 90 north, 180 west, 270 south), or -1 when both points are the same.
     */
    private double getJiaoDu(double firstLat, double firstLon, double secondLat, double secondLon) {
        double fLat = firstLat / 180 * Math.PI;
        double fLon = firstLon / 180 * Math.PI;
        double sLat = secondLat / 180 * Math.PI;
        double sLon = secondLon / 180 * Math.PI;

        // Equal longitudes are handled on their own because the divisor below would be zero.
        if (fLon == sLon) {
            if (fLat > sLat) {
                return 270;
            } else if (fLat < sLat) {
                return 90;
            } else {
                return -1;
            }
        }
        // k is the tangent of the angle folded into the first quadrant; for a second point due
        // east at the same latitude, big and small are both 0, so k is 0, d is 0 and the result is
        // east.
        double big = 4 * Math.pow(Math.sin((fLat - sLat) / 2), 2);
        double small = Math.pow(Math.sin((fLon - sLon) / 2) * (Math.cos(fLat) - Math.cos(sLat)), 2);
        double k = Math.sqrt(big - small) / (Math.sin(Math.abs(fLon - sLon) / 2) * (Math.cos(fLat) + Math.cos(sLat)));
        double d = Math.atan(k) / Math.PI * 180;
        // Unfolds by quadrant: west and south gives 180+d, west and north or level gives 180-d,
        // east and south gives 360-d, and east and north keeps d.
        if (fLon > sLon) {
            if (fLat > sLat) {
                d = 180 + d;
            } else {
                d = 180 - d;
            }
        } else {
            if (fLat > sLat) {
                d = 360 - d;
            }
        }
        return d;
    }

    /**
     * Cardinal names cover 10 degrees on each side of 0, 90, 180 and 270, and diagonal names cover
     * the spans between; the -1 from getJiaoDu matches no range, so the result is "无".
     */
    public String getDirection(double firstLat, double firstLon, double secondLat, double secondLon) {
        double jiaoDu = getJiaoDu(firstLat, firstLon, secondLat, secondLon);
        if ((jiaoDu >= 0 && jiaoDu <= 10) || jiaoDu > 350) {
            return "东";
        }
        if (jiaoDu > 10 && jiaoDu <= 80) {
            return "东北";
        }
        if (jiaoDu > 80 && jiaoDu <= 100) {
            return "北";
        }
        if (jiaoDu > 100 && jiaoDu <= 170) {
            return "西北";
        }
        if (jiaoDu > 170 && jiaoDu <= 190) {
            return "西";
        }
        if (jiaoDu > 190 && jiaoDu <= 260) {
            return "西南";
        }
        if (jiaoDu > 260 && jiaoDu <= 280) {
            return "南";
        }
        if (jiaoDu > 280 && jiaoDu <= 350) {
            return "东南";
        }
        return "无";
    }

    private static final String CUSTOM_FILE_NAME_CX = "customConfigdir.sty";

    /**
     * Copies the named asset under customConfigdir into the app's files directory, replacing any
     * old copy, and returns the new path; it returns null only when closing a stream throws.
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        String parentPath = null;

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = context.getAssets().open(
                    "customConfigdir/" + customStyleFileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            parentPath = context.getFilesDir().getAbsolutePath();
            File customStyleFile = new File(parentPath + "/" + customStyleFileName);

            if (customStyleFile.exists()) {
                customStyleFile.delete();
            }

            customStyleFile.createNewFile();
            outputStream = new FileOutputStream(customStyleFile);
            outputStream.write(b);

        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (null != outputStream) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                return null;
            }
        }
        return parentPath + "/" + customStyleFileName;
    }

    /**
     * Car position in Baidu coordinates, null until the first valid vehicle state; it decides the
     * first-fix centring and the car-button toast.
     */
    LatLng carLatLng = null;

    /**
     * 添加覆盖物
     */
    private void getLocation(double carLat, double carLon, double angle, double speed, int satellite) {
        // A zero on either side hides the three labels but leaves the markers and the go-to-car
        // button as they were.
        if (carLat == 0 || carLon == 0 || userLat == 0 || userLon == 0) {
            location.setVisibility(View.GONE);
            distance.setVisibility(View.GONE);
            turnOn.setVisibility(View.GONE);
        } else {
            location.setVisibility(View.VISIBLE);
            distance.setVisibility(View.VISIBLE);
            turnOn.setVisibility(View.VISIBLE);
            toCar.setEnabled(true);
            toCar.setClickable(true);
            double la = carLat;
            double lo = carLon;
            carLatLng = GPSUtil.GPStoBaidu(la, lo);
            LatLng userLatLng = new LatLng(userLat, userLon);
            // The address is looked up again on every state update, so it follows the car about
            // every 10 seconds.
            requestGPSPlaces(la, lo);
            // DistanceUtil gives metres; 1534.2 shows as "1.53km", while 850.7 is cut to "850m" by
            // the int cast.
            double distance = DistanceUtil.getDistance(carLatLng, userLatLng);
            if (distance > 1000) {
                this.distance.setText("距离我：" + df.format(distance / 1000) + "km");

            } else {
                this.distance.setText("距离我：" + (int) distance + "m");
            }
            // The direction is worked out from the user to the car, both in Baidu coordinates.
            turnOn.setText("方向：" + getDirection(userLatLng.latitude, userLatLng.longitude, carLatLng.latitude, carLatLng.longitude));
            Bitmap bitmap = BitmapUtil.drawableToBitmap(getDrawable(R.drawable.cars));
            // The GNSS heading is cut to whole degrees and the car icon is rotated again on each
            // update.
            bitmap = changeBitmap(bitmap, (int) angle);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions options = new MarkerOptions().position(carLatLng).icon(descriptor);
            // Clearing the map first removes the previous marker, so only one car marker is drawn;
            // the my-location dot comes from setMyLocationData and is added again on the next fix.
            baiduMap.clear();
            overlayOptions.clear();
            overlayOptions.add(options);
            baiduMap.addOverlays(overlayOptions);
            // center 0 follows the car and anything else follows the user; a camera move happens
            // on every update, so manual panning is overridden about every 10 seconds.
            if (carLatLng != null && center == 0) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(carLatLng));
            } else {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(userLat, userLon)));
            }
        }

    }


    /**
     * 逆地址解析
     *
     * @param latitude
     * @param longitude
     */
    private void requestGPSPlaces(double latitude, double longitude) {
        // MapHelper is fetched lazily, at the first lookup.
        if (mapHelper == null) {
            mapHelper = MapHelper.getInstance();
        }
        if (latitude != 0 && longitude != 0) {
            // The raw GNSS point is converted to Baidu coordinates again here and wrapped in
            // MapHelper's own LatLng type for the lookup.
            LatLng latLng = GPSUtil.GPStoBaidu(latitude, longitude);
            MapHelper.LatLng latlng = new MapHelper.LatLng(latLng.latitude, latLng.longitude);
            mapHelper.requestPlaceList(latlng, new MapHelper.OnSuccessListener<List<MapHelper.Place>>() {
                @Override
                public void onSuccess(List<MapHelper.Place> result) {
                    Log.d(TAG, "onSuccess: 实时定位获取位置");
                    // The answer can arrive after the activity is gone, and then its views must
                    // not be touched.
                    if (isDestroyed()) {
                        return;
                    }
                    if (result != null && result.size() > 0) {
                        MapHelper.Place place = result.get(0);
                        // Only the first place is used, with its address and name joined into both
                        // the label and the navigation destination.
                        carPlace = place.getAddress() + place.getName();
                        location.setText("地址：" + place.getAddress() + place.getName());
                    }

                }
            }, new MapHelper.OnErrorListener() {
                @Override
                public void onError(Throwable error) {
                    // 这里验证是否是失败前的Activity
                    if (isDestroyed()) {
                        return;
                    }
                    // On failure both the label and carPlace become "无", so navigation then shows
                    // that as the destination name.
                    location.setText("无");
                    carPlace = "无";
                    error.printStackTrace();
                }
            });
        }

    }

    private MapHelper mapHelper;
    private static final String TAG = "实时定位";
}
