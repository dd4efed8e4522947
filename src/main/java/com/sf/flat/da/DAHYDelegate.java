/*
 * Adapts a rewarded-video SDK to IDADelegate and keeps one HYBaseAD entry per position id in
 * mMapLoadedVideo. preload creates or reuses an entry, starts its load and keeps it in the map.
 * play takes the entry out of the map, then shows it if it is ready, waits on the running load, or
 * starts a new load. SDK callbacks report to the entry's playCB when a play is waiting, and
 * otherwise to its preloadCB, clearing that callback after a final result. bindActivity must run
 * before the first load, because each load builds its ad object on mActivity, and a 10 s timer on
 * the DAManager handler ends loads that never answer.
 */
package com.sf.flat.da;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;
import com.sf.flat.MainActivity;
import com.sf.flat.da.callback.IDaCallback;
import com.sf.flat.support.utils.LogHelper;
import com.sf.flat.support.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import static com.sf.flat.da.DAConfig.DaTypeFullVideoLandscape;
import static com.sf.flat.da.DAConfig.DaTypeRewardVideo;
import static com.sf.flat.da.DAConfig.DaTypeRewardVideoLandscape;
import static com.sf.flat.da.DAConfig.EVT_TYPE_CLICK;

public class DAHYDelegate implements IDADelegate {

    /**
     * Set by bindActivity; every reward load and show uses it, so it must be set before the first
     * preload or play.
     */
    private MainActivity mActivity;
    private boolean inited = false;
    /**
     * Entries by position id. _preloadVideo stores them and _playVideo removes them, so once an
     * entry is being played, a later preload no longer finds it.
     */
    private Map<String, HYBaseAD> mMapLoadedVideo = new HashMap<>();

    private static void log(String msg){
        LogHelper.log("[da] hy " + msg);
    }

    /**
     * Load and play state for one position, shared by the SDK callbacks, the timeout and the
     * delegate methods; bShow and bComplete decide the close reason.
     */
    private static class HYBaseAD {
        String posId;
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
        String errMsg = "";
        /**
         * Empty in the base; HYRewardAD supplies the real load and show.
         */
        void preload() {

        }

        void play() {

        }
    }

    /**
     * Acts as its own SDK listener, so every ad callback lands on the entry that started the load.
     */
    private class HYRewardAD extends HYBaseAD implements HyAdXOpenListener {
        private HyAdXOpenMotivateVideoAd hyObj;
        void preload() {
            bLoading = true;
            bReady = false;
            loadTs = System.currentTimeMillis();
            // Each load builds a new SDK object and drops the previous one.
            hyObj = new HyAdXOpenMotivateVideoAd(mActivity, posId, this);
            int loadNo = ++loadCnt;
            // After 10000 ms, if the entry is still loading this load, the waiting player is closed
            // with reason 5, or the preloader gets "timeout". SDK callbacks arriving later still
            // run against the cleared state.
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
            hyObj.load();
        }

        void play() {
            if (playCB == null) return;
            // Guards against showing without a filled ad: the play closes with reason 8 and "err
            // state".
            if (!bReady) {
                playCB.onClose(8, "err state", null);
                playCB = null;
                return;
            }
            hyObj.show();
        }

        @Override
        public void onAdFill(int code, String msg, View view) {//请求广告成功
            log(posId + " reward onAdFill " + code + " " + msg);
            bLoading = false;
            bReady = true;
            // A play waiting on this load takes priority over a preloader: the ad is shown at once
            // and preloadCB is not told.
            if (playCB != null) {
                play();
            } else if (preloadCB != null) {
                preloadCB.onLoadSuccess();
                preloadCB = null;
                // Keeps the ready entry under posId so that a later play or preload finds it
                // without loading again.
                mMapLoadedVideo.put(posId, this);
            }
        }

        @Override
        public void onAdShow(int code, String msg) {//广告曝光
            log(posId + " reward onAdShow " + code + " " + msg);
            // Repeated show callbacks on the same entry send onStartPlay only once.
            if (bShow) return;
            bShow = true;
            if (playCB != null) {
                playCB.onStartPlay();
            }
        }

        @Override
        public void onAdClick(int code, String msg) {//广告点击
            log(posId + " reward onAdClick " + code + " " + msg);
            // The click is reported to DAManager with this play's pid even when no play callback
            // is waiting.
            DAManager.getInstance().onEvent(pid, EVT_TYPE_CLICK, null);
            if (playCB != null) {
                playCB.onClick();
            }
        }

