package com.renrono.kenide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.ble.commonality.ApiButtUtils;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.standin.car.CarBleLink;
import com.renrono.kenide.standin.car.CarDevice;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The SDK as the app starts it after login: a command goes over the broker to the car module while there
 * is no BLE link, and through MyBleService once it has connected and authenticated. One test, as the
 * SDK and the service keep their state in statics for the whole JVM.
 */
public class SdkLinkTest extends AppTestBase {
    private final List<String> events = new CopyOnWriteArrayList<>();
    /** state (1 BLE, 2 MQTT), code (action, or 0x80/128 for a heartbeat) and door lock of each report */
    private final List<int[]> reports = new CopyOnWriteArrayList<>();

    // registered beside the app's own, as ControlFragment registers its callback with NigleListener
    private final DqInitProjectCallBack recorder = new DqInitProjectCallBack() {
        @Override
        public void dqInitProjectSuccess(int code, String message, DqAuthAPPDevs dqAuthAPPDevs) {
            events.add("init " + code + " " + message);
        }

        @Override
        public void dqInitProjectOnError(int code, String onError) {
            events.add("initError " + code + " " + onError);
        }

        @Override
        public void dqInitNetWorkError(String onError) {
            events.add("netError " + onError);
        }

        @Override
        public void dqBleMqttReadDataSuccess(int state, int code, VehStatus vehStatus, String message) {
            events.add("data " + state + " " + code + " " + message);
            reports.add(new int[]{state, code, vehStatus.getStateIsDoorLock()});
        }

        @Override
        public void dqBleMqttReadDataOnError(int state, int code, int mcuNo, String message) {
            events.add("dataError " + state + " " + code + " " + mcuNo + " " + message);
        }

        @Override
        public void dqBleMqttConnectSuccess(int state, int keyId, String message) {
            events.add("connect " + state + " " + keyId + " " + message);
        }

        @Override
        public void dqBleMqttConnectOnError(int state, int code, String message) {
            events.add("connectError " + state + " " + code + " " + message);
        }

        @Override
        public void dqLog(String log) {
        }

        @Override
        public void dqBleMqttStateChanged(int state, int isConnected, String message) {
            events.add("state " + state + " " + isConnected + " " + message);
        }
    };

    private boolean reported(int state, int code, int doorLock) {
        return reports.stream().anyMatch(r -> r[0] == state && r[1] == code && r[2] == doorLock);
    }

    // the BLE side runs on the main looper's clock (the service's delays, the car's heartbeats): let it pass
    private static boolean later(boolean done) {
        if (!done) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return done;
    }

    @Test
    public void commandsGoOverBrokerWithoutBleThenOverBleService() {
        Application app = RuntimeEnvironment.getApplication();
        CarDevice car = cars.get("KD2023000001");
        NigleListener.getInstance().addInitProjectCallBack(recorder);
        try {
            login(OWNER, OWNER_PASSWORD);
            // Bluetooth is off: the SDK subscribes to the car's dev2app topic and sends through the broker
            chooseCar(NigleCarDao.getInstance().getUser("1"), () -> { });
            waitFor("the car bound in the SDK", () -> "860000000000001".equals(MMKV.defaultMMKV().decodeString("devNetCode", "")));
            assertTrue(car.isLocked());
            // the SDK is on the broker and subscribed once the car's retained heartbeat reaches it
            waitFor("the car's heartbeat over MQTT", () -> reported(2, 0x80, 1));
            ApiButtUtils.sendCom("Cmd_Unlock", 0);
            waitFor("the result and the next heartbeat over MQTT", () -> reported(2, 0x81, 0) && reported(2, 0x80, 0));
            assertFalse(car.isLocked());

            // the car in range with Bluetooth on: choosing it again binds MyBleService, which scans, connects and authenticates
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            CarBleLink.start(car, 1000);
            // the lock sound plays (MediaPlayer.create answers null for a source it has no media info of)
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
            chooseCar(NigleCarDao.getInstance().getUser("1"), () -> {
                // Android's part: the service the SDK binds is created for the bind (BIND_AUTO_CREATE)
                Intent bind = new Intent(app, MyBleService.class);
                MyBleService service = Robolectric.buildService(MyBleService.class, bind).create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MyBleService.class), service.onBind(bind));
            });
            waitFor("the BLE link authenticated", () -> later(car.isBleAuthed() && ApiButtUtils.isDeviceConnected()));
            reports.clear();
            ApiButtUtils.sendCom("Cmd_Lock", 0);
            waitFor("a locked heartbeat over BLE", () -> later(reported(1, 0x80, 1)));
            assertTrue(car.isLocked());
            reports.clear();
            ApiButtUtils.sendCom("Cmd_Unlock", 0);
            waitFor("the result and an unlocked heartbeat over BLE", () -> later(reported(1, 0x81, 0) && reported(1, 0x80, 0)));
            assertFalse(car.isLocked());
        } finally {
            System.out.println("SDK events: " + events);
        }
    }
}
