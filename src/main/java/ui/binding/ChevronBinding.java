package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for a header with two overlapping chevrons (cybevel.ExpandableChevronViewHolder). No variables
 * are bound; the holder animates both views itself.
 */
public abstract class ChevronBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chevronDown;

    @NonNull
    public final ImageView chevronUp;

    protected ChevronBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chevronDown, ImageView chevronUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronDown = chevronDown;
        this.chevronUp = chevronUp;
    }
}
