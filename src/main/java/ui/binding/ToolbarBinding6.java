/*
 * Abstract binding base that exposes seven toolbar views, all declared @NonNull, and keeps an
 * items list and a click listener for subclasses. Only setClickListener is declared as a setter
 * here, so items is written by subclass code alone.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ToolbarBinding6 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView actionButton;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;

    /**
     * items is a raw List, so its element type is not checked at compile time.
     */
    protected List items;
    protected View.OnClickListener clickListener;

    protected ToolbarBinding6(Object o, View root, int localFieldCount, AppCompatImageView backButton, AppCompatTextView titleView, AppCompatImageView actionButton, AppCompatTextView subtitleView, AppCompatTextView footerView, Toolbar toolbar, FrameLayout container) {
        super(o, root, localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
