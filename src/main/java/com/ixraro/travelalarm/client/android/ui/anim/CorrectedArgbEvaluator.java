/*
 * Interpolates between two packed ARGB colour ints for property animations by blending each 8-bit
 * channel linearly and packing the results back together.
 */
package com.ixraro.travelalarm.client.android.ui.anim;

import com.nineoldandroids.animation.TypeEvaluator;

public class CorrectedArgbEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = ((Integer) startValue).intValue();
        int startA = (startInt >> 24) & 0xFF;
        int startR = (startInt >> 16) & 0xFF;
        int startG = (startInt >> 8) & 0xFF;
        int startB = startInt & 0xFF;

        int endInt = ((Integer) endValue).intValue();
        int endA = (endInt >> 24) & 0xFF;
        int endR = (endInt >> 16) & 0xFF;
        int endG = (endInt >> 8) & 0xFF;
        int endB = endInt & 0xFF;

        // Each channel moves by the truncated fraction of its difference; for example, red going
        // from 0x20 to 0x80 at fraction 0.5 gives 0x20 + 48 = 0x50.
        return Integer.valueOf((startA + (int) (fraction * (endA - startA))) << 24 | (startR + (int) (fraction * (endR - startR))) << 16 | (startG + (int) (fraction * (endG - startG))) << 8 | (startB + (int) (fraction * (endB - startB))));
    }
}
