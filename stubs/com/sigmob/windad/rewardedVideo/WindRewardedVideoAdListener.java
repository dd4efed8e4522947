// Stand-in for the Sigmob ad SDK (not served by any registry): the reward video listener.
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardedVideoAdListener {
    void onVideoAdPreLoadSuccess(String codeId);

    void onVideoAdPreLoadFail(String codeId);

    void onVideoAdLoadSuccess(String codeId);

    void onVideoAdLoadError(WindAdError error, String codeId);

    void onVideoAdPlayStart(String codeId);

    void onVideoAdPlayEnd(String codeId);

    void onVideoAdClicked(String codeId);

    void onVideoAdClosed(WindRewardInfo info, String codeId);

    void onVideoAdPlayError(WindAdError error, String codeId);
}
