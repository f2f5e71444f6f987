// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
