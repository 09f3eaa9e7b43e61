package com.facebook.ads;

/* Stand-in for Facebook Audience Network (an ad service, not served here): what every ad tells its listener. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
