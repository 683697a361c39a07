/*
 * Robolectric tests that drive one call of each Nearby engine from start to finish. They cover a
 * discovery scan, a connect and a data send through a bound NearbyServiceStandIn, a permission
 * request, a message put and get, and an install-status query answered through HmsCoreStandIn.
 * setUp clears the recorded requests, sets an API key, grants the permission list, and marks each
 * permission as requested and granted in the app's package info. await pumps the main looper until
 * a task completes and fails unless the task succeeded.
 */
package com.huawei.hms.nearby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.HmsCoreStandIn;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectInfo;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanEndpointInfo;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.standin.NearbyServiceStandIn;
import com.huawei.hms.nearby.transfer.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** One call of each engine goes to the HMS Core stand-in (or its bound nearby service) and back. */
@RunWith(RobolectricTestRunner.class)
public class NearbyEnginesTest {
    /**
     * Storage, location including background, and Bluetooth scan, advertise and connect
     * permissions. The same array is granted at runtime and written into the package info.
     */
    private static final String[] PERMISSIONS = {
            permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE,
            permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION,
            permission.ACCESS_BACKGROUND_LOCATION, permission.BLUETOOTH_SCAN,
            permission.BLUETOOTH_ADVERTISE, permission.BLUETOOTH_CONNECT};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HmsCoreStandIn.clear();
        NearbyApiContext.getInstance().setApiKey("test-key");
        shadowOf(app).grantPermissions(PERMISSIONS);
        // HMS Core's stand-in lives in the app's own package, so its permissions are the app's.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The package info must list each permission as requested, with one GRANTED flag per
        // entry, so checks that read the package's requested permissions see them as granted.
        info.requestedPermissions = PERMISSIONS;
        info.requestedPermissionsFlags = new int[PERMISSIONS.length];
        java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each round, which is
     * about 5 seconds. The last idle runs callbacks posted as the task completed. A failure
     * reports either "task not complete" or the task's exception.
     */
    private static <T> T await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("task not complete", task.isComplete());
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void scanConnectAndSendGoThroughTheBoundNearbyService() throws Exception {
        ComponentName service = new ComponentName(app, NearbyServiceStandIn.class);
        // The service is registered with a filter for its action, and its binder is set as the
        // answer to a bind with this package-scoped Intent. The engine's bind then reaches this
        // instance, whose recorded clients and data the test inspects.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter(NearbyServiceStandIn.ACTION));
        Intent bindIntent = new Intent(NearbyServiceStandIn.ACTION).setPackage(app.getPackageName());
        NearbyServiceStandIn standIn = Robolectric.buildService(NearbyServiceStandIn.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bindIntent, service, standIn.onBind(bindIntent));

        // Each onFound adds "endpointId/serviceId"; found is checked right after the scan task
        // completes, so the callback must have run by then.
        List<String> found = new ArrayList<>();
        await(Nearby.getDiscoveryEngine(app).startScan("kenide", new ScanEndpointCallback() {
            @Override
            public void onFound(String endpointId, ScanEndpointInfo info) {
                found.add(endpointId + "/" + info.getServiceId());
            }

            @Override
            public void onLost(String endpointId) {
            }
        }, new ScanOption.Builder().build()));
        // The first client registered with the service carries the API key set in setUp.
        assertEquals("test-key", standIn.registeredClients.get(0).getApiKey());
        assertEquals("[standin-endpoint/kenide]", found.toString());

        // the service answers the request at once, before the engine starts waiting for it
        await(Nearby.getDiscoveryEngine(app).requestConnect("kenide", "standin-endpoint", new ConnectCallback() {
            @Override
            public void onEstablish(String endpointId, ConnectInfo connectInfo) {
            }

            @Override
            public void onResult(String endpointId, ConnectResult result) {
            }

            @Override
            public void onDisconnected(String endpointId) {
            }
        }));

        byte[] payload = "hello".getBytes(StandardCharsets.UTF_8);
        await(Nearby.getTransferEngine(app).sendData("standin-endpoint", Data.fromBytes(payload)));
        // The bytes sent to standin-endpoint are read back from the service's sentData and must
        // match byte for byte.
        assertArrayEquals(payload, standIn.sentData.get("standin-endpoint").asBytes());
    }

    @Test
    public void aPermissionCheckHmsCoreHasAlreadyDecidedCompletes() throws Exception {
        // BLUETOOTH_SCAN was granted in setUp, so the request must complete with result code 0.
        assertEquals(0, await(NearbyApiFactory.getApi(app).requestPermissions(List.of(permission.BLUETOOTH_SCAN))).getResultCode());
    }

    @Test
    public void messagePutAndGetReachHmsCore() throws Exception {
        // The message engine is built on a set-up Activity, not on the Application.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageEngine engine = Nearby.getMessageEngine(activity);
        await(engine.put(new Message("hi".getBytes(StandardCharsets.UTF_8))));
        // An empty MessageHandler is enough, because the test checks only that the task succeeds
        // and the order of the recorded URIs: put, then get.
        await(engine.get(new MessageHandler() {
        }));
        assertEquals("nearby.putMessage", HmsCoreStandIn.getRequests().get(0).uri);
        assertEquals("nearby.getMessage", HmsCoreStandIn.getRequests().get(1).uri);
    }

    @Test
    public void installStatusComesBackFromHmsCore() throws Exception {
        // The status comes back as 0, and the query is sent as a heartbeat request.
        assertEquals(Integer.valueOf(0), await(new NearbyInstallApi(app).queryInstallStatus()));
        assertEquals("nearby.hmsCoreHeartBeat", HmsCoreStandIn.getRequests().get(0).uri);
    }
}
