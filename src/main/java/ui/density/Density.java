/*
 * Converts between dp, pixels and sp using a density factor and, through FontScaleConverter, a
 * font scale. Pixels are dp multiplied by getDensity(), and dp are pixels divided by it.
 */
package ui.density;

import geometry.Size;
import geometry.Sizes;
import math.FloatRounder;

public interface Density extends FontScaleConverter {

    float getDensity();

    default float toPx(float f) {
        return f * getDensity();
    }

    default long toSize(long dpSize) {
        // An unspecified size stays unspecified instead of being scaled; with density 2, a 10 by
        // 20 dp size becomes 20 by 40 px.
        if (dpSize != DpSize.Companion.getUnspecified()) {
            return Sizes.of(toPx(DpSize.getWidth(dpSize)), toPx(DpSize.getHeight(dpSize)));
        }
        return Size.Companion.getUnspecified();
    }

    default int roundToPx(float f) {
        float px = toPx(f);
        // Both positive and negative infinity return Integer.MAX_VALUE; finite values are rounded
        // by FloatRounder, so density 2 turns 1.3 into 2.6 before rounding.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return FloatRounder.round(px);
    }

    default float toDp(int i) {
        return Dp.fromFloat(i / getDensity());
    }

    /**
     * Treats f as pixels: it is divided by the density into dp, then pxToSp applies the font
     * scale.
     */
    default long dpToSp(float f) {
        return pxToSp(toDp(f));
    }

    default float toDp(float f) {
        return Dp.fromFloat(f / getDensity());
    }

    default float spToPx(long j) {
        // Any unit other than sp throws; for sp, the font-scale conversion runs first and the
        // density is applied after it.
        if (TextUnitType.compareRaw(TextUnit.getUnitValue(j), TextUnitType.Companion.getSp())) {
            return toPx(nonLinearSpToPx(j));
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

}
