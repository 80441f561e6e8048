/*
 * Binds a required flag, a hint and a text onto a Material text input inside a frame layout. Each
 * setter stores its value, ORs its own bit into dirtyFlags and requests a rebind. executeBindings
 * takes the flags and applies only the view properties whose mask shares a bit with them. The
 * required flag sets both the minimum line count and the enabled state.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding2 extends TextInputBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayout = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bits: 1 required, 2 hint, 4 text, 8 full rebind. Starting at -1 marks everything pending.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps one view id that has no expression to slot 2, which is cast to the TextInputLayout.
        viewIndexes.put(2131362301, 2);
    }

    public TextInputBinding2(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includedLayout, viewIndexes));
    }

    private TextInputBinding2(DataBindingComponent bindingComponent, View rootView, Object[] objectArray) {
        // Slot 0, the layout's root, is the FrameLayout passed to the superclass.
        super(bindingComponent, rootView, 0, (TextInputEditText) objectArray[1], (TextInputLayout) objectArray[2], (FrameLayout) objectArray[0]);
        this.input.setTag(null);
        this.errorFrame.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean n2 = true;
        // A null Boolean is stored as it is, and executeBindings treats it as false through
        // safeUnbox.
        if (125 == n) {
            setRequired((Boolean) object);
        } else if (104 == n) {
            setHint((String) object);
        } else if (279 == n) {
            setText((String) object);
        } else {
            n2 = false;
        }
        return n2;
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setRequired(@Nullable Boolean required) {
        this.required = required;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean required = this.required;
        String hint = this.hint;
        String text = this.text;
        // Mask 9 is required or full rebind. The line count and enabled state are computed only in
        // that case, and the same mask decides when they are applied.
        long dirtyFlags2 = 9L & l;
        int n = 0;
        boolean n2 = false;
        if (0L != dirtyFlags2) {
            n2 = safeUnbox(required);
            long dirtyFlags3;
            if (0L != dirtyFlags2) {
                if (n2) {
                    dirtyFlags3 = 32L;
                } else {
                    dirtyFlags3 = 16L;
                }
                l |= dirtyFlags3;
            }
            // A required input shows two lines, otherwise one.
            if (n2) {
                n = 2;
            } else {
                n = 1;
            }
        }
        long n3 = l & 12L;
        // Masks 10 and 12 pair hint and text with bit 8. Example: after setHint alone, l = 2, so
        // only the hint is set.
        if (0L != (l & 10L)) {
            this.input.setHint(hint);
        }
        if (0L != (l & 9L)) {
            this.input.setMinLines(n);
            // The input is enabled only when required is true. Example: required = null gives one
            // line and a disabled input.
            this.input.setEnabled(n2);
        }
        if (0L != n3) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, text);
        }
    }
}
