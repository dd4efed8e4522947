package com.sf.flat.da.callback;

/**
 * The caller's side of a preload or play request.
 */
public interface IDaCallback {
    void onLoadSuccess();

    void onLoadFail(String msg);

    void onStartPlay();

    void onClick();

    void onClose(int reason, String msg, Object extra);
}
