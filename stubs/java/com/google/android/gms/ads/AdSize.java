package com.google.android.gms.ads;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: a banner's size. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
