package com.facebook.ads;

/* Stand-in for Facebook Audience Network (an ad service, not served here): the error that a failed load reports. */
public class AdError {
    AdError() {
    }
}
