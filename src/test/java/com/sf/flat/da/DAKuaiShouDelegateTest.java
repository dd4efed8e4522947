/*
 * Checks the Kuaishou delegate. A play with no preload loads and then shows, and landscape types
 * reach the SDK as landscape. A preloaded full-screen ad is shown without a new load, and a load
 * error reaches both a preload and a play waiting on its own load.
 */
package com.sf.flat.da;

import com.kwad.sdk.KsAdSDK;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DAKuaiShouDelegateTest extends AdTest {
    private IDADelegate ks;

    @Before
    public void takeDelegate() {
        ks = delegate(DAConfig.KuaishouSDK);
    }

    @Test
    public void rewardPlayAloneLoadsThenPlaysLandscape() {
        ks.play(DAConfig.DaTypeRewardVideoLandscape, "21", cb, "", 1);
        idle(0);
        assertEquals(Arrays.asList("start", "close 2 "), cb.events);
        assertTrue(logged("show reward 21 landscape:true"));
    }

    @Test
    public void fullPreloadThenPlayTakesTheCachedAd() {
        ks.preload(DAConfig.DaTypeFullVideo, "22", cb, "");
        idle(0);
        KsAdSDK.mode = KsAdSDK.Mode.SILENT;
        ks.play(DAConfig.DaTypeFullVideo, "22", cb, "", 1);
        idle(0);
        assertEquals(Arrays.asList("loaded", "start", "close 2 "), cb.events);
        assertTrue(logged("show full 22 landscape:false"));
    }

    @Test
    public void loadErrorReachesPreloadAndWaitingPlay() {
        KsAdSDK.mode = KsAdSDK.Mode.ERROR;
        ks.preload(DAConfig.DaTypeRewardVideo, "23", cb, "");
        ks.play(DAConfig.DaTypeFullVideo, "24", cb, "", 1);
        idle(10);
        // Both calls get the same message, so the play reports its load failure through
        // onLoadFail, not onClose.
        assertEquals(Arrays.asList("fail no ad", "fail no ad"), cb.events);
    }
}
