// The README's start command (mvn -B -ntp test -Dtest=AppRun): the app on the stand-ins, started from its launcher intent as a user starts it.
package com.renrono.kenide.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrono.kenide.AppTestBase;
import com.renrono.kenide.R;
import com.renrono.kenide.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the backend with its broker and the seed cars (AppTestBase), then the app from the launcher
 * intent of its manifest: the privacy consent on the splash screen, login as the seed owner, the data
 * download, Main's control screen, then the garage tab where the user chooses a car, and the control
 * screen with that car's state from its module. Each screen it shows is drawn to
 * target/screens/NN-name.png and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi")
public class AppRun extends AppTestBase {
    private final File screens = new File("target/screens");
    private int shown;

    @Test
    public void run() throws Exception {
        screens.mkdirs();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("launcher intent: " + launch);
        start(launch);

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            show("consent", consent.getWindow().getDecorView());
            click(consent.findViewById(R.id.confirm));
        }
        Activity login = start(next());
        fillLogin(login, OWNER, OWNER_PASSWORD);
        show("LoginActivity-filled", login.getWindow().getDecorView());
        click(login.findViewById(R.id.btnLogin));
        start(next());
        Activity main = start(next());
        // the control page asks the backend and the SDK for the car: let their answers arrive
        settle(3000);
        show(main);
        // the garage tab, its car card's "切换" and the confirmation choose the car; back on the control tab its state shows
        click(main.findViewById(R.id.rb_tab_1));
        settle(2000);
        show("MainActivity-garage", main.getWindow().getDecorView());
        // the cards lie in a stack: the top one, drawn last, takes the tap
        View cut = find(main.getWindow().getDecorView(), "切换", null);
        if (cut == null) {
            System.out.println("(no car card to choose: the run ends here)");
            return;
        }
        click(cut);
        Dialog confirm = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.confirm) != null) confirm = dialog;
        }
        if (confirm == null) {
            System.out.println("(no confirmation asked: the run ends here)");
            return;
        }
        show("switch-car", confirm.getWindow().getDecorView());
        click(confirm.findViewById(R.id.confirm));
        click(main.findViewById(R.id.rb_tab_3));
        settle(5000);
        show("MainActivity-control", main.getWindow().getDecorView());
        System.out.println(shown + " screens in " + screens.getAbsolutePath());
    }

    // lets the app's clock and its answers from the stand-ins (on other threads) run for a while
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    // the last shown view with this text
    private static View find(View view, String text, View found) {
        if (!view.isShown()) return found;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found = find(group.getChildAt(i), text, found);
        }
        return found;
    }

    /** The next screen the app starts (intents to other apps, such as system settings, are passed over). */
    private static Intent next() {
        Intent[] found = new Intent[1];
        waitFor("the next screen", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
                    found[0] = intent;
                    return true;
                }
                System.out.println("(passed over: " + intent + ")");
            }
            return false;
        });
        return found[0];
    }

    // the activity the intent names, created, started and resumed as Android does; shown once it is up
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!MainActivity.class.equals(type)) show(activity);
        return activity;
    }

    private void show(Activity activity) throws IOException {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        File png = new File(screens, String.format("%02d-%s.png", ++shown, name));
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1440;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("== " + name + " -> " + png.getPath());
        for (String text : texts) System.out.println("   " + text);
    }

    // the texts a user sees: shown TextViews (buttons and check boxes among them) and the hints of empty fields
    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String s = text.getText().toString().trim();
            if (text.getTransformationMethod() instanceof PasswordTransformationMethod) s = s.replaceAll(".", "*");
            if (s.isEmpty() && view instanceof EditText && text.getHint() != null) s = "[" + text.getHint() + "]";
            if (!s.isEmpty()) out.add(s.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
