/*
 * Base binding for a detail row layout with eight views and eight bindable values: an agenda item,
 * title and subtitle strings, two click listeners, two ints and a nullable Boolean. The generated
 * subclass implements each abstract setter and writes these values into the views; this class
 * holds only the view references and the stored values.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelSix;
    /**
     * The item object the row shows; it is nullable, like the other object-typed variables here.
     */
    @Bindable
    protected app.agenda.AgendaItem mDetail;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected android.view.View.OnClickListener mLongClickListener;
    /**
     * Primitive ints default to 0 until set, unlike the boxed fields, which start as null.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected int mSortOrder;
    /**
     * Boxed, so a bound value can be true, false or null, and code that reads it must handle all
     * three.
     */
    @Bindable
    protected Boolean mExpanded;

    /**
     * The order of the view parameters must match the order in which a subclass passes its mapped
     * views; a swap would put the wrong view in a field of the same type.
     */
    protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , androidx.appcompat.widget.AppCompatTextView nameLabel
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , android.widget.TextView labelFive
        , androidx.appcompat.widget.AppCompatTextView labelSix
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameLabel = nameLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
    public abstract void setDetail(@Nullable app.agenda.AgendaItem detail);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setLongClickListener(@Nullable android.view.View.OnClickListener longClickListener);

    public abstract void setPosition(int position);

    public abstract void setSortOrder(int sortOrder);

    public abstract void setExpanded(@Nullable Boolean expanded);

}
