package com.facebook.ads;

import android.content.Context;
import android.view.View;

/* Stand-in for Facebook Audience Network (an ad service, not served here): the view of a loaded native ad. */
public class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        return StandIn.placeholder(context);
    }
}
