/*
 * Builds the start screen that sits between the splash step and the list screen, driven by plain
 * strings held in static fields of Splash_Activity. onCreate goes fullscreen, picks at most one ad
 * path, shows four link buttons only when a usable link config exists, and wires the clicks. The
 * enter button moves on to List_Acticity. Each link button opens one of two configured URLs in a
 * Chrome custom tab, falling back to the other URL when its own entry is unusable.
 */
package com.sylero.yourmy.myguide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * Activity holding the start screen. It keeps no state of its own beyond its view references, and
 * reads every config value from Splash_Activity each time it needs one.
 */
public class Start_Acticity extends AppCompatActivity {


    /**
     * Views looked up in onCreate: btn1 to btn4 are the link buttons and enter leads on to the
     * list screen. They stay null until findViewById runs, so listeners can only be set after
     * that.
     */
    RelativeLayout btn1, btn2, btn3, btn4, enter;


    /**
     * Layout must be inflated before any findViewById call. Ad setup runs before the buttons are
     * looked up, so the ad dialog and loading begin as soon as the screen is created.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is set before setContentView so the layout is drawn without the status bar
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);


        // An adstatus of "2", the text "null" or an empty string means ads are off, and the empty
        // branch skips both ad paths. Otherwise the Facebook native id is checked first and the
        // AdMob native id second, so at most one path runs.
        if (Splash_Activity.adstatus.equals("2") || Splash_Activity.adstatus.equals("null") || Splash_Activity.adstatus.equals("") || Splash_Activity.adstatus.equals(null)) {

        } else if (Splash_Activity.fbnative != null && !Splash_Activity.fbnative.equals("") && !Splash_Activity.fbnative.equals("null")) {
            // Shows the ad dialog first, then starts loading the native ad for this screen.
            LoadAds.showAdsDialog(Start_Acticity.this);
            LoadAds.loadNativeAda(Start_Acticity.this);


        } else if (Splash_Activity.admobnative != null && !Splash_Activity.admobnative.equals("") && !Splash_Activity.admobnative.equals("null")) {
            // Same dialog, but the AdMob path calls refreshAda instead of loadNativeAda.
            LoadAds.showAdsDialog(Start_Acticity.this);
            LoadAds.refreshAda(Start_Acticity.this);

        }

        // All five views come from activity_start, so each id must exist in that layout.
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        enter = findViewById(R.id.enter);


        // A link config counts as usable when its url is neither "" nor "null" and its stat is not
        // "2", "null" or "". If either the btn1 or the btn2 config is usable, all four buttons are
        // shown together. When neither is usable, visibility is left as the layout sets it.
        if (!Splash_Activity.btn1url.equals("") && (!Splash_Activity.btn1url.equals(null)) && (!Splash_Activity.btn1url.equals("null")) && (!Splash_Activity.btn1url.equals("")) && (!Splash_Activity.btn1stat.equals("2")) && (!Splash_Activity.btn1stat.equals(null)) && (!Splash_Activity.btn1stat.equals("null")) && (!Splash_Activity.btn1stat.equals(""))) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
        } else if (!Splash_Activity.btn2url.equals("") && (!Splash_Activity.btn2url.equals(null)) && (!Splash_Activity.btn2url.equals("null")) && (!Splash_Activity.btn2url.equals("")) && (!Splash_Activity.btn2stat.equals("2")) && (!Splash_Activity.btn2stat.equals(null)) && (!Splash_Activity.btn2stat.equals("null")) && (!Splash_Activity.btn2stat.equals(""))) {
            // Reached only when the btn1 config is unusable. For example, if btn1stat is "2" but
            // btn2 has a real url and a stat of "1", the buttons still appear, and every link
            // button will open btn2url.
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
        }


        // Opens the list screen on top of this one. This activity is not finished, so back returns
        // here.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Start_Acticity.this, List_Acticity.class);
                startActivity(intent);

            }
        });


        // btn2 and btn4 prefer btn2url and fall back to btn1url. If neither config is usable, the
        // click does nothing.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same usability test as in onCreate is repeated at click time, so the current
                // values in Splash_Activity decide which URL opens.
                if (!Splash_Activity.btn2url.equals("") && (!Splash_Activity.btn2url.equals(null)) && (!Splash_Activity.btn2url.equals("null")) && (!Splash_Activity.btn2url.equals("")) && (!Splash_Activity.btn2stat.equals("2")) && (!Splash_Activity.btn2stat.equals(null)) && (!Splash_Activity.btn2stat.equals("null")) && (!Splash_Activity.btn2stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Pins the tab to the Chrome package, so the link opens there rather than
                    // through a browser chooser.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn2url));

                } else if (!Splash_Activity.btn1url.equals("") && (!Splash_Activity.btn1url.equals(null)) && (!Splash_Activity.btn1url.equals("null")) && (!Splash_Activity.btn1url.equals("")) && (!Splash_Activity.btn1stat.equals("2")) && (!Splash_Activity.btn1stat.equals(null)) && (!Splash_Activity.btn1stat.equals("null")) && (!Splash_Activity.btn1stat.equals(""))) {
                    // Fallback: btn2's own link is unusable, so btn1url opens in an identically
                    // styled tab.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }

        });


        // btn1 and btn3 prefer btn1url and fall back to btn2url, mirroring btn2 and btn4 with the
        // order of the two URLs swapped.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toolbar colour is taken from colorPrimaryDark so the tab matches the app theme.
                if (!Splash_Activity.btn1url.equals("") && (!Splash_Activity.btn1url.equals(null)) && (!Splash_Activity.btn1url.equals("null")) && (!Splash_Activity.btn1url.equals("")) && (!Splash_Activity.btn1stat.equals("2")) && (!Splash_Activity.btn1stat.equals(null)) && (!Splash_Activity.btn1stat.equals("null")) && (!Splash_Activity.btn1stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn1url));

                } else if (!Splash_Activity.btn2url.equals("") && (!Splash_Activity.btn2url.equals(null)) && (!Splash_Activity.btn2url.equals("null")) && (!Splash_Activity.btn2url.equals("")) && (!Splash_Activity.btn2stat.equals("2")) && (!Splash_Activity.btn2stat.equals(null)) && (!Splash_Activity.btn2stat.equals("null")) && (!Splash_Activity.btn2stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }

        });


        // Same URL order as btn2: btn2url first, then btn1url.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Splash_Activity.btn2url.equals("") && (!Splash_Activity.btn2url.equals(null)) && (!Splash_Activity.btn2url.equals("null")) && (!Splash_Activity.btn2url.equals("")) && (!Splash_Activity.btn2stat.equals("2")) && (!Splash_Activity.btn2stat.equals(null)) && (!Splash_Activity.btn2stat.equals("null")) && (!Splash_Activity.btn2stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn2url));

                } else if (!Splash_Activity.btn1url.equals("") && (!Splash_Activity.btn1url.equals(null)) && (!Splash_Activity.btn1url.equals("null")) && (!Splash_Activity.btn1url.equals("")) && (!Splash_Activity.btn1stat.equals("2")) && (!Splash_Activity.btn1stat.equals(null)) && (!Splash_Activity.btn1stat.equals("null")) && (!Splash_Activity.btn1stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });


        // Same URL order as btn1: btn1url first, then btn2url.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Splash_Activity.btn1url.equals("") && (!Splash_Activity.btn1url.equals(null)) && (!Splash_Activity.btn1url.equals("null")) && (!Splash_Activity.btn1url.equals("")) && (!Splash_Activity.btn1stat.equals("2")) && (!Splash_Activity.btn1stat.equals(null)) && (!Splash_Activity.btn1stat.equals("null")) && (!Splash_Activity.btn1stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn1url));

                } else if (!Splash_Activity.btn2url.equals("") && (!Splash_Activity.btn2url.equals(null)) && (!Splash_Activity.btn2url.equals("null")) && (!Splash_Activity.btn2url.equals("")) && (!Splash_Activity.btn2stat.equals("2")) && (!Splash_Activity.btn2stat.equals(null)) && (!Splash_Activity.btn2stat.equals("null")) && (!Splash_Activity.btn2stat.equals(""))) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Start_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Start_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }

        });


    }

    /**
     * Adds nothing to the default back handling, which finishes this screen and returns to
     * whatever started it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
