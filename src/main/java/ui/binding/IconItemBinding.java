/*
 * Describes an icon item inside a FrameLayout. It exposes the container and icon views and keeps a
 * title, a progress value and a click listener as protected variables, which are set through the
 * abstract setters; getTitle returns the stored title.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {

    // region Members

    public final  FrameLayout container;

    public final AppCompatImageView icon;

    protected String title;

    /**
     * Boxed Float, so null is a possible value distinct from zero.
     */
    protected Float progress;

    protected View.OnClickListener clickListener;

    // endregion


    // region Construction

    protected IconItemBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout container,
                              AppCompatImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
    }

    public abstract void setTitle(String title);

    public abstract void setProgress(Float progress);

    public abstract void setClickListener(View.OnClickListener listener);

    public String getTitle() {
        return title;
    }

    /** The text view that shows the title (the member's initials on an avatar). */
    public abstract AppCompatTextView getUserInitials();

    // endregion

}
