package com.sf.flat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sf.flat.da.DAManager;

/**
 * The start: a FrameLayout as the ad container, then the ad layer.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        DAManager.getInstance().init(this, container);
    }
}
