/*
 * Checks the ad plugin end to end under Robolectric against the stubbed ad service: preloaded
 * banner and feed ads, reward and interstitial playback, banner reload, and what turns ads off.
 * Each test calls start, which can blank chosen manifest meta-data keys before the activity is
 * built. The test then drives the plugin and idles the main looper so posted loads, shows and
 * layout changes run. Results are read from the layouts, the latest toast, the rewards
 * ShadowSdkHelper recorded and the messages logged under SdkPlugin.TAG.
 */
package org.renvora.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk.Helper.ShadowSdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.xfxsdk;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkHelper.class)
public class PluginTest {

    /** Starts the game's activity with the given meta-data emptied and returns its plugin. */
    private static SdkPlugin start(String... emptyKeys) {
        // The keys are blanked in the shadow package manager's package info before the activity is
        // built, so anything read from meta-data during startup already sees the change.
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (String key : emptyKeys) {
            // SdkHelper returns "" for this value, the same as for a key that is absent.
            metaData.putString(key, "");
        }
        Robolectric.buildActivity(xfxsdk.class).setup();
        // Read only after setup, because onCreate is what assigns xfxsdk.plugin.
        return xfxsdk.plugin;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        // Keeps only messages logged under SdkPlugin.TAG, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkPlugin.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static int logged(String message) {
        // Counts exact matches only, so 0 means this message never appeared under the tag.
        return Collections.frequency(logs(), message);
    }

    @Test
    public void startFillsBothLayoutsAndHidesThem() {
        SdkPlugin plugin = start();
        // The stub's ad views show the code id they were loaded with, so these are the ids the
        // plugin requested its banner and feed ads with at start.
        assertEquals("102000003", ((TextView) plugin.bannerLayout.getChildAt(0)).getText());
        assertEquals("102000004", ((TextView) plugin.bottomLayout.getChildAt(0)).getText());
        // Both ads are already in place after start, with no idle needed here, but their layouts
        // stay GONE until showBanner or showNative is called.
        assertEquals(Arrays.asList(1, 1, View.GONE, View.GONE), Arrays.asList(plugin.bannerLayout.getChildCount(),
                plugin.bottomLayout.getChildCount(), plugin.bannerLayout.getVisibility(), plugin.bottomLayout.getVisibility()));
    }

    @Test
    public void showRewardPlaysPreloadedAdOnceAndThenTheNextOne() {
        SdkPlugin plugin = start();
        // The reward ad loaded at start plays at once, so no loading toast appears.
        plugin.showReward("");
        assertNull(ShadowToast.getTextOfLatestToast());
        // the shown ad is used up: a second call waits for the next ad
        plugin.showReward("");
        idle();
        // The next load has not been delivered yet, so the plugin falls back to its loading toast.
        assertEquals("广告加载中，请稍等", ShadowToast.getTextOfLatestToast());
        // After idling, exactly one reward has reached the native side: the one from the preloaded
        // ad.
        assertEquals(Arrays.asList(""), ShadowSdkHelper.rewards);
        // By now the reload has arrived, so this third call plays it and a second reward is
        // recorded.
        plugin.showReward("");
        idle();
        assertEquals(Arrays.asList("", ""), ShadowSdkHelper.rewards);
    }

    @Test
    public void showInterstitialPlaysOneAd() {
        // The interstitial is loaded when it is shown. The stub plays show and close in one posted
        // task, so after idling each message appears exactly once.
        start().showInterstitial("");
        idle();
        assertEquals(1, logged("InterstitialFull onAdShow"));
        assertEquals(1, logged("InterstitialFull onAdClose"));
    }

    @Test
    public void bannerShowsHidesAndReloadReplacesTheAd() {
        // The cast to Plugin reaches mBannerAd and createBanner, which SdkPlugin does not declare.
        Plugin plugin = (Plugin) start();
        plugin.showBanner("", false);
        idle();
        assertEquals(View.VISIBLE, plugin.bannerLayout.getVisibility());
        plugin.closeBanner();
        idle();
        assertEquals(View.GONE, plugin.bannerLayout.getVisibility());

        // The current banner is kept so the test can check afterwards that the reload destroyed
        // it.
        TTNativeExpressAd old = plugin.mBannerAd;
        plugin.createBanner();
        idle();
        // A single child shows that the old view was removed rather than joined by the new one.
        assertEquals(1, plugin.bannerLayout.getChildCount());
        assertEquals(plugin.mBannerAd.getExpressAdView(), plugin.bannerLayout.getChildAt(0));
        // The stub's destroy clears the view, so null proves the old banner was destroyed.
        assertNull(old.getExpressAdView());
    }

    @Test
    public void feedShowsAndHides() {
        SdkPlugin plugin = start();
        // The feed layout follows the same visibility path as the banner, through bottomLayout
        // instead.
        plugin.showNative("", false);
        idle();
        assertEquals(View.VISIBLE, plugin.bottomLayout.getVisibility());
        plugin.closeNative();
        idle();
        assertEquals(View.GONE, plugin.bottomLayout.getVisibility());
    }

    @Test
    public void emptyPositionIdsTurnAdsOff() {
        // Blanks every ad position id, while leaving the app id, so start itself still succeeds.
        SdkPlugin plugin = start("_rewardPosId", "_interstitialPosId", "_bannerPosId", "_nativePosId");
        plugin.showReward("");
        plugin.showInterstitial("");
        idle();
        // No banner or feed view was ever added, because their code ids are empty.
        assertEquals(0, plugin.bannerLayout.getChildCount() + plugin.bottomLayout.getChildCount());
        // With no reward ad loaded, showReward still answers with the loading toast.
        assertEquals("广告加载中，请稍等", ShadowToast.getTextOfLatestToast());
        // no banner, feed or reward load; the interstitial's load error is logged and nothing plays
        assertEquals(Arrays.asList("初始化成功", "广告加载失败", "InterstitialFull onError code = 40004 msg = code id is empty"), logs());
    }

    @Test
    public void failedStartPreloadsNothingAndShowRewardLoadsOnce() {
        // Blanking _appid makes start fail, because the stub's TTAdSdk.start rejects an empty app
        // id.
        SdkPlugin plugin = start("_appid");
        // After a failed start nothing is preloaded: no banner or feed view, and no reward load
        // logged.
        assertEquals(0, plugin.bannerLayout.getChildCount() + plugin.bottomLayout.getChildCount() + logged("激励广告加载成功"));
        // Two calls before idling still produce only one successful reward load, so a load already
        // under way is not started again. Meanwhile each call shows the loading toast.
        plugin.showReward("");
        plugin.showReward("");
        idle();
        assertEquals("广告加载中，请稍等", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("激励广告加载成功"));
    }
}
