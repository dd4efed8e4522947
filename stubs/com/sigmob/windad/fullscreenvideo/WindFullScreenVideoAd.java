// Stand-in for the Sigmob ad SDK (not served by any registry): full-screen video. A load holds an
// ad for its code id until a show takes it; the show plays through to the close.
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindFullScreenVideoAd {
    private static final WindFullScreenVideoAd instance = new WindFullScreenVideoAd();
    private final Set<String> loaded = new HashSet<>();
    private WindFullScreenVideoAdListener listener;

    public static WindFullScreenVideoAd sharedInstance() {
        return instance;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady(String codeId) {
        return loaded.contains(codeId) && WindAds.mode != WindAds.Mode.EXPIRED;
    }

    public void loadAd(WindFullScreenAdRequest request) {
        String codeId = request.codeId;
        WindAds.answer(() -> {
            if (WindAds.mode == WindAds.Mode.ERROR) {
                listener.onFullScreenVideoAdLoadError(new WindAdError(600100, "no fill"), codeId);
                return;
            }
            listener.onFullScreenVideoAdPreLoadSuccess(codeId);
            loaded.add(codeId);
            listener.onFullScreenVideoAdLoadSuccess(codeId);
        });
    }

    /**
     * This stub ignores the activity, unlike the Sigmob SDK, which presents the video from it.
     */
    public void show(Activity activity, WindFullScreenAdRequest request) {
        String codeId = request.codeId;
        loaded.remove(codeId);
        WindAds.answer(() -> {
            listener.onFullScreenVideoAdPlayStart(codeId);
            if (WindAds.mode == WindAds.Mode.CLICK) listener.onFullScreenVideoAdClicked(codeId);
            listener.onFullScreenVideoAdPlayEnd(codeId);
            listener.onFullScreenVideoAdClosed(codeId);
        });
    }
}
