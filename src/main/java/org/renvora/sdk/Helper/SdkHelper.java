/*
 * Reads settings from the application's manifest meta-data, through the running activity or a
 * given context, and declares the native entry point that receives granted rewards.
 */
package org.renvora.sdk.Helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.renvora.sdk.xfxsdk;

/** The SDK layer's helpers: the application's meta-data settings, and the game's native side. */
public class SdkHelper {

    /** The application's meta-data value as text, whatever its type; "" when absent. */
    public static String getMetaDataWithApplication(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data at all gives a null bundle, so that case returns ""
            // just like a missing key.
            Object value = metaData == null ? null : metaData.get(name);
            // A value the manifest stored as a number comes back through toString, so an Integer 5
            // gives "5".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMetaData(String name) {
        // Needs the activity's onCreate to have run first; before that getContext is null and the
        // call throws a NullPointerException.
        return getMetaDataWithApplication(xfxsdk.getContext(), name);
    }

    /** Hands a granted reward to the game; written in its engine's native code. */
    public static native void nativeVerifyRewardAd(String data);
}
