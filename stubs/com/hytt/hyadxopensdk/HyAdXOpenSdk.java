// Stand-in for the HongYi ad SDK (not served by any registry): init only logs the app id.
package com.hytt.hyadxopensdk;

import android.content.Context;
import android.util.Log;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk instance = new HyAdXOpenSdk();

    public static HyAdXOpenSdk getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        Log.d("HyAdXOpenSdk", "init " + appId);
    }
}
