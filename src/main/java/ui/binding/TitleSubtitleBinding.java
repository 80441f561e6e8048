/*
 * Abstract binding for a title and a subtitle text view driven by one ListSection item, whose
 * setter a subclass implements.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calsavo.ListSection;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ListSection item;
    
    /**
     * Both views are TextViews assigned by position, so a subclass swapping them still compiles
     * but binds the wrong view.
     */
    protected TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public abstract void setItem(@Nullable ListSection item);
}
