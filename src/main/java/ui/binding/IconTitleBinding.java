/*
 * Base binding for a layout with an icon, a title and an included member info layout; a
 * PresentationAttendee header and a PresentationDialogHost item are supplied through the two
 * abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.avatar.list.PresentationDialogHost;
import presentation.PresentationAttendee;

public abstract class IconTitleBinding extends ViewDataBinding {

    /**
     * Header and item models, held for subclasses to bind.
     */
    protected PresentationAttendee headerModel;
    protected PresentationDialogHost itemModel;

    public final ImageView iconView;

    public final TextView titleView;

    public final IconItemBinding memberInfo;

    protected IconTitleBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, TextView titleView, IconItemBinding memberInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.memberInfo = memberInfo;
    }

    public abstract void setHeader(@Nullable PresentationAttendee model);

    public abstract void setItem(@Nullable PresentationDialogHost model);

}
