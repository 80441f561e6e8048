/*
 * Converts between pixel-like values and sp using the font scale. When FontScaleHelper reports the
 * scale as scalable and FontScalingFlags is off, a ScaleConverter from FontScaleHelper does the
 * mapping. Otherwise, or when no converter is found, the value is simply divided or multiplied by
 * the font scale.
 */
package ui.density;

import app.fontscale.FontScaleHelper;
import app.fontscale.ScaleConverter;

public interface FontScaleConverter {

    float getFontScale();

    default long pxToSp(float f) {
        FontScaleHelper fontScaleHelper = FontScaleHelper.INSTANCE;
        ScaleConverter scaleConverter = null;
        if (fontScaleHelper.isScalable(getFontScale()) && !FontScalingFlags.isEnabled()) {
            scaleConverter = fontScaleHelper.getScaleConverter(getFontScale());
            // Without a converter, font scale 1.5 turns 30 into 20 before AgendaView.pack.
            return AgendaView.pack(scaleConverter != null ? scaleConverter.pxToSp(f) : f / getFontScale());
        }
        return AgendaView.pack(f / getFontScale());
    }

    default float nonLinearSpToPx(long j) {
        if (TextUnitType.compareRaw(TextUnit.getUnitValue(j), TextUnitType.Companion.getSp())) {
            FontScaleHelper fontScaleHelper = FontScaleHelper.INSTANCE;
            ScaleConverter scaleConverter = null;
            if (fontScaleHelper.isScalable(getFontScale()) && !FontScalingFlags.isEnabled()) {
                scaleConverter = fontScaleHelper.getScaleConverter(getFontScale());
                return scaleConverter == null ? Dp.fromFloat(TextUnit.getFloatValue(j) * getFontScale()) : Dp.fromFloat(scaleConverter.spToPx(TextUnit.getFloatValue(j)));
            }
            // Linear path: sp 10 at font scale 1.5 gives 15.
            return Dp.fromFloat(TextUnit.getFloatValue(j) * getFontScale());
        }
        // Reached only when the unit is not sp.
        throw new IllegalStateException("Only Sp can convert to Px");
    }

}
