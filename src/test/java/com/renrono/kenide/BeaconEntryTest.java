/*
 * Adds a beacon to the backend's device KD2023000001 and logs in as the owner on a phone that
 * reports HUAWEI as its manufacturer. It makes that car current and waits until both the module's
 * MAC and the beacon's MAC are in MMKV. It then turns the control screen's entry switch on and
 * off. After each change it checks the stored entry_type and the request that HmsCoreStandIn
 * recorded: first a beacon scan task registration, whose decompressed body holds the beacon id in
 * lower case and the MyBleService class name, then its unregistration.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.common.HmsCoreStandIn;
import com.huawei.hms.nearby.CompressionUtils;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.service.MyBleService;
import com.renrono.kenide.view.SwitchButton;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** Comfortable entry switched on in the control screen registers the car's beacon scan task with HMS Core (a JVM of its own). */
public class BeaconEntryTest extends AppTestBase {

    @Test
    public void entrySwitchRegistersAndUnregistersTheBeaconScanTask() {
        row("devices", "devSn", "KD2023000001").getJSONArray("beacons")
                .add(new JSONObject().fluentPut("beaconId", "53a6f38429aa94781268AABBCCDDEEF3").fluentPut("bluetoothMac", "AA:BB:CC:DD:EE:F3"));
        // Set before login(), so anything the app reads from the manufacturer during startup sees
        // HUAWEI.
        ShadowBuild.setManufacturer("HUAWEI");
        login(OWNER, OWNER_PASSWORD);
        chooseCar("KD2023000001");
        waitFor("the car and its beacon bound in the SDK", () -> "AA:BB:CC:DD:EE:01".equals(MMKV.defaultMMKV().decodeString("macAdress", ""))
                && "AA:BB:CC:DD:EE:F3".equals(MMKV.defaultMMKV().decodeString("beacon1MacAdress", "")));
        // Drops the requests recorded during login and binding, so that indexes 0 and 1 below
        // belong to the switch alone.
        HmsCoreStandIn.clear();

        SwitchButton entry = ControlFragment.getInstance(null, null).getView().findViewById(R.id.entry_sw);
        entry.setPressed(true);
        entry.setChecked(true);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("entry_type", 0));
        HmsCoreStandIn.Request task = HmsCoreStandIn.getRequests().get(0);
        assertEquals("nearby.registerBeaconScanTask", task.uri);
        String body = CompressionUtils.decompress(task.body);
        assertTrue(body, body.contains("53a6f38429aa94781268aabbccddeef3") && body.contains(MyBleService.class.getName()));

        entry.setChecked(false);
        assertEquals(0, MMKV.defaultMMKV().decodeInt("entry_type", 0));
        assertEquals("nearby.unRegisterBeaconScanTask", HmsCoreStandIn.getRequests().get(1).uri);
    }
}
