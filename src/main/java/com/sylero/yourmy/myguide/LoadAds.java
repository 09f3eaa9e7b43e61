/*
 * Static helpers that put ads on screen for the activity passed in. interAdsDialog and
 * hideinterAdsDialog open and close a progress dialog that cannot be cancelled. showAdsDialog must
 * run before loadNativeAda or refreshAda, because those two read the dialog and container it
 * stores in the static fields. They then fill the container when the ad arrives, or dismiss the
 * dialog when loading fails. The two banner methods add an ad view to the caller's RelativeLayout
 * and start its load, taking the ids from Splash_Activity's statics.
 */
package com.sylero.yourmy.myguide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The ad helpers of the screens: the loading dialog shown while an interstitial hand-off runs, the
 * native-ad dialog of Enter, Start and Detail, and the banners of List_Acticity. The ad ids come
 * from Splash_Activity's statics.
 */
public class LoadAds {
    /**
     * Each interAdsDialog call replaces this, so hideinterAdsDialog reaches only the dialog from
     * the latest call.
     */
    static ProgressDialog interDialog;
    static Dialog adsDialog;
    static FrameLayout adsContainer;

    public static void interAdsDialog(Activity activity) {
        interDialog = new ProgressDialog(activity);
        interDialog.setMessage("Loading Ad...");
        // Not cancelable, so Back cannot close it; only hideinterAdsDialog does.
        interDialog.setCancelable(false);
        interDialog.show();
    }

    public static void hideinterAdsDialog() {
        // Null before the first interAdsDialog call; the isShowing check keeps a second hide from
        // dismissing again.
        if (interDialog != null && interDialog.isShowing()) {
            interDialog.dismiss();
        }
    }

    // The dialog is up before the ad loads; Back closes it.
    public static void showAdsDialog(Activity activity) {
        // The empty container is the dialog's whole content; the load callbacks add the ad view
        // into it later.
        adsContainer = new FrameLayout(activity);
        adsDialog = new Dialog(activity);
        adsDialog.setContentView(adsContainer);
        adsDialog.show();
    }

    // Loads the fbnative ad into the dialog that showAdsDialog opened; a failed load closes it.
    public static void loadNativeAda(final Activity activity) {
        // Copied to locals so the callbacks act on this dialog even if a later showAdsDialog call
        // replaces the statics before the ad answers.
        final Dialog dialog = adsDialog;
        final FrameLayout container = adsContainer;
        final NativeAd nativeAd = new NativeAd(activity, Splash_Activity.fbnative);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load closes the dialog rather than leave an empty one on screen.
                dialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // NativeAdView.render builds the view from the loaded ad; it becomes the
                // container's only child.
                container.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    // Loads the admobnative ad into the dialog that showAdsDialog opened; a failed load closes it.
    public static void refreshAda(final Activity activity) {
        // Captured for the same reason as in loadNativeAda.
        final Dialog dialog = adsDialog;
        final FrameLayout container = adsContainer;
        AdLoader adLoader = new AdLoader.Builder(activity, Splash_Activity.admobnative)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        adView.setNativeAd(unifiedNativeAd);
                        // The view is added once the ad has loaded, so an empty container means no
                        // ad arrived yet.
                        container.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Any error code closes the dialog.
                        dialog.dismiss();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void facebookbanner(Activity activity, RelativeLayout relativeLayout) {
        // The view goes into the layout before loadAd, so it fills in place once the ad arrives.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, Splash_Activity.fbbanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        relativeLayout.addView(adView);
        adView.loadAd();
    }

    public static void googlebanner(Activity activity, RelativeLayout relativeLayout) {
        AdView adView = new AdView(activity);
        // Size and unit id are set before loadAd; the Google Mobile Ads SDK needs both for a load.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Splash_Activity.admobbanner);
        relativeLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
