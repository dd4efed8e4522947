// Stand-in for the Sigmob ad SDK (not served by any registry): the splash listener.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresentScreen();

    void onSplashAdFailToPresent(WindAdError error, String codeId);

    void onSplashAdClicked();

    void onSplashClosed();
}
