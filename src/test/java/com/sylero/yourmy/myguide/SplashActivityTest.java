/*
 * Robolectric tests of the launch. They check the network check and retry alert, the fetch of
 * remote settings into Splash_Activity's statics, and the interstitial shown while the splash
 * hands off to Enter. Each test serves a settings file through Guide.serve, launches the splash as
 * a launcher tap would, and checks where it lands and what the statics hold. A change is given as
 * a key and value pair, and Guide.reset runs before each test and between launches in one test.
 */
package com.sylero.yourmy.myguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import settings.SettingsServer;

/** The launch, the remote settings and the splash's interstitial. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept in a field so tearDown can stop it even when an assertion fails mid-test.
     */
    private SettingsServer server;

    @Before
    public void setUp() throws Exception {
        Guide.reset();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static Activity launch() {
        return AppStart.open(Splash_Activity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Every successful launch must land on Enter with the splash finishing, so Back cannot return
     * to it.
     */
    private static Activity enterAfter(Activity splash) throws Exception {
        Activity next = AppStart.next(splash);
        assertTrue(next instanceof Enter_Acticity);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void offlineShowsAlertAndRetryFetchesSettings() throws Exception {
        server = Guide.serve(folder);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Both mobile and wifi are marked disconnected, so the splash sees no network.
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        Activity splash = launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert !!!", shadowOf(alert).getTitle().toString());
        // Returns false after five seconds in which adstatus stayed empty, proving no fetch
        // happened while offline.
        assertFalse(AppStart.idleUntil(() -> !Splash_Activity.adstatus.equals("")));

        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // The alert's neutral button retries; with mobile now connected, the fetch runs and
        // adstatus becomes "1".
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        enterAfter(splash);
        assertEquals("1", Splash_Activity.adstatus);
    }

    @Test
    public void wifiOnlyDeviceFetchesSettings() throws Exception {
        server = Guide.serve(folder);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // A device with no mobile network info at all still fetches over wifi.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        enterAfter(launch());
        assertEquals("1", Splash_Activity.adstatus);
    }

    @Test
    public void relaunchInTheSameProcessHandsOffAgain() throws Exception {
        // A second launch in the same process, with statics left from the first, must hand off
        // again.
        server = Guide.serve(folder);
        enterAfter(launch());
        enterAfter(launch());
    }

    @Test
    public void settingsOfThePostedPackageAreAppliedAndNullBecomesEmpty() throws Exception {
        // btn2url is served as JSON null and counter as the text "null"; both come out as empty
        // strings.
        server = Guide.serve(folder, "btn2url", null, "counter", "null");
        enterAfter(launch());
        assertEquals("1", Splash_Activity.apstatus);
        assertEquals("https://example.com/more-guides", Splash_Activity.btn1url);
        assertEquals("1234567890_1004", Splash_Activity.fbinter);
        assertEquals("ca-app-pub-1234567890123456/2001", Splash_Activity.admobbanner);
        assertEquals("", Splash_Activity.btn2url);
        assertEquals("", Splash_Activity.counter);
        assertEquals("", Splash_Activity.bannerimg);
    }

    @Test
    public void adstatusTwoLeavesAdIdsEmptyAndLoadsNoAd() throws Exception {
        server = Guide.serve(folder, "adstatus", "2");
        enterAfter(launch());
        assertEquals("2", Splash_Activity.adstatus);
        assertEquals("", Splash_Activity.fbinter);
        assertEquals("", Splash_Activity.admobnative);
        assertEquals("https://example.com/rate", Splash_Activity.btn2url);
        assertNull(Splash_Activity.fb_interstitialAd);
        assertNull(Splash_Activity.ad_interstitialAd);
    }

    @Test
    public void emptyBodyMissingKeyAndNetworkErrorLandOnEnter() throws Exception {
        // An empty folder serves no settings file for the package, so adstatus is never set and
        // the launch still lands on Enter.
        server = new SettingsServer(folder.newFolder().toPath());
        Splash_Activity.apiurl = server.url();
        enterAfter(launch());
        assertEquals("", Splash_Activity.adstatus);

        server.stop();
        Guide.reset();
        // Dropping only counter leaves btn1url empty too.
        server = Guide.serve(folder, "counter", Guide.LEFT_OUT);
        enterAfter(launch());
        assertEquals("", Splash_Activity.btn1url);

        // With the server stopped the request fails, apstatus reads "2", and the launch still
        // lands on Enter.
        server.stop();
        Guide.reset();
        enterAfter(launch());
        assertEquals("2", Splash_Activity.apstatus);
    }

    @Test
    public void facebookInterstitialShowsOverEnterAfterTwoSeconds() throws Exception {
        server = Guide.serve(folder);
        Activity splash = launch();
        // The progress dialog from interAdsDialog appears once the Facebook interstitial is
        // chosen.
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("fb", Splash_Activity.adtypeint);

        // After 1800 ms nothing has started yet; the steps below then run single tasks until the
        // start to Enter appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        for (int i = 0; i < 20 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(Enter_Acticity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        // The interstitial was used up by being shown, and the loading dialog is closed before the
        // hand-off.
        assertFalse("the ad was shown", Splash_Activity.fb_interstitialAd.isAdLoaded());
        assertFalse(loading.isShowing());
        // Closing the ad starts a new load, which becomes ready again within five seconds.
        assertTrue("the closed ad reloads", AppStart.idleUntil(Splash_Activity.fb_interstitialAd::isAdLoaded));
    }

    @Test
    public void malformedFacebookIdFallsBackToAdmob() throws Exception {
        // A Facebook id without the placement shape fails to load, and the splash switches to
        // AdMob.
        server = Guide.serve(folder, "fbinter", "not-a-placement");
        enterAfter(launch());
        assertEquals("admob", Splash_Activity.adtypeint);
        assertNotNull(Splash_Activity.ad_interstitialAd);
        assertTrue(Splash_Activity.intrads);
    }

    @Test
    public void failedLoadWithoutFallbackStillLandsOnEnter() throws Exception {
        // Both ids fail, so no AdMob ad is created, intrads stays false, and Enter is still
        // reached.
        server = Guide.serve(folder, "fbinter", "not-a-placement", "admobinter", "");
        enterAfter(launch());
        assertFalse(Splash_Activity.intrads);
        assertNull(Splash_Activity.ad_interstitialAd);

        server.stop();
        Guide.reset();
        // With the Facebook id empty, AdMob is chosen directly; its malformed unit id still leaves
        // intrads false.
        server = Guide.serve(folder, "fbinter", "", "admobinter", "not-a-unit");
        enterAfter(launch());
        assertFalse(Splash_Activity.intrads);
        assertEquals("admob", Splash_Activity.adtypeint);
    }
}
