/*
 * Binds a drawer screen with an included toolbar and a button whose background and text colors
 * follow a LiveData Boolean. setSelectedState registers that LiveData under local field id 1, so
 * both the setter and later emissions set dirty bit 0x2. executeBindings reads the value, picks
 * one pair of colors for true and another for null or false, applies them to the button and then
 * executes the toolbar binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.DrawableResolver;

public class ToolbarMainBinding extends MainDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1, the root layout, includes toolbar_main_flow into slot 3; slots 4, 5 and 6 are
        // found by id, giving seven mapped slots.
        INCLUDES.setIncludes(1, new String[]{"toolbar_main_flow"}, new int[]{3}, new int[]{2131558871});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ch.velsator.boardroom.R.id.documents_fragment_container_view, 4);
        VIEWS_WITH_IDS.put(ch.velsator.boardroom.R.id.progress_indicator_container, 5);
        VIEWS_WITH_IDS.put(ch.velsator.boardroom.R.id.nav_host_container_view, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ToolbarMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToolbarMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local field ids: 0 for the toolbar binding and 1 for the
        // selected-state LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
                , (ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.fragment.app.FragmentContainerView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (MeetingDetailBinding) bindings[3]
        );
        this.drawerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind all; 0x1 marks a toolbar change and 0x2 a selected-state
                // change.
                dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((MeetingDetailBinding) object, fieldId);
            case 1 :
                return onChangeLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MeetingDetailBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks a bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 291 is consumed; the value must be a LiveData or null, and its value is later
        // cast to Boolean.
        if (291 == variableId) {
            setSelectedState((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedState(@Nullable LiveData LifecycleOwner) {
        // The LiveData is stored in the field named lifecycleOwner; registering it under id 1
        // replaces any earlier one, and once a lifecycle owner is set its emissions reach
        // onChangeLiveData.
        this.updateLiveDataRegistration(1, LifecycleOwner);
        this.lifecycleOwner = LifecycleOwner;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean LiveDataValue = null;
        LiveData liveData = this.lifecycleOwner;
        int buttonBackgroundColor = 0;
        int buttonTextColor = 0;
        boolean androidxDatabindingLibraryRobustDataBinderRUnboxLiveDataBooleanLiveDataValue = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null LiveData or a null value both unbox to false through safeUnbox, giving
                // the unselected colors.
                if (liveData != null) {
                    // read LiveData.value
                    LiveDataValue = (java.lang.Boolean) liveData.getValue();
                }


                androidxDatabindingLibraryRobustDataBinderRUnboxLiveDataBooleanLiveDataValue = ViewDataBinding.safeUnbox(LiveDataValue);
            if((dirtyFlags & 0x6L) != 0) {
                // These bits record the branch taken only in the local copy.
                if(androidxDatabindingLibraryRobustDataBinderRUnboxLiveDataBooleanLiveDataValue) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }


                // Example: true takes the background from the first color resource and the text
                // from the third; false takes the second as background and the first as text, so
                // the first color moves between background and text.
                buttonBackgroundColor = androidxDatabindingLibraryRobustDataBinderRUnboxLiveDataBooleanLiveDataValue ? 
                ViewDataBinding.getColorFromResource(this.button, 2131099733) : 
                ViewDataBinding.getColorFromResource(this.button, 2131100636);
                // the text color also tints the icon
                buttonTextColor = androidxDatabindingLibraryRobustDataBinderRUnboxLiveDataBooleanLiveDataValue ? 
                ViewDataBinding.getColorFromResource(this.button, 2131100650) : 
                ViewDataBinding.getColorFromResource(this.button, 2131099733);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // View.setBackgroundTintList exists only from API 21, so older devices keep the
                // default background tint but still get the text color and icon tint.
                if(ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.button.setBackgroundTintList(DrawableResolver.toColorStateList(buttonBackgroundColor));
                }
                this.button.setTextColor(buttonTextColor);
                this.button.setIconTint(DrawableResolver.toColorStateList(buttonTextColor));
        }
        // The toolbar binding is executed in every pass, even when nothing here was dirty.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
