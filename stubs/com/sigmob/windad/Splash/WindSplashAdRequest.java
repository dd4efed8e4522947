// Stand-in for the Sigmob ad SDK (not served by any registry): a splash request.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public class WindSplashAdRequest extends WindAdRequest {
    boolean disableAutoHideAd;
    int fetchDelay;

    public WindSplashAdRequest(String codeId, String userId, Map<String, Object> options) {
        super(codeId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public void setFetchDelay(int fetchDelay) {
        this.fetchDelay = fetchDelay;
    }
}
