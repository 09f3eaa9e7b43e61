package com.facebook.ads;

/* Stand-in for Facebook Audience Network (an ad service, not served here): a native ad's listener. */
public interface NativeAdListener extends AdListener {
}
