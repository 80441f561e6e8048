/*
 * Immutable holder of a density and a font scale that supplies every Density conversion. Two
 * instances are equal when both fields compare equal.
 */
package ui.density;

final class DensityImpl implements Density {

    private final float density;

    private final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }

        DensityImpl other = (DensityImpl) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(density, other.density) != 0) {
            return false;
        }
        return Float.compare(fontScale, other.fontScale) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual multiplier of 31, so equal instances always
        // hash alike.
        int result = Float.hashCode(density);
        result = 31 * result + Float.hashCode(fontScale);
        return result;
    }

    @Override
    public String toString() {
        return "DensityImpl(density=" + density + ", fontScale=" + fontScale + ")";
    }

}
