/*
 * Connects the Sigmob WindAds SDK to the app's IDADelegate interface for splash, rewarded video
 * and full screen video ads. init reads the app id and key, starts the SDK with the bound
 * activity, and creates one long-lived state object for rewarded video and one for full screen
 * video, each registered as that ad type's SDK listener. Splash gets a fresh state object on every
 * play. preload and play store the caller's IDaCallback in the state object and start a load or a
 * show. The SDK listener later answers with onLoadSuccess, onLoadFail, onStartPlay or an onClose
 * code, and clears the callback when the request is over. bindActivity has to run before init and
 * before any play, because both hand mActivity to the SDK.
 */
package com.sf.flat.da;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.sf.flat.MainActivity;
import com.sf.flat.da.callback.IDaCallback;
import com.sf.flat.support.utils.LogHelper;
import com.sf.flat.support.utils.Utils;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import static com.sf.flat.da.DAConfig.DaTypeFullVideo;
import static com.sf.flat.da.DAConfig.DaTypeFullVideoLandscape;
import static com.sf.flat.da.DAConfig.DaTypeRewardVideo;
import static com.sf.flat.da.DAConfig.DaTypeRewardVideoLandscape;
import static com.sf.flat.da.DAConfig.DaTypeSplash;

public class SigmobDelegate implements IDADelegate {
    /**
     * Set only as the last step of init, so hasInited stays false until the state objects exist.
     */
    private boolean inited = false;
    /**
     * Passed to the SDK at start-up and on every show. It stays null until bindActivity is called.
     */
    private Activity mActivity;

    private static void log(String msg) {
        LogHelper.log("sigmob " + msg);
    }

    @Override
    public void init(Context ctx) {
        // Read by Utils.getString under these two keys. Both values are logged as they are.
        String appId = Utils.getString(ctx, "sigmobAppId");
        String appKey = Utils.getString(ctx, "sigmobAppKey");
        log("init:" + appId + " key:" + appKey);

        // Uses whatever mActivity holds at this moment, so the activity must already be bound for
        // the SDK to receive one.
        WindAds.sharedAds().startWithOptions(mActivity, new WindAdOptions(appId, appKey));

        // Each constructor registers its listener with the SDK's shared instance for its ad type.
        // This is why the objects are built here, after the SDK has been started.
        rewardVideoData = new SigRewardData();
        fullVideoData = new SigFullData();
        inited = true;
    }

    @Override
    public boolean hasInited() {
        return inited;
    }

    @Override
    public void bindActivity(MainActivity act, ViewGroup container) {
        this.mActivity = act;
    }

    /**
     * Static, and incremented by both rewarded and full screen load successes. Each load timer
     * compares it with a snapshot, so a success of either type stops a pending timer of both types
     * from firing its failure.
     */
    static int videoLoadedCnt = 0;
    SigFullData fullVideoData;
    SigRewardData rewardVideoData;

    /**
     * Request state for one ad type. preloadCB waits for a load result and playCB waits for the
     * play outcome. status is 2 after play end, 7 after a play error, and is reset to 0 before
     * each show. bShow turns true on play start. msg holds the last play error message. loadCnt
     * counts the loads, so a timeout acts only while its own load is the latest.
     */
    private class SigDaData {
        IDaCallback preloadCB, playCB;
        long loadTs;
        int loadCnt;
        int status;
        boolean bShow;
        String msg;
        String codeId;
    }

    /**
     * Holds the state of a single splash play and is also that splash's SDK listener. isReady
     * always returns true, so play always builds the ad. The callbacks turn each SDK event
     * straight into a close code and never read status, bShow or msg.
     */
    private class SigSplashData extends SigDaData implements WindSplashADListener {
        WindSplashAD sigObj;

        /**
         * Plays at once when a play callback is waiting. Otherwise it reports success to a waiting
         * preloader and clears it, so that preloader is answered only once.
         */
        void preload() {
            if (playCB != null) {
                play();
            } else {
                if (preloadCB != null) {
                    preloadCB.onLoadSuccess();
                    preloadCB = null;
                }
            }
        }

        boolean isReady(String codeId) {
            return true;
        }

