// Stand-in for the Kuaishou ad SDK (not served by any registry): init and the ad manager, whose
// loads answer on the main looper with a list of one ad for the requested position.
package com.kwad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;
import com.kwad.sdk.protocol.model.AdScene;

import java.util.Collections;

public class KsAdSDK {
    /** How the stand-in answers; for tests alone. */
    public enum Mode { FILL, ERROR, SILENT, CLICK }

    public static Mode mode = Mode.FILL;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final IAdRequestManager adManager = new IAdRequestManager() {
        @Override
        public void loadRewardVideoAd(AdScene scene, RewardVideoAdListener listener) {
            answer(() -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.posId))),
                    listener::onError);
        }

        @Override
        public void loadFullScreenVideoAd(AdScene scene, FullScreenVideoAdListener listener) {
            answer(() -> listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd(scene.posId))),
                    listener::onError);
        }
    };

    private interface ErrorAnswer {
        void onError(int code, String msg);
    }

    private static void answer(Runnable fill, ErrorAnswer error) {
        if (mode == Mode.SILENT) return;
        handler.post(() -> {
            if (mode == Mode.ERROR) {
                error.onError(40003, "no ad");
            } else {
                fill.run();
            }
        });
    }

    public static void init(Context context, SdkConfig config) {
        Log.d("KsAdSDK", "init " + config.appId + " " + config.appName);
    }

    public static IAdRequestManager getAdManager() {
        return adManager;
    }
}
