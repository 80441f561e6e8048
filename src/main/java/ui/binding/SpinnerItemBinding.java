/*
 * Abstract binding for a spinner item holding one text view, with text and checked variables set
 * by a subclass. The static inflate methods inflate a fixed layout through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default binding
 * component.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class SpinnerItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView textView;

    /**
     * Values set through the abstract setters; each subclass decides how they reach textView.
     */
    protected String text;
    protected boolean checked;

    protected SpinnerItemBinding(Object dataBindingComponent, View root, int localFieldCount,
                              AppCompatTextView textView) {
        super(dataBindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * Same as the four-argument overload with the default component.
     */
    public static SpinnerItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object dataBindingComponent) {
        // The cast only holds if this layout inflates to a SpinnerItemBinding subclass; any other
        // layout throws ClassCastException.
        return (SpinnerItemBinding) inflateInternal(inflater, 2131558861,
                root, attachToRoot, dataBindingComponent);
    }

    public abstract void setText(String text);

    public abstract void setChecked(boolean checked);

}
