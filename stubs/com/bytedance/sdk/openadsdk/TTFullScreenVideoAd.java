// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Plays once, through its listener on the main thread. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean played;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        if (played) return;
        played = true;
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
