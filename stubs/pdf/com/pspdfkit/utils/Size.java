// Stand-in for the PDF SDK's Size (com.pspdfkit.utils), the SDK not being served here: a width and
// height, in PDF points for pages; parcelable, as configurations carry sizes.
package com.pspdfkit.utils;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public final class Size implements Parcelable {

    public static final Creator<Size> CREATOR = new Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel source) {
            return new Size(source.readFloat(), source.readFloat());
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };

    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The rectangle from the origin to (width, height). */
    public RectF toRect() {
        return new RectF(0f, 0f, width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "Size(" + width + ", " + height + ")";
    }
}
