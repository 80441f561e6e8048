/*
 * Base for a data-bound member card that keeps a TaskAndDecisionDetails item, two text views and a
 * nested ClickableCardBinding for the avatar. Subclasses decide in setItem how the item is stored
 * and a rebind requested.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

public abstract class AbstractMemberBinding extends ViewDataBinding {

    protected TaskAndDecisionDetails item;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ClickableCardBinding memberAvatar;

    protected AbstractMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ClickableCardBinding avatar, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.memberAvatar = avatar;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(TaskAndDecisionDetails item);

}
