// Stand-in for Google Maps SDK (play-services-maps) MapsInitializer. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer {
        LEGACY, LATEST
    }

    private static Renderer renderer;

    private MapsInitializer() {
    }

    /** Picks the requested renderer (LATEST when none is given) and reports it to the callback on the main thread. Returns 0, ConnectionResult.SUCCESS. */
    public static synchronized int initialize(Context context, Renderer preferredRenderer, final OnMapsSdkInitializedCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        if (renderer == null) {
            renderer = preferredRenderer != null ? preferredRenderer : Renderer.LATEST;
        }
        final Renderer chosen = renderer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(chosen));
        }
        return 0;
    }
}
