package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.StandIn;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: the view that shows a native ad. */
public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        removeAllViews();
        addView(StandIn.placeholder(getContext()));
    }
}
