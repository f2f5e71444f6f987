// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Only keeps the config; the real init also sets up the SDK with the context, which this stub
     * ignores.
     */
    public static void init(Context context, TTAdConfig adConfig) { config = adConfig; }

    /** Fails when init had no app id. */
    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
