// Stand-in for the Kuaishou ad SDK (not served by any registry): the position a load asks for.
package com.kwad.sdk.protocol.model;

public class AdScene {
    public final long posId;

    public AdScene(long posId) {
        this.posId = posId;
    }
}
