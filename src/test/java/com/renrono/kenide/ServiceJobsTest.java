package com.renrono.kenide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.ble.commonality.MQTTManager;
import com.ixreno.ble.utils.ListDataSave;
import com.ixreno.network.Constant;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.standin.car.CarBleLink;
import com.renrono.kenide.standin.car.CarDevice;
import com.renrono.kenide.utils.AppUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

/** The background jobs: the BLE service and its notification buttons, beacon-triggered entry, the network-change resync. */
public class ServiceJobsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private CarBleLink link;

    /** Main's log setup asks for shared storage; the service's sounds play. */
    @Before
    public void setUp() {
        withSharedStorage();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The car goes away and the app drops the device as it does on deleting it, so the next test connects anew. */
    @After
    public void tearDown() {
        if (link != null) {
            ApiButtUtils.delDeviceInfo();
            link.stop();
            waitFor("the link to drop", () -> later(!MyBleService.isConnected()));
        }
    }

    // the BLE side runs on the main looper's clock (the service's delays, the car's heartbeats)
    private static boolean later(boolean done) {
        if (!done) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return done;
    }

    /** The car in range with Bluetooth on and the app allowed to use it. */
    private void carInRange(CarDevice car) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        link = CarBleLink.start(car, 1000);
    }

    /** Android's part: the service the SDK binds (BIND_AUTO_CREATE) is created for the bind. */
    private MyBleService serviceForBind() {
        Intent bind = new Intent(app, MyBleService.class);
        MyBleService service = Robolectric.buildService(MyBleService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MyBleService.class), service.onBind(bind));
        return service;
    }

    @Test
    public void notificationUnlockButtonUnlocksTheCarOverBle() {
        CarDevice car = cars.get("KD2023000001");
        login(OWNER, OWNER_PASSWORD);
        // authenticate without unlocking (action 2): only the buttons move the locks
        ApiButtUtils.dqGetUnlockState(false);
        carInRange(car);
        MyBleService service = serviceForBind();
        chooseCar("KD2023000001");
        waitFor("the BLE link authenticated", () -> later(car.isBleAuthed() && MyBleService.isConnected()));

        // the buttons of the service's notification, as the shade shows them
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification.bigContentView);
        View shown = notification.bigContentView.apply(app, new FrameLayout(app));
        shown.findViewById(R.id.iv_on_lock).performClick();
        waitFor("the car locked", () -> later(car.isLocked()));
        shown.findViewById(R.id.iv_un_lock).performClick();
        waitFor("the car unlocked", () -> later(!car.isLocked()));
    }

    @Test
    public void foundBeaconWithComfortableEntryStartsTheBleServiceAndItConnects() {
        CarDevice car = cars.get("KD2023000001");
        // Bluetooth still off: the car is bound in the SDK and comfortable entry is switched on
        login(OWNER, OWNER_PASSWORD);
        chooseCar("KD2023000001");
        waitFor("the car bound in the SDK", () -> "AA:BB:CC:DD:EE:01".equals(MMKV.defaultMMKV().decodeString("macAdress", "")));
        MMKV.defaultMMKV().encode("entry_type", 1);
        // the app is closed, then the car comes in range and HMS Core reports its beacon
        ActivityUtils.finishAllActivities();
        assertFalse(AppUtils.isAppRunning(app));
        carInRange(car);
        serviceForBind();
        app.sendBroadcast(new Intent("com.huawei.hms.nearby.action.ONFOUND_BEACON").setPackage(app.getPackageName())
                .putExtra("SCAN_ONFOUND_FLAG", 1));
        waitFor("the BLE link authenticated", () -> later(car.isBleAuthed() && MyBleService.isConnected()));
    }

    @Test
    public void networkBackResyncsTheAuthorisedCars() {
        login(OWNER, OWNER_PASSWORD);
        waitFor("the SDK started", () -> Constant.isInitJAR && MQTTManager.getInstance(app).isConnected());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // the network goes, and the broker link with it
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(Constant.isNetWork);
        MQTTManager.getInstance(app).disconnect();
        // meanwhile the owner of the 秦PLUS shares it with this account
        JSONObject auth = new JSONObject().fluentPut("authId", "A9").fluentPut("devSn", "C0202024000003")
                .fluentPut("authUid", "U0000001003").fluentPut("toAuthUid", "U0000001001").fluentPut("authIndex", 4)
                .fluentPut("power", 7).fluentPut("sn", 2).fluentPut("state", 1);
        backend.table("auths").add(auth);
        try {
            assertFalse(ListDataSave.getInstance(app).getDataList("DevCodeList", String.class).contains("C0202024000003"));

            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor("the authorised cars resynced", () -> ListDataSave.getInstance(app).getDataList("DevCodeList", String.class).contains("C0202024000003"));
            assertTrue(Constant.isNetWork);
            waitFor("the broker link back", () -> MQTTManager.getInstance(app).isConnected());
        } finally {
            backend.table("auths").remove(auth);
        }
    }
}
