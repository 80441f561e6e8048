package app.animation;

public class Size2
{
    private float width;
    private float height;

    public Size2(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Defaults to 1 by 1.
     */
    public Size2() { this(1.0f, 1.0f); }

    /**
     * Exact float comparison, so values that differ only by rounding count as different.
     */
    public boolean equalsSize(final float n, final float n2) { return this.width == n && this.height == n2; }

    public float getWidth() { return this.width; }

    public float getHeight() { return this.height; }

    public void setSize(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() { return this.getWidth() + "x" + this.getHeight(); }
}
