// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Loads placeholder ads and delivers them on the main thread; an empty code id is an error. */
public class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Builds placeholder views on the main looper instead of requesting ads over the network as
     * the real SDK does.
     */
    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        load(slot, listener, new Runnable() {
            @Override
            public void run() {
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) ads.add(new TTFeedAd(slot, placeholder(slot, Color.rgb(0, 90, 160))));
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        load(slot, listener, new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) ads.add(new TTNativeExpressAd(placeholder(slot, Color.rgb(0, 120, 60))));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        load(slot, listener, new Runnable() {
            @Override
            public void run() {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        load(slot, listener, new Runnable() {
            @Override
            public void run() {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    /**
     * The only failure here is an empty or null code id, reported as 40004; real loads can fail
     * for other reasons too.
     */
    private void load(final AdSlot slot, final CommonListener listener, final Runnable deliver) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (slot.codeId == null || slot.codeId.isEmpty()) {
                    listener.onError(40004, "code id is empty");
                } else {
                    deliver.run();
                }
            }
        });
    }

    /** The ad's view: its code id on a solid colour. */
    private View placeholder(AdSlot slot, int colour) {
        TextView view = new TextView(context);
        view.setText(slot.codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        return view;
    }
}