        void play() {
            if (isReady(this.codeId)) {
                WindSplashAdRequest request = new WindSplashAdRequest(this.codeId, "", null);
                request.setDisableAutoHideAd(false);
                request.setFetchDelay(2);

                // The container argument is null and this object is passed as the listener, so
                // every splash event comes back to the methods below.
                sigObj = new WindSplashAD(mActivity, null, request, this);
                // Splash events never read these fields. They are reset only to keep the shared
                // fields consistent.
                status = 0; bShow = false; msg = "";
            } else {
                if (playCB != null) {
                    playCB.onClose(8, "play not loaded ad", null);
                    playCB = null;
                }
            }
        }

        @Override
        public void onSplashAdSuccessPresentScreen() {
            log("sph show");
        }

        /**
         * Reports code 7 with the SDK error code and clears playCB, so a later close cannot report
         * the same play a second time.
         */
        @Override
        public void onSplashAdFailToPresent(WindAdError error, String s) {
            log("sph err");
            if (playCB != null) {
                playCB.onClose(7, "err:" + error.getErrorCode(), null);
                playCB = null;
            }
        }

        /**
         * Reports code 6 but keeps playCB, so the close that follows can still report code 2.
         */
        @Override
        public void onSplashAdClicked() {
            log("sph clicked");
            if (playCB != null) {
                playCB.onClose(6, "", null);
            }
        }

        /**
         * Code 2 is reported on every splash close. Splash has no bShow or status check.
         */
        @Override
        public void onSplashClosed() {
            log("sph close");
            if (playCB != null) {
                playCB.onClose(2, "", null);
                playCB = null;
            }
        }
    }

    private class SigRewardData extends SigDaData {
        /**
         * Every callback first compares the SDK's codeId with the one this state is working on,
         * and ignores events for other code ids. The parameter hides the field, so the field is
         * reached as SigRewardData.this.codeId.
         */
        WindRewardedVideoAdListener listener = new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdPreLoadSuccess(String codeId) {
                log( "onVideoAdPreLoadSuccess:" + codeId);
                if (codeId.equals(SigRewardData.this.codeId)) {
                    DAManager.onLoadEvent("sig_rewardLoad", SigRewardData.this.loadTs);
                }
            }

            @Override
            public void onVideoAdPreLoadFail(String codeId) {
                log("onVideoAdPreLoadFail:" + codeId);
                // A waiting play is answered before a waiting preloader, and only one of them
                // receives the failure.
                if (codeId.equals(SigRewardData.this.codeId)) {
                    if (playCB != null) {
                        playCB.onLoadFail("PreLoadFail");
                        playCB = null;
                    } else if (preloadCB != null) {
                        preloadCB.onLoadFail("PreLoadFail");
                        preloadCB = null;
                    }
                }
            }

            @Override
            public void onVideoAdLoadSuccess(String codeId) {
                log("onVideoAdLoadSuccess:" + codeId);
                if (codeId.equals(SigRewardData.this.codeId)) {
                    DAManager.onLoadEvent("sig_rewardvideoLoad", SigRewardData.this.loadTs);
                    // Counting the success here is what makes any pending load timer of either
                    // type do nothing when it fires.
                    videoLoadedCnt++;
                    // play() checks isReady again. If the SDK still reports the ad as not ready,
                    // the waiting play is closed with code 8 and no show starts.
                    if (playCB != null) {
                        play();
                    } else {
                        if (preloadCB != null) {
                            preloadCB.onLoadSuccess();
                            preloadCB = null;
                        }
                    }
                }
            }

            @Override
            public void onVideoAdLoadError(WindAdError error, String codeId) {
                log("onVideoAdLoadError:" + codeId + " err:" + error.getErrorCode() + " msg:" + error.getMessage());
                if (codeId.equals(SigRewardData.this.codeId)) {
                    if (playCB != null) {
                        playCB.onLoadFail(error.getMessage());
                        playCB = null;
                    } else if (preloadCB != null) {
                        preloadCB.onLoadFail(error.getMessage());
                        preloadCB = null;
                    }
                }
            }

