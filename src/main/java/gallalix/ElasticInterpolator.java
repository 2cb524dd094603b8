/*
 * Interpolator computing 1 + e^(-3t)·sin(frequency·t), written as cos(frequency·t − π/2): a sine
 * wobble around 1 whose size decays as t grows.
 */
package gallalix;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private float frequency = 31.415926F;

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        // With the default frequency of about 10π: t=0 gives 1, t=0.05 gives about 1.86, and t=1
        // gives about 1.
        return (float) (1 + Math.pow(Math.E, -3 * input) * Math.cos(frequency * input - Math.PI / 2));
    }
}
