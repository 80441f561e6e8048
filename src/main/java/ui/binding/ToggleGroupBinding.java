/*
 * Holds four MaterialButtons, a MaterialCheckBox, a ConstraintLayout container and a
 * MaterialButtonToggleGroup as final fields. Its bindable variables are a click listener,
 * leftOption and rightOption as MutableLiveData, and a LiveData-typed lifecycleOwner. They sit in
 * protected fields written by abstract setters, so a concrete subclass does the binding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ToggleGroupBinding extends ViewDataBinding {



    /**
     * A single listener field backs this setter, so one OnClickListener is bound for the whole
     * group rather than one per button.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final MaterialButton fourthButton;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    // variables
    protected androidx.lifecycle.MutableLiveData leftOption;


    /**
     * leftOption and rightOption are raw MutableLiveData, so their element type is not checked at
     * compile time.
     */
    protected androidx.lifecycle.MutableLiveData rightOption;

    public abstract void setLeftOption(@Nullable androidx.lifecycle.MutableLiveData leftOption);

    public abstract void setRightOption(@Nullable androidx.lifecycle.MutableLiveData rightOption);
    @Nullable
    protected androidx.lifecycle.LiveData lifecycleOwner;

    /**
     * Takes LiveData, so it overloads rather than overrides
     * ViewDataBinding.setLifecycleOwner(LifecycleOwner); a call passing a LifecycleOwner reaches
     * the base method.
     */
    public abstract void setLifecycleOwner(@Nullable androidx.lifecycle.LiveData LifecycleOwner);

    protected ToggleGroupBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
        @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
        @NonNull MaterialCheckBox checkBox, @NonNull ConstraintLayout container,
        @NonNull MaterialButtonToggleGroup toggleGroup
    ) {
        // Each view argument is stored unchanged in its matching field, and all are non-null by
        // annotation.
        super(_bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.checkBox = checkBox;
        this.container = container;
        this.toggleGroup = toggleGroup;
    }
    // variables
    @Nullable
    protected View.OnClickListener onClickListener;
}