            @Override
            public void onVideoAdPlayStart(String codeId) {
                log("onVideoAdPlayStart:" + codeId);
                if (codeId.equals(SigRewardData.this.codeId)) {
                    // bShow is set only while a play callback is waiting. A start event with no
                    // caller leaves it false.
                    if (playCB != null) {
                        bShow = true;
                        playCB.onStartPlay();
                    }
                }
            }

            @Override
            public void onVideoAdPlayEnd(String codeId) {
                log("onVideoAdPlayEnd:" + codeId);
                // The end is only recorded here. The close callback turns it into code 2.
                if (codeId.equals(SigRewardData.this.codeId)) status = 2;
            }

            @Override
            public void onVideoAdClicked(String codeId) {
                log("onVideoAdClicked:" + codeId);
                if (codeId.equals(SigRewardData.this.codeId)) {
                    if (playCB != null) {
                        playCB.onClose(6, "", null);
                    }
                }
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo info, String codeId) {
                log("onVideoAdClosed:" + codeId);
                if (codeId.equals(SigRewardData.this.codeId)) {
                    if (playCB != null) {
                        // Chooses the close code in a fixed order. Status 2 gives code 2, status 7
                        // gives code 7 with the saved message, a started show gives code 3, and a
                        // show that never started gives code 8. Example: a video starts, hits a
                        // play error, then closes, so status is 7 and the caller gets code 7 even
                        // though bShow is true.
                        if (status == 2) {
                            playCB.onClose(2, "", null);
                        } else if (status == 7) {
                            playCB.onClose(7, msg, null);
                        } else if (bShow) {
                            playCB.onClose(3, "", null);
                        } else {
                            playCB.onClose(8, "", null);
                        }
                        // Clearing playCB frees the state, so the next preload or play is no
                        // longer refused as busy.
                        playCB = null;
                    }
                }
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String codeId) {
                log("onVideoAdPlayError:" + codeId + " err:" + error.getErrorCode());
                if (codeId.equals(SigRewardData.this.codeId)) {
                    // The error is only stored here. It is reported when the close event arrives.
                    status = 7; msg = error.getMessage();
                }
            }
        };

        SigRewardData() {
            WindRewardedVideoAd.sharedInstance().setWindRewardedVideoAdListener(listener);
        }

        boolean isReady(String codeId) {
            return WindRewardedVideoAd.sharedInstance().isReady(codeId);
        }

        /**
         * When the ad is already ready, a waiting play is shown at once and a waiting preloader is
         * told success. When it is not ready, a load starts together with a 10000 ms timer.
         */
        void preload() {
            if (isReady(codeId)) {
                if (playCB != null) {
                    // Resetting status, bShow and msg makes the close code describe only the show
                    // that starts here.
                    status = 0; bShow = false; msg = "";
                    WindRewardAdRequest request = new WindRewardAdRequest(codeId, null, null);
                    WindRewardedVideoAd.sharedInstance().show(mActivity, request);
                } else {
                    if (preloadCB != null) {
                        preloadCB.onLoadSuccess();
                        preloadCB = null;
                    }
                }
            } else {
                // Snapshots for the timeout. An unchanged count after 10000 ms (10 s) means no load
                // succeeded in between.
                int loadedCnt = videoLoadedCnt, loadNo = ++loadCnt;
                // The timing events in the listener measure from this moment.
                this.loadTs = System.currentTimeMillis();

                WindRewardAdRequest request = new WindRewardAdRequest(codeId, null, null);
                WindRewardedVideoAd.sharedInstance().loadAd(request);

                // The timer runs on DAManager's handler, so it fires on that handler's thread.
                DAManager.getInstance().getHandler().postDelayed(() -> {
                    // a successful load increments the counter, and a later load replaces this one
                    if (loadedCnt == videoLoadedCnt && loadNo == loadCnt) {
                        // When the timer fires while a play waits, the caller gets code 5 and both
                        // callbacks are cleared. A load success arriving after that finds no
                        // callback to answer.
                        if (playCB != null) {
                            log("timeout playing:" + codeId);
                            playCB.onClose(5, "", null);
                            playCB = null;
                            preloadCB = null;
                        } else if (preloadCB != null) {
                            log("timeout preload:" + codeId);
                            preloadCB.onLoadFail("timeout");
                            preloadCB = null;
                        }
                    }
                }, 10000);
            }
        }

