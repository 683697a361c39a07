package com.renrono.kenide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renrono.kenide.standin.backend.Backend;
import com.renrono.kenide.standin.car.CarDevice;
import com.renrono.kenide.standin.car.CarMqttLink;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.account.DataDownloadActivity;
import com.renrono.kenide.ui.account.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the stand-ins: the backend with its MQTT broker, and the seed's car modules on MQTT.
 * Each test class runs in a JVM of its own (surefire reuseForks=false), since the app keeps state in statics
 * and the settings are read once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seed accounts of stubs/host/data/seed.json: the owner of both cars, and the borrower of car 1. */
    protected static final String OWNER = "13800000001", OWNER_PASSWORD = "kenide123";
    protected static final String BORROWER = "13800000002", BORROWER_PASSWORD = "kenide456";

    protected static Backend backend;
    protected static final Map<String, CarDevice> cars = new HashMap<>();

    @BeforeClass
    public static void startStandIns() throws Exception {
        if (backend != null) return;
        backend = new Backend();
        backend.start(0, 0);
        backend.pointAppAt();
        List<CarDevice> devices = CarDevice.load(new File(Backend.SEED));
        for (CarDevice device : devices) {
            CarMqttLink.start(device, backend.mqttUrl());
            cars.put(device.devSn, device);
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP and MQTT answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Builds and shows the activity that the app asks to start next (other screens' intents are passed over). */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Types into the view with the id and returns it. */
    protected static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull(edit);
        edit.setText(text);
    }

    /** Clicks a view and lets the main looper run (ButterKnife re-enables clicks from a posted runnable). */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as a user does after the privacy consent: the login screen, the data download, and Main.
     */
    protected static MainActivity login(String account, String password) {
        MMKV.defaultMMKV().encode("isAgree", true);
        SDKInit.initSdk();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etAccount, account);
        type(login, R.id.etPassword, password);
        ((CheckBox) login.findViewById(R.id.cbProtocol)).setChecked(true);
        click(login.findViewById(R.id.btnLogin));
        startNext(DataDownloadActivity.class);
        return startNext(MainActivity.class);
    }
}
