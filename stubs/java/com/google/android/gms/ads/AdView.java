package com.google.android.gms.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: a banner, which holds the
 * placeholder once loaded. */
public class AdView extends RelativeLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, null, new Runnable() {
            @Override
            public void run() {
                addView(StandIn.placeholder(getContext()));
            }
        });
    }
}
