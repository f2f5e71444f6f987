/*
 * Stands in for SdkHelper's native reward call in Robolectric runs by adding each reward's data to
 * a shared list that the tests read.
 */
package org.renvora.sdk.Helper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** The game's native side in a Robolectric run: records each reward handed to it. */
@Implements(SdkHelper.class)
public class ShadowSdkHelper {
    /**
     * Static, so it collects across every activity and plugin until reset clears it.
     */
    public static final List<String> rewards = new ArrayList<>();

    @Implementation
    protected static void nativeVerifyRewardAd(String data) {
        rewards.add(data);
    }

    @Resetter
    public static void reset() {
        rewards.clear();
    }
}