        /**
         * Shows only when the SDK reports the ad ready. Otherwise the waiting caller receives code
         * 8 with a message and is cleared.
         */
        void play() {
            if (isReady(codeId)) {
                status = 0; bShow = false; msg = "";

                WindRewardAdRequest request = new WindRewardAdRequest(codeId, null, null);
                WindRewardedVideoAd.sharedInstance().show(mActivity, request);
            } else {
                if (playCB != null) {
                    playCB.onClose(8, "play not loaded ad", null);
                    playCB = null;
                }
            }
        }
    }

    /**
     * Follows SigRewardData step for step, but against the full screen video SDK and its listener.
     * Its close event carries no reward info, and its load successes increase the same static
     * videoLoadedCnt.
     */
    private class SigFullData extends SigDaData {
        WindFullScreenVideoAdListener listener = new WindFullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdPreLoadSuccess(String codeId) {
                log("onFullScreenVideoAdPreLoadSuccess:" + codeId);
                // As with the rewarded listener, this success only logs timing and leaves all
                // callbacks waiting for onFullScreenVideoAdLoadSuccess.
                if (codeId.equals(SigFullData.this.codeId)) {
                    DAManager.onLoadEvent("sig_fullLoad", SigFullData.this.loadTs);
                }
            }

            @Override
            public void onFullScreenVideoAdPreLoadFail(String codeId) {
                log("onFullScreenVideoAdPreLoadFail:" + codeId);
                if (codeId.equals(SigFullData.this.codeId)) {
                    if (playCB != null) {
                        playCB.onLoadFail("PreLoadFail");
                        playCB = null;
                    } else if (preloadCB != null) {
                        preloadCB.onLoadFail("PreLoadFail");
                        preloadCB = null;
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoadSuccess(String codeId) {
                log("onFullScreenVideoAdLoadSuccess:" + codeId);
                if (codeId.equals(SigFullData.this.codeId)) {
                    DAManager.onLoadEvent("sig_fullvideoLoad", SigFullData.this.loadTs);
                    // Increasing the shared counter also stops a pending rewarded timer from
                    // firing its failure.
                    videoLoadedCnt++;
                    if (playCB != null) {
                        play();
                    } else {
                        if (preloadCB != null) {
                            preloadCB.onLoadSuccess();
                            preloadCB = null;
                        }
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoadError(WindAdError error, String codeId) {
                log("onFullScreenVideoAdLoadError:" + codeId + " err:" + error.getErrorCode());
                if (codeId.equals(SigFullData.this.codeId)) {
                    // The SDK's message goes to the waiting play if there is one, otherwise to the
                    // waiting preloader.
                    if (playCB != null) {
                        playCB.onLoadFail(error.getMessage());
                        playCB = null;
                    } else if (preloadCB != null) {
                        preloadCB.onLoadFail(error.getMessage());
                        preloadCB = null;
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdPlayStart(String codeId) {
                log("onFullScreenVideoAdPlayStart:" + codeId);
                if (codeId.equals(SigFullData.this.codeId)) {
                    if (playCB != null) {
                        bShow = true;
                        playCB.onStartPlay();
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdPlayEnd(String codeId) {
                log("onFullScreenVideoAdPlayEnd:" + codeId);
                if (codeId.equals(SigFullData.this.codeId)) status = 2;
            }

            @Override
            public void onFullScreenVideoAdClicked(String codeId) {
                log("onFullScreenVideoAdClicked:" + codeId);
                if (codeId.equals(SigFullData.this.codeId)) {
                    if (playCB != null) {
                        playCB.onClose(6, "", null);
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdClosed(String codeId) {
                log("onFullScreenVideoAdClosed:" + codeId);
                if (codeId.equals(SigFullData.this.codeId)) {
                    if (playCB != null) {
                        // Same order as the rewarded close: end gives 2, error gives 7 with msg,
                        // started gives 3, never started gives 8.
                        if (status == 2) {
                            playCB.onClose(2, "", null);
                        } else if (status == 7) {
                            playCB.onClose(7, msg, null);
                        } else if (bShow) {
                            playCB.onClose(3, "", null);
                        } else {
                            playCB.onClose(8, "", null);
                        }
                        playCB = null;
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdPlayError(WindAdError error, String codeId) {
                log("onFullScreenVideoAdPlayError:" + codeId + " err:" + error.getErrorCode());
                if (codeId.equals(SigFullData.this.codeId)) {
                    status = 7; msg = error.getMessage();
                }
            }
        };

        SigFullData() {
            WindFullScreenVideoAd.sharedInstance().setWindFullScreenVideoAdListener(listener);
        }

        boolean isReady(String codeId) {
            return WindFullScreenVideoAd.sharedInstance().isReady(codeId);
        }

        void preload() {
            // When the ad is already loaded, no load request is made and no timer is posted.
            if (isReady(codeId)) {
                if (playCB != null) {
                    status = 0; bShow = false; msg = "";
                    WindFullScreenAdRequest request = new WindFullScreenAdRequest(codeId, null, null);
                    WindFullScreenVideoAd.sharedInstance().show(mActivity, request);
                } else {
                    if (preloadCB != null) {
                        preloadCB.onLoadSuccess();
                        preloadCB = null;
                    }
                }
            } else {
                // Snapshots for the timeout. Any successful video load before it fires changes the
                // count, and a later full screen load changes loadCnt.
                int loadedCnt = videoLoadedCnt, loadNo = ++loadCnt;
                this.loadTs = System.currentTimeMillis();

                WindFullScreenAdRequest request = new WindFullScreenAdRequest(codeId, null, null);
                WindFullScreenVideoAd.sharedInstance().loadAd(request);
                // Fires only if, 10000 ms later, no video load of either type has succeeded and no
                // newer full screen load has started.
                DAManager.getInstance().getHandler().postDelayed(() -> {
                    if (loadedCnt == videoLoadedCnt && loadNo == loadCnt) {
                        if (playCB != null) {
                            log("timeout playing:" + codeId);
                            playCB.onClose(5, "", null);
                            playCB = null; preloadCB = null;
                        } else if (preloadCB != null) {
                            log("timeout preload:" + codeId);
                            preloadCB.onLoadFail("timeout");
                            preloadCB = null;
                        }
                    }
                }, 10000);
            }
        }

        void play() {
            if (isReady(codeId)) {
                // Reset before the show, so a status left over from an earlier play cannot choose
                // this play's close code.
                status = 0; bShow = false; msg = "";
                WindFullScreenAdRequest request = new WindFullScreenAdRequest(codeId, null, null);
                WindFullScreenVideoAd.sharedInstance().show(mActivity, request);
            } else {
                if (playCB != null) {
                    playCB.onClose(8, "play not loaded ad", null);
                    playCB = null;
                }
            }
        }
    }

    /**
     * Splash needs no loading here and reports success at once. Each video type accepts one
     * request at a time: if a preload or a play is already waiting, the new caller gets
     * onLoadFail("busy") and the existing request is left alone.
     */
    @Override
    public void preload(int adType, String codeId, IDaCallback cb, String tag) {
        log("preload:" + codeId);
        switch (adType) {
            case DaTypeSplash:
                cb.onLoadSuccess();
                break;

            case DaTypeRewardVideo:
            case DaTypeRewardVideoLandscape: {
                if (rewardVideoData.preloadCB != null || rewardVideoData.playCB != null) {
                    cb.onLoadFail("busy");
                } else {
                    // codeId is set before preload runs, because the listener only answers events
                    // whose code id matches this field.
                    rewardVideoData.preloadCB = cb; rewardVideoData.codeId = codeId;
                    rewardVideoData.preload();
                }
            }
            break;

            case DaTypeFullVideo:
            case DaTypeFullVideoLandscape: {
                if (fullVideoData.preloadCB != null || fullVideoData.playCB != null) {
                    cb.onLoadFail("busy");
                } else {
                    fullVideoData.preloadCB = cb; fullVideoData.codeId = codeId;
                    fullVideoData.preload();
                }
            }
            break;

            // Any other ad type fails straight away with "not support".
            default:
                cb.onLoadFail("not support");
                break;
        }
    }

    /**
     * Splash builds a new state object on every call and has no busy check. Video types refuse a
     * second play while one is waiting, but a waiting preload does not block a play.
     */
    @Override
    public void play(int adType, String codeId, IDaCallback cb, String tag, int pid) {
        log("play:" + codeId);
        switch (adType) {
            // The splash state object is referenced only by this call and by the SDK that receives
            // it as listener.
            case DaTypeSplash: {
                SigSplashData data = new SigSplashData();
                data.codeId = codeId; data.playCB = cb;
                data.play();
            }
            break;

            case DaTypeRewardVideo:
            case DaTypeRewardVideoLandscape: {
                if (rewardVideoData.playCB != null) {
                    cb.onClose(8, "busy", null);
                } else {
                    // Three cases follow. If the ad is ready, it is shown now. If it is not ready
                    // and no preload is waiting, or the waiting one is for another code id, a new
                    // load starts with the play waiting. If a preload for the same code id is
                    // waiting, the play is attached to it. Each case clears preloadCB, so the
                    // earlier preloader is never answered.
                    if (rewardVideoData.isReady(codeId)) {
                        rewardVideoData.codeId = codeId;
                        rewardVideoData.preloadCB = null;
                        rewardVideoData.playCB = cb;
                        rewardVideoData.play();
                    } else if (rewardVideoData.preloadCB == null || !rewardVideoData.codeId.equals(codeId)) {
                        rewardVideoData.codeId = codeId;
                        rewardVideoData.preloadCB = null;
                        rewardVideoData.playCB = cb;
                        rewardVideoData.preload();
                    } else {
                        // No new load or timer is started here. The pending load's success shows
                        // the ad, and its timer, if it fires, closes this play with code 5.
                        rewardVideoData.codeId = codeId;
                        rewardVideoData.preloadCB = null;
                        rewardVideoData.playCB = cb;
                    }
                }
            }
            break;

            // Same three-way choice as for rewarded video, run against the full screen state.
            case DaTypeFullVideo:
            case DaTypeFullVideoLandscape: {
                if (fullVideoData.playCB != null) {
                    cb.onClose(8, "busy", null);
                } else {
                    // Example: a preload for id A is waiting and play(A) arrives before the load
                    // finishes, so the third branch attaches the play without a second load.
                    if (fullVideoData.isReady(codeId)) {
                        fullVideoData.codeId = codeId;
                        fullVideoData.preloadCB = null;
                        fullVideoData.playCB = cb;
                        fullVideoData.play();
                    } else if (fullVideoData.preloadCB == null || !fullVideoData.codeId.equals(codeId)) {
                        fullVideoData.codeId = codeId;
                        fullVideoData.preloadCB = null;
                        fullVideoData.playCB = cb;
                        fullVideoData.preload();
                    } else {
                        // Relies on the load already in flight for this same code id to call
                        // play() when it succeeds.
                        fullVideoData.codeId = codeId;
                        fullVideoData.preloadCB = null;
                        fullVideoData.playCB = cb;
                    }
                }
            }
            break;

            default:
                cb.onClose(8, "not support", null);
                break;
        }
    }

    /**
     * Answers from the SDK's own isReady, not from the stored callbacks. Before init both state
     * objects are null, so every video type reports false.
     */
    @Override
    public boolean isPreloaded(int adType, String codeId) {
        switch (adType) {
            case DaTypeSplash:
                return true;

            case DaTypeRewardVideo:
            case DaTypeRewardVideoLandscape:
                // The null check keeps a call made before init from failing.
                return (rewardVideoData != null) && rewardVideoData.isReady(codeId);

            case DaTypeFullVideo:
            case DaTypeFullVideoLandscape:
                return (fullVideoData != null) && fullVideoData.isReady(codeId);

            default:
                return false;
        }
    }

    /**
     * Has no body, so no show is ended from here. Plays end only through the SDK's close
     * callbacks.
     */
    @Override
    public void closePlay() {
    }

    /**
     * Also has no body. This delegate keeps no draw state.
     */
    @Override
    public void closeDraw() {

    }
}
