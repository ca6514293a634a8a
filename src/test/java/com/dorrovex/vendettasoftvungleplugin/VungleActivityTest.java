/*
 * Checks VungleActivity against the logging stubs. It tests that the activity is the launcher and
 * shows a UnityPlayer, and that shown and incentivized ads reach the stubbed SDK and report start
 * and end to the named game object. It also tests that sound, pause, resume and toasts arrive
 * where they belong.
 */
package com.dorrovex.vendettasoftvungleplugin;

import static com.unity3d.player.UnityPlayerNativeActivityTest.log;
import static com.unity3d.player.UnityPlayerNativeActivityTest.playerLogAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VungleActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final VungleActivity activity = Robolectric.buildActivity(VungleActivity.class).setup().get();

    @Test
    public void launcherStartsTheUnityPlayer() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(VungleActivity.class.getName(), launch.getComponent().getClassName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void adShowTellsTheGameObjectOfStartAndEnd() {
        activity.ADInit("app-1", "Ads");
        // Index 1 is used because setup's resume has already logged onResume as entry 0.
        assertEquals("init " + VungleActivity.class.getName() + " app-1", log("VunglePub").get(1));
        assertTrue(VungleActivity.isAdAvailable());
        // The trailing space is the empty parameter in the stub's message format.
        assertEquals(List.of("UnitySendMessage Ads OnVungleStart ", "UnitySendMessage Ads OnVungleEnd "),
                playerLogAfter(activity::ADShow));
    }

    @Test
    public void incentivizedAdGoesToTheUserAndTellsTheGameObject() {
        activity.ADInit("app-2", "Rewards");
        assertEquals(List.of("UnitySendMessage Rewards OnVungleStart ", "UnitySendMessage Rewards OnVungleEnd "),
                playerLogAfter(() -> activity.ADIncentivized(false, "sam")));
        // This uses contains rather than equality because the init and resume entries come earlier
        // in the log.
        assertTrue(log("VunglePub").contains("displayIncentivizedAdvert sam false"));
    }

    @Test
    public void soundPauseResumeAndToastReachTheirTargets() {
        activity.SetSound(false);
        assertEquals(List.of("pause", "resume"), playerLogAfter(() -> {
            activity.ADPause();
            activity.ADResume();
        }));
        // The first onResume comes from setup, and ADPause and ADResume reach both the SDK and the
        // player.
        assertEquals(List.of("onResume", "setSoundEnabled false", "onPause", "onResume"), log("VunglePub"));
        activity.DoToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
