/*
 * Lets the user tap points on a Baidu map to outline a polygonal geofence, registers that polygon
 * with the geofence client, and draws the fences the client reports back. Each map tap adds a
 * vertex and a marker. Once three or more vertices exist, the whole vertex list is submitted again
 * through addGeoFence. The creation callback stores the returned fences in fenceList and posts to
 * handler, which starts a thread that draws fences not yet in fenceMap and fits the camera to
 * them. Fence broadcasts come back through mGeoFenceReceiver as toasts, a separate LocationClient
 * feeds the my-location dot, and switching tabs clears everything through deleteFence.
 */
package com.renrono.kenide.ui.slide.electronic_map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.GeoFenceListener;
import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.utils.ToastUtil;
import com.renrono.kenide.utils.baidumap.BaiDuMapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EleMapActivity extends BaseAppCompatActivity implements GeoFenceListener, BaiduMap.OnMapClickListener {
    /**
     * The receiver's IntentFilter and createPendingIntent in init both use this action string, and
     * onReceive checks for it too; if they differed, fence broadcasts would never reach the
     * receiver.
     */
    private final static String GEOFENCE_BROADCAST_ACTION = "com.example.geofence";
    @BindView(R.id.map)
    MapView mMapView;//地图
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_add_ele)
    TextView tvAddEle;
    private BaiduMap mBdMap;
    /**
     * 位置
     */
    private LocationClient mlocationClient;
    /**
     * 中心点坐标
     */
    private final LatLng centerLatLng = null;
    /**
     * 多边形坐标点列表
     */
    private List<LatLng> polygonPoints = new ArrayList<LatLng>();
    /**
     * 中心点marker
     */
    private Marker centerMarker;
    /**
     * 多边形节点marker列表
     */
    private final List<Marker> markerList = new ArrayList<Marker>();
    /**
     * 围栏显示范围
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * 设置自定义的图标
     */
    private  MarkerOptions markerOption=null;
    /**
     * 地理围栏客户端
     */
    private GeoFenceClient fenceClient = null;
    /**
     * 所有的已经创建的围栏map
     */
    private final HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    /**
     * Guards fenceList, fenceMap and the boundsBuilder reset, because the creation callback fills
     * fenceList while the thread started by drawFence2Map reads it and fills fenceMap.
     */
    Object lock = new Object();
    /**
     *  所有的围栏list
     */
    List<GeoFence> fenceList = new ArrayList<GeoFence>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ele_map;
    }

    @Override
    protected void initData() {
        setTitle("地理围栏");
        // The client must exist before init() runs, because init configures it; swapping these
        // lines would call methods on a null fenceClient.
        fenceClient = new GeoFenceClient(getApplicationContext());
        // A single MarkerOptions is reused for every vertex: onMapClick sets its icon and
        // addPolygonMarker moves its position before each addOverlay.
        markerOption=new MarkerOptions().draggable(true);
        init();

        //初始化定位
        try {
            //初始化定位 声明LocationClient类
            mlocationClient = new LocationClient(getApplicationContext());
            //配置定位SDK参数
            LocationClientOption option = new LocationClientOption();
            //打开GPS
            option.setOpenGps(true);
            //坐标类型
            option.setCoorType("bd09ll");
            //定位请求间隔，单位毫秒
            option.setScanSpan(1000);
            mlocationClient.setLocOption(option);
            //注册定位监听接口
            MyLocationListener myLocationListener = new MyLocationListener();
            // Fixes arrive every 1000 ms in bd09ll, the same coordinate type later passed to
            // addGeoFence, and MyLocationListener only uses them to move the my-location layer
            // enabled in init.
            mlocationClient.registerLocationListener(myLocationListener);
            //启动定位
            mlocationClient.start();
        } catch (Exception e) {
            // A failure while starting location is only printed, so the map and the fence drawing
            // still work without the location dot.
            e.printStackTrace();
        }
    }

    /**
     * 初始化地图
     */
    void init() {
        // Every later overlay, camera and listener call goes through the BaiduMap returned here,
        // so init must run before any map click or fence callback.
        mBdMap = BaiDuMapUtils.initMap(mMapView, R.mipmap.map_car);
        mBdMap.setMyLocationEnabled(true);
        //关闭手势旋转地图
        mBdMap.getUiSettings().setRotateGesturesEnabled(false);
        mBdMap.setOnMapClickListener(this);
        IntentFilter fliter = new IntentFilter();
        fliter.addAction(GEOFENCE_BROADCAST_ACTION);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mGeoFenceReceiver, fliter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // 创建pendingIntent
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        //高精度定位
        fenceClient.isHighAccuracyLoc(true);
        //设置围栏创建回调
        fenceClient.setGeoFenceListener(this);
        //设置地理围栏的触发事件
        fenceClient.setActivateAction(1);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng point) {
        // The icon must be on the shared options before addPolygonMarker turns them into an
        // overlay.
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker));
        if (polygonPoints == null) {
            polygonPoints = new ArrayList<LatLng>();
        }
        polygonPoints.add(point);
        addPolygonMarker(point);
        // Every tap resubmits the whole vertex list. With taps A, B and C the third tap sends
        // triangle A-B-C, and a fourth tap D sends A-B-C-D as another fence; earlier fences stay
        // registered until deleteFence.
        addFence();
    }

    /**
     * 添加需要的围栏
     */
    private void addFence() {
        addPolygonFence();
    }

    /**
     * 构建多边形
     */
    private void addPolygonFence() {
        // Fewer than three vertices cannot enclose an area, so the first two taps only place
        // markers.
        if (polygonPoints == null || polygonPoints.size() < 3) {
            return;
        }
        ArrayList<DPoint> dPointList = new ArrayList<DPoint>();
        for (LatLng latLng : polygonPoints) {
            dPointList.add(new DPoint(latLng.latitude, latLng.longitude));
        }
        // The result arrives later in onGeoFenceCreateFinished rather than being returned here.
        fenceClient.addGeoFence(dPointList, "bd09ll", "标识");
    }
    /**
     * 采用Marker覆盖物的方式标识多边节点
     */
    private void addPolygonMarker(LatLng point){
        markerOption.position(point);
        Marker marker = (Marker) mBdMap.addOverlay(markerOption);
        markerList.add(marker);
    }

    /**
     * 删除所有围栏
     */
    private void deleteFence() {
        // Both collections are cleared under lock so that a drawing thread already running does
        // not iterate them while they change.
        synchronized (lock) {
            fenceList.clear();
        }
        fenceClient.removeGeoFence();
        if (mBdMap != null) {
            // clear() drops every overlay, markers and polygons alike, so the marker list below is
            // only emptied rather than each marker being removed.
            mBdMap.clear();
        }
        synchronized (lock) {
            fenceMap.clear();
            // A fresh builder keeps the vertices of deleted fences out of the next camera fit.
            boundsBuilder = new LatLngBounds.Builder();
        }
        centerMarker = null;
        markerList.clear();
        // Emptying the vertex list makes the next tap start a new polygon.
        polygonPoints.clear();
    }
    /**
     * 绘制围栏的方法
     */
    private void drawFence(GeoFence fence) {
        // 21: 多边形围栏
        if (fence.getType() == 21) {
            // Fences of other types are not drawn, but the camera is still animated to the bounds
            // collected so far.
            drawPolygon(fence);
        }
        // boundsBuilder is reset only when fences are deleted, so the camera fits every vertex
        // included since then, with 50 padding on each side.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50, 50, 50, 50);
        mBdMap.animateMapStatus(u);
    }
    /**
     * 绘制多边形
     */
    private void drawPolygon(GeoFence fence){
        List<DPoint> pointList = fence.getPoints();
        // A fence without points draws nothing and adds nothing to boundsBuilder.
        if(pointList == null || pointList.isEmpty()){
            return;
        }
        List<LatLng> pointlatLngs = new ArrayList<LatLng>();
        for(DPoint dPoint: pointList){
            pointlatLngs.add(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
            // Each vertex also goes into the shared bounds, so the camera fit in drawFence covers
            // every fence drawn since the last reset.
            boundsBuilder.include(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
        }
        // Fill and stroke share the RGB 0x6495ED, with alpha 0x66 for the fill and 0xE6 for the
        // 5-pixel border, so the outline is far more opaque than the inside.
        mBdMap.addOverlay(new PolygonOptions()
                .points(pointlatLngs)
                .fillColor(0x666495ED)
                .stroke(new Stroke(5,0xE66495ED)));    }
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
        Message msg = Message.obtain();
        // 7: 添加围栏成功
        if (i == 7) {
            synchronized (lock) {
                fenceList.addAll(list);
            }
            msg.obj = (s);
            msg.what = 0;
        } else {
            msg.arg1 = i;
            msg.what = 1;
        }
        handler.sendMessage(msg);
    }

    /**
     * 定义receiver接收围栏广播
     */
    private final BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This mirrors the IntentFilter, which admits only this action.
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                String customId = bundle.getString("2");
                String fenceId = bundle.getString("1");
                GeoFence fence = bundle.getParcelable("5");
                final int status = bundle.getInt("3");
                bundle.getInt("4");
                StringBuffer statusStr = new StringBuffer();
                // An unlisted status leaves statusStr empty. For example, status 99 with fence ID
                // x produces only " 地理围栏ID: x".
                switch (status) {
                    case 24:
                        statusStr.append("围栏初始状态:在围栏内");
                        break;
                    case 25:
                        statusStr.append("围栏初始状态:在围栏外");
                        break;
                    case 15:
                        statusStr.append("进入围栏 ");
                        break;
                    case 16:
                        statusStr.append("离开围栏 ");
                        break;
                    case 17:
                        statusStr.append("在围栏内停留超过10分钟 ");
                        break;
                    case 18:
                        statusStr.append("定位失败,无法判定目标当前位置和围栏之间的状态");
                        break;
                    default:
                        break;
                }
                // 18: 定位失败
                if (status != 18) {
                    // customId is appended only when non-empty, while fenceId is appended for
                    // every status except 18, so a failure message carries no IDs.
                    if (!TextUtils.isEmpty(customId)) {
                        statusStr.append(" 业务Id: " + customId);
                    }
                    statusStr.append(" 地理围栏ID: " + fenceId);
                }
                String str = statusStr.toString();
                Message msg = Message.obtain();
                msg.obj = str;
                // what 2 makes handler show the text as a toast on its own looper thread.
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the activity; callbacks from the fence client and the receiver are passed there as what 0
     * (created), 1 (failed, code in arg1) or 2 (status text in obj).
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    StringBuffer sb = new StringBuffer();
                    String customId = (String) msg.obj;
                    sb.append("添加围栏成功  ");
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append(" 业务ID: " + customId);
                    }
                    // Drawing is left to drawFence2Map, which skips fences already in fenceMap, so
                    // repeated success messages draw each fence only once.
                    drawFence2Map();
                    break;
                case 1:
                    ToastUtil.showToast(EleMapActivity.this, "添加围栏失败 " + msg.arg1);
                    break;
                case 2:
                    String str = (String) msg.obj;
                    ToastUtil.showToast(EleMapActivity.this, str);
                default:
                    break;
            }
        }
    };

    /**
     * 将地理围栏绘制到地图上
     */
     void drawFence2Map() {
        // The whole pass holds lock, so deleteFence waits at its first clear until drawing ends.
        // Any Throwable is swallowed, which stops the loop and leaves later fences undrawn until
        // the next success message.
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        for (GeoFence fence : fenceList) {
                            // fenceMap, keyed by fence ID, serves as the set of drawn fences;
                            // without this check each success message would redraw every fence in
                            // fenceList.
                            if (fenceMap.containsKey(fence.getFenceId())) {
                                continue;
                            }
                            drawFence(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }
                    }
                } catch (Throwable e) {

                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause, resume, destroy and save-state calls are forwarded to MapView so the map
        // follows the activity lifecycle.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        try {
            // unregisterReceiver throws if the receiver is not registered, and the catch lets the
            // rest of the teardown run anyway.
            unregisterReceiver(mGeoFenceReceiver);
        } catch (Throwable e) {
        }
        if (fenceClient != null) {
            // Registered fences are removed and location updates are stopped before the activity
            // itself is torn down.
            fenceClient.removeGeoFence();
        }  if (mlocationClient != null) {
            mlocationClient.stop();
        }
        super.onDestroy();
    }
    /**
     * Removes the center marker and each vertex marker one by one, and leaves polygons and
     * polygonPoints as they are.
     */
    private void removeMarkers(){
        if(centerMarker != null){
            centerMarker.remove();
            centerMarker = null;
        }
        if(markerList!= null && markerList.size() > 0){
            for(Marker marker : markerList){
                marker.remove();
            }
            markerList.clear();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 启动Activity
     */
    public static void forward(Context context, String content) {
        // The content argument travels as the "default_data" extra.
        Intent intent = new Intent(context, EleMapActivity.class);
        intent.putExtra("default_data", content);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_return, R.id.tv_add_ele, R.id.tv_area, R.id.tv_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.tv_add_ele:
                tvConfrim.setVisibility(View.VISIBLE);
                tvAddEle.setBackground(ContextCompat.getDrawable(this, R.drawable.app_below_line));
                tvArea.setBackground(ContextCompat.getDrawable(this, R.drawable.add_vk_backgroup));
                tvAddEle.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvArea.setTextColor(ContextCompat.getColor(this,R.color.gray));
                deleteFence();
                break;
            case R.id.tv_area:
                tvConfrim.setVisibility(View.GONE);
                tvAddEle.setBackground(ContextCompat.getDrawable(this, R.drawable.add_vk_backgroup));
                tvArea.setBackground(ContextCompat.getDrawable(this, R.drawable.app_below_line));
                tvAddEle.setTextColor(ContextCompat.getColor(this,R.color.gray));
                tvArea.setTextColor(ContextCompat.getColor(this,R.color.white));
                deleteFence();
                break;
            case R.id.tv_confrim:
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(this, "请输入围栏名称");
                    return;
                }
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 实现实时位置回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向信息
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // This only moves the my-location indicator; entering and leaving fences is reported
            // through mGeoFenceReceiver, not here.
            mBdMap.setMyLocationData(locData);
        }
    }
}
