/*
 * Starts the game's activity. In onCreate it stores itself as the shared static context, then
 * creates and initialises the single ad plugin.
 */
package org.renvora.sdk;

import android.app.Activity;
import android.os.Bundle;

import org.renvora.gromore.Plugin;
import org.renvora.sdk.pf.SdkPlugin;

/**
 * The game's activity: it starts the ad plugin, which the game then calls through {@link #plugin}.
 */
public class xfxsdk extends Activity {

    private static xfxsdk context;
    public static SdkPlugin plugin;

    public static xfxsdk getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the plugin is built, because insertNativeLayout and
        // SdkHelper.getMetaData reach the activity through getContext.
        context = this;
        plugin = new Plugin();
        plugin.init();
    }
}
