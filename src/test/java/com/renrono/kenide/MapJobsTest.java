/*
 * Robolectric UI tests for three map screens reached from the main screen after the owner logs in
 * with the first car chosen: the car's location, the trip report with its detail, and the
 * electronic fence. Each test taps an entry on the main screen, takes the next activity with
 * startNext, then waits on the backend tables or the map overlays. phoneAt feeds a GPS fix through
 * the shadowed LocationManager before the distance and fence tests open their screens. tripNames
 * reads the visible rows of the trip list. hasTrip checks the backend's trips table for a row.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.garage.location.LocationActivity;
import com.renrono.kenide.ui.slide.electronic_map.EleMapActivity;
import com.renrono.kenide.ui.slide.trip_report.TripDetailActivity;
import com.renrono.kenide.ui.slide.trip_report.TripReportActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Locating the car, the trip report with its detail, and the electronic fence, opened from the control home.
 */
public class MapJobsTest extends AppTestBase {

    /**
     * Main screen returned by the login in setUp; each test starts its flow from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        withSharedStorage();
        // Location permissions are granted before login, so the map screens can read the phone's
        // fix without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The car chosen next decides which car's location and trips the screens load.
        main = login(OWNER, OWNER_PASSWORD);
        // the owner's first car made current
        chooseCar("KD2023000001");
    }

    /** The phone's GPS fix (WGS84), as LocationManager reports it. */
    private static void phoneAt(double lat, double lon) {
        // The location service is enabled along with the GPS provider before a fix is simulated.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        // The wall-clock time and the elapsed-realtime stamp mark the fix as current rather than
        // stale.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void locationShowsTheCarsPlaceAndDistance() {
        // The phone is placed roughly 0.006° north-east of the car's expected place, so the shown
        // distance comes out non-zero.
        phoneAt(39.9100, 116.4040);
        click(main.findViewById(R.id.ll_location));
        LocationActivity location = startNext(LocationActivity.class);
        assertEquals("京A12345", text(location, R.id.car_number));

        // the car module reports its GNSS place through the backend: the marker, the address and the distance show
        BaiduMap map = ((MapView) location.findViewById(R.id.mapView)).getMap();
        // The address text fills in only after the backend answers, so the overlays are read after
        // this wait.
        waitFor("the car's address", () -> text(location, R.id.location).startsWith("地址："));
        List<Overlay> overlays = map.getOverlays();
        // The marker cast on the next line relies on the car being the only overlay.
        assertEquals(1, overlays.size());
        Marker car = (Marker) overlays.get(0);
        // Tolerances of 0.01° in latitude and 0.02° in longitude accept a marker near, not exactly
        // at, the expected point.
        assertEquals(39.9042, car.getPosition().latitude, 0.01);
        assertEquals(116.3974, car.getPosition().longitude, 0.02);
        // The pattern requires a whole number of metres; the failure message shows the actual
        // text.
        assertTrue(text(location, R.id.distance), text(location, R.id.distance).matches("距离我：\\d+m"));
        assertTrue(text(location, R.id.turn_on).startsWith("方向："));
        assertTrue(location.findViewById(R.id.go_to_car).isEnabled());
    }

    /** The rows of the trip list, their names. */
    private static List<String> tripNames(TripReportActivity report) {
        RecyclerView list = report.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // A hidden list counts as having no trips, so its stale children are not read.
        if (list.getVisibility() != View.VISIBLE) {
            return names;
        }
        // Only the rows currently attached as children are read, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static boolean hasTrip(String id) {
        return row("trips", "id", id) != null;
    }

