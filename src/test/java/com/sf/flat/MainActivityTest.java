/*
 * Checks the whole start path. Launching MainActivity through AdTest must init all three
 * delegates, route clicks and load timings to DAManager's log, and make every delegate refuse a
 * banner the same way.
 */
package com.sf.flat;

import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.sf.flat.da.AdTest;
import com.sf.flat.da.DAConfig;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AdTest {
    @Test
    public void startInitsEachDelegate() {
        for (int sdk : new int[]{DAConfig.HongYiSDK, DAConfig.KuaishouSDK, DAConfig.SigmobSDK}) {
            assertTrue("sdk " + sdk, delegate(sdk).hasInited());
        }
        assertTrue(logged("init:hongyi-app-id"));
        // A contains match, so the hash suffix after the class name in the activity's toString
        // does not matter.
        assertTrue(logged("start sigmob-app-id sigmob-app-key on com.sf.flat.MainActivity"));
    }

    @Test
    public void clickAndLoadReachTracking() {
        HyAdXOpenMotivateVideoAd.mode = HyAdXOpenMotivateVideoAd.Mode.CLICK;
        delegate(DAConfig.HongYiSDK).play(DAConfig.DaTypeRewardVideo, "hy1", cb, "", 7);
        // Runs the posted show, whose callbacks all arrive in this one pass.
        idle(0);
        assertEquals(Arrays.asList("start", "click", "close 2 "), cb.events);
        // The pid given to play, 7, must reach the tracking event.
        assertTrue(logged("[da] event pid:7 type:" + DAConfig.EVT_TYPE_CLICK));

        delegate(DAConfig.KuaishouSDK).preload(DAConfig.DaTypeRewardVideo, "11", new Recorder(), "");
        idle(0);
        assertTrue(logged("[da] load ks_rewardLoad"));
    }

    @Test
    public void unsupportedTypeIsRefusedByEachDelegate() {
        for (int sdk : new int[]{DAConfig.HongYiSDK, DAConfig.KuaishouSDK, DAConfig.SigmobSDK}) {
            delegate(sdk).preload(DAConfig.DaTypeBanner, "1", cb, "");
            delegate(sdk).play(DAConfig.DaTypeBanner, "1", cb, "", 0);
        }
        // No idle runs here, so each refusal is synchronous: a load failure for preload and a
        // close with reason 8 for play, in call order.
        assertEquals(Arrays.asList("fail not support", "close 8 not support",
                "fail not support", "close 8 not support",
                "fail not support", "close 8 not support"), cb.events);
    }
}
