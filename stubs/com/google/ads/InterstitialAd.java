// Stand-in for the legacy AdMob SDK, which no registry serves: an interstitial that arrives on the
// main thread a moment after loadAd, and whose show() only logs.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final String TAG = "InterstitialAd";
    private final String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Ignores the request and always succeeds, never calling onFailedToReceiveAd, which the real
     * SDK may call.
     */
    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onReceiveAd(InterstitialAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Log.d(TAG, "show " + adUnitId);
    }
}
