/*
 * Defines the ad jobs a concrete plugin must carry out, and gives each plugin two full-width
 * layouts stacked at the bottom of the game's activity, one for a banner and one for a feed ad. A
 * subclass calls insertNativeLayout once the activity exists. After that, either layout can be
 * shown or hidden from any thread, because the visibility change is handed to the UI thread.
 */
package org.renvora.sdk.pf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.renvora.sdk.xfxsdk;

/**
 * Base of an ad plugin: the jobs the game calls, from any thread, and the two layouts along the
 * bottom of the activity that hold the banner and the feed ad.
 */
public abstract class SdkPlugin {

    /**
     * PluginTest reads the plugin's log messages back by this tag.
     */
    public static final String TAG = "SdkPlugin";

    /**
     * Both layouts are null until insertNativeLayout runs, so the show and hide methods below need
     * it to have been called first.
     */
    public FrameLayout bannerLayout;
    public FrameLayout bottomLayout;

    public abstract void init();

    public abstract void showInterstitial(String data);

    public abstract void showReward(String data);

    public abstract void showBanner(String posId, Boolean isDelay);

    public abstract void showAllScreenVideo(String data);

    public abstract void closeBanner();

    public abstract void showNative(String posId, Boolean isDelay);

    public abstract void closeNative();

    public abstract void showNativeImageText(String posId, Boolean isDelay);

    public abstract void showNativeVideo(String posId, Boolean isDelay);

    public abstract void showTopBanner(String posId, Boolean isAnima);

    /**
     * Both layouts use bottom gravity. bannerLayout is added second, so it draws above
     * bottomLayout where the two overlap.
     */
    protected void insertNativeLayout() {
        xfxsdk activity = xfxsdk.getContext();
        bottomLayout = new FrameLayout(activity);
        bannerLayout = new FrameLayout(activity);
        activity.addContentView(bottomLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        activity.addContentView(bannerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Like the other three show and hide methods, this goes through setVisibility, so it may be
     * called from a game or loader thread.
     */
    public void showBannerLayout() {
        setVisibility(bannerLayout, View.VISIBLE);
    }

    public void hideBannerLayout() {
        setVisibility(bannerLayout, View.GONE);
    }

    public void showBottomLayout() {
        setVisibility(bottomLayout, View.VISIBLE);
    }

    public void hideBottomLayout() {
        setVisibility(bottomLayout, View.GONE);
    }

    /**
     * On the UI thread, runOnUiThread applies the change at once. From any other thread the change
     * waits until the main looper runs it, which is why the tests idle the looper before checking
     * visibility.
     */
    private void setVisibility(final View layout, final int visibility) {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(visibility);
            }
        });
    }
}
