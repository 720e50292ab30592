// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): easing choices, kept by name.
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction { float getInterpolation(float input); }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        return t < 1f ? 0.5f * t * t : -0.5f * ((t - 1f) * (t - 3f) - 1f);
    };

    public enum EasingOption { Linear, EaseInOutQuad }
}
