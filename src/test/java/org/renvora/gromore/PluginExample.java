/*
 * Runs the game's activity under Robolectric, with the native reward call recorded by
 * ShadowSdkHelper instead of executed. It calls the plugin's banner, feed, interstitial and reward
 * jobs, and after each step prints both layouts, the latest toast and the count of rewards handed
 * over. Each print comes after the main looper is idled, because ad loads, plays and visibility
 * changes are posted there.
 */
package org.renvora.gromore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk.Helper.ShadowSdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.xfxsdk;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts the game's activity and plays the game's part: calls each job and prints what it did. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkHelper.class)
public class PluginExample {

    @Test
    public void run() {
        // Sends Log output to the console, so the plugin's log messages appear between the printed
        // states.
        ShadowLog.stream = System.out;
        // setup drives the activity through create, start and resume, so onCreate has already
        // built and initialised xfxsdk.plugin when the next line reads it.
        Robolectric.buildActivity(xfxsdk.class).setup();
        SdkPlugin plugin = xfxsdk.plugin;
        print("after start", plugin);

        plugin.showBanner("", false);
        plugin.showNative("", false);
        plugin.showInterstitial("");
        plugin.showReward("");
        // Runs the posted ad deliveries and layout changes. Without this, the print would still
        // show the state from before any callback.
        shadowOf(Looper.getMainLooper()).idle();
        print("after showBanner, showNative, showInterstitial, showReward", plugin);

        plugin.closeBanner();
        plugin.closeNative();
        shadowOf(Looper.getMainLooper()).idle();
        print("after closeBanner, closeNative", plugin);
    }

    private static void print(String when, SdkPlugin plugin) {
        System.out.println("== " + when);
        System.out.println("bannerLayout: " + describe(plugin.bannerLayout));
        System.out.println("bottomLayout: " + describe(plugin.bottomLayout));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("nativeVerifyRewardAd calls: " + ShadowSdkHelper.rewards.size());
    }

    private static String describe(FrameLayout layout) {
        String views = "";
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // The stub's ad views are TextViews showing their code id, so they print as "ad" plus
            // that id; any other view prints through its toString.
            views += " [" + (child instanceof TextView ? "ad " + ((TextView) child).getText() : child) + "]";
        }
        // Any visibility other than VISIBLE, including INVISIBLE, prints as hidden.
        return (layout.getVisibility() == View.VISIBLE ? "visible" : "hidden") + ", views:" + views;
    }
}
