package com.google.android.gms.ads;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: an ad request. */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
