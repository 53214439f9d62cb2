// Stand-in for the Agora video pre-processing (beauty) plugin: there are no frames to process.
package io.agora.videoprp;

import android.content.Context;

public class AgoraYuvEnhancer {

    public AgoraYuvEnhancer(Context context) {
    }

    public void SetLighteningFactor(float factor) {
    }

    public void SetSmoothnessFactor(float factor) {
    }

    public void StartPreProcess() {
    }

    public void StopPreProcess() {
    }
}
