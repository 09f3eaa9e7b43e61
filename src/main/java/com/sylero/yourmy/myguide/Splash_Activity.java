/*
 * Runs at app start: sets up OneSignal, waits for a mobile or Wi-Fi connection, posts the package
 * name to apiurl and copies the JSON reply into public static fields that other screens read. With
 * house ads (adstatus "2") or no interstitial ids it opens Enter_Acticity at once; otherwise it
 * loads a Facebook or AdMob interstitial, and the load callbacks call opnactivity, which shows the
 * ad after Enter_Acticity has been started. intrads, adtypeint and both interstitial objects stay
 * in static fields for later screens. A failed request, a JSON error or an empty reply skip the ad
 * step; appstatus "2" ends the process.
 */
package com.sylero.yourmy.myguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Activity extends AppCompatActivity {

    /**
     * adstatus, the link slots, the ad ids and adtypeint start as "" so equals checks elsewhere do
     * not hit null before a response arrives, when it fails or when adstatus skips them.
     */
    public static String apstatus,adstatus = "",btn1stat = "",btn1url = "",btn2stat = "",btn2url = "",counter,privacy,fbbanner = "",fbnativebaner = "",fbnative = "",fbinter = "",fbreward = "",
            admobbanner = "",admobnative = "",admobinter = "",admobreward = "",bannerimg,bannerurl,adtypeint="";
    /**
     * Shared interstitials, created by fb_intrload and admob_intrload and kept in static fields
     * after this activity finishes, so List_Acticity can check and show them.
     */
    public static InterstitialAd ad_interstitialAd;
    public static com.facebook.ads.InterstitialAd fb_interstitialAd;
    /**
     * fstact is cleared in onCreate, so the splash hand-off in the ad callbacks runs once per
     * launch. Later load or fail callbacks after a reload do not open Enter_Acticity again.
     */
    public static boolean intrads = false,fstact=false;
    /**
     * Matters only when both interstitial ids are set: then a Facebook load error falls back to
     * loading AdMob instead of ending the wait.
     */
    public static boolean adbolint = false;
    /** The settings address that ads_url posts to. */
    public static String apiurl = "https://ads-config.example/newapps/api.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace);
        fstact = false;
        // Push setup runs before the network check, so it starts even offline; notifications
        // arriving while the app is in front are shown as system notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        Internet_live();
    }
    //Check Internet connection started here..
    public void Internet_live() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the mobile and Wi-Fi network types are checked; a connection of another type shows
        // the retry dialog.
        // A device without a mobile radio (or without Wi-Fi) has no NetworkInfo of that type.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            //Fetching the ad configuration here...
            ads_url();
        } else {
            // Alert dialog will display here for Internet connection..
            AlertDialog alertDialog = new AlertDialog.Builder(Splash_Activity.this).create();
            alertDialog.setTitle("Alert !!!");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please Check Your Internet Connection");
            // Retry dismisses the dialog and runs the whole check again; with setCancelable(false)
            // this button is the only way to close the dialog, so the splash waits here until a
            // connection is seen.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    Internet_live();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Posts one form field to apiurl on a new Volley queue. Volley delivers both listeners on the
     * main thread, so they can start activities and set the static fields directly.
     */
    void ads_url() {
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest sr = new StringRequest(Request.Method.POST, apiurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty reply is handled like a failure: Enter_Acticity opens with adstatus
                // unchanged and no interstitial loaded.
                if(response != null && !response.equals("")) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // getString throws JSONException when a key is missing, so any absent key
                        // below jumps to the catch and opens Enter_Acticity with only the fields
                        // copied so far.
                        apstatus = json.getString("appstatus");
                        // finish and System.exit(0) end the process before any other key is read.
                        if (apstatus.equals("2")) {
                            finish();
                            System.exit(0);
                            return;
                        } else {
                            adstatus = json.getString("adstatus");
                            // For "2", "null" and "" the nine ad-unit ids are not read and keep
                            // their previous values, "" on a first launch.
                            if (adstatus.equals("2") || adstatus.equals("null") || adstatus.equals("") || adstatus.equals(null)) {

                            } else {
                                fbbanner = json.getString("fbbanner");
                                fbnativebaner = json.getString("fbnativebanner");
                                fbnative = json.getString("fbnative");
                                fbinter = json.getString("fbinter");
                                fbreward= json.getString("fbreward");
                                admobbanner = json.getString("admobbanner");
                                admobnative = json.getString("admobnative");
                                admobinter = json.getString("admobinter");
                                admobreward= json.getString("admobreward");
                            }
                            // These eight keys are read in every reply that does not close the
                            // app, so each must be present even in house-ads mode.
                            counter = json.getString("counter");
                            bannerimg = json.getString("bannerimg");
                            bannerurl = json.getString("bannerurl");
                            privacy = json.getString("privacy");
                            btn1stat = json.getString("btn1status");
                            btn1url = json.getString("btn1url");
                            btn2stat = json.getString("btn2status");
                            btn2url = json.getString("btn2url");
                            // org.json's getString returns the text "null" for a JSON null, so
                            // each such value is turned into "" here before other screens compare
                            // against it.
                            if(btn2stat == null || btn2stat.equals("null")){
                                btn2stat = "";
                            }
                            if(btn2url == null || btn2url.equals("null")){
                                btn2url = "";
                            }
                            if(counter == null || counter.equals("null")){
                                counter = "";
                            }
                            if(privacy == null || privacy.equals("null")){
                                privacy = "";
                            }
                            if(btn1stat == null || btn1stat.equals("null")){
                                btn1stat = "";
                            }
                            if(btn1url == null || btn1url.equals("null")){
                                btn1url = "";
                            }
                            if(fbbanner == null || fbbanner.equals("null")){
                                fbbanner = "";
                            }
                            if(fbnativebaner == null || fbnativebaner.equals("null")){
                                fbnativebaner = "";
                            }
                            if(fbnative == null || fbnative.equals("null")){
                                fbnative = "";
                            }
                            if(fbinter == null || fbinter.equals("null")){
                                fbinter = "";
                            }
                            if(fbreward == null || fbreward.equals("null")){
                                fbreward = "";
                            }
                            if(admobbanner == null || admobbanner.equals("null")){
                                admobbanner = "";
                            }
                            if(admobnative == null || admobnative.equals("null")){
                                admobnative = "";
                            }
                            if(admobinter == null || admobinter.equals("null")){
                                admobinter = "";
                            }
                            if(admobreward == null || admobreward.equals("null")){
                                admobreward = "";
                            }
                            if(bannerimg == null || bannerimg.equals("null")){
                                bannerimg = "";
                            }
                            if(bannerurl == null || bannerurl.equals("null")){
                                bannerurl = "";
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                        finish();
                        return;
                    }
                    // Choice of interstitial: both ids set loads Facebook with AdMob as fallback
                    // (adbolint true); only one set loads that one with no fallback; none set
                    // opens Enter_Acticity at once.
                    if (adstatus.equals("2")) {
                        opnactivity();
                    } else {
                        // Trace for an empty fbinter and a non-empty admobinter: the outer test is
                        // true, the fbinter test is true, the admobinter test is false, so
                        // adbolint becomes false and admob_intrload runs.
                        if ((fbinter.equals(null) || fbinter.equals("") || fbinter.equals("null")) || (admobinter.equals(null) || admobinter.equals("") || admobinter.equals("null"))) {
                            if ((fbinter.equals(null) || fbinter.equals("") || fbinter.equals("null"))) {
                                if ((admobinter.equals(null) || admobinter.equals("") || admobinter.equals("null"))) {
                                    LoadAds.interAdsDialog(Splash_Activity.this);
                                    opnactivity();
                                } else {
                                    adbolint = false;
                                    admob_intrload();
                                }
                            } else {
                                adbolint = false;
                                fb_intrload();
                            }
                        } else {
                            adbolint = true;
                            fb_intrload();
                        }
                    }
                }else{
                    startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                    finish();
                    return;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error marks apstatus as "2" but leaves adstatus as it was ("" at
                // first, so no ads); this screen finishes into Enter_Acticity.
                apstatus = "2";
                startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                finish();
                return;
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The package name is the only parameter sent in the form body of the POST.
                Map<String, String> params = new HashMap<>();
                params.put("package",getApplicationContext().getPackageName());
                return params;
            }
        };
        queue.add(sr);
    }

    /**
     * Creates the shared Facebook interstitial for fbinter and starts loading it. Its listener
     * ends the splash once, guarded by fstact, and reloads the ad after each dismissal so later
     * screens can show a fresh one.
     */
    void fb_intrload(){
        fb_interstitialAd = new com.facebook.ads.InterstitialAd(this, fbinter);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading right after a dismissal leaves intrads true, so the next opnactivity
                // call polls every 500 ms until this load finishes or fails.
                fb_interstitialAd.loadAd();
                adtypeint="fb";
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Without an AdMob id, or with one but adbolint false, the error clears intrads so
                // any polling opnactivity opens its screen directly. With adbolint true it loads
                // AdMob instead, and admob_intrload switches adtypeint to "admob" at once.
                if ((admobinter.equals(null) || admobinter.equals("") || admobinter.equals("null"))) {
                    intrads = false;
                    if (!fstact) {
                        fstact = true;
                        LoadAds.interAdsDialog(Splash_Activity.this);
                        opnactivity();
                    }
                } else {
                    if(adbolint) {
                        admob_intrload();
                    }else{
                        intrads = false;
                        if (!fstact) {
                            fstact = true;
                            LoadAds.interAdsDialog(Splash_Activity.this);
                            opnactivity();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // intrads is set before opnactivity so that call takes the ad path; after the
                // first launch only the flag changes, which lets a reload re-arm the ad for
                // List_Acticity.
                intrads = true;
                if (!fstact) {
                    fstact = true;
                    LoadAds.interAdsDialog(Splash_Activity.this);
                    opnactivity();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is passed through the load config; adtypeint names Facebook as the network
        // that both opnactivity methods check.
        fb_interstitialAd.loadAd(fb_interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        adtypeint="fb";
    }

    /**
     * Creates the shared AdMob interstitial for admobinter with the same pattern: the first load
     * or failure ends the splash once, and closing the ad starts a reload.
     */
    void admob_intrload(){
        ad_interstitialAd = new InterstitialAd(Splash_Activity.this);
        ad_interstitialAd.setAdUnitId(admobinter);
        ad_interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                intrads = true;
                if (!fstact) {
                    fstact = true;
                    LoadAds.interAdsDialog(Splash_Activity.this);
                    opnactivity();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Unlike the Facebook path there is no further fallback, so a failure always
                // clears intrads and stops any polling.
                intrads = false;
                if (!fstact) {
                    fstact = true;
                    LoadAds.interAdsDialog(Splash_Activity.this);
                    opnactivity();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                ad_interstitialAd.loadAd(new AdRequest.Builder().build());
                adtypeint="admob";
            }
        });
        // adtypeint is set before loadAd, so a fallback from a Facebook error also moves both
        // opnactivity methods to the AdMob checks.
        adtypeint="admob";
        ad_interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same decision as List_Acticity.opnactivity, but the target is always Enter_Acticity and this
     * activity finishes each time it opens it, so Back from Enter_Acticity does not return to the
     * splash. When the chosen ad is loaded, the screen opens and the ad shows 2000 ms later.
     */
    public void opnactivity() {
        if (adstatus.equals("2")) {
            startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
            finish();
            LoadAds.hideinterAdsDialog();
        } else {
            if (!intrads) {
                startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                finish();
                LoadAds.hideinterAdsDialog();
            } else {
                if (adtypeint.equals("fb")) {
                    if (fb_interstitialAd.isAdLoaded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                                finish();
                                LoadAds.hideinterAdsDialog();
                                fb_interstitialAd.show();
                            }
                        }, 2000);
                    } else {
                        if (intrads) {
                            // Retries every 500 ms until the ad reports loaded or a failure
                            // callback clears intrads.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    opnactivity();
                                }
                            }, 500);
                        } else {
                            startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                            finish();
                            LoadAds.hideinterAdsDialog();
                        }
                    }
                } else if (adtypeint.equals("admob")) {
                    // isLoaded is the AdMob counterpart of the Facebook isAdLoaded check above.
                    if (ad_interstitialAd.isLoaded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                                finish();
                                LoadAds.hideinterAdsDialog();
                                ad_interstitialAd.show();
                            }
                        }, 2000);
                    } else {
                        if (intrads) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    opnactivity();
                                }
                            }, 500);
                        } else {
                            startActivity(new Intent(Splash_Activity.this, Enter_Acticity.class));
                            finish();
                            LoadAds.hideinterAdsDialog();
                        }
                    }
                }
            }
        }
    }

}
