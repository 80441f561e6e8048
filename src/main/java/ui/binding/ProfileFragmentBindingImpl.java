/*
 * Binds the profile screen. It maps the inflated views and seven included row bindings into the
 * fields of ProfileFragmentBinding, then turns two view models and two click listeners into
 * visibility, enabled, text and listener state. Each setter ORs its own bit into dirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock, recomputes only
 * the groups whose mask bits are set, and then runs the nested bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach every nested binding, so the screen and its
 * rows act as one unit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.ui.form.FormViewExtensionsKt;
import app.profile.ProfileData;
import app.view.ext.ViewExtensionsKt;
import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.profile.ProfileTab;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    // region Static

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {

        // Nineteen slots, matching the count given to mapBindings; setIncludes records which slots
        // receive the bindings of included layouts, keyed by the slot of the view that contains
        // them.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The layout included in the root (slot 0) is bound into slot 16, which the constructor
        // casts to AvatarBinding as nameRow.
        sIncludes.setIncludes(0, new String[]{ "item_settings_profile_change_status"

        }, new int[]{ 16

        }, new int[]{ R.layout.item_settings_profile_change_status });
        // Six rows included in the view at slot 4 go to slots 10 to 15. The constructor casts slot
        // 10 to BaseHeaderBinding, slots 11 to 14 to TextInputBinding3 and slot 15 to
        // SpinnerFieldBinding.
        sIncludes.setIncludes(4, new String[]{ "item_settings_row_avatar",

                "item_settings_row_label_content",
                "item_settings_row_label_content",
                "item_settings_row_label_content",
                "item_settings_row_label_content",
                "item_settings_row_label_auto_completable_content"

        }, new int[]{
                10,
                11,
                12,
                13,
                14,
                15
        }, new int[]{
                R.layout.item_settings_row_avatar,
                R.layout.item_settings_row_label_content,
                R.layout.item_settings_row_label_content,
                R.layout.item_settings_row_label_content,
                R.layout.item_settings_row_label_content,
                R.layout.item_settings_row_label_auto_completable_content
        });
        // Two views found by id go to slots 17 and 18, which the constructor casts to the
        // FrameLayout container and the Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363588, 17);
        sViewsWithIds.put(2131363584, 18);
    }

    // region Members

    private ProfileClickListener clickListenerImpl;
    private ProfileTapListener tapListenerImpl;

    /**
     * Bit layout: bits 1 to 64 mark changes reported by nested bindings 0 to 6, 128 the status
     * model, 256 the profile model, 512 the add listener, 1024 the edit listener, and 2048 a full
     * invalidation.
     */
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    // endregion

    // endregion


    // region Construction

    public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the nineteen slots from layout tags, the
        // include table and the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 matches the seven nested bindings dispatched in onFieldChange. Slot 0
        // is profileContainer, the root, and slot 4 becomes rootLayout, the view that holds the
        // six included rows.
        super(bindingComponent, root, 7, (BaseHeaderBinding) bindings[10], (MaterialButton) bindings[8], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialButton) bindings[7], (TextInputBinding3) bindings[14], (TextInputBinding3) bindings[11], (ConstraintLayout) bindings[6], (View) bindings[5], (SpinnerFieldBinding) bindings[15], (TextInputBinding3) bindings[12], (AppCompatImageView) bindings[2], (TextInputBinding3) bindings[13], (AvatarBinding) bindings[16], (MaterialButton) bindings[9], (ScrollView) bindings[3], (Toolbar) bindings[18], (FrameLayout) bindings[17]);
        // Starts fully dirty; invalidateAll at the end of the constructor overwrites this with
        // 2048.
        this.dirtyFlags = -1L;
        // setContainedBinding attaches a nested binding to this one, so a rebind it requests is
        // routed through this binding's pass.
        setContainedBinding(this.avatarRow);
        // setTag(null) removes the layout tags that mapBindings used to find these views.
        this.changeStatusButton.setTag(null);
        this.avatarImage.setTag(null);
        this.profileContainer.setTag(null);
        this.saveButton.setTag(null);
        setContainedBinding(this.emailRow);
        setContainedBinding(this.phoneRow);
        this.headerLayout.setTag(null);
        this.divider.setTag(null);
        setContainedBinding(this.labelRow);
        setContainedBinding(this.rowLabel);
        this.rowImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[4];
        this.rootLayout.setTag(null);
        setContainedBinding(this.rowAutoComplete);
        setContainedBinding(this.nameRow);
        this.sendButton.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // endregion


    // region ViewDataBinding

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the nested bindings are asked afterwards, outside it,
        // and the first one that is pending ends the check with true.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (avatarRow.hasPendingBindings()) {
            return true;
        }
        if (phoneRow.hasPendingBindings()) {
            return true;
        }
        if (rowLabel.hasPendingBindings()) {
            return true;
        }
        if (rowAutoComplete.hasPendingBindings()) {
            return true;
        }
        if (emailRow.hasPendingBindings()) {
            return true;
        }
        if (labelRow.hasPendingBindings()) {
            return true;
        }
        if (nameRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 2048 is part of every mask tested in executeBindings, so
            // this single bit recomputes every group, including the fixed hints.
            dirtyFlags = 2048;
        }
        // The nested bindings are invalidated too, so the executeBindingsOn calls at the end of
        // the next pass rebind them fully.
        avatarRow.invalidateAll();
        phoneRow.invalidateAll();
        rowLabel.invalidateAll();
        rowAutoComplete.invalidateAll();
        emailRow.invalidateAll();
        labelRow.invalidateAll();
        nameRow.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every nested binding gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        avatarRow.setLifecycleOwner(lifecycleOwner);
        phoneRow.setLifecycleOwner(lifecycleOwner);
        rowLabel.setLifecycleOwner(lifecycleOwner);
        rowAutoComplete.setLifecycleOwner(lifecycleOwner);
        emailRow.setLifecycleOwner(lifecycleOwner);
        labelRow.setLifecycleOwner(lifecycleOwner);
        nameRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a nested binding is registered under; slots 0 to 6 each set one
        // bit, from 1 to 64 in that order. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRowLabelFirst((TextInputBinding3) object, fieldId);
            case 1:
                return onChangeRowNameLabel((TextInputBinding3) object, fieldId);
            case 2:
                return onChangeRowLabelThird((TextInputBinding3) object, fieldId);
            case 3:
                return onChangeRowAutoComplete((SpinnerFieldBinding) object, fieldId);
            case 4:
                return onChangeRowNameRow((AvatarBinding) object, fieldId);
            case 5:
                return onChangeAvatarRow((BaseHeaderBinding) object, fieldId);
            case 6:
                return onChangeRowLabelContent((TextInputBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAvatarRow(BaseHeaderBinding binding, int fieldId) {
        // Only fieldId 0 (BR._all, a change to every property) marks this binding dirty; a change
        // to a single property of the nested binding returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 is not in any mask that executeBindings tests, so it only makes this binding
            // pending; the nested bindings are run at the end of every pass.
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeRowNameLabel(TextInputBinding3 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Same rule as onChangeAvatarRow, with bit 2 for the nested binding in slot 1.
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeRowLabelThird(TextInputBinding3 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeRowAutoComplete(SpinnerFieldBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeRowLabelFirst(TextInputBinding3 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRowNameRow(AvatarBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeRowLabelContent(TextInputBinding3 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    // endregion

    // region Binding

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id here is the one the matching setter passes to notifyPropertyChanged; an unlisted
        // id returns false, which tells the caller the variable does not belong to this layout.
        if (65 == variableId) {
            setStatusViewModel((ProfileData) variable);
            return true;
        }
        if (271 == variableId) {
            setProfileViewModel((ProfileTab) variable);
            return true;
        }
        if (49 == variableId) {
            setAddClickListener((View.OnClickListener) variable);
            return true;
        }
        if (3 == variableId) {
            setEditClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEditClickListener(View.OnClickListener listener) {
        // Each setter stores the value first, then ORs its bit under the lock, notifies observers
        // of its property id and requests a rebind; bit 1024 selects the edit-listener group.
        this.mEditClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAddClickListener(View.OnClickListener listener) {
        // Bit 512 selects the group that sets the avatar image's click listener.
        this.mAddClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setStatusViewModel(ProfileData statusViewModel) {
        // Bit 128 recomputes every text, option and visibility derived from the status model.
        this.mStatusViewModel = statusViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setProfileViewModel(ProfileTab profileViewModel) {
        // Bit 256 recomputes the buttons, enabled states, rowImage and nameRow, which depend on
        // the profile model.
        this.mProfileViewModel = profileViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean isStatusMissing;
        String label;
        String email;
        String title;
        String subTitle;
        String authToken;
        long dirty;
        ProfileTapListener tapEditListener;
        ProfileClickListener tapAddListener;
        List options;
        int selectedIndex;
        boolean hasStatus;
        // Taking and clearing the flags under the lock means a setter that runs during the pass
        // sets a fresh bit and triggers another rebind, so its update is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileData statusViewModel = this.mStatusViewModel;
        ProfileTab profileViewModel = this.mProfileViewModel;
        View.OnClickListener addClickListener = this.mAddClickListener;
        View.OnClickListener editClickListener = this.mEditClickListener;
        // 2176 is 2048 + 128, so this group runs after a full invalidation or a new status model.
        // With a null model every text is null, and the selected index becomes 0 because safeUnbox
        // maps null to 0.
        long statusDirty = dirty & 2176;
        if (statusDirty != 0) {
            Integer selectedIndexValue;
            if (statusViewModel != null) {
                authToken = statusViewModel.getAuthToken();
                selectedIndexValue = statusViewModel.getVersion();
                options = statusViewModel.getRoles();
                label = statusViewModel.getLanguage();
                email = statusViewModel.getEmail();
                title = statusViewModel.getFirstName();
                subTitle = statusViewModel.getLastName();
            } else {
                authToken = null;
                selectedIndexValue = null;
                options = null;
                label = null;
                email = null;
                title = null;
                subTitle = null;
            }
            // hasStatus and isStatusMissing are always opposites: the first shows the header,
            // divider and scroll view, and the second shows rowImage instead.
            hasStatus = statusViewModel != null;
            isStatusMissing = statusViewModel == null;
            selectedIndex = ViewDataBinding.safeUnbox(selectedIndexValue);
        } else {
            // These defaults never reach a view, because every update that uses them below is
            // guarded by the same mask.
            isStatusMissing = false;
            email = null;
            label = null;
            title = null;
            authToken = null;
            selectedIndex = 0;
            options = null;
            subTitle = null;
            hasStatus = false;
        }
        // 2304 is 2048 + 256. A null profile model makes all three flags false, so profileNotUnset
        // is true: the save button shows while the change-status and send buttons stay hidden.
        long profileDirty = dirty & 2304;
        boolean isProfileUnset;
        boolean isChangeStatusVisible;
        boolean isLock;
        boolean profileNotUnset;
        if (profileDirty != 0) {
            if (profileViewModel != null) {
                isProfileUnset = profileViewModel.isUnset();
                isChangeStatusVisible = profileViewModel.isResourceBacked();
                isLock = profileViewModel.isPrimary();
            } else {
                isProfileUnset = false;
                isChangeStatusVisible = false;
                isLock = false;
            }
            profileNotUnset = !isProfileUnset;
        } else {
            isLock = false;
            profileNotUnset = false;
            isProfileUnset = false;
            isChangeStatusVisible = false;
        }
        // 2560 is 2048 + 512. A null listener leaves tapAddListener null, so
        // setOnClickListener(null) below clears the avatar image's listener.
        long addDirty = dirty & 2560;
        if (addDirty != 0 && addClickListener != null) {
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new ProfileClickListener();
            }
            tapAddListener = this.clickListenerImpl.setListener(addClickListener);
        } else {
            tapAddListener = null;
        }
        // 3072 is 2048 + 1024; one wrapper serves the change-status, save and send buttons.
        long editDirty = dirty & 3072;
        if (editDirty != 0 && editClickListener != null) {
            if (this.tapListenerImpl == null) {
                this.tapListenerImpl = new ProfileTapListener();
            }
            tapEditListener = this.tapListenerImpl.setListener(editClickListener);
        } else {
            tapEditListener = null;
        }
        if (profileDirty != 0) {
            // The buttons split on isProfileUnset: change-status and send show when it is true,
            // and save shows when it is false.
            ViewExtensionsKt.setVisible(this.changeStatusButton, isProfileUnset);
            ViewExtensionsKt.setVisible(this.saveButton, profileNotUnset);
            // isLock, taken from isPrimary, enables phoneRow and rowLabel; labelRow is enabled
            // only while the profile is unset.
            this.phoneRow.setEnabled(isLock);
            this.phoneRow.setErrorEnabled(isProfileUnset);
            this.labelRow.setEnabled(isProfileUnset);
            this.rowLabel.setEnabled(isLock);
            this.rowLabel.setErrorEnabled(isProfileUnset);
            // bindImageState receives the model itself, which may be null here.
            FormViewExtensionsKt.bindImageState(this.rowImage, profileViewModel);
            ViewExtensionsKt.setVisible(this.nameRow.getRoot(), isChangeStatusVisible);
            this.nameRow.setProfile(profileViewModel);
            ViewExtensionsKt.setVisible(this.sendButton, isProfileUnset);
        }
        if (editDirty != 0) {
            this.changeStatusButton.setOnClickListener(tapEditListener);
            this.saveButton.setOnClickListener(tapEditListener);
            this.sendButton.setOnClickListener(tapEditListener);
        }
        if (addDirty != 0) {
            this.avatarImage.setOnClickListener(tapAddListener);
        }
        if (statusDirty != 0) {
            // Row mapping: emailRow shows the email, phoneRow the first name, rowLabel the last
            // name and rowAutoComplete the auth token, while labelRow takes the language as its
            // hint and the roles and version as its options and selected index.
            this.emailRow.setText(email);
            this.phoneRow.setText(title);
            ViewExtensionsKt.setVisible(this.headerLayout, hasStatus);
            ViewExtensionsKt.setVisible(this.divider, hasStatus);
            this.labelRow.setHint(label);
            this.labelRow.setOptions(options);
            this.labelRow.setSelectedIndex(selectedIndex);
            this.rowLabel.setText(subTitle);
            ViewExtensionsKt.setVisible(this.rowImage, isStatusMissing);
            this.rowAutoComplete.setText(authToken);
            ViewExtensionsKt.setVisible(this.scrollView, hasStatus);
        }
        // Hints, focus, error and required states depend on no variable, so they are set only on a
        // full invalidation (bit 2048), which the constructor triggers.
        if ((dirty & 2048) != 0) {
            this.emailRow.setErrorEnabled(false);
            this.emailRow.setFocused(false);
            this.emailRow.setHint(getRoot().getResources().getString(2131952883));
            this.phoneRow.setFocused(true);
            this.phoneRow.setHint(getRoot().getResources().getString(2131952884));
            this.labelRow.setRequired(true);
            this.labelRow.setValue(getRoot().getResources().getString(2131952885));
            this.rowLabel.setFocused(true);
            this.rowLabel.setHint(getRoot().getResources().getString(2131952886));
            this.rowAutoComplete.setErrorEnabled(false);
            this.rowAutoComplete.setFocused(false);
            this.rowAutoComplete.setHint(getRoot().getResources().getString(2131952887));
        }
        // Nested bindings run last so the values set on them above take effect in this same pass;
        // executeBindingsOn leaves alone any child with nothing pending.
        ViewDataBinding.executeBindingsOn(this.avatarRow);
        ViewDataBinding.executeBindingsOn(this.phoneRow);
        ViewDataBinding.executeBindingsOn(this.rowLabel);
        ViewDataBinding.executeBindingsOn(this.rowAutoComplete);
        ViewDataBinding.executeBindingsOn(this.emailRow);
        ViewDataBinding.executeBindingsOn(this.labelRow);
        ViewDataBinding.executeBindingsOn(this.nameRow);
    }

    // endregion

    // endregion

    // region Listeners

    public static class ProfileClickListener implements View.OnClickListener{
        /**
         * Forwards each click to the delegate; setListener returns null for a null delegate, so
         * executeBindings installs no wrapper in that case.
         */
        private View.OnClickListener listener;

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }

        public ProfileClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            if (this.listener == null) {
                return null;
            }
            return this;
        }

    }
    /**
     * Same delegating wrapper as ProfileClickListener, used for the edit listener.
     */
    public static class ProfileTapListener implements View.OnClickListener{
        private View.OnClickListener listener;

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }

        public ProfileTapListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            if (this.listener == null) {
                return null;
            }
            return this;
        }

    }

    // endregion
}
