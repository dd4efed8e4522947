// Stand-in for the Sigmob ad SDK (not served by any registry): a splash that is requested when it
// is made, then presents and closes.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        WindAds.answer(() -> {
            if (WindAds.mode == WindAds.Mode.ERROR) {
                listener.onSplashAdFailToPresent(new WindAdError(600100, "no fill"), request.codeId);
                return;
            }
            listener.onSplashAdSuccessPresentScreen();
            if (WindAds.mode == WindAds.Mode.CLICK) listener.onSplashAdClicked();
            listener.onSplashClosed();
        });
    }
}
