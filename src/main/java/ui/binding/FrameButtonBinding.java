/*
 * Holds a FrameLayout container and the MaterialButton inside it as final fields, plus a nullable
 * badgeCount variable for which no setter is declared.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FrameButtonBinding extends ViewDataBinding {



    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialButton button;

    /**
     * Both view parameters are non-null by annotation and are stored unchanged.
     */
    protected FrameButtonBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull FrameLayout container, @NonNull MaterialButton button
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.button = button;
    }
    // variables
    @Nullable
    protected Integer badgeCount;
}
