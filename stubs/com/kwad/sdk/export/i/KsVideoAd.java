// Stand-in for the Kuaishou ad SDK (not served by any registry): what both video ads share. An ad
// is enabled until it is shown; a show plays through on the main looper.
package com.kwad.sdk.export.i;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.video.VideoPlayConfig;

abstract class KsVideoAd {
    final long posId;
    private boolean enabled = true;

    KsVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return enabled;
    }

    void show(String kind, VideoPlayConfig config, Runnable playThrough) {
        enabled = false;
        Log.d("KsAdSDK", "show " + kind + " " + posId + " landscape:" + (config != null && config.showLandscape));
        new Handler(Looper.getMainLooper()).post(playThrough);
    }

    static boolean clicks() {
        return KsAdSDK.mode == KsAdSDK.Mode.CLICK;
    }
}
