/*
 * Drives the app's first screens under Robolectric against the test's backend: the splash privacy
 * dialog leading to login, a refused then accepted login with its car download, Main's bottom
 * tabs, and slide-to-unlock from the control tab. Each test builds on AppTestBase helpers such as
 * login, click and waitFor. Tests that need Main keep the activity login returns in mMain for
 * later view lookups.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.renrono.kenide.db.NigleCar;
import com.renrono.kenide.db.NigleCarDao;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.sp.UserSp;
import com.renrono.kenide.standin.car.CarDevice;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.SplashActivity;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.ui.web.UrlActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Privacy consent, login with the data download, Main's tabs, and unlocking from the control home. */
public class StartJobsTest extends AppTestBase {
    /**
     * Set by login in each test that uses it; not shared between tests.
     */
    private MainActivity mMain;

    /** Main asks Environment.isExternalStorageManager() once a car is chosen. */
    @Before
    public void sharedStorage() {
        withSharedStorage();
    }

    @Test
    public void consentOpensLogin() {
        // Clears every stored key, so isAgree starts unset and the splash shows the consent
        // dialog.
        MMKV.defaultMMKV().clearAll();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog is the last dialog the splash showed; its message must be the
        // personal-information tip string.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.show_personal_tip), ((TextView) consent.findViewById(R.id.message)).getText().toString());
        // Confirming stores isAgree as true and moves on to LoginActivity, with the splash
        // finishing itself.
        click(consent.findViewById(R.id.confirm));
        assertTrue(MMKV.defaultMMKV().decodeBool("isAgree", false));
        LoginActivity login = startNext(LoginActivity.class);
        assertTrue(splash.isFinishing());
        click(login.findViewById(R.id.tvPrivacyProtocol));
        // The privacy link opens UrlActivity with the page on the backend's base URL.
        assertEquals(backend.httpUrl() + "/dqek.html", nextIntent(UrlActivity.class).getStringExtra("url"));
    }

    @Test
    public void wrongPasswordIsRefusedRightOneDownloadsTheCars() {
        // An extra "0" on the password makes it wrong; the app answers with a refusal toast and
        // starts no activity.
        submitLogin(OWNER, OWNER_PASSWORD + "0");
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The correct password then logs in and downloads the account's cars into the local store.
        mMain = login(OWNER, OWNER_PASSWORD);
        List<NigleCar> own = NigleCarDao.getInstance().getCars(UserSp.getInstance(mMain).getUserAccount(), 1);
        // The owner has two cars stored under flag 1.
        assertEquals(2, own.size());
        // Reading with a default of true means a missing key fails the check, so login must have
        // written false.
        assertFalse(MMKV.defaultMMKV().decodeBool("login_again", true));
    }

    @Test
    public void tabsSwitchBetweenControlAndGarage() {
        mMain = login(OWNER, OWNER_PASSWORD);
        // The control tab is shown right after login, with the car name visible.
        assertTrue(mMain.findViewById(R.id.car_name).isShown());
        // Tab 1 shows the garage (tv_my_car) and hides the control view; tab 3 brings control
        // back.
        click(mMain.findViewById(R.id.rb_tab_1));
        assertTrue(mMain.findViewById(R.id.tv_my_car).isShown());
        assertFalse(mMain.findViewById(R.id.car_name).isShown());
        click(mMain.findViewById(R.id.rb_tab_3));
        assertTrue(mMain.findViewById(R.id.car_name).isShown());
        assertFalse(mMain.findViewById(R.id.tv_my_car).isShown());
    }

    @Test
    public void slideUnlocksTheCarOverTheCloudAndShowsIt() {
        mMain = login(OWNER, OWNER_PASSWORD);
        online();
        CarDevice car = chooseTopCar(mMain);
        NigleCar current = DataManager.getCurrentCar();
        click(mMain.findViewById(R.id.rb_tab_3));
        // The control tab shows the plate number of the car DataManager holds as current.
        assertEquals(current.getNumber(), ((TextView) mMain.findViewById(R.id.car_number)).getText().toString());

        // car_lock is selected while the car reports locked; the UI may lag the car, hence the
        // wait.
        waitFor("the locked car shown", () -> mMain.findViewById(R.id.car_lock).isSelected());
        slide(mMain.findViewById(R.id.handle));
        // no BLE link: the command goes through the cloud once the user agrees
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // The car's own state changes first; the control view follows once the new status reaches
        // the app.
        waitFor("the car to unlock", () -> !car.isLocked());
        waitFor("the unlocked car shown", () -> !mMain.findViewById(R.id.car_lock).isSelected());
    }
}
