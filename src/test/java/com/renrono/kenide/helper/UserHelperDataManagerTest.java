package com.renrono.kenide.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.renrono.kenide.bean.CarInfoBean;
import com.renrono.kenide.bean.CarList;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.ui.account.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** UserHelper requests against a local server, and DataManager's car cache in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class UserHelperDataManagerTest {

    static {
        // Url reads its base once per sandbox, and sandboxes are shared between test classes:
        // the server binds whatever port Url holds.
        if (System.getProperty("kenide.server") == null) {
            // Port 0 lets the OS choose a free port; the socket closes at the end of the try,
            // leaving the port for the server to bind.
            try (ServerSocket s = new ServerSocket(0)) {
                // Only set when absent, so every test class in the JVM sees the same base as Url.
                System.setProperty("kenide.server", "http://127.0.0.1:" + s.getLocalPort());
            } catch (Exception e) {
                // The checked exception from opening the socket is rethrown unchecked, as static
                // initialisers cannot throw checked ones.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * JUnit makes a new instance per test, so each test gets a fresh server, started in setUp and
     * shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private Context app;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), HttpUrl.get(Url.carList).port());
        app = RuntimeEnvironment.getApplication();
        UserSp.getInstance(app).setUserAccount("u1");
        UserSp.getInstance(app).setAccessToken("tok-u1");
        // Resets DataManager before the table is emptied and the new context set.
        DataManager.logout();
        DataManager.deleteAllCars();   // the DAO singleton outlives a test's Application
        DataManager.setContext(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestCarriesTokenAndParamsAndReplyIsParsed() throws Exception {
        server.enqueue(json("{\"code\":0,\"success\":true,\"data\":{\"id\":\"car 7\",\"uid\":\"u1\",\"name\":\"我的车\",\"number\":\"京A12345\",\"deviceNumber\":\"DEV7\",\"lock\":1}}"));
        CarInfoBean[] got = new CarInfoBean[1];
        // The error callback throws, so any failure path fails the test; the array lets the lambda
        // hand back the result.
        UserHelper.getCarInfo(app, "car 7", info -> got[0] = info, e -> { throw new AssertionError(e); });
        await(() -> got[0] != null);

        // Waits up to five seconds; a timeout yields null and the next line fails.
        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", req.getMethod());
        assertEquals("/api/car/getCarInfoByCarId", req.getRequestUrl().encodedPath());
        // The space in "car 7" checks that the parameter is encoded and decodes back unchanged.
        assertEquals("car 7", req.getRequestUrl().queryParameter("carId"));
        assertEquals("tok-u1", req.getHeader("accessToken"));
        assertEquals("car 7", got[0].getData().getId());
        assertEquals("京A12345", got[0].getData().getNumber());
        assertEquals("DEV7", got[0].getData().getDeviceNumber());
        assertEquals(1, got[0].getData().getLock());
    }

    @Test
    public void carListIsStoredForTheLoggedInAccountAndChangeCarSwitchesCurrent() throws Exception {
        NigleCarDao dao = NigleCarDao.getInstance();
        // Three rows: another account's current car, u1's current car that the server still lists,
        // and a u1 car the server dropped.
        dao.save(car("c9", "u2", 1));   // another account's current car
        dao.save(car("c1", "u1", 1));   // u1's current car, still on the server
        dao.save(car("c0", "u1", 0));   // u1's car the server no longer lists
        server.enqueue(json("{\"code\":0,\"data\":[{\"id\":\"c1\",\"uid\":\"u1\",\"name\":\"一号\",\"deviceNumber\":\"D1\"},"
                + "{\"id\":\"c2\",\"uid\":\"u1\",\"name\":\"二号\",\"deviceNumber\":\"D2\"}]}"));

        List<CarList> delivered = new ArrayList<>();
        DataManager.getCarList(delivered::add, e -> { throw new AssertionError(e); });
        // The stored rows are delivered first, then the server's list, so two deliveries are
        // awaited.
        await(() -> delivered.size() == 2);   // first the stored list, then the server's

        assertEquals("tok-u1", server.takeRequest(5, TimeUnit.SECONDS).getHeader("accessToken"));
        // The first delivery is the stored list, in the order c1, c0.
        assertEquals(List.of("c1", "c0"), ids(delivered.get(0).getData()));
        assertEquals(List.of("c1", "c2"), ids(delivered.get(1).getData()));
        assertEquals("二号", delivered.get(1).getData().get(1).getName());
        // After the server reply u1's stored cars match the server: c0 is removed and c2 added.
        assertEquals(List.of("c1", "c2"), ids(dao.getCars("u1", 1)));
        // c1 keeps its current flag because the server still lists it.
        assertEquals("c1", dao.findCurrentCar("u1").getId());
        // Syncing u1 leaves u2's rows untouched.
        assertEquals(List.of("c9"), ids(dao.getCars("u2", 1)));

        // changeCar sets currentCarId from the car's id and currentCarSn from its deviceNumber
        // ("D2"), and clears c1's current flag; u2's current car is not affected.
        DataManager.changeCar(dao.getUser("c2"));
        assertEquals("c2", DataManager.currentCarId);
        assertEquals("D2", DataManager.currentCarSn);
        assertEquals("c2", DataManager.getCurrentCar().getId());
        assertEquals(Integer.valueOf(0), dao.getUser("c1").getCurrent());
        assertEquals("c9", dao.findCurrentCar("u2").getId());
    }

    @Test
    public void expiredSessionOpensLoginAndKeepsStoredCars() throws Exception {
        NigleCarDao.getInstance().save(car("c5", "u1", 1));
        // Code -2 is the expired-token reply.
        server.enqueue(json("{\"code\":-2,\"msg\":\"token失效\"}"));

        List<CarList> delivered = new ArrayList<>();
        DataManager.getCarList(delivered::add, e -> { throw new AssertionError(e); });
        // Both conditions are needed: the request must have reached the server and the login
        // screen must have been started.
        await(() -> server.getRequestCount() == 1 && shadowOf((Application) app).peekNextStartedActivity() != null);

        Intent login = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("reLogin", false));
        // The stored token is cleared to an empty string.
        assertEquals("", UserSp.getInstance(app).getAccessToken());
        assertEquals(1, delivered.size());   // only the stored list; the -2 reply is not delivered
        // The stored cars survive the expired session.
        assertEquals(List.of("c5"), ids(NigleCarDao.getInstance().getCars("u1", 1)));
    }

    @Test
    public void anExpiredSessionWithoutDataOpensLoginForTheBorrowedCars() throws Exception {
        // Same -2 reply with null data, through getCarList2, which must also open login.
        server.enqueue(json("{\"code\":-2,\"msg\":\"token失效\",\"data\":null}"));
        DataManager.getCarList2(list -> { }, e -> { throw new AssertionError(e); });
        await(() -> shadowOf((Application) app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a stored car row with owen set to 1 and the given current flag.
     */
    private static NigleCar car(String id, String uid, int current) {
        NigleCar car = new NigleCar();
        car.setId(id);
        car.setUid(uid);
        car.setOwen(1);
        car.setCurrent(current);
        return car;
    }

    private static List<String> ids(List<NigleCar> cars) {
        // A null list fails here rather than inside the stream.
        assertNotNull(cars);
        return cars.stream().map(NigleCar::getId).collect(Collectors.toList());
    }

    private static MockResponse json(String body) {
        // The JSON content type with UTF-8 so Chinese text in replies decodes correctly.
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 10 seconds; the final assert checks once more, so a
        // condition met right at the deadline still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper only run when the test idles it.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("callback did not run", done.getAsBoolean());
    }
}
