package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/* Stand-in for Facebook Audience Network (an ad service, not served here): a banner, which holds the
 * placeholder once loaded. */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        StandIn.load(this, placementId, null, new Runnable() {
            @Override
            public void run() {
                addView(StandIn.placeholder(getContext()));
            }
        });
    }
}
