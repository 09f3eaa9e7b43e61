/*
 * Robolectric tests of the ads the screens show: the interstitial handed off when a list entry is
 * clicked, the native-ad dialog on Enter, Start and Detail, the banner choice on List_Acticity and
 * the house banner shown when ads are off. Each test sets the Splash_Activity statics it needs
 * after Guide.reset, then builds a screen and reads the resulting views and dialogs. Loads finish
 * on other threads, so checks wait through AppStart.idleUntil, which steps the main looper for up
 * to five seconds.
 */
package com.sylero.yourmy.myguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.SettingsServer;

/** The list's interstitial, the native-ad dialog and the list's banners. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Ids in each network's own shape; failedNativeLoadClosesTheDialog uses one without that shape
     * to make the load fail.
     */
    private static final String FB_ID = "1234567890_1003";
    private static final String ADMOB_ID = "ca-app-pub-1234567890123456/2002";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Restores Splash_Activity's public statics and List_Acticity.position, so no test sees
        // values another test left behind.
        Guide.reset();
        // Ads are on in every test by default; adsOffShowNoDialogOnDetail and the house-banner
        // test set "2" instead.
        Splash_Activity.adstatus = "1";
    }

    /** The ad view inside the native-ad dialog, once it has loaded. */
    private static View nativeAd(Dialog dialog) {
        // The content's first child is the FrameLayout that showAdsDialog set as the dialog's
        // content.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        final ViewGroup container = (ViewGroup) content.getChildAt(0);
        // Fails the test if no ad view is added within five seconds.
        assertTrue(AppStart.idleUntil(() -> container.getChildCount() > 0));
        return container.getChildAt(0);
    }

    private static boolean showsAd(View view) {
        // A TextView reading "Ad" is taken as the sign that ad content actually came back.
        return view instanceof TextView && ((TextView) view).getText().toString().equals("Ad");
    }

    @Test
    public void listEntryShowsLoadedInterstitialOverDetail() throws Exception {
        // Served settings and the splash hand-off load the Facebook interstitial that the list
        // later shows.
        SettingsServer server = Guide.serve(folder);
        try {
            Activity splash = AppStart.open(Splash_Activity.class, new Intent(Intent.ACTION_MAIN));
            AppStart.next(splash);
        } finally {
            // Stopped in finally, so the port is freed even when launching throws.
            server.stop();
        }
        assertTrue(AppStart.idleUntil(Splash_Activity.fb_interstitialAd::isAdLoaded));
        // Built directly rather than through Start, so only the statics carry the loaded ad
        // across.
        Activity list = Robolectric.buildActivity(List_Acticity.class).setup().get();
        // enter3 is the third entry, which stores position 2 (enter1 gives 0), as asserted below.
        list.findViewById(R.id.enter3).performClick();
        // The loading dialog from interAdsDialog is up before the ad shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Steps at most 20 main-looper tasks one at a time and stops at the first recorded start,
        // so the test sees the hand-off without running every delayed task.
        for (int i = 0; i < 20 && shadowOf(list).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(Detail_Acticity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, List_Acticity.position);
        // A shown interstitial is used up, so isAdLoaded turning false proves it was displayed.
        assertFalse("the ad was shown", Splash_Activity.fb_interstitialAd.isAdLoaded());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void facebookNativeAdFillsTheDialogOnEnter() {
        Splash_Activity.fbnative = FB_ID;
        // Both ids are set; Enter picks the Facebook one, as the test name states.
        Splash_Activity.admobnative = ADMOB_ID;
        Robolectric.buildActivity(Enter_Acticity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(showsAd(nativeAd(dialog)));
    }

    @Test
    public void admobNativeAdFillsTheDialogOnStart() {
        // Only the AdMob id is set; fbnative keeps its reset value.
        Splash_Activity.admobnative = ADMOB_ID;
        Robolectric.buildActivity(Start_Acticity.class).setup();
        View ad = nativeAd(ShadowDialog.getLatestDialog());
        assertTrue(ad instanceof UnifiedNativeAdView);
        // The UnifiedNativeAdView wraps the ad content, so the "Ad" text is its first child.
        assertTrue(showsAd(((ViewGroup) ad).getChildAt(0)));
    }

    @Test
    public void adsOffShowNoDialogOnDetail() {
        Splash_Activity.adstatus = "2";
        // An id is set, yet adstatus "2" wins and no dialog is ever shown.
        Splash_Activity.fbnative = FB_ID;
        Robolectric.buildActivity(Detail_Acticity.class).setup();
        // getLatestDialog is null only if no dialog was shown at all during the test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedNativeLoadClosesTheDialog() {
        Splash_Activity.fbnative = "not-a-placement";
        Robolectric.buildActivity(Detail_Acticity.class).setup();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // Waits for dismiss to be called, since the dialog was shown first and closes only after
        // the load fails.
        assertTrue(AppStart.idleUntil(() -> shadowOf(dialog).hasBeenDismissed()));
    }

    @Test
    public void facebookBannerWinsOverAdmobInRelBanr() {
        // Both banner ids are set; Facebook's view takes the layout's first slot.
        Splash_Activity.fbbanner = "1234567890_1001";
        Splash_Activity.admobbanner = "ca-app-pub-1234567890123456/2001";
        RelativeLayout banner = Robolectric.buildActivity(List_Acticity.class).setup().get().findViewById(R.id.rel_banr);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        final ViewGroup ad = (ViewGroup) banner.getChildAt(0);
        // Passes only once the Facebook banner has filled with its "Ad" content.
        assertTrue(AppStart.idleUntil(() -> ad.getChildCount() > 0 && showsAd(ad.getChildAt(0))));

        // With the Facebook id empty, a fresh list falls back to AdMob's view; banners are chosen
        // while the screen is set up.
        Splash_Activity.fbbanner = "";
        banner = Robolectric.buildActivity(List_Acticity.class).setup().get().findViewById(R.id.rel_banr);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void houseBannerShowsBannerimgAndOpensBannerurl() throws Exception {
        // A 4 by 4 PNG is built in memory and served from loopback, so the image load needs no
        // outside network.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system choose a free port, which is read back when bannerimg is built.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/banner.png", exchange -> {
            // The length matches the PNG's bytes exactly, so the image is sent in one fixed-size
            // response.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        images.start();
        try {
            // With ads off the house banner shows; rel_banr stays empty, as checked below.
            Splash_Activity.adstatus = "2";
            Splash_Activity.bannerimg = "http://127.0.0.1:" + images.getAddress().getPort() + "/banner.png";
            Splash_Activity.bannerurl = "https://example.com/offer";
            Activity list = Robolectric.buildActivity(List_Acticity.class).setup().get();
            final ImageView houseBanner = list.findViewById(R.id.img_ads);
            assertEquals(View.VISIBLE, houseBanner.getVisibility());
            assertEquals(0, ((RelativeLayout) list.findViewById(R.id.rel_banr)).getChildCount());
            // Waits until the downloaded image has been set on the ImageView.
            assertTrue(AppStart.idleUntil(() -> houseBanner.getDrawable() != null));

            houseBanner.performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/offer", opened.getDataString());

            // An empty url leaves nothing to resolve the intent to.
            Splash_Activity.bannerurl = "";
            // Makes Robolectric refuse to start an activity that nothing resolves, so the app's
            // own handling of that case runs.
            shadowOf(list.getApplication()).checkActivities(true);
            houseBanner.performClick();
            assertNull(shadowOf(list).getNextStartedActivity());
            // The app answers the refused start with this toast and starts nothing.
            assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        } finally {
            // A delay of 0 stops the server without waiting for exchanges to finish.
            images.stop(0);
        }
    }
}
