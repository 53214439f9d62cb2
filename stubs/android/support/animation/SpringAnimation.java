// Stand-in for the support library's dynamic-animation SpringAnimation (support-dynamic-animation
// is not served): moves a view property from its start value to the final position on a damped
// spring, one step per animation frame.
package android.support.animation;

import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

public final class SpringAnimation {
    public static final Property<View, Float> TRANSLATION_X = View.TRANSLATION_X;

    private final View view;
    private final Property<View, Float> property;
    private final float finalPosition;
    private final SpringForce spring = new SpringForce();
    private Float startValue;
    private ValueAnimator animator;

    public SpringAnimation(View view, Property<View, Float> property, float finalPosition) {
        this.view = view;
        this.property = property;
        this.finalPosition = finalPosition;
    }

    public SpringForce getSpring() {
        return spring;
    }

    public SpringAnimation setStartValue(float startValue) {
        this.startValue = startValue;
        return this;
    }

    public void start() {
        cancel();
        final float[] state = {startValue != null ? startValue : property.get(view), 0f};
        final long[] last = {0};
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Unlike the library's SpringAnimation, which runs until the spring settles, this stub
        // caps the run at 3000 ms and then snaps the view to the final position.
        animator.setDuration(3000);
        animator.addUpdateListener(animation -> {
            long now = animation.getCurrentPlayTime();
            float omega = (float) Math.sqrt(spring.stiffness);
            for (long t = last[0]; t < now; t += 4) {
                float dt = 0.004f;
                float force = -spring.stiffness * (state[0] - finalPosition)
                        - 2 * spring.dampingRatio * omega * state[1];
                state[1] += force * dt;
                state[0] += state[1] * dt;
            }
            last[0] = now;
            boolean settled = Math.abs(state[0] - finalPosition) < 0.5f && Math.abs(state[1]) < 1f;
            property.set(view, settled || animation.getAnimatedFraction() >= 1f ? finalPosition : state[0]);
            if (settled) {
                animation.cancel();
            }
        });
        property.set(view, state[0]);
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
