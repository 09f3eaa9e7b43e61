/*
 * Shows one guide entry's description text and up to two external link buttons, after optionally
 * triggering a native ad. The entry is picked from the static List_Acticity.position, set
 * elsewhere. The ad and link settings are static strings on Splash_Activity, so they must be
 * filled in before this screen opens. Both buttons open a link in a Custom Tab. Each button
 * prefers its own URL and falls back to the other one when its own is unusable.
 */
package com.sylero.yourmy.myguide;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class Detail_Acticity extends AppCompatActivity {
    /**
     * Receives the description chosen from List_Acticity.position.
     */
    TextView textView;
    /**
     * Link containers; onCreate makes them visible together, never one alone.
     */
    RelativeLayout btn1,btn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_detail);
        // Ads are skipped when adstatus is "2", "null" or empty. equals is called on adstatus
        // directly, so it must be non-null here. Otherwise the first configured native unit wins:
        // fbnative is checked before admobnative, and if neither holds a usable id no ad call is
        // made.
        if (Splash_Activity.adstatus.equals("2")||Splash_Activity.adstatus.equals("null")||Splash_Activity.adstatus.equals("")||Splash_Activity.adstatus.equals(null)){

        }
        else {


            if (Splash_Activity.fbnative!=null&&!Splash_Activity.fbnative.equals("")&&!Splash_Activity.fbnative.equals("null")){

            // Both ad branches show the dialog first and then start the load. Only the loader
            // differs: loadNativeAda here, refreshAda for the admob id.
            LoadAds.showAdsDialog(Detail_Acticity.this);
            LoadAds.loadNativeAda(this);

        }else if (Splash_Activity.admobnative!=null&&!Splash_Activity.admobnative.equals("")&&!Splash_Activity.admobnative.equals("null")){

            LoadAds.showAdsDialog(Detail_Acticity.this);
            LoadAds.refreshAda(Detail_Acticity.this);

        }}
        // These lookups depend on setContentView above having inflated activity_detail.
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        textView = findViewById(R.id.textView2);
        // Maps positions 0 to 9 onto description1 to description10, so position 4 shows
        // description5. Any other value, such as -1 or 12, falls back to description1.
        if (List_Acticity.position==0){
            textView.setText(R.string.description1);
        }else if (List_Acticity.position==1){
            textView.setText(R.string.description2);
        }else if (List_Acticity.position==2){
            textView.setText(R.string.description3);
        }else if (List_Acticity.position==3){
            textView.setText(R.string.description4);
        }else if (List_Acticity.position==4){
            textView.setText(R.string.description5);
        }else if (List_Acticity.position==5){
            textView.setText(R.string.description6);
        }else if (List_Acticity.position==6){
            textView.setText(R.string.description7);
        }else if (List_Acticity.position==7){
            textView.setText(R.string.description8);
        }else if (List_Acticity.position==8){
            textView.setText(R.string.description9);
        }else if (List_Acticity.position==9){
            textView.setText(R.string.description10);
        }
        else {
            textView.setText(R.string.description1);
        }

        // A link counts as usable when its url is not empty or the text "null" and its stat is not
        // "2", "null" or empty. If either link is usable, both buttons are shown. If neither is,
        // their visibility is left as the layout declares it.
        if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
        }
        else if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
        }


        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // btn2 tries btn2url first and falls back to btn1url, the mirror of btn1 below. If
                // neither link passes the check, the tap does nothing.
                if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
                        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){


                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // Builds a Custom Tab tinted with colorPrimaryDark. setPackage pins its intent
                    // to one named browser package instead of letting the system pick a handler.
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }
                else if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
                        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Acticity.this, Uri.parse(Splash_Activity.btn1url));
                }


            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                // Same usability test as the visibility check; btn1url is parsed as given, with no
                // validation beyond the text tests.
                if (Splash_Activity.btn1url!=""&&!Splash_Activity.btn1url.equals(null)&&!Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")
                        &&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Acticity.this, Uri.parse(Splash_Activity.btn1url));


                }
                else if (Splash_Activity.btn2url!=""&&!Splash_Activity.btn2url.equals(null)&&!Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")
                        &&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){


                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Acticity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Acticity.this, Uri.parse(Splash_Activity.btn2url));
                }



            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
