package com.syrorio.raz;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the backend stand-in, launches the manifest's launcher activity
 * under Robolectric, follows where it leads and prints the screen it lands on.
 * With -Draz.phone=... -Draz.password=... it also logs in on the login screen and prints the screen after.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Also resets the seeded data the first time this class calls it.
        System.out.println("backend stand-in: " + AppRunner.backend().baseUrl());
        // Null when the manifest declares no launcher activity, and then the next line throws.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity screen = AppRunner.launch(type, launcher);
        // Keep following started intents until a screen starts nothing more; that screen is the
        // landing one.
        for (Activity next; (next = AppRunner.follow(screen)) != null; ) {
            screen = next;
        }
        print(screen);
        String phone = System.getProperty("raz.phone");
        // Logs in only when a phone is given and the landing screen is the login form.
        if (phone != null && screen.findViewById(R.id.etPhone) != null) {
            ((android.widget.EditText) screen.findViewById(R.id.etPhone)).setText(phone);
            ((android.widget.EditText) screen.findViewById(R.id.etPassword)).setText(System.getProperty("raz.password", ""));
            screen.findViewById(R.id.tvLogin).performClick();
            Activity login = screen;
            // Stops at whichever comes first, the login closing or a toast; on a timeout it still
            // goes on to print.
            AppRunner.waitFor(() -> login.isFinishing() || AppRunner.lastToast() != null);
            System.out.println("toast: " + AppRunner.lastToast());
            for (Activity next; (next = AppRunner.follow(screen)) != null; ) {
                screen = next;
            }
            // Never true, so this always runs the full 10 s, letting the main screen load its data
            // before printing.
            AppRunner.waitFor(() -> false);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : AppRunner.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
