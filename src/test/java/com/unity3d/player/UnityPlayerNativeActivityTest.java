/*
 * Tests UnityPlayerNativeActivity against stubbed ad SDKs and a logging UnityPlayer, reading
 * ShadowLog to see what each one received and in what order. The two static helpers are shared
 * with VungleActivityTest. log returns one tag's messages, and playerLogAfter isolates the player
 * messages that a single call produces once its posted work has run. Each test checks one part:
 * startup wiring and window setup, interstitial handling, input forwarding, or lifecycle
 * forwarding.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.InterstitialAd;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    private final ActivityController<UnityPlayerNativeActivity> controller =
            Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
    private final UnityPlayerNativeActivity activity = controller.get();

    public static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the player logs while the call runs, and the main thread then does. */
    public static List<String> playerLogAfter(Runnable call) {
        // Counting first lets earlier entries, such as those from setup, be cut off; with 3
        // entries before and 2 added, subList(3, 5) returns just the new two.
        int before = log("UnityPlayer").size();
        call.run();
        // Runs the callbacks the call posted to the main thread, such as the stubbed ad's start
        // and end.
        ShadowLooper.idleMainLooper();
        List<String> messages = log("UnityPlayer");
        return messages.subList(before, messages.size());
    }

    @Test
    public void startConnectsAdsAndShowsThePlayerFullscreen() {
        String name = UnityPlayerNativeActivity.class.getName();
        assertEquals(List.of("ConnectQ YOUR_QCONNECT_APP_ID YOUR_QCONNECT_APP_SECRET",
                "initPopAd " + name, "showOutCpAd " + name), log("QConnect"));
        Window window = activity.getWindow();
        assertSame(activity.mUnityPlayer, ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0));
        // A second activity, taken only through create, shows that the player already has focus
        // before start or resume.
        assertTrue(Robolectric.buildActivity(UnityPlayerNativeActivity.class).create().get().mUnityPlayer.isFocused());
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void onlyTheReceivedInterstitialIsShown() {
        // Only the activity's own ad, loaded and delivered during setup, appears in the log, and
        // the ad named other adds neither a load nor a show.
        activity.onReceiveAd(new InterstitialAd(activity, "other"));
        assertEquals(List.of("loadAd YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                "show YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"), log("InterstitialAd"));
    }

    @Test
    public void inputReachesThePlayerOnce() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // One injectEvent is logged for each of the four calls.
        assertEquals(4, playerLogAfter(() -> {
            activity.onKeyDown(KeyEvent.KEYCODE_A, down);
            activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
            activity.onTouchEvent(touch);
            activity.onGenericMotionEvent(touch);
        }).size());
        // This constructor makes an ACTION_MULTIPLE event that carries text.
        assertEquals(1, playerLogAfter(() -> activity.dispatchKeyEvent(new KeyEvent(0, "text", 0, 0))).size());
        // A plain key down passes to the player exactly once, not a second time through onKeyDown.
        assertEquals(List.of("injectEvent " + down), playerLogAfter(() -> activity.dispatchKeyEvent(down)));
    }

    @Test
    public void lifecycleReachesThePlayer() {
        List<String> messages = playerLogAfter(() -> {
            controller.pause().resume();
            activity.onConfigurationChanged(new Configuration());
            controller.windowFocusChanged(false).pause().stop().destroy();
        });
        // Stop adds nothing and destroy gives quit. Only the first word of each message is
        // compared, so arguments such as the focus flag are dropped.
        assertEquals(List.of("pause", "resume", "configurationChanged", "windowFocusChanged", "pause", "quit"),
                messages.stream().map(message -> message.split(" ")[0]).collect(Collectors.toList()));
    }
}
