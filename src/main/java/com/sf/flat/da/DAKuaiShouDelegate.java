/*
 * Adapts the KsAdSDK reward and full-screen video ads, in portrait or landscape, to IDADelegate,
 * keeping one entry per numeric position id in mMapLoadedVideo. preload creates or reuses an entry
 * and starts a load through KsAdSDK.getAdManager(). play removes the entry, then shows it when
 * ready, waits on a running load, or starts one. Load listeners report to playCB when a play is
 * waiting and otherwise to preloadCB, and a 10 s timer on the DAManager handler ends loads that
 * never answer. init must run before any load, and bindActivity before any show, since the show
 * uses mActivity.
 */
package com.sf.flat.da;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.SdkConfig;
import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;
import com.kwad.sdk.protocol.model.AdScene;
import com.kwad.sdk.video.VideoPlayConfig;
import com.sf.flat.MainActivity;
import com.sf.flat.da.callback.IDaCallback;
import com.sf.flat.support.utils.LogHelper;
import com.sf.flat.support.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.sf.flat.da.DAConfig.DaTypeFullVideo;
import static com.sf.flat.da.DAConfig.DaTypeFullVideoLandscape;
import static com.sf.flat.da.DAConfig.DaTypeRewardVideo;
import static com.sf.flat.da.DAConfig.DaTypeRewardVideoLandscape;
import static com.sf.flat.da.DAConfig.EVT_TYPE_CLICK;

public class DAKuaiShouDelegate implements IDADelegate {

    private MainActivity mActivity;
    private boolean inited = false;
    /**
     * Keyed by posId parsed as a long; a posId that is not a decimal long makes Long.parseLong
     * throw NumberFormatException in preload and play.
     */
    private Map<Long, KSBaseADData> mMapLoadedVideo = new HashMap<>();

    private static void log(String msg){
        LogHelper.log("[da] ks " + msg);
    }

    /**
     * State for one load-and-play cycle, shared by the load listener, the timeout, the interaction
     * callbacks and the delegate methods.
     */
    private static class KSBaseADData {
        Long posId;
        long loadTs;
        int pid;
        boolean bReady = false;
        boolean bLoading = false;
        boolean bShow = false;
        boolean bComplete = false;
        boolean bCancel = false;
        boolean bLandscape = false;
        // Counts the loads, so a timeout acts only while its own load is the latest.
        int loadCnt;
        IDaCallback playCB;
        IDaCallback preloadCB;
        /**
         * Set by onVideoPlayError as "code.extra" and passed along on close.
         */
        String errMsg = "";
        void preload() {

        }

        void play() {

        }
    }

    /**
     * Acts as its own interaction listener, attached in play just before the show.
     */
    private class KSRewardAD extends KSBaseADData implements KsRewardVideoAd.RewardAdInteractionListener {
        private KsRewardVideoAd ksAdObj;
        void preload() {
            bLoading = true;
            bReady = false;
            loadTs = System.currentTimeMillis();
            int loadNo = ++loadCnt;
            // AdScene wraps the numeric position id; the listener is an anonymous inner class, so
            // it reads and writes this entry's fields directly.
            KsAdSDK.getAdManager().loadRewardVideoAd(new AdScene(posId), new IAdRequestManager.RewardVideoAdListener() {

                @Override
                public void onError(int code, String msg) { //广告数据 加载失败回调
                    log(posId + " reward load err:" + code + msg);
                    bReady = false;
                    bLoading = false;
                    if (playCB != null) {
                        playCB.onLoadFail(msg);
                        playCB = null;
                    } else if (preloadCB != null) {
                        preloadCB.onLoadFail(msg);
                        preloadCB = null;
                    }
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) { //广告数据 加载成功回调
                    log(posId + " reward load");
                    // Passes a tag and the load start time to DAManager.onLoadEvent for every
                    // answered load, before the list is checked.
                    DAManager.onLoadEvent("ks_rewardLoad", loadTs);
                    bLoading = false;
                    if (adList != null && adList.size() > 0) {
                        bReady = true;
                        // Only the first ad in the list is kept.
                        ksAdObj = adList.get(0);
                        if (playCB != null) {
                            play();
                        } else if (preloadCB != null) {
                            preloadCB.onLoadSuccess();
                            preloadCB = null;
                            // KSRewardAD.this is the entry itself, not the anonymous listener.
                            mMapLoadedVideo.put(posId, KSRewardAD.this);
                        }
                    } else {
                        // A null or empty list goes through the error path with code -1, so
                        // callers get the same failure handling.
                        onError(-1, "adList null");
                    }
                }
            });
            // After 10000 ms, if still loading this load, a waiting player is closed with reason 5,
            // or the preloader gets "timeout". If the load already finished, nothing happens.
            DAManager.getInstance().getHandler().postDelayed(() -> {
                if (bLoading && loadNo == loadCnt) {
                    bLoading = false;
                    bReady = false;
                    if (playCB != null) {
                        log("reward timeout playing:" + posId);
                        playCB.onClose(5, "", null);
                        playCB = null;
                        preloadCB = null;
                    } else if (preloadCB != null) {
                        log("reward timeout preload:" + posId);
                        preloadCB.onLoadFail("timeout");
                        preloadCB = null;
                    }
                }
            }, 10000);
        }

