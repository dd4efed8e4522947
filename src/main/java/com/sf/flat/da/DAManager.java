/*
 * Builds the three ad delegates when the start activity calls init, keeps them by SDK code and
 * gives them one main-looper handler plus two logging hooks. getDelegate returns null for every
 * code until init has run.
 */
package com.sf.flat.da;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sf.flat.MainActivity;
import com.sf.flat.support.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates one delegate per ad SDK, hands them out by SDK code, runs their timeouts on the main
 * looper and logs their tracking events.
 */
public class DAManager {
    private static final DAManager instance = new DAManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by SDK code, so a second init replaces each entry with a fresh delegate and earlier
     * references stop being the ones in use.
     */
    private final Map<Integer, IDADelegate> mDelegates = new HashMap<>();

    public static DAManager getInstance() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public void init(MainActivity activity, ViewGroup adContainer) {
        mDelegates.put(DAConfig.HongYiSDK, new DAHYDelegate());
        mDelegates.put(DAConfig.KuaishouSDK, new DAKuaiShouDelegate());
        mDelegates.put(DAConfig.SigmobSDK, new SigmobDelegate());
        for (IDADelegate delegate : mDelegates.values()) {
            // Bound before init, in the order IDADelegate documents.
            delegate.bindActivity(activity, adContainer);
            delegate.init(activity);
        }
    }

    public IDADelegate getDelegate(int sdk) {
        return mDelegates.get(sdk);
    }

    public void onEvent(int pid, int evtType, Object extra) {
        LogHelper.log("[da] event pid:" + pid + " type:" + evtType);
    }

    /**
     * loadTs is a currentTimeMillis stamp taken when the load began, so a load answered 1200 ms
     * later logs "[da] load tag 1200ms".
     */
    public static void onLoadEvent(String tag, long loadTs) {
        LogHelper.log("[da] load " + tag + " " + (System.currentTimeMillis() - loadTs) + "ms");
    }
}
