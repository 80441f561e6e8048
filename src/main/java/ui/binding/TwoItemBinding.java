/*
 * Base binding for a two-item layout with two icon and label pairs and six bindable values. It
 * declares no abstract setters, so the generated subclass defines them as ordinary public methods.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon1;
    @NonNull
    public final android.widget.TextView label1;
    @NonNull
    public final android.widget.ImageView icon2;
    @NonNull
    public final android.widget.TextView label2;
    /**
     * The listener fields are plain OnClickListener references; whatever uses them reads them
     * directly, because no setter is declared here.
     */
    @Bindable
    protected android.view.View.OnClickListener mSecondClickListener;
    @Bindable
    protected String mCaption;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected android.view.View.OnClickListener mFirstClickListener;
    /**
     * Boxed, so the value can be true, false or null.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected String mTitle;

    /**
     * The views arrive in the order icon1, label1, icon2, label2; the subclass chooses which
     * mapped slot fills each parameter.
     */
    protected TwoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon1
        , android.widget.TextView label1
        , android.widget.ImageView icon2
        , android.widget.TextView label2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.label2 = label2;
    }

}
