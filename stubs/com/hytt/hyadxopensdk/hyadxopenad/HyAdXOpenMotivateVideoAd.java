// Stand-in for the HongYi ad SDK (not served by any registry): a reward video that fills at once
// and plays through. Every callback is posted on the main looper, as the SDK answers later.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

public class HyAdXOpenMotivateVideoAd {
    /** How the stand-in answers; for tests alone. */
    public enum Mode { FILL, ERROR, SILENT, CLICK }

    public static Mode mode = Mode.FILL;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final HyAdXOpenListener listener;

    public HyAdXOpenMotivateVideoAd(Context context, String posId, HyAdXOpenListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        if (mode == Mode.SILENT) return;
        handler.post(() -> {
            if (mode == Mode.ERROR) {
                listener.onAdFailed(-1, "no fill " + posId);
            } else {
                listener.onAdFill(0, posId, null);
                listener.onVideoDownloadSuccess(0, posId);
            }
        });
    }

    public void show() {
        handler.post(() -> {
            listener.onAdShow(0, posId);
            listener.onVideoPlayStart(0, posId);
            if (mode == Mode.CLICK) listener.onAdClick(0, posId);
            listener.onVideoPlayEnd(0, posId);
            listener.onAdClose(0, posId);
        });
    }
}
