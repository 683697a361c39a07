/*
 * Tests the SDK as started after login on AppTestBase, talking to a car device through the
 * backend's MQTT broker. A DqInitProjectCallBack records callbacks as string events and keeps the
 * latest heartbeat VehStatus, and waitFor polls these. The callback is added to NigleListener in
 * each test that needs it and removed in tearDown. The tests cover selecting a car and reading its
 * heartbeat, sending an unlock frame and checking its contents, refusing an unknown command,
 * MQTTManager's resends, a stored heartbeat that fails to unpack, and how the stored power value
 * gates commands.
 */
package com.ixreno.ble.commonality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixreno.bean.DqAuthAPPDevs;
import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.core.AES;
import com.ixreno.core.McuCommPackage;
import com.ixreno.entity.McuComm;
import com.ixreno.entity.McuCommand;
import com.ixreno.entity.VehStatus;
import com.ixreno.network.Constant;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.network.utils.ApiUtils;
import com.renrono.kenide.AppTestBase;
import com.renrono.kenide.MyApplication;
import com.renrono.kenide.NigleListener;
import com.renrono.kenide.standin.car.CarMqttLink;
import com.renrono.kenide.standin.car.CarDevice;
import com.tencent.mmkv.MMKV;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The SDK as the app starts it after login, over the backend and broker stand-ins to the car module's 4G side. */
public class ApiButtUtilsTest extends AppTestBase {
    /**
     * Device code looked up in cars and expected in every status read.
     */
    private static final String DEV = "KD2023000001";

