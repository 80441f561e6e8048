/*
 * Base binding for a layout that holds one avatar image view and one bindable profile value; a
 * generated subclass implements setProfile and writes the view.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @Bindable
    protected ch.velsator.boardroom.feature.profile.ProfileTab mProfile;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
    /**
     * Implementations store the value and schedule a rebind; null is allowed.
     */
    public abstract void setProfile(@Nullable ch.velsator.boardroom.feature.profile.ProfileTab profile);

}
