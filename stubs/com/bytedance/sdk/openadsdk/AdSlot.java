// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;
    int adCount = 1;
    boolean express;
    float expressWidth, expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.express = true;
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /**
         * Ignored here, as are orientation and mediation settings; the real builder sends them
         * with the request.
         */
        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder supportRenderControl() { return this; }

        public Builder setAdCount(int adCount) { slot.adCount = adCount; return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }

        public AdSlot build() { return slot; }
    }
}