        void play() {
            if (playCB == null) return;
            // If the ad is missing or the SDK no longer reports it as enabled, the play closes
            // with reason 8.
            if (ksAdObj == null || !ksAdObj.isAdEnable()) {
                playCB.onClose(8, "err state", null);
                playCB = null;
                return;
            }
            ksAdObj.setRewardAdInteractionListener(this); // 设置激励视频广告互动监听回调
            // A null config leaves the SDK's default orientation; landscape entries ask for
            // showLandscape.
            VideoPlayConfig config = null;
            if (bLandscape) {
                config = new VideoPlayConfig.Builder().showLandscape(true).build();
            }
            ksAdObj.showRewardVideoAd(mActivity, config);
        }

        @Override //下面是广告互动的回调
        public void onAdClicked() {
            log(posId + " reward click");
            DAManager.getInstance().onEvent(pid, EVT_TYPE_CLICK, null);
            if (playCB != null) {
                playCB.onClick();
            }
        }

        @Override
        public void onPageDismiss() {
            log(posId + " reward close");
            if (playCB != null) {
                // Close reason is 2 once the video end or the reward verify was seen, else 7 if
                // the ad was shown, else 4.
                int reason = bComplete ? 2 : bShow ? 7 : 4;
                playCB.onClose(reason, errMsg, null);
                playCB = null;
            }
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            log(posId + " reward err" + code + " extra:" + extra);
            // Example: code 1 and extra 2 give "1.2", which onPageDismiss passes to onClose.
            errMsg = code + "." + extra;
        }

        @Override
        public void onVideoPlayEnd() {
            log(posId + " reward end");
            bComplete = true;
        }

        @Override
        public void onVideoPlayStart() {
            log(posId + " reward start");
            bShow = true;
            if (playCB != null) {
                playCB.onStartPlay();
            }
        }

        @Override
        public void onRewardVerify() {
            // A verified reward counts as complete even if onVideoPlayEnd never arrives.
            bComplete = true;
            log(posId + " reward succ");
        }
    }

