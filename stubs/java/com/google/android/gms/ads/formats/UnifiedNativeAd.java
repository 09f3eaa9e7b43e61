package com.google.android.gms.ads.formats;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: a loaded native ad. */
public class UnifiedNativeAd {
    public UnifiedNativeAd() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
