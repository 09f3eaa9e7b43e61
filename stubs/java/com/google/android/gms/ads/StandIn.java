package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/* Stand-in for Google Mobile Ads (an ad service, not served here), its older API: how its ads load. A load answers
 * later on the main looper: it succeeds when the ad unit id has the form
 * ca-app-pub-digits/digits and reports an invalid request otherwise. A loaded ad shows as a plain
 * placeholder with the word "Ad". */
public final class StandIn {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private StandIn() {
    }

    public static void load(final String adUnitId, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                    loaded.run();
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }
}
