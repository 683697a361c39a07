/*
 * Drives screens reached from the control home through the real UI against the backend and the car
 * modules that AppTestBase starts: the air conditioner, the BLE range, the messages and the car
 * details' NFC binding. Each test then checks the screen together with the backend's rows or a
 * module's own state. The car tests make KD2023000001 current and wait for its odometer to show
 * before tapping. The range tests clear the MMKV copy of bluetoothDistance so the screen has to
 * ask the backend. One range test runs under a German locale to check the decimal separator that
 * gets stored.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixreno.entity.HartDataUtil;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.control.EffectiveRangeActivity;
import com.renrono.kenide.ui.control.airconditioner.AirConditionerActivity;
import com.renrono.kenide.ui.control.inform.InformActivity;
import com.renrono.kenide.ui.control.inform.InformDetailActivity;
import com.renrono.kenide.ui.garage.cardetail.CarDetailsActivity;
import com.renrono.kenide.view.CircleSeekBar;
import com.renrono.kenide.view.RangeSeekBar.RangeSeekBar;
import com.renrono.kenide.view.TipDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.Locale;

/** The side menu's air conditioner, BLE range, message and vice key screens against the stand-ins. */
public class ControlJobsTest extends AppTestBase {

    /** MainActivity's log setup asks for external storage. */
    @Before
    public void sharedStorage() {
        // Runs before every test, because Robolectric's reset between tests drops the directory
        // and every test here builds a MainActivity through login().
        withSharedStorage();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A shortcut for the tables looked up by their id column, users and messages here.
     */
    private static JSONObject row(String table, String id) {
        return row(table, "id", id);
    }

    private AirConditionerActivity openAirConditioner() {
        MainActivity main = login(OWNER, OWNER_PASSWORD);
        online();
        chooseCar("KD2023000001");
        // The odometer shows 12345km only once the module's status has reached the control home,
        // and the tests read that status on the screens they open.
        waitFor("the car's status on the control home", () -> text(main.getWindow().getDecorView(), R.id.car_odo).equals("12345km"));
        click(main.findViewById(R.id.rl_hot_car));
        return startNext(AirConditionerActivity.class);
    }

    /** The ring runs clockwise over 300° from 120°, for 16..30 ℃. */
    private static void dragTheRingTo26(AirConditionerActivity ac) {
        CircleSeekBar ring = ac.findViewById(R.id.seekbar_tem);
        // Maps 16..30 ℃ linearly onto 300°, starting at 120°. For 26 ℃ that is 120 + 300 × 10 / 14
        // ≈ 334.3°, and the touch lands 50 px from the ring's centre in that direction. Android's
        // y axis grows downward, so the angle turns clockwise.
        double angle = Math.toRadians(120 + 300.0 * (26 - 16) / (30 - 16));
        touch(ring, (float) (ring.getWidth() / 2f + 50 * Math.cos(angle)), (float) (ring.getHeight() / 2f + 50 * Math.sin(angle)));
    }

    private EffectiveRangeActivity openRange(MainActivity main) {
        chooseCar("KD2023000001");
        // the screen keeps a local copy of the backend's answer: none yet
        MMKV.defaultMMKV().removeValueForKey("bluetoothDistance");
        click(main.findViewById(R.id.rl_range));
        return startNext(EffectiveRangeActivity.class);
    }

    @Test
    public void raisingTheTemperatureSendsTheCommandAndShowsTheCarsAnswer() {
        AirConditionerActivity ac = openAirConditioner();
        // The screen starts from the temperature the car reports, 24 ℃ here, so the 26 ℃ below can
        // only come from the car's answer.
        assertTrue(text(ac.getWindow().getDecorView(), R.id.tv_detail).startsWith("目前温度24℃"));

        dragTheRingTo26(ac);
        // no BLE link: the command goes over the cloud once the user confirms
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        waitFor("the car's answer", () -> text(ac.getWindow().getDecorView(), R.id.tv_detail).startsWith("目前温度26℃"));
        // Reads the module itself, unpacking its heartbeat with the app's HartDataUtil, so the
        // command must have reached the car and not only changed the screen.
        assertEquals(26, HartDataUtil.unPackageVehStatus(cars.get("KD2023000001").heartbeat()).getTem());
        assertEquals("26℃", text(ac.getWindow().getDecorView(), R.id.tv_tem));
    }

    @Test
    public void aCancelledDragLeavesTheStatusFollowingTheCar() {
        AirConditionerActivity ac = openAirConditioner();
        // The A/C state before the cancelled drag; the power toggle below has to turn it to the
        // opposite state.
        String before = text(ac.getWindow().getDecorView(), R.id.tv_status);
        dragTheRingTo26(ac);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));

