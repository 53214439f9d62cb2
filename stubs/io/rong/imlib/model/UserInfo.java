// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * What the chat screens would show for a user (the stand-in has no chat screens).
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    /**
     * Unlike the SDK's UserInfo, this stub has no getName or getPortraitUri.
     */
    public String getUserId() {
        return userId;
    }
}
