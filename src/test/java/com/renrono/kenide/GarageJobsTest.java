/*
 * Tests the garage tab's card stacks and the screens they lead to: switching cars, adding a car
 * through its form, photo and naming screens, transfer, unbinding, vice keys, beacon and net
 * binding, and an expired session. Each test logs in through garage(), which keeps Main's
 * controller in main so that pause().resume() can make the garage load its cars again. Cards are
 * found by scrolling the stack until the one with the wanted plate is laid out. Tests that need
 * more cars build module and car rows with device() and car() and add them to the backend's tables
 * before login. The assertions read those same objects back or look the rows up again.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renrono.kenide.fragment.garage.BorrowCarFragment;
import com.renrono.kenide.fragment.garage.MyCarFragment;
import com.renrono.kenide.manager.DataManager;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.ui.garage.addCar.AddCarActivity;
import com.renrono.kenide.ui.garage.addCarPhoto.AddCarPhotoActivity;
import com.renrono.kenide.ui.garage.addCarSuccess.AddCarSuccessActivity;
import com.renrono.kenide.ui.garage.beacon.BeaconManageActivity;
import com.renrono.kenide.ui.garage.beacon.BindBeaconActivity;
import com.renrono.kenide.ui.garage.cardetail.CarDetailsActivity;
import com.renrono.kenide.ui.garage.net.BindNetActivity;
import com.renrono.kenide.ui.garage.viceKey.AddVKActivity;
import com.renrono.kenide.ui.slide.cutcar.CutCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

/**
 * The garage jobs, from the garage tab of the main screen, against the backend stand-in.
 * Each test puts the cars it works on into the backend first, so the tests do not depend on each other.
 */
