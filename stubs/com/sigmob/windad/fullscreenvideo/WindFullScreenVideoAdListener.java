// Stand-in for the Sigmob ad SDK (not served by any registry): the full-screen video listener.
package com.sigmob.windad.fullscreenvideo;

import com.sigmob.windad.WindAdError;

public interface WindFullScreenVideoAdListener {
    void onFullScreenVideoAdPreLoadSuccess(String codeId);

    void onFullScreenVideoAdPreLoadFail(String codeId);

    void onFullScreenVideoAdLoadSuccess(String codeId);

    void onFullScreenVideoAdLoadError(WindAdError error, String codeId);

    void onFullScreenVideoAdPlayStart(String codeId);

    void onFullScreenVideoAdPlayEnd(String codeId);

    void onFullScreenVideoAdClicked(String codeId);

    void onFullScreenVideoAdClosed(String codeId);

    void onFullScreenVideoAdPlayError(WindAdError error, String codeId);
}
