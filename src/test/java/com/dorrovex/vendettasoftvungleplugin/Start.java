/*
 * Drives VungleActivity through each call its game side makes, in a fixed order, and prints what
 * comes back. After every call the main looper is idled, because the stubbed SDKs post their
 * callbacks to it. The run ends by taking the activity through pause, stop and destroy.
 */
package com.dorrovex.vendettasoftvungleplugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: a phone starts the launcher, VungleActivity, and the game's scripts call it, with
 * inputs from -D properties. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * An unset property counts as true, and any value other than a case-insensitive "true" gives
     * false, so -Dsound=yes turns sound off.
     */
    private static boolean flag(String key) {
        return Boolean.parseBoolean(System.getProperty(key, "true"));
    }

    @Test
    public void run() {
        // Sends every Log call, including the records the stubs write, to standard output.
        ShadowLog.stream = System.out;
        ActivityController<VungleActivity> phone = Robolectric.buildActivity(VungleActivity.class).setup();
        VungleActivity game = phone.get();
        game.ADInit(System.getProperty("appId", "demo-app-id"), System.getProperty("gameObject", "VungleManager"));
        ShadowLooper.idleMainLooper();
        System.out.println("isAdAvailable: " + VungleActivity.isAdAvailable());
        game.SetSound(flag("sound"));
        ShadowLooper.idleMainLooper();
        game.ADShow();
        ShadowLooper.idleMainLooper();
        game.ADIncentivized(flag("closeButton"), System.getProperty("userName", "player1"));
        ShadowLooper.idleMainLooper();
        game.DoToast(System.getProperty("message", "Hello from Unity"));
        ShadowLooper.idleMainLooper();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        game.ADPause();
        ShadowLooper.idleMainLooper();
        game.ADResume();
        ShadowLooper.idleMainLooper();
        phone.pause().stop().destroy();
    }
}
