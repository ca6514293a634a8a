// Stand-in for the Unity engine's native library, which android.app.NativeActivity loads in onCreate:
// a Robolectric shadow whose onCreate runs only Activity's own.
package com.unity3d.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.ForType;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
    @RealObject private NativeActivity nativeActivity;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        // Calls Activity.onCreate directly, skipping NativeActivity's own, which loads the native
        // library and starts the native code.
        reflector(ActivityReflector.class, nativeActivity).onCreate(savedInstanceState);
    }

    @ForType(value = Activity.class, direct = true)
    interface ActivityReflector {
        void onCreate(Bundle savedInstanceState);
    }
}
