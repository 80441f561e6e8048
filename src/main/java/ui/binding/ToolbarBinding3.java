/*
 * Base holder for a toolbar layout: it exposes the back and close image buttons and the root
 * ConstraintLayout, and declares bindable flags for showing back, close, menu, search and send
 * controls plus primary and secondary click listeners. Each value has an abstract setter that a
 * subclass implements to store it and push it into views.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton closeButton;

    @Bindable
    protected View.OnClickListener primaryClickListener;

    @Bindable
    protected boolean showBack;

    @Bindable
    protected boolean showClose;

    @Bindable
    protected boolean showMenu;

    @Bindable
    protected View.OnClickListener secondaryClickListener;

    @Bindable
    protected boolean showSearch;

    @Bindable
    protected boolean showSend;

    /**
     * Only three views are passed in; the flags start false and the listeners null until their
     * setters run.
     */
    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, ConstraintLayout root, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.root = root;
        this.closeButton = closeButton;
    }

    public abstract void setShowBack(boolean showBack);

    public abstract void setShowClose(boolean showClose);

    public abstract void setShowMenu(boolean showMenu);

    public abstract void setPrimaryClickListener(
            @Nullable View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(
            @Nullable View.OnClickListener secondaryClickListener);

    public abstract void setShowSearch(boolean showSearch);

    public abstract void setShowSend(boolean showSend);
}
