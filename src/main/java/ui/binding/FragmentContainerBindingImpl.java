/*
 * Binds a layout whose only mapped view is the fragment container at index 0, with no includes, no
 * observed fields and no variables. Its dirty flag only reports pending work until the first
 * binding pass clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 full rebind
    private long dirtyFlags = -1L;
    public FragmentContainerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no ids to handle and always returns false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[0]
            );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. The pass only clears the flag, so hasPendingBindings returns
        // false afterwards until invalidateAll sets it again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
