package com.facebook.ads;

/* Stand-in for Facebook Audience Network (an ad service, not served here): a banner's size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
