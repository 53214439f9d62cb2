// Stand-in for the support library's dynamic-animation SpringForce (support-dynamic-animation is
// not served): a damped spring's stiffness and damping ratio.
package android.support.animation;

public final class SpringForce {
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_HIGH_BOUNCY = 0.2f;

    float stiffness = STIFFNESS_MEDIUM;
    float dampingRatio = 0.5f;

    public SpringForce setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }
}
