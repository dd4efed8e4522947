// Stand-in for the Sigmob ad SDK (not served by any registry): reward video. A load holds an ad
// for its code id until a show takes it; the show plays through to the close.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd instance = new WindRewardedVideoAd();
    private final Set<String> loaded = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return instance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady(String codeId) {
        return loaded.contains(codeId) && WindAds.mode != WindAds.Mode.EXPIRED;
    }

    public void loadAd(WindRewardAdRequest request) {
        String codeId = request.codeId;
        WindAds.answer(() -> {
            if (WindAds.mode == WindAds.Mode.ERROR) {
                listener.onVideoAdLoadError(new WindAdError(600100, "no fill"), codeId);
                return;
            }
            listener.onVideoAdPreLoadSuccess(codeId);
            loaded.add(codeId);
            listener.onVideoAdLoadSuccess(codeId);
        });
    }

    public void show(Activity activity, WindRewardAdRequest request) {
        String codeId = request.codeId;
        loaded.remove(codeId);
        WindAds.answer(() -> {
            listener.onVideoAdPlayStart(codeId);
            if (WindAds.mode == WindAds.Mode.CLICK) listener.onVideoAdClicked(codeId);
            listener.onVideoAdPlayEnd(codeId);
            listener.onVideoAdClosed(new WindRewardInfo(), codeId);
        });
    }
}
