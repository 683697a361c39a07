/*
 * Robolectric tests of the Nearby beacon engine's scan-task registration, checked against the
 * requests HmsCoreStandIn records. Each test starts with those requests cleared and an API key
 * set. Helpers build a trigger Intent carrying a TriggerOption for a given mode, and a
 * GetBeaconOption whose picker includes two beacon ids formed from MAC addresses. The tests cover
 * a register/unregister pair and the compressed body it sends, compression round trips and
 * failures, an id that is only the prefix, and options refused before any request is made.
 */
package com.huawei.hms.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.HmsCoreStandIn;
import com.huawei.hms.nearby.beacon.BeaconPicker;
import com.huawei.hms.nearby.beacon.GetBeaconOption;
import com.huawei.hms.nearby.beacon.TriggerOption;
import com.huawei.hms.nearby.message.RegisterBeaconTaskRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Beacon scan tasks as ApiButtUtils.startRegisterBeaconScan / unRegisterBeaconScan build them. */
@RunWith(RobolectricTestRunner.class)
public class NearbyBeaconTest {
    /**
     * Class name put into each TriggerOption; the first test looks for it both in the decompressed
     * body and in the sent Intent.
     */
    private static final String SERVICE = "com.renrono.kenide.service.MyBleService";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the recorded requests makes indexes 0 and 1 belong to the current test, and
        // lets the invalid-options test expect an empty list.
        HmsCoreStandIn.clear();
        // Set before each test because the register body is expected to contain this key.
        NearbyApiContext.getInstance().setApiKey("YOUR_NEARBY_API_KEY");
    }

    private static Intent triggerIntent(int mode) {
        TriggerOption triggerOption = new TriggerOption.Builder()
                .setTriggerMode(mode)
                .setTriggerClassName(SERVICE).build();
        Intent intent = new Intent();
        // The first test reads the option back from the sent Intent under this same extra key.
        intent.putExtra("triggerOption", triggerOption);
        return intent;
    }

    private static GetBeaconOption option(String mac1, String mac2) {
        // Each id is the fixed 20-hex-digit prefix plus the MAC lowercased with its colons
        // removed. "AA:BB:CC:DD:EE:01" adds "aabbccddee01", giving 32 digits. An empty MAC leaves
        // only the prefix, and "AA:BB:CC" gives 26 digits.
        BeaconPicker picker = new BeaconPicker.Builder()
                .includeBeaconId("53a6f38429aa94781268" + mac1.replaceAll(":", "").toLowerCase(), 1)
                .includeBeaconId("53a6f38429aa94781268" + mac2.replaceAll(":", "").toLowerCase(), 1)
                .build();
        return new GetBeaconOption.Builder().picker(picker).build();
    }

    @Test
    public void registerAndUnregisterReachHmsCore() {
        // Mode 1 with two full-length ids is the accepted case; isSuccessful is checked at once,
        // with no waiting.
        Task<Void> register = Nearby.getBeaconEngine(context)
                .registerScanTask(triggerIntent(1), option("AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02"));
        assertTrue(register.isSuccessful());
        Task<Void> unregister = Nearby.getBeaconEngine(context).unRegisterScanTask(triggerIntent(1));
        assertTrue(unregister.isSuccessful());

        List<HmsCoreStandIn.Request> requests = HmsCoreStandIn.getRequests();
        assertEquals("nearby.registerBeaconScanTask", requests.get(0).uri);
        // The body is stored compressed, so it is decompressed before being searched for both ids,
        // the class name and the API key.
        String body = CompressionUtils.decompress(requests.get(0).body);
        assertTrue(body, body.contains("53a6f38429aa94781268aabbccddee01"));
        assertTrue(body, body.contains("53a6f38429aa94781268aabbccddee02"));
        assertTrue(body, body.contains(SERVICE));
        assertTrue(body, body.contains("YOUR_NEARBY_API_KEY"));
        // The trigger Intent itself travels as the request's parcelable, with its TriggerOption
        // intact.
        TriggerOption sent = ((Intent) requests.get(0).parcelable).getParcelableExtra("triggerOption");
        assertEquals(SERVICE, sent.getTriggerClassName());
        // Unregister is the second recorded request.
        assertEquals("nearby.unRegisterBeaconScanTask", requests.get(1).uri);
    }

    @Test
    public void bodyRoundTripsThroughCompression() {
        RegisterBeaconTaskRequest request = new RegisterBeaconTaskRequest(
                com.huawei.hms.nearby.message.Policy.BLE_ONLY, null, 1, SERVICE);
        request.setBeaconPicker(option("AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02").getPicker());
        RegisterBeaconApiCall call = new RegisterBeaconApiCall(request, triggerIntent(1));
        String json = JsonUtils.toJson(request);
        // getRequestJson holds the compressed form: it differs from the plain JSON, and
        // decompressing it gives that JSON back exactly.
        assertFalse(json.equals(call.getRequestJson()));
        assertEquals(json, CompressionUtils.decompress(call.getRequestJson()));
    }

    @Test
    public void aTruncatedAnswerFailsToDecompressAndAnEmptyOneStaysEmpty() throws Exception {
        String whole = CompressionUtils.compress("{\"beaconId\":\"53a6f38429aa94781268aabbccddeef3\"}");
        // Half of the compressed text is decompressed on a worker thread. Because the worker is a
        // daemon, it cannot keep the JVM alive if it never returns; the 10-second get would then
        // throw a TimeoutException and fail the test. A cut-off stream must give null.
        FutureTask<String> truncated = new FutureTask<>(() -> CompressionUtils.decompress(whole.substring(0, whole.length() / 2)));
        Thread worker = new Thread(truncated);
        worker.setDaemon(true);   // a stream cut short used to spin for ever
        worker.start();
        assertNull(truncated.get(10, TimeUnit.SECONDS));
        // zlib's stream of no bytes
        assertEquals("", CompressionUtils.decompress("eNoDAAAAAAE"));
    }

    /** With one bound beacon MAC missing the app still adds the bare namespace; that registers. */
    @Test
    public void namespaceOnlyIdIsAccepted() {
        // The empty second MAC makes that id just the 20-digit prefix, and registration must still
        // succeed.
        assertTrue(Nearby.getBeaconEngine(context)
                .registerScanTask(triggerIntent(1), option("AA:BB:CC:DD:EE:01", "")).isSuccessful());
    }

    @Test
    public void invalidOptionsFailWithoutReachingHmsCore() {
        // Trigger mode 3 must be refused.
        Task<Void> badMode = Nearby.getBeaconEngine(context)
                .registerScanTask(triggerIntent(3), option("AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02"));
        // A 6-digit MAC gives a 26-digit id, which must be refused.
        Task<Void> badId = Nearby.getBeaconEngine(context)
                .registerScanTask(triggerIntent(1), option("AA:BB:CC", "AA:BB:CC:DD:EE:02"));
        assertEquals(-1, ((ApiException) badMode.getException()).getStatusCode());
        assertEquals(-1, ((ApiException) badId.getException()).getStatusCode());
        // Both refusals carry status -1, and neither leaves a recorded request.
        assertTrue(HmsCoreStandIn.getRequests().isEmpty());
    }
}
