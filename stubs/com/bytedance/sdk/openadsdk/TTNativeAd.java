// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTNativeAd {
    private final AdSlot slot;
    private View view;
    private ExpressRenderListener renderListener;

    TTNativeAd(AdSlot slot, View view) {
        this.slot = slot;
        this.view = view;
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpressAd);
    }

    public void setExpressRenderListener(ExpressRenderListener listener) { renderListener = listener; }

    public void render() {
        if (renderListener != null) renderListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight, true);
    }

    /** Null once destroyed. */
    public View getAdView() { return view; }

    /**
     * Only drops the view here; the real destroy also releases the ad's resources.
     */
    public void destroy() { view = null; }

    public MediationNativeManager getMediationManager() { return new MediationNativeManager(slot.express); }
}
