/*
 * Contract for building a ThumbnailLoader that draws into a given ImageView.
 */
package app.factory;

import android.widget.ImageView;

public interface ImageViewHolderCreator {
    ThumbnailLoader create(ImageView imageView);
}
