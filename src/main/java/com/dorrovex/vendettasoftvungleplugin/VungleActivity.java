/*
 * Exposes methods that Unity script code calls on the running activity to set up Vungle, show
 * plain or incentivized ads, toggle sound, and pause or resume, and relays each ad's start and end
 * back to Unity. ADInit must run first, because it initializes Vungle with the app id and stores
 * the target game object's name in the static Objectname. Both ad listeners read that name when
 * they send OnVungleStart and OnVungleEnd. Every call that touches the SDK or the UI is posted
 * with runOnUiThread, since the callers from Unity need not be on that thread.
 */
package com.dorrovex.vendettasoftvungleplugin;

import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.vungle.sdk.VunglePub;

/**
 * Vungle Android Plugin: Unity activity whose public methods drive Vungle ads and report the start
 * and end of an ad back to a Unity game object.
 */
public class VungleActivity extends UnityPlayerNativeActivity {

    final String Method = null;
    final String Parameter = null;
    /**
     * Static and shared by both ad listeners; it stays null until the runnable posted by ADInit
     * has run.
     */
    public static String Objectname = null;
    
    // Toast
    public void DoToast(final String Message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null Message throws here, inside the posted runnable on the UI thread, not in
                // the caller.
                Toast.makeText(VungleActivity.this, Message.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Show Vungle Ad.
    public void ADShow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VunglePub.displayAdvert();
                // Both ad methods register an identical listener, so Unity receives the same
                // OnVungleStart and OnVungleEnd messages, each with an empty argument, whichever
                // kind of ad played.
                VunglePub.setEventListener(new VunglePub.EventListener() {
                    @Override
                    public void onVungleView(double totalPlayTime, double percentWatched) {
                    }

                    @Override
                    public void onVungleAdEnd() {
                        UnityPlayer.UnitySendMessage(Objectname, "OnVungleEnd", "");

                    }

                    @Override
                    public void onVungleAdStart() {
                        UnityPlayer.UnitySendMessage(Objectname, "OnVungleStart", "");

                    }
                });

            }
        });
    }

    /**
     * Not posted to the UI thread, so it answers synchronously to the calling thread with the
     * SDK's current video availability.
     */
    public static boolean isAdAvailable() {
        return VunglePub.isVideoAvailable();
    }

    public void ADIncentivized(final boolean showCloseButton, final String username) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK takes username first and showCloseButton second, the reverse of this
                // method's parameter order.
                VunglePub.displayIncentivizedAdvert(username, showCloseButton);
                VunglePub.setEventListener(new VunglePub.EventListener() {

                    @Override
                    public void onVungleView(double totalPlayTime, double percentWatched) {
                    }

                    @Override
                    public void onVungleAdEnd() {
                        UnityPlayer.UnitySendMessage(Objectname, "OnVungleEnd", "");

                    }

                    @Override
                    public void onVungleAdStart() {
                        UnityPlayer.UnitySendMessage(Objectname, "OnVungleStart", "");

                    }
                });
            }
        });
    }

    /**
     * Runs on whatever thread calls it and passes this activity to the SDK as its context; ADInit
     * is the wrapper that posts it to the UI thread.
     */
    public void ADInitActivity(String id) {
        VunglePub.init(this, id);
    }

    public void ADInit(final String id, final String GameObjectName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                VungleActivity.this.ADInitActivity(id);
                // Set after init in the same runnable, so the name is already in place before any
                // later ad call posted to the UI thread sends messages.
                Objectname = GameObjectName;

            }
        });

    }
    
    public void SetSound(final boolean sound) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VunglePub.setSoundEnabled(sound);
            }
        });
    }

    // Pauses the activity on the UI thread.
    public void ADPause() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls this class's own onPause override directly, which pauses Unity, Umeng and
                // then Vungle.
                VungleActivity.this.onPause();
            }
        });
    }

    // Resumes the activity on the UI thread.
    public void ADResume() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VungleActivity.this.onResume();
            }
        });
    }

    // Lifecycle methods.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // super.onResume resumes the activity, Umeng and Unity first, and only then is Vungle
        // resumed; onPause below keeps the same order.
        VunglePub.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    	VunglePub.onPause();

    }

}
