// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {
    private View view;

    TTNativeExpressAd(View view) { this.view = view; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * Ignored here; the real ad reports its show, clicks and rendering through it.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }

    /** Null once destroyed. */
    public View getExpressAdView() { return view; }

    public void destroy() { view = null; }
}