public class GarageJobsTest extends AppTestBase {
    /**
     * Set by each call to garage(), so a second login in one test replaces it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void forgetScreens() {
        // The vice key test calls this again between its two logins, so each login starts after
        // DataManager.logout().
        DataManager.logout();
    }

    @Test
    public void garageListsOwnCarsAndSwitchMakesOneCurrent() {
        RecyclerView stack = garage(OWNER, OWNER_PASSWORD);
        // Built from the backend's cars table, so it includes cars that earlier tests of this
        // class added, since the backend lives for the whole class. A TreeSet makes the comparison
        // ignore order.
        Set<String> expected = new TreeSet<>();
        for (Object o : backend.table("cars")) {
            if ("1001".equals(((JSONObject) o).getString("uid"))) {
                expected.add(((JSONObject) o).getString("number"));
            }
        }
        // licenses() scrolls through every card, so the wait repeats until all cards are laid out
        // and their plates match.
        waitFor("the own cars on the cards", () -> frame() && expected.equals(licenses(stack)));

        View card = showCard(stack, "京B67890");
        click(card.findViewById(R.id.tv_cut));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // Checked straight after the confirm, with no wait, because choosing the car happens on
        // the main looper that click() has already run.
        assertEquals("京B67890", DataManager.getCurrentCar().getNumber());
        // The current car's tv_cut reads 取消 instead of offering a switch.
        waitFor("the card marked current", () -> frame()
                && "取消".contentEquals(((TextView) showCard(stack, "京B67890").findViewById(R.id.tv_cut)).getText()));

        // the switch screen's card of the current car, 当前, asks to give it up
        click(main.get().findViewById(R.id.rl_cut_car));
        CutCarActivity cut = startNext(CutCarActivity.class);
        // A one-slot array so the lambda can hand back the card it found.
        View[] current = new View[1];
        waitFor("the current car's card", () -> frame()
                && (current[0] = viewWithText(cut.findViewById(R.id.car_card_view), "当前")) != null);
        click(current[0]);
        // The question names the current car, read after the click, so it matches the car chosen
        // above.
        waitFor("the question", () -> asked("确定取消当前车辆：" + DataManager.getCurrentCar().getName()));
    }

    @Test
    public void aTouchOnTheTopCardsSwitchAsksToSwitchToItsCar() {
        RecyclerView stack = garage(OWNER, OWNER_PASSWORD);
        // Waits for a card with a name, since a card's text is filled only after the adapter binds
        // it.
        waitFor("the top card", () -> frame() && stack.getChildCount() > 0
                && ((TextView) stack.getChildAt(stack.getChildCount() - 1).findViewById(R.id.tv_name)).length() > 0);
        // the top card is drawn last
        View top = stack.getChildAt(stack.getChildCount() - 1);
        View cut = top.findViewById(R.id.tv_cut);
        int[] at = new int[2];
        cut.getLocationInWindow(at);
        // Touches the centre of tv_cut through the root view in window coordinates, so the stack's
        // own touch handling decides which card receives it, unlike performClick.
        touch(cut.getRootView(), at[0] + cut.getWidth() / 2f, at[1] + cut.getHeight() / 2f);
        waitFor("the question", () -> asked("确定切换为：" + ((TextView) top.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void addingACarStoresItAndShowsItInTheGarage() throws IOException {
        // A module with no owner; the add flow has to bind it to user 1001, which ownerId shows
        // below.
        JSONObject device = device("KD2023000099", null, "860000000000099");
        backend.table("devices").add(device);
        RecyclerView stack = garage(OWNER, OWNER_PASSWORD);
        click(main.get().findViewById(R.id.rl_more));

        AddCarActivity add = startNext(AddCarActivity.class);
        type(add, R.id.et_license, "京C24680");
        type(add, R.id.et_serial, "KD2023000099");
        type(add, R.id.et_frame, "LSVAA4187M2000099");
        click(add.findViewById(R.id.ac_next));
        assertTrue(nothingStarted());  // the engine number and the date are still empty
        type(add, R.id.et_engine, "E000099");
        // Confirming the date dialog as it opens is enough to fill the date, after which ac_next
        // may move on.
        click(add.findViewById(R.id.ac_date));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.ac_next));

        AddCarPhotoActivity photo = startNext(AddCarPhotoActivity.class);
        // Granted before the tap, so the screen can start the camera request; answer() then takes
        // it as the next request for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(photo.findViewById(R.id.ac_photo));
        // The capture is answered first, then the crop request that follows it; answer() fails if
        // they come in another order.
        answer(photo, MediaStore.ACTION_IMAGE_CAPTURE);
        answer(photo, "com.android.camera.action.CROP");

        AddCarSuccessActivity success = startNext(AddCarSuccessActivity.class);
        type(success, R.id.et_car_name, "我的新车");
        click(success.findViewById(R.id.as_confrim));
        waitFor("the added dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && viewWithText(d.getWindow().getDecorView(), "添加成功") != null;
        });
        // The row is found by module serial. Its uid, plate, name and a .jpg file id show that the
        // input of every screen reached the backend.
        JSONObject car = row("cars", "deviceNumber", "KD2023000099");
        assertEquals("1001", car.getString("uid"));
        assertEquals("京C24680", car.getString("number"));
        assertEquals("我的新车", car.getString("name"));
        assertTrue(car.getString("fid").endsWith(".jpg"));
        // device is the same object that was put in the table, so the backend's change shows on
        // it.
        assertEquals("1001", device.getString("ownerId"));

        // The garage is expected to load its cars again on resume; the new card appears only after
        // that.
        main.pause().resume();
        waitFor("the new car in the garage", () -> frame() && showCard(stack, "京C24680") != null);
    }

    @Test
    public void transferAndUnbindChangeTheBackendsCars() {
        backend.table("devices").add(device("KD2023000097", "1001", "860000000000097"));
        JSONObject transferred = car("KD2023000097", "京D97097");
        backend.table("cars").add(transferred);
        backend.table("devices").add(device("KD2023000098", "1001", "860000000000098"));
        JSONObject unbound = car("KD2023000098", "京D98098");
        backend.table("cars").add(unbound);
        RecyclerView stack = garage(OWNER, OWNER_PASSWORD);

        CarDetailsActivity details = openDetails(stack, "京D97097");
        // Menu entry 1 transfers the car, and its input dialog takes the receiving account.
        menu(details, 1);
        DialogFragment input = dialogFragment(details);
        ((EditText) find(input.getView(), EditText.class)).setText(BORROWER);
        click(viewWithText(input.getView(), "确定"));
        waitFor("the transfer", details::isFinishing);
        // Transferred to BORROWER, the car and its module now carry that user's id, 1002.
        assertEquals("1002", transferred.getString("uid"));
        assertEquals("1002", row("devices", "devSn", "KD2023000097").getString("ownerId"));

        // Resumed so the garage reloads after the transfer before the next card is looked up.
        main.pause().resume();
        details = openDetails(stack, "京D98098");
        // Entry 2 unbinds the car after a confirm dialog.
        menu(details, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor("the unbinding", details::isFinishing);
        // contains() compares the JSONObjects with equals, so the row must be gone from the table.
        assertFalse(backend.table("cars").contains(unbound));
        // The module stays in devices but loses its owner.
        assertNull(row("devices", "devSn", "KD2023000098").getString("ownerId"));
    }

    @Test
    public void unbindingACarWhoseModuleIsGoneSaysSo() {
        // A car row only, with no devices row for KD2023000093, so the backend has no module to
        // unbind.
        backend.table("cars").add(car("KD2023000093", "京D93093"));
        CarDetailsActivity details = openDetails(garage(OWNER, OWNER_PASSWORD), "京D93093");
        menu(details, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor("the module's refusal", () -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the details screen stays open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void aCarTheBackendRefusesLeavesConfirmUsable() {
        backend.table("devices").add(device("KD2023000094", "1001", "860000000000094"));
        backend.table("cars").add(car("KD2023000094", "京D94094"));
        garage(OWNER, OWNER_PASSWORD);
        // Goes straight to the naming screen with only a deviceNumber in its JSON, skipping the
        // form and the photo. The car row added above already uses this module.
        AddCarSuccessActivity.forward(main.get(), "{\"deviceNumber\":\"KD2023000094\"}");
        AddCarSuccessActivity success = startNext(AddCarSuccessActivity.class);
        type(success, R.id.et_car_name, "又一辆车");
        click(success.findViewById(R.id.as_confrim));
        waitFor("the refusal", () -> "该设备已绑定车辆".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the confirm button must be enabled again, so the user can retry.
        assertTrue(success.findViewById(R.id.as_confrim).isEnabled());
    }

    @Test
    public void aCarOpenedAfterTheSessionRanOutAsksToLogInAgain() {
        withSharedStorage();
        RecyclerView stack = garage(OWNER, OWNER_PASSWORD);
        // Tokens issued so far stop being accepted, so the next request the details screen makes
        // fails on the session.
        backend.expireTokens();
        openDetails(stack, "京B67890");
        // Passes once LoginActivity is started within waitFor's 15 seconds; the intent is not
        // checked further.
        nextIntent(LoginActivity.class);
    }

    @Test
    public void grantingAViceKeyPutsTheCarInTheBorrowersList() throws Exception {
        backend.table("devices").add(device("KD2023000096", "1001", "860000000000096"));
        backend.table("cars").add(car("KD2023000096", "京D96096"));
        CarDetailsActivity details = openDetails(garage(OWNER, OWNER_PASSWORD), "京D96096");
        click(details.findViewById(R.id.car_tv_add));

        AddVKActivity grant = startNext(AddVKActivity.class);
        type(grant, R.id.et_username, BORROWER);
        click(grant.findViewById(R.id.vk_activate));
        waitFor("the key granted", grant::isFinishing);

        // Takes the owner's Main out of mains and removes its singleton tab fragments, so the
        // borrower's login builds new ones.
        leave(mains.remove(0));
        forgetScreens();
        garage(BORROWER, BORROWER_PASSWORD);
        // The borrowed cars' stack lives in BorrowCarFragment, which borrowedStack() finds.
        click(main.get().findViewById(R.id.ll_borrow_car));
        // borrowedStack() is looked up again in every round, because the fragment's view may
        // appear only after a few frames.
        waitFor("the borrowed car", () -> frame() && borrowedStack() != null && showCard(borrowedStack(), "京D96096") != null);
    }

    @Test
    public void bindingABeaconAndANetModuleStoresThem() {
        // The module starts with an empty beacons array, so a single entry after binding is the
        // new beacon.
        JSONObject device = device("KD2023000095", "1001", "000000000000000");
        backend.table("devices").add(device);
        backend.table("cars").add(car("KD2023000095", "京D95095"));
        CarDetailsActivity details = openDetails(garage(OWNER, OWNER_PASSWORD), "京D95095");

        // Entry 4 opens beacon management; entry 5 below opens the net module binding.
        menu(details, 4);
        BeaconManageActivity beacons = startNext(BeaconManageActivity.class);
        click(beacons.findViewById(R.id.tv_add));
        BindBeaconActivity bindBeacon = startNext(BindBeaconActivity.class);
        type(bindBeacon, R.id.et_beacon1, "AA:BB:CC:DD:EE:95");
        click(bindBeacon.findViewById(R.id.bt_save));
        waitFor("the beacon bound", bindBeacon::isFinishing);
        // The backend writes into the same device object, so its beacons array can be read from it
        // directly.
        JSONArray bound = device.getJSONArray("beacons");
        assertEquals(1, bound.size());
        assertEquals("AA:BB:CC:DD:EE:95", bound.getJSONObject(0).getString("bluetoothMac"));

        menu(details, 5);
        BindNetActivity bindNet = startNext(BindNetActivity.class);
        type(bindNet, R.id.et_net, "860000000000095");
        click(bindNet.findViewById(R.id.bt_save));
        waitFor("the net module bound", bindNet::isFinishing);
        assertEquals("860000000000095", device.getString("devNetCode"));
    }

    // ---------------- helpers ----------------

    /** Logs in and opens the garage tab; the own cars' card stack. */
    private RecyclerView garage(String account, String password) {
        // Kept in the field for the later pause().resume() calls and for borrowedStack().
        main = loginController(account, password);
        click(main.get().findViewById(R.id.rb_tab_1));
        // One frame so the tab's fragment has a view before its stack is looked up.
        frame();
        // Reads the tab fragment through its static getInstance() rather than through Main's
        // fragment manager.
        return MyCarFragment.getInstance().getView().findViewById(R.id.car_list);
    }

