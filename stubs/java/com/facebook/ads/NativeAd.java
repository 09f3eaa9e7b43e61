/*
 * Loads through StandIn with an empty success step, so the ad holds no content.
 */
package com.facebook.ads;

import android.content.Context;

/* Stand-in for Facebook Audience Network (an ad service, not served here): a native ad, shown through
 * NativeAdView.render. */
public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        StandIn.load(this, placementId, config.listener, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static class LoadConfig {
        private NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
