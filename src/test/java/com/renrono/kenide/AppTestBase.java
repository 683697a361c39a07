package com.renrono.kenide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.fragment.control.ControlFragment;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.sp.UserSp;

import com.renrono.kenide.standin.backend.Backend;
import com.renrono.kenide.standin.car.CarDevice;
import com.renrono.kenide.standin.car.CarMqttLink;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.account.DataDownloadActivity;
import com.renrono.kenide.ui.account.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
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
    /** Seed accounts of stubs/host/data/seed.json: the owner of cars 1 and 2, and the borrower of car 1. */
    protected static final String OWNER = "13800000001", OWNER_PASSWORD = "kenide123";
    protected static final String BORROWER = "13800000002", BORROWER_PASSWORD = "kenide456";
    /** The seed's account owning the data-plan device C0202024000003 (沪C24680). */
    protected static final String RENEWER = "13800000003", RENEWER_PASSWORD = "kenide789";

    protected static Backend backend;
    protected static final Map<String, CarDevice> cars = new HashMap<>();
    /** The Mains that login() built in this test. */
    protected static final List<MainActivity> mains = new ArrayList<>();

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

    /**
     * The tab fragments are singletons: take them off each Main, as MainActivity.onNewIntent does, so the next
     * login builds new ones.
     */
    @After
    public void leaveMains() {
        for (MainActivity main : mains) {
            leave(main);
        }
        mains.clear();
    }

    protected static void leave(MainActivity main) {
        if (main.isDestroyed()) return;
        FragmentTransaction transaction = main.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The phone has its shared storage, to which the app has all-files access (Main asks
     * Environment.isExternalStorageManager() for its log setup). Robolectric's reset between tests leaves none.
     */
    protected static void withSharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The phone's network counts as validated (DataManager.isNetConnection). */
    protected static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(),
                new NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build());
    }

    /** Lets the clock run a frame, so the views lay out. */
    protected static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The owner's car with this device becomes current, as the garage's "切换" confirm does it. */
    protected static void chooseCar(String devSn) {
        for (NigleCar car : NigleCarDao.getInstance().getCars(UserSp.getInstance(MyApplication.getContext()).getUserAccount(), 1)) {
            if (devSn.equals(car.getDeviceNumber())) {
                chooseCar(car, () -> { });
            }
        }
        assertNotNull(DataManager.getCurrentCar());
    }

    /** Picks the car as the garage's confirm does: it becomes current and the control page connects to it. */
    protected static void chooseCar(NigleCar car, Runnable beforeConnect) {
        DataManager.changeCar(car);
        car.setCurrent(1);
        beforeConnect.run();
        ControlFragment.getInstance(null, null).getDev(car);
    }

    /** Switches to the car on top of the garage's card stack (切换, confirmed); returns its module. */
    protected static CarDevice chooseTopCar(MainActivity main) {
        click(main.findViewById(R.id.rb_tab_1));
        RecyclerView[] cards = new RecyclerView[1];
        waitFor("the garage's cars", () -> (cards[0] = main.findViewById(R.id.car_list)) != null
                && cards[0].findViewHolderForAdapterPosition(0) != null);
        click(cards[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cut));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        return cars.get(DataManager.getCurrentCar().getDeviceNumber());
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
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** The intent of the next start of that screen. */
    protected static Intent nextIntent(Class<? extends Activity> type) {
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
        return found[0];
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

    /** Taps a view at (x, y): down, then up 50 ms later. */
    protected static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the unlock handle from its start to its end, as the default safety lock (slide) asks. */
    protected static void slide(SeekBar handle) {
        int y = handle.getHeight() / 2, end = handle.getWidth() - 1;
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (itself included) showing this text; null when none does. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The first view under root (itself included) of this type; null when none is. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The backend's row of the table whose key has this value; null when there is none. */
    protected static JSONObject row(String table, String key, String value) {
        for (Object o : backend.table(table)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Fills the login screen's account and password and accepts the protocol. */
    protected static void fillLogin(Activity login, String account, String password) {
        type(login, R.id.etAccount, account);
        type(login, R.id.etPassword, password);
        ((CheckBox) login.findViewById(R.id.cbProtocol)).setChecked(true);
    }

    /** Opens the login screen, fills it and taps login. */
    protected static LoginActivity submitLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, account, password);
        click(login.findViewById(R.id.btnLogin));
        return login;
    }

    /**
     * Logs in as a user does after the privacy consent: the login screen, the data download, and Main.
     */
    protected static MainActivity login(String account, String password) {
        return loginController(account, password).get();
    }

    /** As login(), keeping Main's controller (to pause and resume it). */
    protected static ActivityController<MainActivity> loginController(String account, String password) {
        MMKV.defaultMMKV().encode("isAgree", true);
        SDKInit.initSdk();
        submitLogin(account, password);
        startNext(DataDownloadActivity.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextIntent(MainActivity.class)).setup();
        mains.add(main.get());
        return main;
    }
}
