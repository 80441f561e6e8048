/*
 * Base for a data-bound step row holding a Member model, a click listener, an included
 * ClickableCardBinding avatar and two text views. Subclasses decide in setModel and
 * setClickListener how new values mark the binding dirty and schedule a rebind; the getters only
 * return the stored references.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.agenda.Member;

public abstract class AbstractStepBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    protected Member stepModel;

    public final ClickableCardBinding avatarLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected AbstractStepBinding(Object _bindingComponent, View _root, int _localFieldCount, ClickableCardBinding avatarLayout, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public ClickableCardBinding getAvatar() {
        return avatarLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public Member getModel() {
        return stepModel;
    }

    public abstract void setModel(Member stepModel);

}
