/*
 * Base binding for a layout holding an icon view and a caption text view, exposing both as final
 * fields set once in the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconCaptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView captionView;

    protected IconCaptionBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.captionView = captionView;
    }

}
