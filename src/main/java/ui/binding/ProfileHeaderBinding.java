/*
 * Binds a ProfileTab onto a header made of a FrameLayout, the inherited avatar image and a label.
 * setProfile stores the tab, marks it dirty and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock, then pushes the tab's image state to the avatar and its
 * optional subtitle resource to the label. dirtyFlags is shared between these calls and guarded by
 * synchronized(this).
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.form.FormViewExtensionsKt;
import app.view.ext.CommonBindingAdapters;
import ch.velsator.boardroom.feature.profile.ProfileTab;

public class ProfileHeaderBinding extends AvatarBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView labelView;
    /**
     * Starts at -1 so every bit reads dirty before the first bind; bit 0x1 marks a new profile and
     * 0x2 is the invalidate-all bit.
     */
    private long dirtyFlags = -1;

    public ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 views: index 0 is the frame, 1 the avatar
        // and 2 the label, as cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1]);
        this.avatar.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.labelView = (AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 still passes the 0x3 mask in executeBindings, so the next pass
            // rebinds both views from the current profile.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is handled; any other id returns false and leaves the variable
        // unset.
        if (271 == variableId) {
            setProfile((ProfileTab) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable ProfileTab profile) {
        this.mProfile = profile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer subtitleRes = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileTab profile = this.mProfile;

        // Either bit in 0x3 triggers the recompute. With a null profile, subtitleRes stays null,
        // and both adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (profile != null) {
                subtitleRes = profile.getSubtitleRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FormViewExtensionsKt.bindImageState(this.avatar, profile);
            CommonBindingAdapters.bindOptionalInt(this.labelView, subtitleRes);
        }
    }
}
