// Stand-in for libGDX's Interpolation under its obfuscated name math.f: apply(alpha) maps 0..1
// onto the curve. a = linear, P = bounce out (ends in bounces), x = pow2 out (eases out).
package com.badlogic.gdx.math;

public abstract class f {
    public static final Interpolation a = new Interpolation() {
        @Override
        public float apply(float alpha) {
            return alpha;
        }
    };

    public static final Interpolation P = new Interpolation() {
        @Override
        public float apply(float alpha) {
            float n = 7.5625f;
            float d = 2.75f;
            if (alpha < 1 / d) {
                return n * alpha * alpha;
            } else if (alpha < 2 / d) {
                alpha -= 1.5f / d;
                return n * alpha * alpha + 0.75f;
            } else if (alpha < 2.5f / d) {
                alpha -= 2.25f / d;
                return n * alpha * alpha + 0.9375f;
            }
            alpha -= 2.625f / d;
            return n * alpha * alpha + 0.984375f;
        }
    };

    public static final Interpolation x = new Interpolation() {
        @Override
        public float apply(float alpha) {
            return 1 - (1 - alpha) * (1 - alpha);
        }
    };

    public abstract float apply(float alpha);
}
