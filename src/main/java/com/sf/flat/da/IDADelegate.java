package com.sf.flat.da;

import android.content.Context;
import android.view.ViewGroup;

import com.sf.flat.MainActivity;
import com.sf.flat.da.callback.IDaCallback;

/**
 * One ad SDK behind a common surface. DAManager binds the activity, then inits, then hands the
 * delegate to callers of preload and play.
 */
public interface IDADelegate {
    void init(Context context);

    boolean hasInited();

    void bindActivity(MainActivity activity, ViewGroup adContainer);

    void preload(int type, String posId, IDaCallback preloadCB, String extra);

    void play(int type, String posId, IDaCallback playCB, String extra, int pid);

    void closePlay();

    void closeDraw();

    boolean isPreloaded(int type, String posId);
}
