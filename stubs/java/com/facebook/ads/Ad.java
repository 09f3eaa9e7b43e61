package com.facebook.ads;

/* Stand-in for Facebook Audience Network (an ad service, not served here): any ad that a listener hears of. */
public interface Ad {
}
