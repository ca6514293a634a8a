// Stand-in for Vungle's video-ad SDK, which no registry serves: it plays no video; a displayed ad
// starts, is watched whole and ends on the main thread, told to the listener set by then.
package com.vungle.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VunglePub {
    private static final String TAG = "VunglePub";
    private static String appId;
    private static EventListener listener;

    public interface EventListener {
        void onVungleView(double totalPlayTime, double percentWatched);

        void onVungleAdEnd();

        void onVungleAdStart();
    }

    public static void init(Context context, String id) {
        appId = id;
        Log.d(TAG, "init " + context.getClass().getName() + " " + id);
    }

    public static boolean isVideoAvailable() {
        // True after any init with a non-null id, not only when an ad is ready as in Vungle's SDK.
        return appId != null;
    }

    public static void displayAdvert() {
        Log.d(TAG, "displayAdvert");
        play();
    }

    public static void displayIncentivizedAdvert(String userName, boolean showCloseButton) {
        Log.d(TAG, "displayIncentivizedAdvert " + userName + " " + showCloseButton);
        play();
    }

    private static void play() {
        if (!isVideoAvailable()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVungleAdStart();
                // Fixed values, not measured play.
                listener.onVungleView(15, 100);
                listener.onVungleAdEnd();
            }
        });
    }

    public static void setEventListener(EventListener eventListener) {
        listener = eventListener;
    }

    public static void setSoundEnabled(boolean enabled) {
        Log.d(TAG, "setSoundEnabled " + enabled);
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }
}
