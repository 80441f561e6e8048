/*
 * Binds a text input layout and its edit text to hint, text, error-enabled, focused and enabled
 * values. Each setter stores its value, sets its own bit and requests a rebind. executeBindings()
 * clears the flags under the lock and applies only the groups of values whose bits are set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.form.FormViewExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 1 hint, 2 text, 4 errorEnabled, 8 focused, 16 enabled, 32 first pass.
 */
public class TextInputBinding4 extends TextInputBinding3 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public TextInputBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TextInputBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (TextInputEditText)objArray[1], (TextInputLayout)objArray[0]);
        this.mDirtyFlags = -1L;
        this.textInput.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask in executeBindings(), so the first pass applies every
            // value.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n1) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean handled = true;
        // Each id selects one setter; the three Boolean values are unboxed when passed on, so they
        // must be non-null.
        if (165 == n) {
            setHint(((String)object));
        } else if (55 == n) {
            setText(((String)object));
        } else if (122 == n) {
            setErrorEnabled(((Boolean)object));
        } else if (123 == n) {
            setFocused(((Boolean)object));
        } else if (81 == n) {
            setEnabled(((Boolean)object));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setText(String string) {
        this.text = string;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setErrorEnabled(boolean z) {
        this.errorEnabled = z;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setFocused(boolean z) {
        this.focused = z;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setHint(String string) {
        this.hint = string;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String hint = this.hint;
        String text = this.text;
        boolean errorEnabled = this.errorEnabled;
        boolean focused = this.focused;
        boolean enabled = this.enabled;
        // 0x21 is 32 or 1 for the hint, 0x2c is 32 or 8 or 4 for errorEnabled and focused
        // together, 0x30 is 32 or 16 for enabled, and 0x22 is 32 or 2 for the text.
        long hintDirty = 0x21L & l;
        long editModeDirty = 0x2cL & l;
        long enabledDirty = l & 0x30L;
        // The text goes to the edit text and the hint to the layout.
        if((0x22L & l) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, text);
        }

        if(enabledDirty != 0L) {
            FormViewExtensionsKt.updateErrorState(this.inputLayout, enabled);
        }

        if(hintDirty != 0L) {
            this.inputLayout.setHint(hint);
        }

        // Both flags are passed together, so changing either one re-applies both; for example,
        // setFocused(true) sets 8, and 8 and 0x2c is non-zero.
        if(editModeDirty != 0L) {
            FormViewExtensionsKt.setEditMode(this.inputLayout, errorEnabled, focused);
        }
    }

    static {
        // No included layouts and no id map: both views are found by their tags.
        sViewsWithIds = null;
        sIncludes = null;
    }
}
