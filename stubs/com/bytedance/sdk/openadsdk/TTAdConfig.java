// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        /**
         * Ignored here; the real config keeps it.
         */
        public Builder useMediation(boolean useMediation) { return this; }

        public TTAdConfig build() { return config; }
    }
}
