package com.sylero.yourmy.myguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsServer;

/**
 * The app's start: runs the launcher activity in its host, Robolectric, on the settings stand-in
 * with the settings file in stubs/settings, and opens each screen that the app starts, as
 * Android's activity manager would, printing its name. The tests use its host part too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SettingsServer server = new SettingsServer(Paths.get("stubs/settings"));
        Splash_Activity.apiurl = server.url();
        try {
            Activity screen = open(Splash_Activity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            while (screen != null) {
                screen = next(screen);
            }
        } finally {
            server.stop();
        }
    }

    /** Opens a screen of the app, as Android's activity manager does, and prints its name. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        return activity;
    }

    /** Waits for the screen to start one of the app's screens and opens it; null when none is. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws ClassNotFoundException {
        final Intent[] started = new Intent[1];
        idleUntil(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        if (started[0] == null) {
            return null;
        }
        Class<?> screen = Class.forName(started[0].getComponent().getClassName());
        return open((Class<? extends Activity>) screen, started[0]);
    }

    /**
     * Runs the main looper, moving its clock on so that delays pass, until done holds or five
     * seconds go by; the app's network requests answer on other threads meanwhile.
     */
    static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
