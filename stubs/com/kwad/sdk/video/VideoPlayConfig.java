// Stand-in for the Kuaishou ad SDK (not served by any registry): how a video is shown.
package com.kwad.sdk.video;

public class VideoPlayConfig {
    public boolean showLandscape;

    public static class Builder {
        private final VideoPlayConfig config = new VideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            config.showLandscape = showLandscape;
            return this;
        }

        public VideoPlayConfig build() {
            return config;
        }
    }
}
