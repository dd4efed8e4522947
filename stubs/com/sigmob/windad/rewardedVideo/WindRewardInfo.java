// Stand-in for the Sigmob ad SDK (not served by any registry): the reward of a closed video.
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
}
