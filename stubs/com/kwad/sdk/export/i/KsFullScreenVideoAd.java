// Stand-in for the Kuaishou ad SDK (not served by any registry): a loaded full-screen video.
package com.kwad.sdk.export.i;

import android.app.Activity;

import com.kwad.sdk.video.VideoPlayConfig;

public class KsFullScreenVideoAd extends KsVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public KsFullScreenVideoAd(long posId) {
        super(posId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the activity, unlike the Kuaishou SDK, which opens its player from it.
     */
    public void showFullScreenVideoAd(Activity activity, VideoPlayConfig config) {
        show("full", config, () -> {
            listener.onVideoPlayStart();
            if (clicks()) listener.onAdClicked();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