        @Override
        public void onAdClose(int code, String msg) {//广告关闭
            log(posId + " reward onAdClose:" + code + " " + msg);
            if (playCB != null) {
                // Close reason is 2 if the video end was seen, else 7 if the ad was shown, else 4.
                // Example: shown, then closed before onVideoPlayEnd, gives 7.
                int reason = bComplete ? 2 : bShow ? 7 : 4;
                playCB.onClose(reason, errMsg, null);
                playCB = null;
            }
        }

        @Override
        public void onAdFailed(int code, String msg) {//请求广告失败
            log(posId + " reward onAdFailed " + code + " " + msg);
            bReady = false;
            bLoading = false;
            // A failed request ends a waiting play through onLoadFail rather than onClose, and
            // ends a preload the same way.
            if (playCB != null) {
                playCB.onLoadFail(msg);
                playCB = null;
            } else if (preloadCB != null) {
                preloadCB.onLoadFail(msg);
                preloadCB = null;
            }
        }

        // 以下是激励视频广告的视频回调
        @Override
        public void onVideoDownloadSuccess(int code, String msg) {//视频素材下载完成
            log(posId + " reward load " + code + " " + msg);

        }

        @Override
        public void onVideoDownloadFailed(int code, String msg) {//视频素材下载失败
            log(posId + " reward load err:" + code + " " + msg);
            // A failed video download counts as a failed load and is handled the same way as
            // onAdFailed.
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
        public void onVideoPlayStart(int code, String msg) {//激励视频播放开始
            log(posId + " reward start " + code + " " + msg);
        }

        @Override
        public void onVideoPlayEnd(int code, String msg) {//激励视频播放完毕
            log(posId + " reward end " + code + " " + msg);
            // Only marks completion; onAdClose turns it into reason 2.
            bComplete = true;
        }

    }

    @Override
    public void init(Context context) {
        // The app id is the value named hongyiAppId, read through Utils.getString from the
        // application context.
        String hyAppId = Utils.getString(context.getApplicationContext(), "hongyiAppId");
        log("init:" + hyAppId);
        HyAdXOpenSdk.getInstance().init(context, hyAppId);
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
     * the stored one and waits on that load. Otherwise, for example after a failure or timeout, a
     * new entry replaces the old one.
     */
    private void _preloadVideo(int type, String posId, IDaCallback preloadCB) {
        HYBaseAD data = mMapLoadedVideo.get(posId);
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
        // Only reward types reach this point, because preload filters out the rest.
        if (type == DaTypeRewardVideo || type == DaTypeRewardVideoLandscape) {
            data = new HYRewardAD();
            data.bLandscape = type == DaTypeRewardVideoLandscape;
        }
        data.posId = posId;
        data.preloadCB = preloadCB;
        data.preload();

        // Stored right after its load starts, so a second preload for the same position hits the
        // loading branch.
        mMapLoadedVideo.put(data.posId, data);
    }

    @Override
    public void preload(int type, String posId, IDaCallback preloadCB, String extra) {
        if (type == DaTypeRewardVideo || type == DaTypeRewardVideoLandscape) {
            _preloadVideo(type, posId, preloadCB);
        } else {
            preloadCB.onLoadFail("not support");
        }
    }

    /**
     * Removing the entry hands it to this play; clearing preloadCB sends the running load's
     * callbacks to playCB only.
     */
    private void _playVideo(int type, String posId, IDaCallback playCB, int pid) {
        HYBaseAD data = mMapLoadedVideo.remove(posId);
        if (data == null) {
            if (type == DaTypeRewardVideo || type == DaTypeRewardVideoLandscape) {
                data = new HYRewardAD();
            }
        }
        data.posId = posId;
        data.playCB = playCB;
        data.preloadCB = null;
        data.pid = pid;
        // Orientation comes from this play's type and overrides whatever the preload set.
        data.bLandscape = type == DaTypeFullVideoLandscape || type == DaTypeRewardVideoLandscape;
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
        if (type == DaTypeRewardVideo || type == DaTypeRewardVideoLandscape) {
            _playVideo(type, posId, playCB, pid);
        } else {
            // Unsupported types are closed at once with reason 8 and "not support".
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
     * Always false, whatever the map holds.
     */
    @Override
    public boolean isPreloaded(int type, String posId) {
        return false;
    }
}
