/*
 * Binds five values onto a card with three labels: each setter stores text, an icon or a click
 * listener in a field inherited from LabelsBinding and sets its own dirty bit, and executeBindings
 * applies only the parts whose bit, or the full-rebind bit 0x20, is set. Text and the drawable go
 * through TextBindingAdapter; the click listener is wrapped in a reused ClickDelegate and
 * installed on the card root. Field and label names cross over: the footer goes to labelPrimary,
 * the title to labelSecondary, and both the description and the icon to labelTertiary.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class CardWithActionBinding extends LabelsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created lazily once and then reused; wrap swaps the listener inside it instead of allocating
     * a new delegate each pass.
     */
    private CardWithActionBinding.ClickDelegate mclickListenerToolBindingAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 title, 0x2 description, 0x4 icon, 0x8 footer, 0x10 click listener, 0x20 full
     * rebind; all ones until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final CardView mboundView0;

    public CardWithActionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id-mapped views: slot 0 is the card root, slots 1 to 3 are the labels
        // handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardWithActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Binding tags used only to locate these views are cleared once the views are found.
        this.labelPrimary.setTag(null);
        this.labelSecondary.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.labelTertiary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id is routed to its typed setter; a value of the wrong type fails at the cast
        // with a ClassCastException.
        if (110 == variableId) {
            setTitle((String) variable);
        }
        else if (284 == variableId) {
            setDescription((String) variable);
        }
        else if (106 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (69 == variableId) {
            setFooter((String) variable);
        }
        else if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setFooter(String Footer) {
        // The footer is kept in tertiaryText but shown in labelPrimary, under mask 0x28.
        this.tertiaryText = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        // The title is kept in secondaryText and shown in labelSecondary, under mask 0x21.
        this.secondaryText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setDescription(String Description) {
        // The description is kept in primaryText and becomes labelTertiary's text, under mask
        // 0x22.
        this.primaryText = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondaryText = this.secondaryText;
        String primaryText = this.primaryText;
        Drawable icon = this.icon;
        String tertiaryText = this.tertiaryText;
        View.OnClickListener clickListener = this.clickListener;

        CardWithActionBinding.ClickDelegate clickListenerToolBindingAndroidViewViewOnClickListener = null;
        // With no listener the local stays null, so the card root's listener is cleared; otherwise
        // the cached delegate is rewrapped around the new listener.
        if ((dirtyFlags & 0x30L) != 0) {
                    if (clickListener != null) {
                            if (mclickListenerToolBindingAndroidViewViewOnClickListener == null) {
                                mclickListenerToolBindingAndroidViewViewOnClickListener = new CardWithActionBinding.ClickDelegate();
                        }
                        clickListenerToolBindingAndroidViewViewOnClickListener = mclickListenerToolBindingAndroidViewViewOnClickListener.wrap(clickListener);
                    }
        }
        // Each mask pairs one setter bit with 0x20; for example setIcon alone sets 0x4, passes
        // only the 0x24 check, and the pass touches just the drawable.
        if ((dirtyFlags & 0x28L) != 0) {
            TextBindingAdapter.setText(this.labelPrimary, tertiaryText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextBindingAdapter.setText(this.labelSecondary, secondaryText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setOnClickListener(clickListenerToolBindingAndroidViewViewOnClickListener);
        }
        // labelTertiary receives both the drawable and the description text, each under its own
        // mask, so either can change without resetting the other.
        if ((dirtyFlags & 0x24L) != 0) {
            TextBindingAdapter.setDrawable(this.labelTertiary, icon);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextBindingAdapter.setText(this.labelTertiary, primaryText);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{

        private View.OnClickListener value;
        /**
         * Returns itself only for a non-null listener, so a null listener yields no delegate to
         * install.
         */
        public ClickDelegate wrap(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
                    // Forwards each click to the listener held at click time, the one passed to
                    // the most recent wrap.
                    this.value.onClick(arg0); }
    }
}
