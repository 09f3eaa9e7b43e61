/*
 * Shows a fullscreen list of ten rows and, before opening the detail screen for a row, may show an
 * interstitial ad, all driven by static settings that Splash_Activity filled from its server
 * reply. onCreate first fills the banner area: a house image with a click-through link when
 * adstatus is "2", otherwise a Facebook or AdMob banner in rel_banr, depending on which id is set.
 * Each row stores its index in the static position, calls LoadAds.interAdsDialog and then
 * opnactivity. opnactivity reads adstatus, intrads, adtypeint and the shared interstitials on
 * Splash_Activity to open at once, show the ad after a delay, or poll again.
 */
package com.sylero.yourmy.myguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class List_Acticity extends AppCompatActivity {
    /**
     * Row containers looked up once in onCreate; enterN leads to position N-1.
     */
    RelativeLayout enter1, enter2,enter3,enter4,enter5,enter6,enter7,enter8,enter9,enter10;
    /**
     * Index of the last tapped row, 0 for enter1 up to 9 for enter10. The Intent for
     * Detail_Acticity carries no extras, so this static field is the only place the choice is
     * passed, and it keeps its value until another row is tapped.
     */
    public static int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list);
        // Covers adstatus "2", "null" and "", but only "2" shows anything. adstatus starts as ""
        // in Splash_Activity, so after a failed settings request this branch is taken and no
        // banner appears.
        if (Splash_Activity.adstatus.equals("2") || Splash_Activity.adstatus.equals("null") || Splash_Activity.adstatus.equals("") || Splash_Activity.adstatus.equals(null)) {
            if (Splash_Activity.adstatus.equals("2")) {
                final ImageView imgads = findViewById(R.id.img_ads);
                imgads.setVisibility(View.VISIBLE);
                // An empty or "null" image address skips Glide, so the view is made visible
                // without a picture; the click listener is attached anyway.
                if (Splash_Activity.bannerimg == null || Splash_Activity.bannerimg.equals("") || Splash_Activity.bannerimg.equals("null")) {
                } else {
                    Glide.with(List_Acticity.this).load(Splash_Activity.bannerimg).centerCrop().into(imgads);
                }
                imgads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // ACTION_VIEW lets whatever app handles the URI open bannerurl; when
                            // none can, startActivity throws ActivityNotFoundException and a toast
                            // replaces the crash.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl)));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(List_Acticity.this, "No app can open this link", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }

        } else {
            // The Facebook banner wins when both ids are set; AdMob is tried only when fbbanner is
            // empty or "null", and with neither set rel_banr stays empty.
            if ((Splash_Activity.fbbanner == null || Splash_Activity.fbbanner.equals("") || Splash_Activity.fbbanner.equals("null"))) {
                if ((Splash_Activity.admobbanner == null || Splash_Activity.admobbanner.equals("") || Splash_Activity.admobbanner.equals("null"))) {

                } else {
                    RelativeLayout relativeLayout = findViewById(R.id.rel_banr);
                    LoadAds.googlebanner(List_Acticity.this, relativeLayout);
                }
            } else {
                RelativeLayout relativeLayout = findViewById(R.id.rel_banr);
                LoadAds.facebookbanner(List_Acticity.this, relativeLayout);
            }
        }
        enter1= findViewById(R.id.enter1);
        enter2= findViewById(R.id.enter2);
        enter3= findViewById(R.id.enter3);
        enter4= findViewById(R.id.enter4);
        enter5= findViewById(R.id.enter5);
        enter6= findViewById(R.id.enter6);
        enter7= findViewById(R.id.enter7);
        enter8= findViewById(R.id.enter8);
        enter9= findViewById(R.id.enter9);
        enter10= findViewById(R.id.enter10);
        // All ten listeners run the same steps in this order: record the index, call
        // LoadAds.interAdsDialog, then pass a new Detail_Acticity Intent to opnactivity. Each path
        // in opnactivity that starts the activity also calls LoadAds.hideinterAdsDialog.
        enter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=0;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=1;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=2;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=3;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=4;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=5;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=6;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=7;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=8;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
        enter10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=9;
                LoadAds.interAdsDialog(List_Acticity.this);
                opnactivity(new Intent(List_Acticity.this, Detail_Acticity.class));
            }
        });
    }

    /**
     * With adstatus "2" or intrads false the activity opens at once. Otherwise it checks the
     * network named in adtypeint: if that ad is loaded it waits 2000 ms, then starts the activity
     * and shows the ad; if not, it calls itself again every 500 ms until the ad loads or a failure
     * callback in Splash_Activity sets intrads to false.
     */
    public void opnactivity(final Intent in) {
        if(Splash_Activity.adstatus.equals("2")) {
            // House-ads mode never shows interstitials, so the screen opens immediately.
            startActivity(in);
            LoadAds.hideinterAdsDialog();
        }else {
            if (!Splash_Activity.intrads) {
                startActivity(in);
                LoadAds.hideinterAdsDialog();
            } else {
                if (Splash_Activity.adtypeint.equals("fb")) {
                    if (Splash_Activity.fb_interstitialAd.isAdLoaded()) {
                        // startActivity runs before show, so the ad appears over Detail_Acticity
                        // and closing it leaves the user there; Splash_Activity's dismiss listener
                        // then starts loading a fresh ad for the next tap.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(in);
                                LoadAds.hideinterAdsDialog();
                                Splash_Activity.fb_interstitialAd.show();
                            }
                        }, 2000);
                    } else {
                        if (Splash_Activity.intrads) {
                            // Polling example: the reload from an earlier ad finishes 1.2 s after
                            // the tap; checks at 0, 0.5 and 1.0 s post retries, the check at 1.5 s
                            // finds it loaded, and the screen opens at 3.5 s.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    opnactivity(in);
                                }
                            }, 500);
                        } else {
                            startActivity(in);
                            LoadAds.hideinterAdsDialog();
                        }
                    }
                } else if (Splash_Activity.adtypeint.equals("admob")) {
                    // Same flow for AdMob with isLoaded; adtypeint becomes "admob" only in
                    // admob_intrload or the AdMob close listener in Splash_Activity.
                    if (Splash_Activity.ad_interstitialAd.isLoaded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(in);
                                LoadAds.hideinterAdsDialog();
                                Splash_Activity.ad_interstitialAd.show();
                            }
                        }, 2000);
                    } else {
                        if (Splash_Activity.intrads) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    opnactivity(in);
                                }
                            }, 500);
                        } else {
                            startActivity(in);
                            LoadAds.hideinterAdsDialog();
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
       
        super.onBackPressed();

    }
}
