/*
 * Abstract binding for the profile screen. The constructor receives and stores eighteen view
 * references. Seven of them are nested bindings for included rows (avatarRow, emailRow, phoneRow,
 * labelRow, rowLabel, rowAutoComplete and nameRow), which expose their own bound properties. Four
 * variables are held in protected fields: two click listeners and two view models. They are set
 * through the abstract setters, which ProfileFragmentBindingImpl implements by marking the
 * matching part dirty and scheduling a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.profile.ProfileData;
import ch.velsator.boardroom.feature.profile.ProfileTab;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    // region Members

    public final BaseHeaderBinding avatarRow;
    public final MaterialButton changeStatusButton;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout profileContainer;
    public final MaterialButton saveButton;
    public final TextInputBinding3 emailRow;
    public final TextInputBinding3 phoneRow;
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final SpinnerFieldBinding labelRow;
    public final TextInputBinding3 rowLabel;
    public final AppCompatImageView rowImage;
    public final TextInputBinding3 rowAutoComplete;
    public final AvatarBinding nameRow;
    public final MaterialButton sendButton;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final FrameLayout container;
    /**
     * The m-prefixed fields hold the latest values passed to the setters; executeBindings reads
     * them right after taking the dirty flags.
     */
    protected View.OnClickListener mAddClickListener;
    protected View.OnClickListener mEditClickListener;
    protected ProfileTab mProfileViewModel;
    protected ProfileData mStatusViewModel;

    // endregion


    // region Construction

    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, BaseHeaderBinding avatarRow, MaterialButton changeStatusButton, AppCompatImageView avatarImage, ConstraintLayout profileContainer, MaterialButton saveButton, TextInputBinding3 emailRow, TextInputBinding3 phoneRow, ConstraintLayout headerLayout, View divider, SpinnerFieldBinding labelRow, TextInputBinding3 rowLabel, AppCompatImageView rowImage, TextInputBinding3 rowAutoComplete, AvatarBinding nameRow, MaterialButton sendButton, ScrollView scrollView, Toolbar toolbar, FrameLayout container) {
        // localFieldCount is the number of observed slots; ProfileFragmentBindingImpl passes 7,
        // one for each nested binding.
        super(bindingComponent, root, localFieldCount);
        this.avatarRow = avatarRow;
        this.changeStatusButton = changeStatusButton;
        this.avatarImage = avatarImage;
        this.profileContainer = profileContainer;
        this.saveButton = saveButton;
        this.emailRow = emailRow;
        this.phoneRow = phoneRow;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.labelRow = labelRow;
        this.rowLabel = rowLabel;
        this.rowImage = rowImage;
        this.rowAutoComplete = rowAutoComplete;
        this.nameRow = nameRow;
        this.sendButton = sendButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setAddClickListener(View.OnClickListener listener);

    public abstract void setEditClickListener(View.OnClickListener listener);

    public abstract void setProfileViewModel(ProfileTab profileViewModel);

    public abstract void setStatusViewModel(ProfileData statusViewModel);

    // endregion
}
