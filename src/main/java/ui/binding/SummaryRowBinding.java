/*
 * Declares the views of a summary row: a container with title and value texts, plus an included
 * member avatar binding. It also holds the two values a subclass binds into them through the
 * abstract setters.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.agenda.Member;

public abstract class SummaryRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ClickableCardBinding memberAvatar;
    /**
     * mEnabled is a boxed Boolean and may be null, so a subclass handles three states rather than
     * two. mItemModel may also be null.
     */
    protected Boolean mEnabled;
    protected Member mItemModel;

    protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView titleText, TextView valueText,
        ClickableCardBinding memberAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
        this.memberAvatar = memberAvatar;
    }
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setItemModel(@Nullable Member itemModel);
}
