// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.qq.e.ads.cfg;

public class VideoOption {
    public enum AutoPlayPolicy { ALWAYS }

    public static class Builder {
        /**
         * Ignored here, unlike the real builder.
         */
        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) { return this; }

        public Builder setAutoPlayMuted(boolean muted) { return this; }

        public VideoOption build() { return new VideoOption(); }
    }
}
