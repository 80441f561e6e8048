/*
 * Declares the views of one selectable filter row: an included header and avatar held as bindings,
 * a checkbox, start and end icons, and a label. A subclass implements setSelectionModel to bind
 * mSelectionModel. mIsChecked is held alongside it without an abstract setter here.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filterlist.FilterData;

public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final LabelBinding5 headerInclude;
    @NonNull
    public final ClickableCardBinding avatar;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final TextView labelText;
    /**
     * mSelectionModel may be null, as the setter's annotation allows.
     */
    protected FilterData mSelectionModel;
    protected boolean mIsChecked;

    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LabelBinding5 headerInclude, ClickableCardBinding avatar, CheckBox checkBox,
        ImageView startIcon, ImageView endIcon, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.avatar = avatar;
        this.checkBox = checkBox;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.labelText = labelText;
    }
    public abstract void setSelectionModel(@Nullable FilterData selectionModel);
}
