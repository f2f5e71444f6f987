/*
 * Connects the host SdkPlugin interface to the TTAdSdk ad SDK in mediation mode, serving rewarded
 * videos, full-screen interstitials, a banner and a native feed ad. init configures the SDK with
 * the app id from application metadata and, once the SDK has started, preloads a rewarded video
 * and starts self-rescheduling load loops that refill bannerLayout about every 15 seconds and
 * bottomLayout about every 30 seconds. Both layouts stay hidden until showBanner or showNative
 * reveals them. Each ad kind is skipped when its placement id metadata is empty. Rewarded videos
 * are held one at a time in mAd and preloaded again as each one starts, while interstitials are
 * loaded on demand and shown as soon as they arrive.
 */
package org.renvora.gromore;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Timer;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.xfxsdk;

/**
 * Holds at most one live ad per kind in fields. SDK callbacks write these fields and the show and
 * close methods read them.
 */
public class Plugin extends SdkPlugin {

    int mInterstitialAdDelay = 3000;
    long mInterstitialAdShowTime = 0;
    long bannerTimer = 0;

    private int retry = 0;
    /**
     * True from the moment a rewarded request is sent until its load, cache or error callback
     * runs; showReward reads it so that repeated taps during a load do not start a second request.
     */
    private boolean adLoading = false;
    boolean isCom = false;
    private int adNowIndex=0;
    /**
     * Set per rewarded showing: showReward clears it, onRewardArrived sets it for a valid reward,
     * and onAdClose reads it to decide whether to report the reward.
     */
    private boolean isReward = false;


    /**
     * The banner ad currently attached to bannerLayout; it is destroyed when the next loaded
     * banner replaces it.
     */
    TTNativeExpressAd mBannerAd;
    /**
     * The feed ad whose view is currently in bottomLayout; it is destroyed only when a newer one
     * renders successfully.
     */
    TTFeedAd mFeedAd;

    /**
     * Replaced with a new loader on every banner refresh round.
     */
    TTAdNative adNativeLoader;
    /**
     * Written by the interstitial load callbacks just before _showInterstitial reads it.
     */
    TTFullScreenVideoAd mTTFullScreenVideoAd;
    Boolean mInterstitialAdIsLoadSuccess;

