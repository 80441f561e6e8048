package app.comments;

public final class DocumentCoordinates {

    private final float x;
    private final float y;

    public DocumentCoordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentCoordinates)) {
            return false;
        }
        DocumentCoordinates countOrZoom = (DocumentCoordinates) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        // Float.hashCode follows the same rule, so equal objects hash equally.
        if (Float.compare(this.x, countOrZoom.x) != 0) {
            return false;
        }
        return Float.compare(this.y, countOrZoom.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
    }

    @Override
    public String toString() {
        return "CommentThreadDocumentCoordinates(x=" + this.x + ", y=" + this.y + ')';
    }
}
