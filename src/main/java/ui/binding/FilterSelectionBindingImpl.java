/*
 * Data binding for a card that holds an input layout, an input field and a submit button. The
 * constructor maps six views, clears their binding tags, wires one click callback and marks
 * everything dirty. setLoading and setViewModel store their value, set a dirty bit and request a
 * rebind. executeBindings then takes the bits under a lock, sets the input hint from the loading
 * flag and, on a full rebind, attaches the click listener. A click passes the entered text to the
 * view model's onSubmit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.view.ext.CommonBindingAdapters;
import ui.FormViewModel;

import callback.ChangeListener;

import ch.velsator.boardroom.R;

public class FilterSelectionBindingImpl extends FormBinding3 implements ChangeListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;


    private final CardView mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means loading changed, 0x2 means the view model changed, and 0x4 means a full
     * rebind. invalidateAll() overwrites this value during construction.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Views with ids go to slots 3 to 5 of the bindings array, and slots 0 to 2 hold the root
        // card and two tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.profile_name, 3);
        viewsWithIds.put(R.id.password_input, 4);
        viewsWithIds.put(R.id.confirm_button, 5);
    }

    public FilterSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private FilterSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextInputEditText) bindings[5], (TextInputLayout) bindings[1], (MaterialButton) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.inputLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);

        // onClick ignores the source id, and this is the binding's only callback.
        this.mCallback1 = new ChangeListener(this, 1);
        // D sets only 0x4, so the first executeBindings() sets both the hint and the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read and written under the same lock as in executeBindings(), so a setter that runs
        // during a pass is kept for the next pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, including 0x2, which updates no view.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 already drives every update that
            // executeBindings makes, so older bits add nothing.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 306 selects loading and 205 selects the view model, the same ids the setters notify.
        // Other ids return false, so the caller knows this layout lacks that variable. For 306 the
        // value must be a non-null Boolean, since it unboxes into setLoading's primitive
        // parameter.
        if (306 == variableId) {
            setLoading((Boolean) variable);
        } else if (205 == variableId) {
            setViewModel((FormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No view reads the view model in executeBindings(). It is read only when the button is clicked, so
            // this bit alone changes nothing on screen.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }


    @Override
    public void setLoading(boolean loading) {
        // Stored in the inherited dirty field, which executeBindings reads as the loading value.
        this.dirty = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read into a local once, so the null check and the onSubmit call use the same view model.
        FormViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            androidx.appcompat.widget.AppCompatEditText editText = this.inputField;
            if (editText != null) {
                editText.getText();
                // An empty field still submits, as an empty string.
                if (this.inputField.getText() != null) {
                    this.inputField.getText().toString();
                    // hands the entered text to the view model
                    viewModel.onSubmit(this.inputField.getText().toString());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a loading value set just before the snapshot is
        // shown.
        boolean loading = this.dirty;
        java.lang.String passwordLoadingLevelRedOneInputLayoutAndroidStringLoadingLevelRedOneHint = null;

        // 0x5 means the loading value changed or a full rebind is due; a change to the view model
        // alone skips the hint.
        if ((dirtyFlags & 0x5L) != 0) {



                if ((dirtyFlags & 0x5L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // Example: loading true gives the loading_level_red_one string as the hint, and
                // false passes null to setHint.
                passwordLoadingLevelRedOneInputLayoutAndroidStringLoadingLevelRedOneHint = loading ? inputLayout.getResources().getString(R.string.loading_level_red_one) : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CommonBindingAdapters.setHint(this.inputLayout, passwordLoadingLevelRedOneInputLayoutAndroidStringLoadingLevelRedOneHint);
        }
        // Only a full rebind attaches the listener; mCallback1 is final, so the listener never
        // needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
        }
    }


}