    /** The borrowed cars' card stack of the garage shown. */
    private RecyclerView borrowedStack() {
        // Returns null until the borrowed tab has built its fragment's view.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BorrowCarFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.car_list);
            }
        }
        return null;
    }

    /** The dialog shown last asks this. */
    private static boolean asked(String question) {
        Dialog d = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown yet or the last one is closed.
        return d != null && d.isShowing() && viewWithText(d.getWindow().getDecorView(), question) != null;
    }

    private static boolean nothingStarted() {
        frame();
        // peek leaves the start in the queue, so a later startNext() can still take it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** Swipes the stack to the card with the plate; null when no card has it. */
    private static View showCard(RecyclerView stack, String license) {
        for (int i = 0; i < stack.getAdapter().getItemCount(); i++) {
            // The stack keeps only some cards attached, so it scrolls to each position and runs a
            // frame. findViewByPosition returns null for a card that is not laid out, and such a
            // card is skipped. With three cars it tries positions 0, 1 and 2 and returns the first
            // one with the plate.
            stack.scrollToPosition(i);
            frame();
            View card = stack.getLayoutManager().findViewByPosition(i);
            if (card != null && license.contentEquals(((TextView) card.findViewById(R.id.tv_license)).getText())) {
                return card;
            }
        }
        return null;
    }

    private static CarDetailsActivity openDetails(RecyclerView stack, String license) {
        View[] card = new View[1];
        waitFor("the card of " + license, () -> frame() && (card[0] = showCard(stack, license)) != null);
        // Tapping the card's picture, iv_img, opens the car details.
        click(card[0].findViewById(R.id.iv_img));
        CarDetailsActivity details = startNext(CarDetailsActivity.class);
        frame();
        return details;
    }

    /** Opens the car details' menu and taps the entry. */
    private static void menu(CarDetailsActivity details, int position) {
        click(details.findViewById(R.id.car_rl_more));
        DialogFragment dialog = dialogFragment(details);
        // The list is found once, then the wait lets its adapter fill to more than position
        // entries; entry 5, for example, needs at least 6.
        ListView items = (ListView) find(dialog.getView(), ListView.class);
        waitFor("menu entry " + position, () -> frame() && items.getAdapter().getCount() > position);
        // getChildAt counts the rows laid out, so this view is the entry at that index only while
        // every entry up to it is on screen.
        items.performItemClick(items.getChildAt(position), position, position);
        frame();
    }

    private static DialogFragment dialogFragment(FragmentActivity activity) {
        DialogFragment[] dialog = new DialogFragment[1];
        // The menu is the DialogFragment tagged circleDialog, and it counts only once its view
        // exists.
        waitFor("the dialog", () -> frame()
                && (dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog")) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    /** Answers the camera or crop request the screen made last by writing a picture to its output. */
    private static void answer(Activity activity, String action) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        // The screen's next request for a result; if there is none, the assertion fails with the
        // action as its message.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull(action, request);
        assertEquals(action, request.intent.getAction());
        // The request's EXTRA_OUTPUT Uri names the file to write, and its path is used as a plain
        // file path.
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        // Creates the directories of the output path if they do not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            // Writes four fixed bytes as the picture. The screen gets only RESULT_OK with an empty
            // Intent, so it has to read its own output file.
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        frame();
    }

    private static Set<String> licenses(RecyclerView stack) {
        Set<String> found = new TreeSet<>();
        // Walks the stack as showCard() does, but collects every plate laid out instead of
        // stopping at one.
        for (int i = 0; i < stack.getAdapter().getItemCount(); i++) {
            stack.scrollToPosition(i);
            frame();
            View card = stack.getLayoutManager().findViewByPosition(i);
            if (card != null) {
                found.add(((TextView) card.findViewById(R.id.tv_license)).getText().toString());
            }
        }
        return found;
    }

    /** A car module; ownerId null for one that no one has bound yet. */
    private static JSONObject device(String devSn, String ownerId, String netCode) {
        // The true argument gives fastjson an ordered map, so the keys keep the order they are put
        // in.
        JSONObject d = new JSONObject(true);
        d.put("devSn", devSn);
        d.put("devNetCode", netCode);
        d.put("devCode", devSn);
        // The identifiers derive from the serial: KD2023000099 gives IMEI 862023000099, MAC
        // AA:BB:CC:DD:EF:99 and, below, IMSI 460010000000099.
        d.put("IMEI", "86" + devSn.substring(2));
        d.put("mac", "AA:BB:CC:DD:EF:" + devSn.substring(devSn.length() - 2));
        d.put("authKey", "N4Yp25y+qw5Yb3ngDvFyLF==");
        d.put("authIndex", 1);
        d.put("devSupport", 2097151);
        d.put("power", 7);
        d.put("uuid", 1);
        d.put("brand", "大众");
        d.put("series", "朗逸");
        d.put("model", "2021款 1.5L 自动舒适版");
        // For an unbound module the key is left out rather than set to null, so
        // getString("ownerId") reads null, as the unbind assertion expects.
        if (ownerId != null) {
            d.put("ownerId", ownerId);
        }
        d.put("bindTime", "2025-03-02 08:00:00");
        d.put("activeTime", "2025-03-02 08:00:00");
        d.put("expireTime", "2027-03-02 08:00:00");
        d.put("devImsi", "4600100000" + devSn.substring(devSn.length() - 5));
        d.put("beacons", new JSONArray());
        return d;
    }

    /** A car of the owner (user 1001) on the module, under the next free id. */
    private static JSONObject car(String devSn, String number) {
        // The new id is one above the largest in cars, and ids are stored as strings: rows 1 to 3
        // give "4". The name takes the plate's last three characters, so 京D97097 becomes 车097.
        long id = 0;
        for (Object o : backend.table("cars")) {
            id = Math.max(id, Long.parseLong(((JSONObject) o).getString("id")));
        }
        JSONObject c = new JSONObject(true);
        c.put("id", String.valueOf(id + 1));
        c.put("uid", "1001");
        c.put("deviceNumber", devSn);
        c.put("number", number);
        c.put("name", "车" + number.substring(number.length() - 3));
        c.put("fid", "");
        c.put("addtime", "2025-03-02 08:00:00");
        return c;
    }
}
