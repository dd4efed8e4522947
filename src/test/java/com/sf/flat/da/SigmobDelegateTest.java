/*
 * Checks the Sigmob delegate for splash, reward and full-screen video: a splash preload succeeds
 * at once, a played video stops counting as preloaded, only one load may be pending, an ad gone
 * after loading closes the play, and a failed load's timer leaves the next load alone.
 */
package com.sf.flat.da;

import com.sigmob.windad.WindAds;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SigmobDelegateTest extends AdTest {
    private IDADelegate sig;

    @Before
    public void takeDelegate() {
        sig = delegate(DAConfig.SigmobSDK);
    }

    @Test
    public void splashPreloadsAtOnceAndPlaysToClose() {
        sig.preload(DAConfig.DaTypeSplash, "s1", cb, "");
        // The splash preload reports loaded without running the looper.
        assertEquals(Arrays.asList("loaded"), cb.events);
        sig.play(DAConfig.DaTypeSplash, "s1", cb, "", 1);
        idle(0);
        // Presenting the splash gives no onStartPlay here, unlike the videos.
        assertEquals(Arrays.asList("loaded", "close 2 "), cb.events);
    }

    @Test
    public void rewardIsPreloadedUntilPlayed() {
        sig.preload(DAConfig.DaTypeRewardVideo, "r1", cb, "");
        idle(0);
        assertTrue(sig.isPreloaded(DAConfig.DaTypeRewardVideo, "r1"));
        sig.play(DAConfig.DaTypeRewardVideo, "r1", cb, "", 1);
        idle(0);
        assertEquals(Arrays.asList("loaded", "start", "close 2 "), cb.events);
        assertFalse(sig.isPreloaded(DAConfig.DaTypeRewardVideo, "r1"));
    }

    @Test
    public void fullPreloadThenPlay() {
        sig.preload(DAConfig.DaTypeFullVideoLandscape, "f1", cb, "");
        idle(0);
        sig.play(DAConfig.DaTypeFullVideoLandscape, "f1", cb, "", 1);
        idle(0);
        assertEquals(Arrays.asList("loaded", "start", "close 2 "), cb.events);
    }

    @Test
    public void secondPendingPreloadIsBusy() {
        WindAds.mode = WindAds.Mode.SILENT;
        sig.preload(DAConfig.DaTypeRewardVideo, "r1", new Recorder(), "");
        sig.preload(DAConfig.DaTypeRewardVideo, "r2", cb, "");
        // In SILENT mode the first load stays pending, so the second is refused at once.
        assertEquals(Arrays.asList("fail busy"), cb.events);
    }

    @Test
    public void videoGoneAfterItsLoadClosesAndFreesItsType() {
        for (int type : new int[] {DAConfig.DaTypeRewardVideo, DAConfig.DaTypeFullVideo}) {
            Recorder rec = new Recorder();
            // The load succeeds but the ad is not ready, so the play closes with reason 8. The
            // next play in FILL must still start, which shows the failed play freed its type.
            WindAds.mode = WindAds.Mode.EXPIRED;
            sig.play(type, "v1", rec, "", 1);
            idle(0);
            WindAds.mode = WindAds.Mode.FILL;
            sig.play(type, "v1", rec, "", 1);
            idle(0);
            assertEquals(Arrays.asList("close 8 play not loaded ad", "start", "close 2 "), rec.events);
        }
    }

    @Test
    public void failedLoadsTimerLeavesTheNextLoadAlone() {
        for (int type : new int[] {DAConfig.DaTypeRewardVideo, DAConfig.DaTypeFullVideo}) {
            Recorder rec = new Recorder();
            WindAds.mode = WindAds.Mode.ERROR;
            sig.preload(type, "v1", rec, "");
            idle(5);
            WindAds.mode = WindAds.Mode.SILENT;
            sig.preload(type, "v1", rec, "");
            // The error fails the first load at once. Its timer would fall at 10 s, but the second
            // load times out only at 15 s, its own 10 s mark.
            idle(6);
            assertEquals(Arrays.asList("fail no fill"), rec.events);
            idle(4);
            assertEquals(Arrays.asList("fail no fill", "fail timeout"), rec.events);
        }
    }
}