    /**
     * Written from callback threads and read in waitFor predicates, hence the copy-on-write list
     * and the volatile field.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private volatile VehStatus lastStatus;
    private final DqInitProjectCallBack screen = new DqInitProjectCallBack() {
        public void dqInitProjectSuccess(int code, String message, DqAuthAPPDevs devs) { events.add("init " + code); }
        public void dqInitProjectOnError(int code, String onError) { events.add("error " + code); }
        public void dqInitNetWorkError(String onError) { events.add("net " + onError); }
        public void dqBleMqttReadDataSuccess(int state, int code, VehStatus vehStatus, String message) {
            // Only heartbeat reads replace lastStatus; every read is also recorded as "read state
            // code".
            if (code == McuCommand.Cmd_Heart_Beat) lastStatus = vehStatus;
            events.add("read " + state + " " + code);
        }
        public void dqBleMqttReadDataOnError(int state, int code, int mcuNo, String message) { events.add("fail " + code + " " + mcuNo); }
        public void dqBleMqttConnectSuccess(int state, int keyId, String message) { }
        public void dqBleMqttConnectOnError(int state, int code, String message) { }
        public void dqLog(String log) { }
        public void dqBleMqttStateChanged(int state, int isConnected, String message) { }
    };

    @After
    public void tearDown() {
        // Removing the callback from the NigleListener singleton keeps it from collecting events
        // during later tests.
        NigleListener.getInstance().removeInitProjectCallBack(screen);
    }

    @Test
    public void statusAndCommandsGoBetweenAppAndCarOverTheCloud() throws Exception {
        CarDevice car = cars.get(DEV);
        NigleListener.getInstance().addInitProjectCallBack(screen);

        // the app starts the SDK after login; then the control screen picks the owner's car
        login(OWNER, OWNER_PASSWORD);
        // "init 0" marks that the SDK finished starting; the code-5 init event is then awaited
        // after selecting DEV.
        waitFor("sdk init", () -> events.contains("init 0"));
        ApiButtUtils.dqGetDevInfo(DEV, 1);
        waitFor("car selected", () -> events.contains("init 5"));

        // the car's heartbeat (cmd 6) arrives as a VehStatus of the selected car: locked
        waitFor("heartbeat", () -> lastStatus != null);
        assertEquals(DEV, lastStatus.getDevCode());
        // The first heartbeat must report DEV with door lock 1.
        assertEquals(1, lastStatus.getStateIsDoorLock());

        // a named command goes out as the frame the module takes: the action, sealed with the device key
        lastStatus = null;
        // The random number is read before sending because the unlock frame must carry this value.
        int random = car.getRandNum();
        ApiButtUtils.sendCom("Cmd_Unlock", 0);
        waitFor("unlock result", () -> events.contains("read 2 " + McuCommand.Cmd_Unlock));
        // The last published bytes are read back from MMKV under "MQTT_publish_data" and unpacked
        // as the module would unpack them.
        byte[] sent = MMKV.defaultMMKV().decodeBytes("MQTT_publish_data");
        McuComm.McuCommInfo frame = new McuCommPackage().Prtc_UnPackage(sent, sent.length);
        assertEquals(McuCommand.Cmd_Unlock, frame.getAction());
        assertEquals(1, frame.getUidIndex());
        // The frame's data is decrypted with the decoded key and the second byte array as given.
        // The plaintext's bytes 8 to 11, read as a big-endian int, must equal the car's random
        // number.
        byte[] plain = new AES().decrypt(frame.getData().toByteArray(), Base64Utils.decode("N4Tl11h+os0Ul4xhMmBdLQ=="), "nigle2020!@#$%^&".getBytes());
        assertEquals(random, ByteBuffer.wrap(plain, 8, 4).getInt());
        // The car has unlocked, and a later heartbeat must report door lock 0.
        assertFalse(car.isLocked());
        waitFor("heartbeat after unlock", () -> lastStatus != null && lastStatus.getStateIsDoorLock() == 0);

        // a name the SDK does not know is refused with error 9 and the car stays as it is
        ApiButtUtils.sendCom("Cmd_Fly_Away", 0);
        // The unknown name gives onError code 9, and the car stays unlocked.
        waitFor("refusal", () -> events.contains("error 9"));
        assertFalse(car.isLocked());
    }

    @Test
    public void aNewCommandEndsTheResendsOfTheLastAndALostLinkEndsThemQuietly() throws Exception {
        // Counts publishes per topic as seen by a separate broker client subscribed to every
        // app2dev topic.
        Map<String, Integer> sent = new ConcurrentHashMap<>();
        MqttClient listener = new MqttClient(backend.mqttUrl(), "listener", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(CarMqttLink.APP_KEY);
        options.setPassword(CarMqttLink.APP_SECRET.toCharArray());
        listener.connect(options);
        listener.subscribe("app2dev/#", (topic, message) -> sent.merge(topic, 1, Integer::sum));
        MQTTManager mqtt = MQTTManager.getInstance(RuntimeEnvironment.getApplication());
        mqtt.connect("tester", CarMqttLink.APP_KEY, CarMqttLink.APP_SECRET);
        try {
            mqtt.publish("app2dev/first", new byte[]{1}, false, 0);
            waitFor("the first command", () -> sent.containsKey("app2dev/first"));
            mqtt.publish("app2dev/second", new byte[]{2}, false, 0);
            waitFor("the second command", () -> sent.containsKey("app2dev/second"));
            // Advancing the main looper 5 seconds must bring one resend of the second topic,
            // raising its count to 2. The first topic stays at 1 because the newer publish ended
            // its resends.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            waitFor("the second command again", () -> sent.get("app2dev/second") == 2);
            assertEquals(1, (int) sent.get("app2dev/first"));

            // the link drops before the last resend, which then fails without taking the app down
            mqtt.disconnect();
            // After disconnecting, a further 5 seconds leave the count at 2, and the test still
            // reaches its end.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(2, (int) sent.get("app2dev/second"));
        } finally {
            // Disconnecting in finally frees the listener even when an assertion fails.
            listener.disconnect();
        }
    }

    @Test
    public void aStoredHeartbeatThatFailsToUnpackReadsAsABlankStatus() {
        login(OWNER, OWNER_PASSWORD);
        waitFor("sdk init", () -> Constant.isInitJAR);
        // getHeartData reads the key "heartBeat" plus this code, here "heartBeat860000000000009".
        MMKV.defaultMMKV().encode("devNetCode", "860000000000009");
        MMKV.defaultMMKV().encode("devCode", DEV);
        // A '$'-delimited 11-byte frame that must fail to unpack; it is stored as Base64 text.
        byte[] badCrc = {'$', 1, 0, 2, 8, 6, 0, 0, 0, 0, '$'};
        MMKV.defaultMMKV().encode("heartBeat860000000000009", new String(Base64Utils.encode(badCrc)));
        // Even though unpacking fails, the status still carries the stored devCode, with door lock
        // 0.
        VehStatus status = ApiButtUtils.getHeartData();
        assertEquals(DEV, status.getDevCode());
        assertEquals(0, status.getStateIsDoorLock());
    }

    @Test
    public void powerBitsGateLockEngineAndRemote() {
        // Each row is the power value, then whether lock/unlock, start/shut-down and remote are
        // allowed. Bit 1 gates the lock, bit 2 the engine and bit 4 remote, so 7 allows all three
        // while 0 and 8 allow none.
        int[][] cases = {{1, 1, 0, 0}, {2, 0, 1, 0}, {4, 0, 0, 1}, {7, 1, 1, 1}, {0, 0, 0, 0}, {8, 0, 0, 0}};
        for (int[] c : cases) {
            MMKV.defaultMMKV().encode("power", c[0]);
            String p = "power " + c[0];
            assertEquals(p, c[1] == 1, ApiUtils.isLockandCarPers("Cmd_Lock"));
            assertEquals(p, c[1] == 1, ApiUtils.isLockandCarPers("Cmd_Unlock"));
            assertEquals(p, c[2] == 1, ApiUtils.isLockandCarPers("Cmd_Start_Up"));
            assertEquals(p, c[2] == 1, ApiUtils.isLockandCarPers("Cmd_Shut_Down"));
            assertEquals(p, c[3] == 1, ApiUtils.isDistancePms(MyApplication.getInstance()));
            // Cmd_Find_Car is allowed whatever the power value.
            assertTrue(p, ApiUtils.isLockandCarPers("Cmd_Find_Car"));
        }
        // the server's power is hex: its last digit holds the bits (0x1C -> 0xC: engine and remote)
        assertEquals(0xC, ApiUtils.getIntLastData(0x1C));
    }
}
