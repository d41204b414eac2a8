/*
 * A plain stand-in for AdditiveAnimator (wirecube's additive animations), which no registry serves
 * here. Only what the app calls. Each step animates its view's properties together with an
 * AnimatorSet of ObjectAnimators; then() adds a step that starts when the one before it ends, with
 * the same duration and layer setting. "By" values are taken from the property's value when the
 * step starts. A listener hears its own step's start and end.
 */
package at.wirecube.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdditiveAnimator {
    private final View view;
    private final List<Step> steps = new ArrayList<>();
    private AnimatorSet running;

    private static class Step {
        long duration = 300;
        boolean withLayer;
        final List<Property<View, Float>> properties = new ArrayList<>();
        final List<Float> values = new ArrayList<>();
        final List<Boolean> relative = new ArrayList<>();
        final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    }

    private AdditiveAnimator(View view) {
        this.view = view;
        steps.add(new Step());
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    private Step step() {
        return steps.get(steps.size() - 1);
    }

    private AdditiveAnimator add(Property<View, Float> property, float value, boolean relative) {
        step().properties.add(property);
        step().values.add(value);
        step().relative.add(relative);
        return this;
    }

    public AdditiveAnimator setDuration(long duration) {
        step().duration = duration;
        return this;
    }

    public AdditiveAnimator x(float x) {
        return add(View.X, x, false);
    }

    public AdditiveAnimator y(float y) {
        return add(View.Y, y, false);
    }

    public AdditiveAnimator scaleBy(float scale) {
        add(View.SCALE_X, scale, true);
        return add(View.SCALE_Y, scale, true);
    }

    public AdditiveAnimator rotation(float rotation) {
        return add(View.ROTATION, rotation, false);
    }

    public AdditiveAnimator rotationYBy(float rotationY) {
        return add(View.ROTATION_Y, rotationY, true);
    }

    /** Draws the view in a hardware layer while the step runs. */
    public AdditiveAnimator withLayer() {
        step().withLayer = true;
        return this;
    }

    public AdditiveAnimator addListener(Animator.AnimatorListener listener) {
        step().listeners.add(listener);
        return this;
    }

    public AdditiveAnimator then() {
        Step next = new Step();
        next.duration = step().duration;
        next.withLayer = step().withLayer;
        steps.add(next);
        return this;
    }

    public void start() {
        play(0);
    }

    /** Stops the running step (its listeners hear the cancel and the end); later steps do not run. */
    public void cancelAllAnimations() {
        if (running != null) {
            running.cancel();
        }
    }

    private void play(final int index) {
        if (index >= steps.size()) {
            running = null;
            return;
        }
        final Step step = steps.get(index);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < step.properties.size(); i++) {
            Property<View, Float> property = step.properties.get(i);
            // Each animator runs from the value read now to a fixed end. Two animations of one
            // property therefore do not add up as they do in the real library.
            float from = property.get(view);
            float to = step.relative.get(i) ? from + step.values.get(i) : step.values.get(i);
            animators.add(ObjectAnimator.ofFloat(view, property, from, to));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(step.duration);
        for (Animator.AnimatorListener listener : step.listeners) {
            set.addListener(listener);
        }
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;
            private int layerType;

            @Override
            public void onAnimationStart(Animator animation) {
                if (step.withLayer) {
                    layerType = view.getLayerType();
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (step.withLayer) {
                    view.setLayerType(layerType, null);
                }
                if (cancelled) {
                    running = null;
                } else {
                    play(index + 1);
                }
            }
        });
        running = set;
        set.start();
    }
}
