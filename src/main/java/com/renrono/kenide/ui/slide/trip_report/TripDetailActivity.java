/*
 * Shows one recorded trip from a trip id passed in the launching intent. initView requests the
 * trip details, and the success callback stores the trip in travelRecordDataVO, fills the summary
 * views, marks start and end on the map and draws the GPS trail as a trace overlay. renderMapPoint
 * reads the stored trip for its animation time, so the trip is stored before the trail is drawn.
 * Start and end addresses arrive later from reverse place lookups. The play button replays the
 * trail by rebuilding the overlay from the saved traceOptions.
 */
package com.renrono.kenide.ui.slide.trip_report;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.renrono.kenide.R;
import com.renrono.kenide.base.BaseAppCompatActivity;
import com.renrono.kenide.bean.Trip;
import com.renrono.kenide.helper.UserHelper;
import com.renrono.kenide.map.MapHelper;
import com.renrono.kenide.utils.GPSUtil;
import com.renrono.kenide.utils.baidumap.BaiDuMapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TripDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.location_title)
    TextView title;
    @BindView(R.id.trip_start_time)
    TextView startTime;
    @BindView(R.id.trip_end_time)
    TextView endTime;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_score)
    TextView score;
    @BindView(R.id.trip_start_where)
    TextView startWhere;
    @BindView(R.id.trip_end_where)
    TextView endWhere;
    @BindView(R.id.trip_speed)
    TextView speed;
    @BindView(R.id.trip_distance)
    TextView distance;
    @BindView(R.id.trip_time)
    TextView tripTime;
    @BindView(R.id.iv_head)
    ImageView head;
    @BindView(R.id.trip_play)
    Button tripPlay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Formats begin and end times after setViewText has already shifted them by eight hours; the
     * pattern uses the device's default time zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared two-decimal format for score, speed, distance and duration, e.g. 2.5 becomes "2.50"
     * and 0.5 becomes "0.50".
     */
    private DecimalFormat format = new DecimalFormat("##0.00");
    private MapHelper mapHelper;

    private Trip travelRecordDataVO;// 行程

    /**
     * Created by renderMapPoint and replaced on each replay; stays null until a trail of more than
     * six values has been drawn, and the play button does nothing while it is null.
     */
    TraceOverlay traceOverlay;
    TraceOptions traceOptions;
    private BaiduMap baiduMap;

    private static final String CUSTOM_FILE_NAME_CX = "customConfigdir.sty";

    /**
     * Stores the trip id under "default_data", the key that initView reads back.
     */
    public static void forward(Context context, String travelId) {
        Intent intent = new Intent(context, TripDetailActivity.class);
        intent.putExtra("default_data", travelId);
        context.startActivity(intent);
    }

    public TripDetailActivity() {
        this.mapHelper = MapHelper.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_detail;
    }

    @Override
    protected void initView() {

        title.setText("行程轨迹");

        // The helper returns the BaiduMap that all markers, the map status and the trace overlay
        // are added to.
        baiduMap = BaiDuMapUtils.initMap(mapView, R.drawable.map_mark);

        MapStatus.Builder statusBuilder = new MapStatus.Builder();
        // The builder keeps this zoom of 12 until the details arrive; the callback then sets the
        // target and the real zoom on it.
        statusBuilder.zoom(12);
        baiduMap.setMyLocationEnabled(false);
        // 隐藏缩放控件
        mapView.showZoomControls(false);

        final String tripId = getIntent().getStringExtra("default_data");
        // The error callback is empty, so a failed request leaves the map and text views unfilled.
        // Any nonzero result code is handled the same way.
        UserHelper.getDetails(getActivity(), tripId, resultContent -> {
            if (resultContent.getCode() == 0) {
                // Stored in a field because renderMapPoint and the play handler run after this
                // callback and read the trip from it.
                travelRecordDataVO = resultContent.getData().getTravelRecordDataVO();
                setViewText(travelRecordDataVO);

                // The start and end arrays hold longitude at index 0 and latitude at index 1, so
                // index 1 is passed as the latitude.
                if (travelRecordDataVO != null) {
                    // 起点图标
                    LatLng start = GPSUtil.GPStoBaidu(travelRecordDataVO.getStart()[1], travelRecordDataVO.getStart()[0]);
                    BitmapDescriptor bitmapStart = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_start);
                    MarkerOptions optionStart = new MarkerOptions().position(start)
                            .icon(bitmapStart);
                    baiduMap.addOverlay(optionStart);

                    // 终点图标
                    LatLng end = GPSUtil.GPStoBaidu(travelRecordDataVO.getEnd()[1], travelRecordDataVO.getEnd()[0]);
                    BitmapDescriptor bitmapEnd = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_end);
                    MarkerOptions optionEnd = new MarkerOptions().position(end)
                            .icon(bitmapEnd);
                    baiduMap.addOverlay(optionEnd);

                    // This is the straight-line distance between the two converted points, not the
                    // length of the route, and it is used only to pick a zoom level.
                    double distance = DistanceUtil.getDistance(start, end);

                    // 根据起终点距离动态调整地图缩放级别
                    float zoom = 12;
                    // The distance is divided by 7 before the thresholds are checked. For example,
                    // 3500 m gives 500, which is not below 500 but is below 1000, so zoom 14. A
                    // scaled value of 1,000,000 or more matches no branch and keeps zoom 12.
                    distance = distance / 7;
                    if (distance < 5) {
                        zoom = 21;
                    } else if (distance < 10) {
                        zoom = 20;
                    } else if (distance < 20) {
                        zoom = 19;
                    } else if (distance < 50) {
                        zoom = 18;
                    } else if (distance < 100) {
                        zoom = 17;
                    } else if (distance < 200) {
                        zoom = 16;
                    } else if (distance < 500) {
                        zoom = 15;
                    } else if (distance < 1000) {
                        zoom = 14;
                    } else if (distance < 2000) {
                        zoom = 13;
                    } else if (distance < 5000) {
                        zoom = 12;
                    } else if (distance < 10000) {
                        zoom = 11;
                    } else if (distance < 20000) {
                        zoom = 10;
                    } else if (distance < 25000) {
                        zoom = 9;
                    } else if (distance < 50000) {
                        zoom = 8;
                    } else if (distance < 100000) {
                        zoom = 7;
                    } else if (distance < 200000) {
                        zoom = 6;
                    } else if (distance < 500000) {
                        zoom = 5;
                    } else if (distance < 1000000) {
                        zoom = 4;
                    }
                    // Centres the map on the start point, not on the midpoint of the trip.
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.target(start).zoom(zoom).build()));
                }
                // Runs even when the trip is null; renderMapPoint then falls back to the default
                // animation time.
                renderMapPoint(resultContent.getData().getGpsList());
            }
        }, error -> {
        });
    }

    /**
     * 《绘制轨迹》 数组以每 3 个值为一组
     */
    private void renderMapPoint(double[] list) {
        // The trail is drawn only when the array has more than six values, which is at least three
        // triples.
        if (list.length > 6) {
            List<LatLng> points = new ArrayList<>();
            // Each triple is read as latitude then longitude; the third value of each group is
            // skipped.
            for (int i = 0; i < list.length; i = i + 3) {
                double lat = list[i];
                double lng = list[i + 1];
                // Points where either coordinate is exactly zero are dropped before conversion.
                if (lng != 0.0 && lat != 0.0) {
                    // GPS轨迹绘制要转换为百度地图坐标
                    points.add(GPSUtil.GPStoBaidu(lat, lng));
                }
            }
            // Sets the location data to the first kept point. My-location display was turned off
            // in initView.
            if (points.size() > 0) {
                LatLng ll = points.get(0);
                MyLocationData locData = new MyLocationData.Builder()
                        .latitude(ll.latitude)
                        .longitude(ll.longitude)
                        .build();
                baiduMap.setMyLocationData(locData);
            }
            // 根据行程时长计算动画时间
            int howLong = 5000;
            // The trip duration is parsed as whole seconds. Below 60 the animation lasts t × 100
            // ms, so 30 gives 3000 ms. At 60 or more, or when the value is empty, it stays at 5000
            // ms.
            String time = travelRecordDataVO == null ? null : travelRecordDataVO.getHowLong();
            if (!StringUtils.isEmpty(time)) {
                int t = Integer.parseInt(time);
                if (t < 60) {
                    howLong = t * 100;
                }
            }
            traceOptions = new TraceOptions();
            // 设置轨迹的动画时间
            traceOptions.animationTime(howLong);
            // The first drawing is static; the play handler turns animation on in these same
            // options and adds the overlay again.
            traceOptions.animate(false);// 不启用轨迹动画
            // 设置轨迹的动画类型
            traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
            // 设置轨迹颜色
            traceOptions.color(0xAA23CBAB);
            // 设置轨迹宽度
            traceOptions.width(10);
            // 设置轨迹点
            traceOptions.points(points);
            traceOptions.setTrackMove(false);
            // 轨迹动画监听事件
            traceOverlay = baiduMap.addTraceOverlay(traceOptions, traceAnimationListener);
        }
    }

    /**
     * Trip 轨迹回放 动画监听事件
     */
    TraceAnimationListener traceAnimationListener = new TraceAnimationListener() {

        /**
         * 轨迹动画结束回调接口
         */
        @Override
        public void onTraceAnimationFinish() {
        }
        /**
         * 轨迹动画运动过程中位置回调接口
         */
        @Override
        public void onTraceUpdatePosition(LatLng point) {
        }

        @Override
        public void onTraceAnimationUpdate(int angle) {
        }
    };

    @Override
    protected void initData() {
    }

    /**
     * 《初始化显示》
     */
    private void setViewText(Trip travelRecordDataVO) {

        // A null trip leaves every text view as laid out.
        if (travelRecordDataVO == null) {
            return;
        }
        name.setText(travelRecordDataVO.getName());
        String np = travelRecordDataVO.getDriveAction();
        // driveAction holds a JSON object; a missing "score" key shows 0.00, and an empty string
        // leaves the score view unchanged.
        if (!StringUtils.isEmpty(travelRecordDataVO.getDriveAction())) {
            JSONObject obj = JSON.parseObject(np);
            Float z = obj.getFloat("score");
            if (z == null) {
                z = 0F;
            }
            score.setText(format.format(z));
        }
        double[] start_gps = travelRecordDataVO.getStart();

        // Coordinates that are missing, not exactly two values long, or zero in either part skip
        // the address lookup, and the view keeps its layout text.
        if (start_gps != null && start_gps.length == 2 && start_gps[0] != 0 && start_gps[1] != 0) {
            LatLng ll = GPSUtil.GPStoBaidu(start_gps[1], start_gps[0]);
            mapHelper.requestPlaceList(new MapHelper.LatLng(ll.latitude, ll.longitude), places -> {
                // The lookup answers asynchronously, so the activity may already be destroyed;
                // checking isDestroyed stops the callback from writing to its views.
                if (isDestroyed()) {
                    return;
                } else if (places != null && places.size() > 0) {
                    MapHelper.Place startPlace = places.get(0);
                    // Only the first place returned is shown, as its address followed by its name.
                    // An empty result leaves the view unchanged.
                    startWhere.setText(startPlace.getAddress() + startPlace.getName());
                }
            }, error -> {
                if (isDestroyed()) {
                    return;
                }
                startWhere.setText("地区获取失败");
                error.printStackTrace();
            });
        }

        double[] end_gps = travelRecordDataVO.getEnd();

        if (end_gps != null && end_gps.length == 2 && end_gps[0] != 0 && end_gps[1] != 0) {
            LatLng ll = GPSUtil.GPStoBaidu(end_gps[1], end_gps[0]);
            mapHelper.requestPlaceList(new MapHelper.LatLng(ll.latitude, ll.longitude), places -> {
                if (isDestroyed()) {
                    return;
                } else if (places != null && places.size() > 0) {
                    MapHelper.Place endPlace = places.get(0);
                    endWhere.setText(endPlace.getAddress() + endPlace.getName());
                }
            }, error -> {
                if (isDestroyed()) {
                    return;
                }
                endWhere.setText("地区获取失败");
                error.printStackTrace();
            });
        }
        // Speed, distance and duration arrive as strings and are parsed here. Distance is divided
        // by 1000, so "2500" shows 2.50.
        speed.setText(format.format(Float.parseFloat(travelRecordDataVO.getSpeed())));
        Float f = Float.parseFloat(travelRecordDataVO.getDistance()) / 1000F;

        distance.setText(format.format(f));
        // Duration is divided by 60, so "90" shows 1.50.
        float t = Long.parseLong(travelRecordDataVO.getHowLong()) / 60F;

        tripTime.setText(format.format(t));
        // Eight hours in milliseconds are added to the begin time before formatting; the end time
        // gets the same shift.
        startTime.setText(sdf.format(new Date(travelRecordDataVO.getBeginTime().getTime() + 8 * 60 * 60 * 1000)));
        endTime.setText(sdf.format(new Date(travelRecordDataVO.getEndTime().getTime() + 8 * 60 * 60 * 1000)));
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.rl_return, R.id.trip_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return:
                finish();
                break;
            case R.id.trip_play: {
                // Until renderMapPoint has built a trail, there is nothing to replay, so the click
                // is ignored.
                if (traceOptions == null || traceOverlay == null) {
                    break;
                }
                // 开始轨迹回放
                traceOptions.animate(true);
                // 清空轨迹回放动画图层
                traceOverlay.clear();
                //清空轨迹图层
                traceOverlay.remove();
                // 添加轨迹图层
                traceOverlay = baiduMap.addTraceOverlay(traceOptions, traceAnimationListener);
            }
            break;
        }
    }

    /**
     * 自定义样式文件
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        // Copies a style file from assets/customConfigdir into the app's files directory,
        // replacing any existing copy, and returns the copy's path.
        String parentPath = null;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = context.getAssets().open("customConfigdir/" + customStyleFileName);
            // The whole asset is read into a buffer sized by available(), in a single read call.
            int length = is.available();
            byte[] bytes = new byte[length];
            is.read(bytes);
            parentPath = context.getFilesDir().getAbsolutePath();
            File file = new File(parentPath + "/" + customStyleFileName);
            // A copy left over from earlier is deleted so the new file is written from empty.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(bytes);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                // Only a failure while closing the streams returns null. A failure while copying
                // is logged, and execution continues to the path built below.
                return null;
            }
        }
        // Joins the files directory path and the file name with "/".
        return parentPath + "/" + customStyleFileName;
    }
}
