/*
 * Robolectric tests for the Our tab's jobs: changing the password, saving an SOS contact, setting
 * and leaving the password safety lock, starting a renewal order, and mailing feedback with zipped
 * logs. Each test logs in through ourTab, opens a screen from the tab or from its settings, acts
 * on it, then checks the backend rows that user and row return. menu polls the tab's grid until an
 * entry with the given label is bound. pad taps the keys of the latest dialog's password pad. The
 * feedback test starts MailServer first and makes the JVM trust its certificate with
 * trustGreenMail before the app sends mail. It stops the server in a finally block.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.renrono.kenide.db.NigleUserLockDao;
import com.renrono.kenide.fragment.our.OurFragment;
import com.renrono.kenide.log.HttpLogUploadUtils;
import com.renrono.kenide.log.ThreadLogUtils;
import com.renrono.kenide.ui.MainActivity;
import com.renrono.kenide.ui.account.LoginActivity;
import com.renrono.kenide.ui.me.SafetyLockActivity;
import com.renrono.kenide.ui.our.setting.ChangePasswordActivity;
import com.renrono.kenide.ui.our.setting.FeedBackActivity;
import com.renrono.kenide.ui.our.setting.SettingActivity;
import com.renrono.kenide.ui.our.setting.SosActivity;
import com.renrono.kenide.ui.our.vip.PayVipActivity;
import com.renrono.kenide.view.SwitchButton;
import com.tencent.mmkv.MMKV;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Jobs of the Our tab, settings, safety lock, renewal and feedback mail. The JVM's own TLS
 * (not Conscrypt) takes the feedback mail to GreenMail's SMTPS server.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OurJobsTest extends AppTestBase {
    /** Logs in and shows the Our tab ("我的"); returns its root view. */
    private View ourTab(String account, String password) {
        MainActivity main = login(account, password);
        click(main.findViewById(R.id.rb_tab_5));
        // The tab's fragment is tagged with the string form of its radio button's id.
        Fragment our = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_5));
        assertTrue(our instanceof OurFragment);
        return our.getView();
    }

    /** Taps the Our tab's menu entry with this name once serviceIndex has filled the grid. */
    private static void menu(View our, String name) {
        RecyclerView recycler = our.findViewById(R.id.recycler);
        // A one-slot array carries the found row out of the lambda, since lambdas can only capture
        // effectively final locals.
        View[] item = new View[1];
        waitFor("menu entry " + name, () -> {
            // Each poll measures the list at exactly 1080 px wide and at most 1920 px tall, then
            // lays it out, so rows bound since the last poll become children to search.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            for (int i = 0; i < recycler.getChildCount(); i++) {
                TextView label = recycler.getChildAt(i).findViewById(R.id.tv_name);
                if (name.contentEquals(label.getText())) {
                    item[0] = recycler.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // If the wait returns, item[0] holds the matching row.
        click(item[0]);
    }

    private static SettingActivity setting(View our) {
        click(our.findViewById(R.id.rl_setting));
        return startNext(SettingActivity.class);
    }

    private static JSONObject user(String mobile) {
        JSONObject user = row("users", "mobile", mobile);
        // A missing user fails the test at once, with its mobile number, instead of causing a null
        // dereference later.
        if (user == null) throw new AssertionError("no user " + mobile);
        return user;
    }

    /** Types digits (or "<" for the delete key) on the password pad of the dialog shown last. */
    private static void pad(String keys) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : keys.toCharArray()) {
            // The delete key is found by its label.
            click(viewWithText(root, c == '<' ? "⌫" : String.valueOf(c)));
        }
    }

    @Test
    public void changedPasswordLogsInAndOldOneNoLonger() {
        View our = ourTab(OWNER, OWNER_PASSWORD);
        // the owner's trips in the seed: 12.6 km and 5.4 km
        waitFor("the driven kilometres", () -> "18".contentEquals(((TextView) our.findViewById(R.id.me_km)).getText()));
        SettingActivity setting = setting(our);
        click(setting.findViewById(R.id.change_password_rl));
        ChangePasswordActivity change = startNext(ChangePasswordActivity.class);
        type(change, R.id.etOldPassword, OWNER_PASSWORD);
        type(change, R.id.etPassword, "kenide321");
        type(change, R.id.etSurePassword, "kenide321");
        click(change.findViewById(R.id.btnSureModify));
        // A successful change sends the user back to the login screen, and the backend then holds
        // the new password.
        startNext(LoginActivity.class);
        assertEquals("kenide321", user(OWNER).getString("password"));
        // The first main screen from the login is taken out of mains and left, before logging in
        // again.
        leave(mains.remove(0));

        // The old password is refused: the error toast shows and the login screen stays open.
        LoginActivity login = submitLogin(OWNER, OWNER_PASSWORD);
        waitFor("the old password refused", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        login(OWNER, "kenide321");
    }

    @Test
    public void sosContactSavedComesBack() throws InterruptedException {
        SettingActivity setting = setting(ourTab(BORROWER, BORROWER_PASSWORD));
        click(setting.findViewById(R.id.sos_setting_rl));
        SosActivity sos = startNext(SosActivity.class);
        type(sos, R.id.et_name, "王强");
        type(sos, R.id.et_phone, "13900000009");
        click(sos.findViewById(R.id.tv_title_right));
        // The SOS screen finishing marks the save as done; the backend row is checked only after
        // it.
        waitFor("the contact saved", sos::isFinishing);
        assertEquals("13900000009", user(BORROWER).getJSONObject("urgent").getString("mobile"));

        // on a phone without the cached copy the contact comes from the backend
        MMKV.defaultMMKV().removeValueForKey("urgent_name");
        MMKV.defaultMMKV().removeValueForKey("urgent_mobile");
        Thread.sleep(600); // the settings rows take taps 500 ms apart (UiUtils.isNormalClick)
        click(setting.findViewById(R.id.sos_setting_rl));
        SosActivity again = startNext(SosActivity.class);
        waitFor("the contact read back", () -> "13900000009".contentEquals(((TextView) again.findViewById(R.id.et_phone)).getText()));
        assertEquals("王强", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void passwordSafetyLockRefusesWrongPassword() {
        menu(ourTab(BORROWER, BORROWER_PASSWORD), "安全锁");
        SafetyLockActivity lock = startNext(SafetyLockActivity.class);
        // The user's id keys the lock row in the local NigleUserLockDao store.
        String uid = user(BORROWER).getString("id");
        // the emulator has no fingerprint hardware: the fingerprint switch stays off
        assertFalse(lock.findViewById(R.id.sb_face).isEnabled());

        SwitchButton password = lock.findViewById(R.id.sb_password);
        // Switching the password lock on takes the six digits twice.
        click(password);
        pad("246810");
        pad("246810");
        // Type 4 stands for the password lock in the backend row and, below, in the local store.
        waitFor("the password lock stored", () -> "4".equals(user(BORROWER).getString("type")));
        assertEquals("246810", user(BORROWER).getString("screen"));
        assertEquals(4, NigleUserLockDao.getInstance().getUserLock(uid).getType());

        // leaving the password lock asks for its password
        SwitchButton slide = lock.findViewById(R.id.sb_slide);
        // The current dialog is remembered, so a newly shown dialog can be told apart from it.
        Dialog ask = ShadowDialog.getLatestDialog();
        click(slide);
        waitFor("the password asked", () -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        // A wrong password leaves the dialog open and keeps type 4 locally and in the backend.
        pad("135790");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, NigleUserLockDao.getInstance().getUserLock(uid).getType());
        assertEquals("4", user(BORROWER).getString("type"));

        // Six deletes clear the six wrong digits before the right password is typed.
        pad("<<<<<<246810");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Type 3 is the slide lock; the local store changes after the dialog closes, so it is
        // waited on.
        waitFor("the slide lock stored", () -> NigleUserLockDao.getInstance().getUserLock(uid).getType() == 3);
        assertTrue(slide.isChecked());
        assertFalse(password.isChecked());
    }

    @Test
    public void renewalOrderStaysUnpaid() {
        View our = ourTab(RENEWER, RENEWER_PASSWORD);
        click(our.findViewById(R.id.tv_liuliang));
        PayVipActivity vip = startNext(PayVipActivity.class);
        TextView end = vip.findViewById(R.id.tv_end);
        waitFor("the expiry date", () -> end.getText().toString().equals("有效期至：2026-08-09"));
        RecyclerView prices = vip.findViewById(R.id.rv_price);
        // Two products must be listed, and the no-data view stays hidden.
        waitFor("the products", () -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, vip.findViewById(R.id.ll_noting).getVisibility());

        click(vip.findViewById(R.id.bt_pay));
        // Payment is answered with a failure toast, yet the order already exists in the backend.
        waitFor("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one order was written, for this device and product 1, and it stays unpaid.
        assertEquals(1, backend.table("orders").size());
        JSONObject order = backend.table("orders").getJSONObject(0);
        assertEquals("C0202024000003", order.getString("devSn"));
        assertEquals("1", order.getString("productId"));
        assertEquals("unpaid", order.getString("status"));

        // opened again, the screen reads the dates again: the plan is not renewed
        click(our.findViewById(R.id.pay_vip));
        PayVipActivity again = startNext(PayVipActivity.class);
        TextView endAgain = again.findViewById(R.id.tv_end);
        waitFor("the dates read again", () -> endAgain.getText().toString().equals("有效期至：2026-08-09"));
        JSONObject device = row("devices", "devSn", "C0202024000003");
        assertNotNull(device);
        // The device's expiry did not move, so the failed payment renewed nothing.
        assertEquals("2026-08-09 02:00:00", device.getString("expireTime")); // the seed's 10:00 Beijing time, in UTC
    }

    @Test
    public void feedbackMailsTheZippedLogs() throws Exception {
        MailServer greenMail = new MailServer();
        try {
            // The trust store must be set before the app opens its SSL connection to the mail
            // server.
            trustGreenMail();
            // The kenide.smtp property points the app's mail at the local server's dynamically
            // chosen port.
            System.setProperty("kenide.smtp", "127.0.0.1:" + greenMail.port());
            SettingActivity setting = setting(ourTab(BORROWER, BORROWER_PASSWORD));
            ThreadLogUtils.i("反馈测试", "日志一行");
            // Feedback zips the log folder, so a log line is written first and the test waits
            // until a file exists.
            waitFor("the log written", () -> {
                File[] logs = new File(HttpLogUploadUtils.LOG_PATH).listFiles();
                return logs != null && logs.length > 0;
            });
            click(setting.findViewById(R.id.feedback_rl));
            FeedBackActivity feedback = startNext(FeedBackActivity.class);
            assertEquals(BORROWER, ((TextView) feedback.findViewById(R.id.etAccount)).getText().toString());
            type(feedback, R.id.tvDetails, "蓝牙解锁没有反应");
            withSharedStorage();
            click(feedback.findViewById(R.id.btnSubmit));

            // Up to 15 s is allowed for the mail to arrive before the screen's closing is checked.
            List<byte[]> mails = greenMail.waitForMails(1);
            waitFor("the feedback screen closed", feedback::isFinishing);
            assertEquals(1, mails.size());
            // The raw bytes are parsed with a javax.mail session built from empty properties.
            MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(mails.get(0)));
            assertTrue(mail.getSubject().contains(BORROWER));
            Multipart parts = (Multipart) mail.getContent();
            assertTrue(parts.getBodyPart(0).getContent().toString().contains("蓝牙解锁没有反应"));
            // Body part 0 holds the typed text; part 1 is the zipped log attachment.
            Part zip = parts.getBodyPart(1);
            assertEquals("DQEK-logs.zip", zip.getFileName());
            List<String> names = new ArrayList<>();
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream())) {
                // Each entry's name is collected, so the failure message lists them all.
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    names.add(entry.getName());
                }
            }
            assertTrue(names.toString(), names.stream().anyMatch(n -> n.contains("DQEK-")));
            // The failure toast must not be the last one shown.
            assertNotEquals("提交失败！", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server stops even when an assertion fails, freeing its port.
            greenMail.stop();
        }
    }

    /** GreenMail's SMTPS server on 127.0.0.1. */
    private static final class MailServer {
        /**
         * Port 0 with dynamicPort lets the server pick a free port, which port() reports.
         * Authentication is disabled, so the app's login is accepted whatever it sends.
         */
        private final GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).dynamicPort())
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

        MailServer() {
            greenMail.start();
        }

        int port() {
            return greenMail.getSmtps().getPort();
        }

        /** The raw mails received, once there are this many (15 s at most). */
        List<byte[]> waitForMails(int count) throws Exception {
            // A timeout makes waitForIncomingEmail return false, which fails this assertion.
            assertTrue("no mail arrived", greenMail.waitForIncomingEmail(15000L, count));
            List<byte[]> mails = new ArrayList<>();
            // GreenMail returns jakarta.mail messages; they are written out as raw bytes, so the
            // test can parse them with javax.mail.
            for (jakarta.mail.internet.MimeMessage mail : greenMail.getReceivedMessages()) {
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                mail.writeTo(raw);
                mails.add(raw.toByteArray());
            }
            return mails;
        }

        void stop() {
            greenMail.stop();
        }
    }

    /** The app's mail goes over SSL: the JVM trusts GreenMail's certificate, as a phone trusts the mail host's. */
    private static void trustGreenMail() throws Exception {
        KeyStore greenMailKeys = KeyStore.getInstance("PKCS12");
        // The key store bundled with GreenMail holds the certificate its SMTPS server presents.
        try (InputStream in = GreenMail.class.getClassLoader().getResourceAsStream("greenmail.p12")) {
            greenMailKeys.load(in, "changeit".toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store, which must happen before an entry is added.
        trust.load(null, null);
        // Only the certificate is copied, so the trust store holds no private key.
        trust.setCertificateEntry("greenmail", greenMailKeys.getCertificate("greenmail"));
        // The JVM reads a trust store from a path, so the store is written to a temporary file
        // that is deleted when the JVM exits.
        File file = File.createTempFile("greenmail-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, "changeit".toCharArray());
        }
        // These system properties apply JVM-wide and stay set for the rest of the run.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }
}
