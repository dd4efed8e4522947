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
        assertEquals(Arrays.asList("loaded"), cb.events);
        sig.play(DAConfig.DaTypeSplash, "s1", cb, "", 1);
        idle(0);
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
        assertEquals(Arrays.asList("fail busy"), cb.events);
    }
}
