package app.resource.base;

import app.dialog.action.ActionTarget;

/**
 * Subclasses apply one action to a target; index and flags are fixed once the object is built.
 */
public abstract class ResourceAction {
    public final int index;
    public final int flags;

    public ResourceAction(int index, int flags) {
        this.index = index;
        this.flags = flags;
    }

    abstract public void apply(ActionTarget stampClass);
}
