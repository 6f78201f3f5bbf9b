package app.interpolation;

import android.view.animation.Interpolator;

import androidx.activity.result.e_2;

/**
 * Interpolates between {@link #values multiple fixed values} using the {@link android.animation.TimeInterpolator} contract
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    // diff/delta between values
    public final float step;

    /**
     * Constructs a LookupInterpolator from pre-defined values
     *
     * @param values lookup table of output values
     */
    public LookupInterpolator(float[] values) {
        // The table needs at least two entries: with one, step divides by zero and the lookup
        // below reads values[-1].
        this.values = values;
        // distance between two neighbouring entries of the table
        step = 1 / (float) (values.length - 1);
    }

    /**
     * Inputs at or beyond either end return exactly 1 and 0, not the table's end entries. With
     * five entries (step 0.25), percent 0.6 gives lower 2 and overflow (0.6 - 0.5) / 0.25 = 0.4.
     */
    @Override
    public final float getInterpolation(float percent) {
        // return exact values if we're beyond either end
        if (percent >= 1f) return 1f;
        if (percent <= 0f) return 0f;

        // position * (length - 1) finds the index of the lower of the two surrounding entries
        int lower = (int) (percent * (values.length - 1));
        // to avoid over going for higher values
        lower = Math.min(lower, values.length - 2);
        // to find what part of the percent is past the lower entry we can simply do
        // percent - (lower * step) which gives leftover percent part
        float overflow = percent - (lower * step);
        // we divide it by the step to get the incremental part needed to interpolate between start and end
        overflow = overflow / step;
        // finally we can interpolate between the lower and the upper entry
        return e_2.a(values[lower + 1], values[lower], overflow, values[lower]);
    }
}
