/*
 * Checks the HongYi delegate's cache and timeout. A finished preload must serve a later play
 * without a new load. When the SDK does not answer, both a preload and a play wait ten seconds
 * before failing.
 */
package com.sf.flat.da;

import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class DAHYDelegateTest extends AdTest {
    private IDADelegate hy;

    @Before
    public void takeDelegate() {
        hy = delegate(DAConfig.HongYiSDK);
    }

    @Test
    public void rewardPreloadThenPlayTakesTheCachedAd() {
        hy.preload(DAConfig.DaTypeRewardVideoLandscape, "hy1", cb, "");
        idle(0);
        // The SDK answers no further load: the play can only close through the cached ad.
        HyAdXOpenMotivateVideoAd.mode = HyAdXOpenMotivateVideoAd.Mode.SILENT;
        hy.play(DAConfig.DaTypeRewardVideoLandscape, "hy1", cb, "", 1);
        idle(0);
        // There is one "loaded", from the preload: the play itself reports no load of its own.
        assertEquals(Arrays.asList("loaded", "start", "close 2 "), cb.events);
    }

    @Test
    public void noAnswerTimesOutPreloadAndWaitingPlay() {
        HyAdXOpenMotivateVideoAd.mode = HyAdXOpenMotivateVideoAd.Mode.SILENT;
        hy.preload(DAConfig.DaTypeRewardVideo, "hy1", cb, "");
        hy.play(DAConfig.DaTypeRewardVideo, "hy2", cb, "", 1);
        idle(9);
        assertEquals(Arrays.asList(), cb.events);
        // Nothing fires at 9 s. At 10 s the preload fails with timeout and the play closes with
        // reason 5.
        idle(1);
        assertEquals(Arrays.asList("fail timeout", "close 5 "), cb.events);
    }

    @Test
    public void failedPreloadsTimerLeavesTheNextLoadAlone() {
        HyAdXOpenMotivateVideoAd.mode = HyAdXOpenMotivateVideoAd.Mode.ERROR;
        hy.preload(DAConfig.DaTypeRewardVideo, "hy1", cb, "");
        idle(5);
        HyAdXOpenMotivateVideoAd.mode = HyAdXOpenMotivateVideoAd.Mode.SILENT;
        hy.play(DAConfig.DaTypeRewardVideo, "hy1", cb, "", 1);
        // The failed preload's timer would fall at 10 s, which is 5 s into the play's wait. At 11
        // s it must not have touched the play, which closes only at its own 10 s mark, 15 s from
        // the start.
        idle(6);
        assertEquals(Arrays.asList("fail no fill hy1"), cb.events);
        idle(4);
        assertEquals(Arrays.asList("fail no fill hy1", "close 5 "), cb.events);
    }
}
