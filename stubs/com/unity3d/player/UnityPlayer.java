// Stand-in for the Unity engine's player, which is not rebuilt here: a plain view that logs what the
// activities hand it.
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Activity activity) {
        super(activity);
        setFocusable(true);
        setFocusableInTouchMode(true);
        Log.d(TAG, "made for " + activity.getClass().getName());
    }

    /**
     * Only logs here, whereas Unity's UnitySendMessage calls the named method on the named
     * GameObject in the running game.
     */
    public static void UnitySendMessage(String gameObject, String method, String parameter) {
        Log.d(TAG, "UnitySendMessage " + gameObject + " " + method + " " + parameter);
    }

    /** The player's settings: the app's manifest meta-data. */
    public Bundle getSettings() {
        try {
            Bundle metaData = getContext().getPackageManager().getApplicationInfo(
                    getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public boolean injectEvent(InputEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }

    /**
     * Like resume and quit, only logs here, whereas Unity's player pauses, resumes or stops the
     * engine.
     */
    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void quit() {
        Log.d(TAG, "quit");
    }
}
