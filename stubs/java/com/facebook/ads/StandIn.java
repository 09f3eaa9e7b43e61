package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/* Stand-in for Facebook Audience Network (an ad service, not served here): how its ads load. A load answers
 * later on the main looper: it succeeds when the placement id has the form digits_digits and
 * reports an error otherwise. A loaded ad shows as a plain placeholder with the word "Ad". */
final class StandIn {
    private StandIn() {
    }

    static void load(final Ad ad, final String placementId, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && placementId.matches("\\d+_\\d+")) {
                    loaded.run();
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                } else if (listener != null) {
                    listener.onError(ad, new AdError());
                }
            }
        });
    }

    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }
}
