/*
 * Declares the abstract binding for a feedback header: title and subtitle text views are fixed at
 * construction, and a HeaderData value sits in a protected bindable field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cybevel.HeaderData;

public abstract class FeedbackHeaderBinding2 extends ViewDataBinding {

    /**
     * Starts as null; being protected, it can be assigned by subclasses and by classes in this
     * package.
     */
    @Bindable
    protected HeaderData mViewModel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    
    protected FeedbackHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
