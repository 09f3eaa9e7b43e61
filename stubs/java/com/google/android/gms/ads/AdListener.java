package com.google.android.gms.ads;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: what an ad tells its listener. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
