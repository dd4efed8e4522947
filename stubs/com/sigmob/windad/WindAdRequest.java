// Stand-in for the Sigmob ad SDK (not served by any registry): what every ad request names.
package com.sigmob.windad;

import java.util.Map;

public class WindAdRequest {
    public final String codeId;

    public WindAdRequest(String codeId, String userId, Map<String, Object> options) {
        this.codeId = codeId;
    }
}
