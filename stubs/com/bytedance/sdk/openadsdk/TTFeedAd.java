// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(AdSlot slot, View view) { super(slot, view); }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /**
     * Ignored here; the real ad reports video playback through it.
     */
    public void setVideoAdListener(VideoAdListener listener) { }
}