        click(ac.findViewById(R.id.iv_open));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // Whatever the state was, the status must show the opposite one after the car answers.
        // This shows that the cancelled drag did not freeze the status text.
        String expected = before.equals("空调（已开）") ? "空调（已关）" : "空调（已开）";
        waitFor("the A/C's new state", () -> text(ac.getWindow().getDecorView(), R.id.tv_status).equals(expected));
    }

    @Test
    public void aRangeSavedUnderACommaLocaleIsStoredWithAPoint() {
        // Saved so that finally can restore it, since the other tests of this class share the JVM.
        Locale given = Locale.getDefault();
        // The German locale formats decimals with a comma, e.g. 3,6, but the backend must still
        // receive 3.6.
        Locale.setDefault(Locale.GERMANY);
        try {
            EffectiveRangeActivity range = openRange(login(OWNER, OWNER_PASSWORD));
            RangeSeekBar bar = range.findViewById(R.id.seekbar);
            // The default of -1 means that no answer from the backend has been stored yet.
            waitFor("the backend's distance", () -> MMKV.defaultMMKV().decodeDouble("bluetoothDistance", -1) != -1);
            // A tap at 60 % of the bar's width moves the thumb away from the loaded value.
            touch(bar, bar.getWidth() * 0.6f, bar.getHeight() / 2f);
            click(range.findViewById(R.id.tv_save));
            waitFor("the saved toast", () -> "保存成功，下次使用时生效".equals(ShadowToast.getTextOfLatestToast()));
            // Digits, a point and one digit: "3.6" passes and "3,6" fails.
            assertTrue(row("users", "1001").getString("bluetoothDistance").matches("\\d+\\.\\d"));
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void aSavedRangeComesBackFromTheBackendOnTheNextOpen() throws InterruptedException {
        MainActivity main = login(OWNER, OWNER_PASSWORD);
        EffectiveRangeActivity range = openRange(main);
        RangeSeekBar bar = range.findViewById(R.id.seekbar);
        // The backend holds 3.0 for this owner, and the thumb has to start there.
        waitFor("the backend's distance", () -> MMKV.defaultMMKV().decodeDouble("bluetoothDistance", -1) == 3.0);
        assertEquals(3f, bar.getLeftSeekBar().getProgress(), 0f);

        touch(bar, bar.getWidth() * 0.6f, bar.getHeight() / 2f);
        // Formats the thumb's value with one decimal, as it is expected to be stored, so it can be
        // compared with the backend's string. This test keeps the default locale.
        String chosen = new DecimalFormat("#0.0").format(bar.getLeftSeekBar().getProgress());
        // The tap has to move the thumb; otherwise the reopen below could pass on the old value.
        assertNotEquals("3.0", chosen);
        click(range.findViewById(R.id.tv_save));
        waitFor("the backend to store it", () -> chosen.equals(row("users", "1001").getString("bluetoothDistance")));
        click(range.findViewById(R.id.rl_return));
        assertTrue(range.isFinishing());

        // the next open, without the local copy, reads it from the backend
        MMKV.defaultMMKV().removeValueForKey("bluetoothDistance");
        Thread.sleep(600); // the control screen takes taps on one view 500 ms apart (UiUtils.isNormalClick)
        click(main.findViewById(R.id.rl_range));
        EffectiveRangeActivity again = startNext(EffectiveRangeActivity.class);
        RangeSeekBar bar2 = again.findViewById(R.id.seekbar);
        // The local copy was removed above, so this value can only come back from the backend.
        waitFor("the saved distance", () -> bar2.getLeftSeekBar().getProgress() == Float.parseFloat(chosen));
    }

    @Test
    public void readingAllClearsTheUnreadMarksAndDeletingOneRemovesIt() {
        MainActivity main = login(OWNER, OWNER_PASSWORD);
        click(main.findViewById(R.id.rl_message));
        InformActivity inform = startNext(InformActivity.class);
        RecyclerView list = inform.findViewById(R.id.recyclerView);
        // the first tab holds the warnings: the seed's key message, unread
        waitFor("the warnings", () -> list.getChildCount() == 1);
        // The first tab lists the seed's key message, and its v_read dot is visible while the
        // message is unread.
        assertEquals("钥匙授权", text(list.getChildAt(0), R.id.message_title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.v_read).getVisibility());

        // The first item of the menu that opens here marks the shown category as read.
        click(inform.findViewById(R.id.rl_more));
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        click(items.getChildAt(0));
        waitFor("the mark to go", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.v_read).getVisibility() == View.GONE);
        // readTime on the backend row shows that the read reached the server and not only the
        // list.
        assertNotNull(row("messages", "1").getString("readTime"));
        // only the shown category is read
        assertNull(row("messages", "3").getString("readTime"));

        // The second tab holds message 3, which the step above left unread.
        click(inform.findViewById(R.id.ll_physical));
        waitFor("the checks", () -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.message_title).equals("服务到期提醒"));
        click(list.getChildAt(0));
        InformDetailActivity detail = startNext(InformDetailActivity.class);
        assertEquals("服务到期提醒", text(detail.getWindow().getDecorView(), R.id.message_title));
        click(detail.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor("the screen to close", detail::isFinishing);
        // Deleting removes message 3's row only; message 1 of the other tab stays.
        assertNull(row("messages", "3"));
        assertNotNull(row("messages", "1"));
    }

    @Test
    public void aSeedMessageShowsItsBeijingTime() {
        MainActivity main = login(OWNER, OWNER_PASSWORD);
        click(main.findViewById(R.id.rl_message));
        InformActivity inform = startNext(InformActivity.class);
        RecyclerView list = inform.findViewById(R.id.recyclerView);
        waitFor("the warnings", () -> list.getChildCount() == 1);
        // the seed's times are Beijing time: message 1 came at 2025-12-30 10:00:00
        assertEquals("2025-12-30 10:00", text(list.getChildAt(0), R.id.message_time));
        click(list.getChildAt(0));
        InformDetailActivity detail = startNext(InformDetailActivity.class);
        // The detail screen shows the same time in the same format as the list row.
        assertEquals("2025-12-30 10:00", text(detail.getWindow().getDecorView(), R.id.message_time));
    }

    @Test
    public void aCardPresentedAfterBindingNfcShowsTheRegisteredDialog() {
        MainActivity main = login(OWNER, OWNER_PASSWORD);
        online();
        chooseCar("KD2023000001");
        waitFor("the car's status on the control home", () -> text(main.getWindow().getDecorView(), R.id.car_odo).equals("12345km"));
        click(main.findViewById(R.id.rl_vk));
        CarDetailsActivity details = startNext(CarDetailsActivity.class);
        click(details.findViewById(R.id.car_rl_more));
        // A one-slot array, because the lambda below cannot assign a local variable.
        ListView[] items = new ListView[1];
        waitFor("the menu", () -> {
            DialogFragment menu = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("circleDialog");
            // frame() always returns true, so it only lets the dialog lay out before the rest of
            // the condition is tested.
            return frame() && menu != null && menu.getView() != null
                    && (items[0] = find(menu.getView(), ListView.class)).getAdapter().getCount() > 3;
        });
        items[0].performItemClick(items[0].getChildAt(3), 3, 3); // 绑定NFC
        // no BLE link: the command goes over the cloud once the user confirms
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor("the car's answer", () -> "NFC写寄存器成功".equals(ShadowToast.getTextOfLatestToast()));

        // presentCard() must succeed on the module whose NFC register was just written. The dialog
        // below is the app's reaction to what the module reports.
        assertTrue(cars.get("KD2023000001").presentCard());
        waitFor("the registered dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof TipDialog && d.isShowing() && text(d.getWindow().getDecorView(), R.id.tip_tv).equals("NFC写寄存器结果成功");
        });
    }
}
