/*
 * Describes a data-bound avatar badge: it keeps final references to six views, three boxed
 * variables (avatar action, selected flag, badge count) and abstract setters through which those
 * variables are supplied. Callers obtain an instance from either inflate overload, which inflates
 * the layout and casts the result to this type, and then push values through setAvatar,
 * setSelected and setBadgeCount.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;

public abstract class AvatarBadgeBinding extends ViewDataBinding {

    // region Members

    public final ImageView avatarImage;

    public final ImageView badgeImage;
    public final ImageView statusImage;

    public final CardView card;

    public final TextView label;

    public final ImageView icon;

    protected Action avatar;

    /**
     * Boxed Boolean and Integer allow null as a value distinct from false and zero.
     */
    protected Boolean selected;

    protected Integer badgeCount;

    // endregion


    // region Construction

   protected AvatarBadgeBinding(Object bindingComponent, View root, int localFieldCount,

            ImageView avatarImage,

            ImageView badgeImage,

            ImageView statusImage,

            CardView card,

            TextView label,

            ImageView icon
    ) {
        // localFieldCount is handed to ViewDataBinding, which uses it to size its slots for
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusImage = statusImage;
        this.card = card;
        this.label = label;
        this.icon = icon;
    }

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setSelected(Boolean selected);

    public abstract void setAvatar(Action avatarModel);

    // endregion

    public static AvatarBadgeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(
                inflater,
                parent,
                attachToParent,
                null
        );
    }

    public static AvatarBadgeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // inflateInternal inflates the layout with the given integer id and returns the binding
        // created for it; the cast throws ClassCastException if that binding is not an
        // AvatarBadgeBinding.
        return (AvatarBadgeBinding) ViewDataBinding.inflateInternal(inflater, 2131558874, parent, attachToParent, component);
    }
}
