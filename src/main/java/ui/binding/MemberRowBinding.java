/*
 * Holds a member row's name and role text views and a nested avatar binding, plus one variable
 * carrying the author data from task and decision history. setMember is left to a concrete
 * subclass to store and bind it.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.taskhistory.TaskAndDecisionHistoryAuthorData;

public abstract class MemberRowBinding extends ViewDataBinding {

    public final TextView nameView;
    public final ClickableCardBinding avatarBinding;
    public final TextView roleView;
    protected TaskAndDecisionHistoryAuthorData mMember;

    protected MemberRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameView, ClickableCardBinding avatarBinding, TextView roleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarBinding = avatarBinding;
        this.roleView = roleView;
    }

    public abstract void setMember(TaskAndDecisionHistoryAuthorData Member);

}