    @Test
    public void tripReportListsTheChosenCarsTripsAndDeletesAllSelected() {
        // the other car's second trip
        JSONObject back = (JSONObject) row("trips", "id", "2").clone();
        // The copy gets a new id and name, so the other car now has two trips: id 2 and id 9.
        backend.table("trips").add(back.fluentPut("id", "9").fluentPut("name", "商场-家"));
        click(main.findViewById(R.id.rl_tr));
        TripReportActivity report = startNext(TripReportActivity.class);
        waitFor("the current car's trips", () -> tripNames(report).contains("公司-家"));

        // choose the other car in the dialog
        click(report.findViewById(R.id.car_number));
        // The car picker is a dialog fragment tagged circleDialog; it is fetched only after it
        // appears.
        waitFor("the car dialog", () -> report.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        DialogFragment dialog = (DialogFragment) report.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // Pending main-thread work runs, so the dialog's list exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView cars = find(dialog.getDialog().getWindow().getDecorView(), ListView.class);
        // If no row reads as the second plate, second stays -1 and the click below fails.
        int second = -1;
        for (int i = 0; i < cars.getAdapter().getCount(); i++) {
            if ("京B67890".equals(String.valueOf(cars.getAdapter().getItem(i)))) {
                second = i;
            }
        }
        cars.performItemClick(cars.getAdapter().getView(second, null, cars), second, second);
        waitFor("the chosen car's trips", () -> tripNames(report).contains("家-商场") && tripNames(report).contains("商场-家"));
        // After switching, the first car's trip is no longer listed.
        assertFalse(tripNames(report).contains("公司-家"));

        // select all and delete: the backend drops both
        click(report.findViewById(R.id.tv_edit));
        // Select-all picks both trips of the chosen car, so the counter reads 2.
        click(report.findViewById(R.id.bt_all));
        assertEquals("已选择：2", text(report, R.id.tv_check_number));
        click(report.findViewById(R.id.bt_delete));
        // Ids 2 and 9 must leave the backend, while trip 1 of the other car stays, so the delete
        // reaches only the selected rows.
        waitFor("the trips deleted", () -> !hasTrip("2") && !hasTrip("9"));
        assertTrue(hasTrip("1"));
        waitFor("the rows removed", () -> tripNames(report).isEmpty());

        // pulling down reloads the chosen car's trips: none are left
        ((SmartRefreshLayout) report.findViewById(R.id.refresh)).autoRefresh();
        // The main looper's clock advances two seconds, so delayed work posted by the refresh
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An empty answer shows the no-data view instead of the list.
        waitFor("the empty list", () -> report.findViewById(R.id.ll_noting).getVisibility() == View.VISIBLE);
        assertTrue(tripNames(report).isEmpty());
    }

    @Test
    public void tripDetailDrawsTheTripsTrack() {
        click(main.findViewById(R.id.rl_tr));
        TripReportActivity report = startNext(TripReportActivity.class);
        waitFor("the trips", () -> tripNames(report).contains("公司-家"));
        // The first row is the current car's trip named in the wait above.
        click(((RecyclerView) report.findViewById(R.id.recyclerView)).getChildAt(0));
        TripDetailActivity detail = startNext(TripDetailActivity.class);

        BaiduMap map = ((MapView) detail.findViewById(R.id.mapView)).getMap();
        // The detail loads its track from the backend, so the overlays are read only after one
        // appears.
        waitFor("the track", () -> !map.getTraceOverlays().isEmpty());
        // the seed trip's five GPS points, start and end markers
        TraceOverlay track = map.getTraceOverlays().get(0);
        // Index 4 is the last of the five points, the end of the track.
        assertEquals(5, track.getPoints().size());
        assertEquals(39.908, track.getPoints().get(0).latitude, 0.01);
        assertEquals(39.938, track.getPoints().get(4).latitude, 0.01);
        assertEquals(2, map.getOverlays().size());
        assertEquals("公司-家", text(detail, R.id.tv_name));
        // The 12.6 km seed distance is shown with two decimals.
        assertEquals("12.60", text(detail, R.id.trip_distance));
    }

    @Test
    public void playOnATripTooShortForATrackKeepsTheDetailOpen() {
        // two GPS points: no track is drawn
        row("trips", "id", "1").put("gpsList", new JSONArray(Arrays.asList(39.908, 116.397, 0, 39.915, 116.412, 300)));
        // The six numbers written to trip 1 above form its two points, three values each.
        click(main.findViewById(R.id.rl_tr));
        TripReportActivity report = startNext(TripReportActivity.class);
        waitFor("the trips", () -> tripNames(report).contains("公司-家"));
        click(((RecyclerView) report.findViewById(R.id.recyclerView)).getChildAt(0));
        TripDetailActivity detail = startNext(TripDetailActivity.class);
        waitFor("the trip", () -> "公司-家".equals(text(detail, R.id.tv_name)));
        click(detail.findViewById(R.id.trip_play));
        // The detail screen stays open after play is tapped with too few points.
        assertFalse(detail.isFinishing());
    }

    /**
     * Pending main-thread work runs after each touch, so the map handles one tap before the next.
     */
    private static void tap(View view, float x, float y) {
        touch(view, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eleMapAddsAFenceAndReportsThePhoneInside() {
        phoneAt(39.9100, 116.4040);
        click(main.findViewById(R.id.rl_ef));
        EleMapActivity eleMap = startNext(EleMapActivity.class);
        MapView mapView = eleMap.findViewById(R.id.map);
        BaiduMap map = mapView.getMap();
        // the map follows the phone: three taps around the centre fence it in
        waitFor("the phone's place", () -> map.getLocationData() != null && mapView.getWidth() > 0);
        // The taps fall 60 px from the centre: two above, to the left and right, and one below.
        // The triangle they form encloses the centre, where the map follows the phone.
        float cx = mapView.getWidth() / 2f, cy = mapView.getHeight() / 2f;
        tap(mapView, cx - 60, cy - 60);
        tap(mapView, cx + 60, cy - 60);
        tap(mapView, cx, cy + 60);

        // A polygon overlay stands for the drawn fence; other overlays such as markers are
        // skipped.
        waitFor("the fence drawn", () -> {
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polygon) {
                    return true;
                }
            }
            return false;
        });
        // The latest toast must report that the fence starts with the phone inside it.
        waitFor("the in/out report", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("围栏初始状态:在围栏内"));
    }
}
