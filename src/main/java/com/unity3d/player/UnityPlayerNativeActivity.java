/*
 * Hosts the Unity player as a full-screen view inside a NativeActivity. At creation it starts
 * QConnect with an app id and secret, makes two QConnect ad calls, and loads an AdMob interstitial
 * that is shown as soon as it arrives. The activity is itself the interstitial's AdListener, so
 * the load begun in showme finishes in onReceiveAd, which checks the ad against the interstitialAd
 * field. Input, focus, configuration and lifecycle events are forwarded to mUnityPlayer, and Umeng
 * analytics is told of each pause and resume.
 */
package com.unity3d.player;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.datacp.andtool.QConnect;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

public class UnityPlayerNativeActivity extends NativeActivity implements AdListener {
    /**
     * Created in onCreate; every forwarding override below dereferences it, so none of them may
     * run before onCreate.
     */
    protected UnityPlayer mUnityPlayer;  
    
    private static final String LOG_TAG = "Interstitial";
    private InterstitialAd interstitialAd;
    
    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
    	// These calls run before super.onCreate and before any window setup; showme needs only the
    	// activity as its context.
    	QConnect.ConnectQ(this, "YOUR_QCONNECT_APP_ID", "YOUR_QCONNECT_APP_SECRET");
        QConnect.getQConnectInstance(this).initPopAd(this);
        QConnect.getQConnectInstance(this).showOutCpAd(this);
    	showme();
    	
        // Window features must be requested before content is set, which is why this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // NativeActivity's onCreate claims the window surface for native code; passing null gives
        // up that claim so the UnityPlayer view can draw into the surface.
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        getWindow().setFormat(PixelFormat.RGB_565);
        
        mUnityPlayer = new UnityPlayer(this);
        // A missing setting counts as true, so the status bar is hidden unless Unity's settings
        // hold false.
        if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
            getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
    
    /**
     * Each call replaces interstitialAd with a new ad that loads on its own.
     */
    public void showme(){        
        // Create the interstitial
        interstitialAd = new InterstitialAd(this,
            "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        // Set the AdListener.
        interstitialAd.setAdListener(this);

        AdRequest adRequest = new AdRequest();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
     
        // This check runs right after loading begins, so it logs the state at that moment; showing
        // the ad is left to onReceiveAd.
        if (interstitialAd.isReady()) {
          Log.d(LOG_TAG, "ready");
        }
        else
        {
        	Log.d(LOG_TAG, "not ready");
        }
    }    
    
    public void onDismissScreen(Ad ad) {
        // Called when an overlay is dismissed.
    }

    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        // Called when an ad request failed. "error" indicates the cause of the request failure.
    }

    public void onLeaveApplication(Ad ad) {
        // Called when an ad causes the user to leave the application.
    }

    public void onPresentScreen(Ad ad) {
        // Called just before presenting an overlay in response to a user action.
    }

    public void onReceiveAd(Ad ad) {
        // Called when an ad is received; the interstitial is shown right away.
        if (ad == interstitialAd) {
          // The identity check ignores callbacks for any ad other than the latest one stored in
          // interstitialAd.
          interstitialAd.show();
        }
    }
 
    // Pass on events to the UnityPlayer
    @Override public boolean dispatchKeyEvent (KeyEvent event) { 
        // Only ACTION_MULTIPLE events go straight to Unity here; down and up events take normal
        // dispatch, which reaches onKeyDown and onKeyUp below, and those inject them.
        if (event.getAction () == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent (event);
        return super.dispatchKeyEvent (event); 
    }
    @Override public void onConfigurationChanged (Configuration newConfig) { super.onConfigurationChanged (newConfig); mUnityPlayer.configurationChanged (newConfig); }
    /**
     * Unity is quit before the activity's own teardown runs.
     */
    @Override protected void onDestroy () { mUnityPlayer.quit (); super.onDestroy (); }
    @Override public boolean onGenericMotionEvent (MotionEvent event) { return mUnityPlayer.injectEvent (event); }
    @Override public boolean onKeyDown (int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent (event); }
    @Override public boolean onKeyUp (int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent (event); }
    /**
     * Pause goes to the activity, then Umeng, then Unity; onResume below follows the same order.
     */
    @Override protected void onPause () { super.onPause (); MobclickAgent.onPause (this); mUnityPlayer.pause (); }
    @Override protected void onResume () { super.onResume (); MobclickAgent.onResume (this); mUnityPlayer.resume (); }
    @Override public boolean onTouchEvent (MotionEvent event) { return mUnityPlayer.injectEvent (event); }
    @Override public void onWindowFocusChanged (boolean hasFocus) { super.onWindowFocusChanged (hasFocus); mUnityPlayer.windowFocusChanged (hasFocus); }
}
