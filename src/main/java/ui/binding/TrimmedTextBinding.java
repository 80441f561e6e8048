/*
 * Base binding for a layout that holds a CharSequence text, which subclasses render through the
 * abstract setText. Both inflate methods inflate one fixed layout with no parent and without
 * attaching it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TrimmedTextBinding extends ViewDataBinding {
    @Nullable protected CharSequence text;

    @NonNull
    public static TrimmedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that inflateInternal builds to this type; the one-argument form passes the
     * default binding component here.
     */
    @NonNull
    public static TrimmedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TrimmedTextBinding) ViewDataBinding.<TrimmedTextBinding>inflateInternal(inflater, 2131558461, null, false, component);
    }

    protected TrimmedTextBinding(@Nullable Object bindingComponent, @NonNull View v, int i) {
        super(bindingComponent, v, i);
    }

    public abstract void setText(@Nullable CharSequence text);
}
