/*
 * Acts as the entry screen: after optionally triggering a native ad, it offers a button that opens
 * Start_Acticity, a share button that sends a plain-text invitation, and four link buttons. The ad
 * and link settings are static strings on Splash_Activity, which must be filled in before this
 * activity is created. The link buttons form two pairs with opposite preference: btn1 and btn3
 * open btn1url first, btn2 and btn4 open btn2url first, and each falls back to the other link.
 * Pressing back finishes the task's activities instead of returning to earlier screens.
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

public class Enter_Acticity extends AppCompatActivity {
    /**
     * enter starts the next screen and share sends the invitation; both listeners are set
     * unconditionally.
     */
    RelativeLayout enter, share;
    /**
     * Four link containers, made visible together or not at all.
     */
    RelativeLayout btn1,btn2,btn3,btn4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.activity_enter);
        // Ad calls are skipped when adstatus is "2", "null" or empty. equals is called on adstatus
        // directly, so it has to be non-null here. Otherwise fbnative is tried before admobnative,
        // and the dialog is shown before the matching load call.
        if (Splash_Activity.adstatus.equals("2")||Splash_Activity.adstatus.equals("null")||Splash_Activity.adstatus.equals("")||Splash_Activity.adstatus.equals(null)){

        }
        else {


            if (Splash_Activity.fbnative!=null&&!Splash_Activity.fbnative.equals("")&&!Splash_Activity.fbnative.equals("null")){

            LoadAds.showAdsDialog(Enter_Acticity.this);
            LoadAds.loadNativeAda(this);

        }else if (Splash_Activity.admobnative!=null&&!Splash_Activity.admobnative.equals("")&&!Splash_Activity.admobnative.equals("null")){

            LoadAds.showAdsDialog(Enter_Acticity.this);
            // refreshAda is used for the admob id, where the fbnative branch calls loadNativeAda
            // instead; both receive this activity as context.
            LoadAds.refreshAda(Enter_Acticity.this);

        }}
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        enter = findViewById(R.id.enter);
        share = findViewById(R.id.share);

        // Same usability rule as the click handlers: url not empty or "null", stat not "2", "null"
        // or empty. One usable link is enough to reveal all four buttons, and each of them falls
        // back to the other link. With neither link usable, the layout's own visibility stays.
        if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){
           btn1.setVisibility(View.VISIBLE);
           btn2.setVisibility(View.VISIBLE);
           btn3.setVisibility(View.VISIBLE);
           btn4.setVisibility(View.VISIBLE);
       }
        else if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
        }




//Main btns

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Start_Acticity on top of this one without finishing it, so this screen
                // stays in the back stack.
                startActivity(new Intent(Enter_Acticity.this, Start_Acticity.class));
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds an implicit ACTION_SEND text intent whose body is the app name followed
                // by a store link. The link ends with this app's package from getPackageName(),
                // placed after the id= parameter. The intent goes straight to startActivity, with
                // no Intent.createChooser wrapper.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "-  I am also using this app download it :- https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        //btns for open links



        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btn2 prefers btn2url and falls back to btn1url; with neither usable, the tap
                // does nothing.
                if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
                        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // The tab toolbar is tinted with colorPrimaryDark, and setPackage pins the
                    // intent to one browser package instead of letting the system pick a handler.
                    builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Uri.parse does no validation, so whatever text btn2url holds is handed to
                    // the tab.
                    customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }
                else if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
                        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn1url));
            }

            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                // btn1 prefers btn1url and falls back to btn2url. The chosen string is parsed as
                // is, with no check beyond the text tests.
                if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
                        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn1url));


               }
                else if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
                        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){


                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }



            }
        });



        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // btn4 repeats btn2's order, btn2url then btn1url, so the two buttons open the
                // same page for the same settings.
                if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
                        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){


                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }
                else if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
                        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn1url));
                }

            }
        });



        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // btn3 repeats btn1's order, btn1url then btn2url, so it opens the same page as
                // btn1.
                if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
                        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn1url));
            }
                else if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
                        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(Enter_Acticity.this, R.color.colorPrimaryDark));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Enter_Acticity.this, Uri.parse(Splash_Activity.btn2url));

            }



            }
        });

    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity. So back leaves these screens instead of returning to whatever launched
        // this one.
        finishAffinity();

    }

    @Override
    public void onDestroy() {
        // Only runs the default teardown.
        super.onDestroy();

    }
}