    Timer timer = new Timer();

    
    /**
     * Requests one native feed ad for bottomLayout and then schedules itself to run again, so a
     * single call starts a refresh loop that lasts for the life of the process.
     */
    private void createNative()
    {
        // An empty placement id returns before the timer below is scheduled, so no refresh loop
        // starts.
        if(SdkHelper.getMetaData("_nativePosId").equals("")) return;
        //请求广告对象
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(SdkHelper.getMetaData("_nativePosId"))
                .setExpressViewAcceptedSize(600, 0) //期望模板广告view的size,单位dp
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS).setAutoPlayMuted(true).build()) //设置视频参数
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm) //下载安装前是否需要下载二次确认框
                        .build())
                .build();
        // The load is asynchronous: this method returns at once, and bottomLayout only changes
        // later, inside the render callback.
        TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(final List<TTFeedAd> list) {
                // Only the first ad in the list is used, matching the count of 1 requested above.
                if (list != null && list.size() > 0) {
                    Log.d(TAG,"feed load success");

                    MediationNativeManager mgr = list.get(0).getMediationManager();
                    // A null mediation manager or a non-express ad is ignored, leaving the
                    // previous ad on screen until the next round 30 seconds later.
                    if (mgr != null && mgr.isExpress()) {
                        list.get(0).setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                            @Override
                            public void onRenderSuccess(View view, float width, float height, boolean isExpressAd) {
                                // The rendered view replaces whatever bottomLayout held, and the old
                                // ad is destroyed, so each reload swaps the ad instead of stacking views.
                                if(mFeedAd!=null)mFeedAd.destroy();
                                mFeedAd = list.get(0);
                                bottomLayout.removeAllViews();
                                bottomLayout.addView(list.get(0).getAdView());
                            }
                        });
                        list.get(0).setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ttFeedAd) {

                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {

                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {

                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ttFeedAd) {

                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {

                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {

                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                            }
                        });
                        if (list.get(0) != null) {
                            // render() is what leads to onRenderSuccess, so a failed render never
                            // removes the ad that is already showing.
                            list.get(0).render();
                        }
                    }
                }
                else
                {
                    Log.d(TAG,"feed load success, but list is null");
                }
            }
        });

        //创建一个非重复的定时任务
        Timer timerTask = new Timer();
        // Each round creates a new one-shot Timer that fires 30000 ms later. A call at t=0 s leads
        // to calls at about t=30 s, t=60 s and so on. Those later calls run on the Timer's own
        // thread.
        timerTask.schedule(new java.util.TimerTask() {
            @Override
            public void run() { System.out.println("-------设定要指定任务 banner--------");createNative();  }
        },1000*30);

    }
    
    
    @Override
    public void init() {
        // Layout setup runs before the SDK is configured, so it precedes every ad load, since all
        // of them start from the start callback below.
        insertNativeLayout();
        // The app id is read with the application-level metadata helper under the key "_appid";
        // useMediation(true) turns on mediation mode.
        TTAdSdk.init(xfxsdk.getContext(),
                new TTAdConfig.Builder()
                        .appId(SdkHelper.getMetaDataWithApplication(xfxsdk.getContext(),"_appid"))//参数1
                        .useMediation(true)//参数2：true为融合模式
                        .build());
        // start completes asynchronously; no ad is requested until success is called.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.v(TAG,"初始化成功");
                // The rewarded preload and both refresh loops start here, one after another, once
                // the SDK is ready.
                createRewardAd();
                createNative();
                createBanner();

                // Hiding both layouts right after the loads start means ads fill in behind the
                // scenes and appear only when showBanner or showNative is called.
                hideBannerLayout();
                hideBottomLayout();
            }

            // On failure nothing is loaded and no refresh loop starts; a later showReward still
            // calls createRewardAd on its own.
            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    @Override
    public void showInterstitial(String data) {
        // Interstitials are not preloaded. Each call requests a fresh full-screen video and shows
        // it once, from whichever load callback delivers it first.
        TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext()).loadFullScreenVideoAd(
                new AdSlot.Builder().setCodeId(
                        SdkHelper.getMetaData("_interstitialPosId")).setOrientation(1).setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.3f)
                                .setBidNotify(true)
                                .build())
                .build(), new TTAdNative.FullScreenVideoAdListener(){
                    // The load and the cached callback both deliver this request's ad; only the
                    // first shows it.
                    boolean shown = false;

                    @Override
                    public void onError(int code, String message) {
                        // A failed load shows nothing and is not retried; the next
                        // showInterstitial call sends a new request.
                        Log.d(TAG,"InterstitialFull onError code = "+code+" msg = "+message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        Log.d(TAG,"InterstitialFull onFullScreenVideoLoaded");
                        // Without this guard, the load and the cached callback for one request
                        // would each show the same ad.
                        if (shown) return;
                        shown = true;
                        mTTFullScreenVideoAd = ad;
                        _showInterstitial();
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        Log.d(TAG,"InterstitialFull onFullScreenVideoCached");
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        Log.d(TAG,"InterstitialFull onFullScreenVideoCached");
                        if (shown) return;
                        shown = true;
                        mTTFullScreenVideoAd = ad;
                        _showInterstitial();
                    }
                });
    }

    /**
     * Requires mTTFullScreenVideoAd to be non-null; both callers in showInterstitial assign it
     * right before calling. The listener is attached before showing so that every event of this
     * showing reaches it.
     */
    public void _showInterstitial()
    {
        //在获取到广告后展示
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(TAG,"InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG,"InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                // Closing only logs; nothing is reloaded here because every showInterstitial call
                // loads its own ad.
                Log.d(TAG,"InterstitialFull onAdClose");
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.d(TAG,"InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG,"InterstitialFull onSkippedVideo");
            }
        });
        // Shows the ad in the context returned by xfxsdk.getContext().
        mTTFullScreenVideoAd.showFullScreenVideoAd(xfxsdk.getContext());
    }

    //reward
    private TTRewardVideoAd mAd;
    /**
     * Starts one asynchronous rewarded-video load. The result goes into mAd for showReward, and
     * adLoading stays true until a callback ends the request.
     */
    public void createRewardAd()
    {
        // An empty placement id returns without setting adLoading, so every later showReward shows
        // the toast and calls back in here without loading anything.
        if(SdkHelper.getMetaData("_rewardPosId").equals("")) return;
        this.adLoading = true;
        TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext()).loadRewardVideoAd(new AdSlot.Builder().setCodeId(SdkHelper.getMetaData("_rewardPosId"))
                .setOrientation(1).build(), new TTAdNative.RewardVideoAdListener() {
            // Kept per listener, so each request tracks on its own whether its load callback
            // already set mAd.
            boolean loaded = false;

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "激励广告: " + code +", 原因："+ message);
                // Clearing the flag on error lets the next showReward start a new request.
                adLoading = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                adLoading = false;
                // mAd is set here, so showReward can use it from this first callback on. The cache
                // callback then leaves it alone, so an ad already shown is not set again.
                loaded = true;
                mAd = rewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
            }



            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                Log.e(TAG,"激励广告加载成功");
                adLoading = false;
                if (!loaded) mAd = rewardVideoAd;
                retry = 0;
            }
        });
    }
    @Override
    public void showReward(String data) {
        // mAd is cleared once shown, so a later call waits for the ad that the preload started in
        // onAdShow delivers, or loads one if that preload failed.
        if (mAd != null) {
            // Cleared before the listener is attached, so a reward from an earlier showing cannot
            // carry over to this one.
            isReward=false;
            mAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {//打开广告时预加载下一条
                    // The next rewarded ad starts loading as soon as this one appears, with
                    // adLoading true until it arrives.
                    createRewardAd();
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {//关闭广告，奖励在onRewardArrived中。
                    // The host is notified only on close, and only if onRewardArrived reported a
                    // valid reward during this showing; the argument passed is an empty string.
                    if(isReward) {
                        SdkHelper.nativeVerifyRewardAd("");
                    }
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                }


                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int code, Bundle bundle) {
                    // An invalid reward leaves isReward false, so closing the ad reports nothing.
                    if(isRewardValid) {
                        isReward=true;
                    }
                }
            });
            // mAd is cleared right after the show call, so the same ad object is never shown
            // twice.
            mAd.showRewardVideoAd(xfxsdk.getContext());
            mAd = null;
        } else {
            Log.v(TAG,"广告加载失败");
            // The toast is posted through runOnUiThread on the object returned by
            // xfxsdk.getContext().
            xfxsdk.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(xfxsdk.getContext(),"广告加载中，请稍等",Toast.LENGTH_SHORT).show();
                }
            });
            // If two taps arrive while a load is running, the first toast-and-load branch sends
            // one request and the second only shows the toast.
            if(!this.adLoading) {
                createRewardAd();
            }
        }
    }

    @Override
    public void showBanner(String posId, Boolean isDelay) {

        showBannerLayout();
    }

    @Override
    public void showAllScreenVideo(String data) {

    }

    @Override
    public void closeBanner() {
        // Hiding does not stop the refresh loop; the banner keeps reloading while hidden.
        hideBannerLayout();
    }

    /**
     * Requests one express banner for bannerLayout, then schedules itself to run again 15000 ms
     * later, forming a refresh loop like the one in createNative.
     */
    public void createBanner(){
        if(SdkHelper.getMetaData("_bannerPosId").equals("")){
            return;
        }

        // This cancels only the field Timer; each refresh round below uses a fresh Timer, so this
        // call does not stop the loop.
        timer.cancel();
        //请求Banner广告对象
        this.adNativeLoader = TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext());

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkHelper.getMetaData("_bannerPosId"))
                .setImageAcceptedSize(600, 257) //广告期望图片尺寸.
                .supportRenderControl()
                .setExpressViewAcceptedSize(350,120) //期望模板广告view的size,单位dp
                .setAdCount(1)
                .build();
        this.adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {

                    // The old banner is destroyed as soon as the new one arrives, before the new
                    // view is attached.
                    if(mBannerAd!=null)mBannerAd.destroy();//如果存在老的广告，摧毁它以释放内存
                    mBannerAd = list.get(0);

                    mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.v(TAG,"banner clicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int errCode) {
                            Log.e(TAG,"banner renderFail, errCode" + errCode +", errMsg: "+ msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                        }
                    });
                    //点击关闭的监听
                    mBannerAd.setDislikeCallback(xfxsdk.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            Log.v(TAG,"banner closed");
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
                    //开始展示广告
                    View view = mBannerAd.getExpressAdView();
                    // The layout's views are replaced only when the new ad provides a view.
                    if(view != null){
                        bannerLayout.removeAllViews();
                        bannerLayout.addView(view);
                    }
                }
            }
        });

        //创建一个非重复的定时任务
        Timer timerTask = new Timer();
        // One-shot, 15000 ms delay; later rounds run on the new Timer's thread, giving a refresh
        // about every 15 seconds.
        timerTask.schedule(new java.util.TimerTask() {
            @Override
            public void run() { System.out.println("-------设定要指定任务 banner--------");createBanner();  }
        },1000*15);
    }

    public void createInterstitialAd()
    {

    }

    @Override
    public void showNative(String posId, Boolean isDelay) {
        showBottomLayout();
    }

    @Override
    public void closeNative() {
        // Hiding leaves the native refresh loop running, so bottomLayout keeps getting new ads
        // while hidden.
        hideBottomLayout();
    }

    @Override
    public void showNativeImageText(String posId, Boolean isDelay) {

    }

    @Override
    public void showNativeVideo(String posId, Boolean isDelay) {

    }

    @Override
    public void showTopBanner(String posId, Boolean isAnima) {

    }
}
