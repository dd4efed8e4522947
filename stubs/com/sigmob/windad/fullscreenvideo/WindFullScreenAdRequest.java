// Stand-in for the Sigmob ad SDK (not served by any registry): a full-screen video request.
package com.sigmob.windad.fullscreenvideo;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public class WindFullScreenAdRequest extends WindAdRequest {
    public WindFullScreenAdRequest(String codeId, String userId, Map<String, Object> options) {
        super(codeId, userId, options);
    }
}
