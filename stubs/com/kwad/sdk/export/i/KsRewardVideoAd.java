// Stand-in for the Kuaishou ad SDK (not served by any registry): a loaded reward video.
package com.kwad.sdk.export.i;

import android.app.Activity;

import com.kwad.sdk.video.VideoPlayConfig;

public class KsRewardVideoAd extends KsVideoAd {
    private RewardAdInteractionListener listener;

    public KsRewardVideoAd(long posId) {
        super(posId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the activity, unlike the Kuaishou SDK, which opens its player from it.
     */
    public void showRewardVideoAd(Activity activity, VideoPlayConfig config) {
        show("reward", config, () -> {
            listener.onVideoPlayStart();
            if (clicks()) listener.onAdClicked();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
