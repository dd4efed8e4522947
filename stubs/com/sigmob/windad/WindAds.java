// Stand-in for the Sigmob ad SDK (not served by any registry): the SDK's start, and the one switch
// for how its ads answer. Every answer is posted on the main looper, as the SDK answers later.
package com.sigmob.windad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WindAds {
    /** How the stand-in answers; for tests alone. EXPIRED: a load succeeds, but its ad is gone. */
    public enum Mode { FILL, ERROR, SILENT, CLICK, EXPIRED }

    public static Mode mode = Mode.FILL;

    private static final WindAds instance = new WindAds();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static WindAds sharedAds() {
        return instance;
    }

    public void startWithOptions(Activity activity, WindAdOptions options) {
        Log.d("WindAds", "start " + options.appId + " " + options.appKey + " on " + activity);
    }

    /** Posts an answer, unless the stand-in is told to give none. */
    public static void answer(Runnable answer) {
        if (mode != Mode.SILENT) handler.post(answer);
    }
}
