package com.sf.flat.da;

import android.os.Looper;

import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.kwad.sdk.KsAdSDK;
import com.sf.flat.MainActivity;
import com.sf.flat.da.callback.IDaCallback;
import com.sigmob.windad.WindAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as it starts, takes the delegates from DAManager and records what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTest {
    /**
     * JUnit makes a new test instance for every test, so the events always start empty.
     */
    protected final Recorder cb = new Recorder();

    @Before
    public void startApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void resetStandIns() {
        HyAdXOpenMotivateVideoAd.mode = HyAdXOpenMotivateVideoAd.Mode.FILL;
        KsAdSDK.mode = KsAdSDK.Mode.FILL;
        WindAds.mode = WindAds.Mode.FILL;
    }

    protected static IDADelegate delegate(int sdk) {
        return DAManager.getInstance().getDelegate(sdk);
    }

    /** Runs what the SDKs posted, and with seconds > 0 lets that much time pass. */
    protected static void idle(int seconds) {
        // idleFor moves the looper clock forward by the given time and runs each task due by then;
        // zero runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    public static class Recorder implements IDaCallback {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onLoadSuccess() {
            events.add("loaded");
        }

        @Override
        public void onLoadFail(String msg) {
            events.add("fail " + msg);
        }

        @Override
        public void onStartPlay() {
            events.add("start");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onClose(int reason, String msg, Object extra) {
            // reason and msg are joined by a space, so an empty msg leaves a trailing space, as in
            // "close 2 ".
            events.add("close " + reason + " " + msg);
        }
    }
}
