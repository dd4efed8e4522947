// Stand-in for the Sigmob ad SDK (not served by any registry): a reward video request.
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public class WindRewardAdRequest extends WindAdRequest {
    public WindRewardAdRequest(String codeId, String userId, Map<String, Object> options) {
        super(codeId, userId, options);
    }
}