    /**
     * Same cycle as KSRewardAD for full-screen video, plus a skip flag that changes the close
     * reason.
     */
    private class KSFullVideoAD extends KSBaseADData implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        KsFullScreenVideoAd ksAdObj;
        void preload() {
            bLoading = true;
            bReady = false;
            loadTs = System.currentTimeMillis();
            int loadNo = ++loadCnt;
            KsAdSDK.getAdManager().loadFullScreenVideoAd(new AdScene(posId),
                    new IAdRequestManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            log(posId + " full load err:" + code + msg);
                            bReady = false;
                            bLoading = false;
                            if (playCB != null) {
                                playCB.onLoadFail(msg);
                                playCB = null;
                            } else if (preloadCB != null) {
                                preloadCB.onLoadFail(msg);
                                preloadCB = null;
                            }
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                            log(posId + " full load");
                            // As with reward ads, the tag and load start time go to DAManager for
                            // every answered load.
                            DAManager.onLoadEvent("ks_fullLoad", loadTs);
                            bLoading = false;
                            if (adList != null && adList.size() > 0) {
                                bReady = true;
                                ksAdObj = adList.get(0);
                                if (playCB != null) {
                                    play();
                                } else if (preloadCB != null) {
                                    preloadCB.onLoadSuccess();
                                    preloadCB = null;
                                    mMapLoadedVideo.put(posId, KSFullVideoAD.this);
                                }
                            } else {
                                onError(-1, "adList null");
                            }
                        }
                    });
            // Same 10 s timeout as the reward load; the loadNo check means only the timer of the
            // latest load can end it.
            DAManager.getInstance().getHandler().postDelayed(() -> {
                if (bLoading && loadNo == loadCnt) {
                    bLoading = false;
                    bReady = false;
                    if (playCB != null) {
                        log(posId + " timeout playing:" + posId);
                        playCB.onClose(5, "", null);
                        playCB = null;
                        preloadCB = null;
                    } else if (preloadCB != null) {
                        log(posId + " timeout preload:" + posId);
                        preloadCB.onLoadFail("timeout");
                        preloadCB = null;
                    }
                }
            }, 10000);
        }

        void play() {
            if (playCB == null) return;
            if (ksAdObj == null || !ksAdObj.isAdEnable()) {
                playCB.onClose(8, "err state", null);
                playCB = null;
                return;
            }
            ksAdObj.setFullScreenVideoAdInteractionListener(this);
            VideoPlayConfig videoPlayConfig = null;
            if (bLandscape) {
                videoPlayConfig = new VideoPlayConfig.Builder().showLandscape(true).build();
            }
            ksAdObj.showFullScreenVideoAd(mActivity, videoPlayConfig);
        }

        @Override
        public void onAdClicked() { //下面是广告互动的回调
            log(posId + " full click");
            DAManager.getInstance().onEvent(pid, EVT_TYPE_CLICK, null);
            if (playCB != null) {
                playCB.onClick();
            }
        }

        @Override
        public void onPageDismiss() {
            log(posId + " full close");
            if (playCB != null) {
                // A skip takes priority over the other flags. Example: shown, then skipped, gives
                // 3 rather than 7. Otherwise the reason is 2 for finished, 7 for shown and 4 for
                // never shown.
                int reason = bCancel ? 3 : bComplete ? 2 : bShow ? 7 : 4;
                playCB.onClose(reason, errMsg, null);
                playCB = null;
            }
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            log(posId + " full err" + code + " extra:" + extra);
            // Stored so that the close callback can report the playback error.
            errMsg = code + "." + extra;
        }

        @Override
        public void onVideoPlayEnd() {
            log(posId + " full end");
            bComplete = true;
        }

        @Override
        public void onVideoPlayStart() {
            log(posId + " full start");
            bShow = true;
            if (playCB != null) {
                playCB.onStartPlay();
            }
        }

        @Override
        public void onSkippedVideo() {
            // Only flags the skip; onPageDismiss reports it as reason 3.
            bCancel = true;
            log(posId + " full cancel");
        }
    }

    @Override
    public void init(Context context) {
        String ks_appId = Utils.getString(context.getApplicationContext(), "kuaishouAppId");
        // The SDK config takes the app id and app name values read through Utils.getString, with
        // notifications shown and debug off.
        SdkConfig config = new SdkConfig.Builder()
                .appId(ks_appId)
                .appName(Utils.getString(context.getApplicationContext(), "app_name"))
                .showNotification(true)
                .debug(false)
                .build();
        // Initialized with the application context rather than the context passed in.
        KsAdSDK.init(context.getApplicationContext(), config);
        inited = true;
    }

    @Override
    public boolean hasInited() {
        return inited;
    }

    @Override
    public void bindActivity(MainActivity activity, ViewGroup adContainer) {
        this.mActivity = activity;
    }

    /**
     * A ready entry reports success at once. A loading entry takes the new callback in place of
     * any earlier one. Otherwise a new entry of the matching kind replaces the old one, with
     * landscape set from the type.
     */
    private void _preloadVideo(int type, String posId, IDaCallback preloadCB) {
        KSBaseADData data = mMapLoadedVideo.get(Long.parseLong(posId));
        if (data != null) {
            if (data.bReady) {
                preloadCB.onLoadSuccess();
                return;
            }
            if (data.bLoading) {
                data.preloadCB = preloadCB;
                log("hit reload, skip");
                return;
            }
        }
        // Only the four video types reach this point, because preload filters out the rest, so
        // data is set after the switch.
        switch (type) {
            case DaTypeFullVideo: case DaTypeFullVideoLandscape:
                data = new KSFullVideoAD();
                data.bLandscape = type == DaTypeFullVideoLandscape;
                break;
            case DaTypeRewardVideo: case DaTypeRewardVideoLandscape:
                data = new KSRewardAD();
                data.bLandscape = type == DaTypeRewardVideoLandscape;
                break;
        }
        data.posId = Long.parseLong(posId);
        data.preloadCB = preloadCB;
        data.preload();

        // Stored as soon as the load starts, so a repeat preload hits the loading branch.
        mMapLoadedVideo.put(data.posId, data);
    }

    @Override
    public void preload(int type, String posId, IDaCallback preloadCB, String extra) {
        if (type == DaTypeFullVideo || type == DaTypeFullVideoLandscape ||
                type == DaTypeRewardVideo || type == DaTypeRewardVideoLandscape) {
            _preloadVideo(type, posId, preloadCB);
        } else {
            preloadCB.onLoadFail("not support");
        }
    }

    private void _playVideo(int type, String posId, IDaCallback playCB, int pid) {
        // Taking the entry out of the map gives it to this play; any preload for the same position
        // in the meantime starts a new entry.
        KSBaseADData data = mMapLoadedVideo.remove(Long.parseLong(posId));
        if (data == null) {
            switch (type) {
                case DaTypeFullVideo: case DaTypeFullVideoLandscape:
                    data = new KSFullVideoAD();
                    break;
                case DaTypeRewardVideo: case DaTypeRewardVideoLandscape:
                    data = new KSRewardAD();
                    break;
            }
        }
        // posId is parsed again because a newly created entry has none yet.
        data.posId = Long.parseLong(posId);
        data.playCB = playCB;
        data.preloadCB = null;
        data.pid = pid;
        // Orientation follows this play's type, so an entry preloaded in portrait can be shown in
        // landscape.
        data.bLandscape = type == DaTypeFullVideoLandscape || type == DaTypeRewardVideoLandscape;
        // If the entry is loading, the load's listener plays it on success, while a failure or the
        // timeout ends the play.
        if (data.bReady) {
            data.play();
        } else if (data.bLoading) {
            log("hit reload, do nothing");
        } else {
            data.preload();
        }
    }

    @Override
    public void play(int type, String posId, IDaCallback playCB, String extra, int pid) {
        if (type == DaTypeFullVideo || type == DaTypeFullVideoLandscape ||
                type == DaTypeRewardVideo || type == DaTypeRewardVideoLandscape) {
            _playVideo(type, posId, playCB, pid);
        } else {
            // Other types close at once with reason 8.
            playCB.onClose(8, "not support", null);
        }
    }

    @Override
    public void closePlay() {
    }

    @Override
    public void closeDraw() {

    }

    /**
     * Always false; readiness lives only in the map and is not reported here.
     */
    @Override
    public boolean isPreloaded(int type, String posId) {
        return false;
    }
}
