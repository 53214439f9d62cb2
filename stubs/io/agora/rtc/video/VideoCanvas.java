// Stand-in for the Agora RTC SDK: in-process channels, no media.
package io.agora.rtc.video;

import android.view.View;

/**
 * Where a user's video would be drawn. The stand-in decodes no video, so nothing is drawn.
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
