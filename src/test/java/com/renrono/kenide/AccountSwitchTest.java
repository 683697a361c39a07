package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrono.kenide.standin.car.CarDevice;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.ui.our.setting.SettingActivity;
import com.renrono.kenide.ui.our.setting.SosActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One phone, two accounts: what the first leaves on logout is not the next one's. A class of its own, so the
 * first login is the first of its JVM.
 */
public class AccountSwitchTest extends AppTestBase {

    @Test
    public void logoutLeavesNothingOfTheAccountToTheNext() {
        withSharedStorage();
        // 王芳 chooses her car in the garage, keeps an SOS contact and logs out through 设置
        MainActivity first = login(RENEWER, RENEWER_PASSWORD);
        CarDevice hers = chooseTopCar(first);
        waitFor("her car bound in the SDK", () -> hers.devNetCode.equals(MMKV.defaultMMKV().decodeString("devNetCode", "")));
        click(first.findViewById(R.id.rb_tab_5));
        click(first.findViewById(R.id.rl_setting));
        SettingActivity setting = startNext(SettingActivity.class);
        click(setting.findViewById(R.id.sos_setting_rl));
        SosActivity sos = startNext(SosActivity.class);
        type(sos, R.id.et_name, "王军");
        type(sos, R.id.et_phone, "13900000008");
        click(sos.findViewById(R.id.tv_title_right));
        waitFor("the contact saved", sos::isFinishing);
        logOut(setting);

        // 张伟 logs in: the garage lists his cars, the one he chooses unlocks, hers stays locked
        MainActivity main = login(OWNER, OWNER_PASSWORD);
        online();
        CarDevice car = chooseTopCar(main);
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.car_list)).getAdapter().getItemCount());
        assertEquals("1001", row("cars", "deviceNumber", car.devSn).getString("uid"));
        click(main.findViewById(R.id.rb_tab_3));
        waitFor("his locked car shown", () -> main.findViewById(R.id.car_lock).isSelected());
        slide(main.findViewById(R.id.handle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor("his car to unlock", () -> !car.isLocked());
        assertTrue(hers.isLocked());

        // the SOS button has no contact of his: it opens the SOS screen, empty
        click(main.findViewById(R.id.car_sos));
        SosActivity his = startNext(SosActivity.class);
        assertEquals("", ((TextView) his.findViewById(R.id.et_phone)).getText().toString());
        his.finish();

        // he logs out; 王芳 logs in again: the control home reaches her car, still current, and unlocks it
        click(main.findViewById(R.id.rb_tab_5));
        click(main.findViewById(R.id.rl_setting));
        logOut(startNext(SettingActivity.class));
        MainActivity again = login(RENEWER, RENEWER_PASSWORD);
        click(again.findViewById(R.id.rb_tab_3));
        waitFor("her car online", () -> "远程在线".equals(((TextView) again.findViewById(R.id.mqtt_show)).getText().toString()));
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("绑定设备同步车辆"));
        slide(again.findViewById(R.id.handle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor("her car to unlock", () -> !hers.isLocked());
    }

    /** 退出登录, confirmed: the login screen opens and clears the task. */
    private static void logOut(SettingActivity setting) {
        click(setting.findViewById(R.id.exit_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        startNext(LoginActivity.class);
        leave(mains.remove(0));
    }
}
