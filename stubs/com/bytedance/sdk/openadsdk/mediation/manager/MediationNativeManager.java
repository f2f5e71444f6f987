// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    private final boolean express;

    public MediationNativeManager(boolean express) { this.express = express; }

    public boolean isExpress() { return express; }
}
