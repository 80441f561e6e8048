/*
 * Four focus states with two predicates. isFocused holds only for Active and Captured, while
 * isActiveOrParent also accepts ActiveParent, so Inactive is the one state failing both.
 */
package app.focus;

import runtime.IllegalStateBranch;

public enum FocusState implements FocusStateType {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    @Override
    public boolean isFocused() {
        switch (this) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            default:
                throw new IllegalStateBranch();
        }
    }

    /**
     * Differs from isFocused only for ActiveParent, which returns true here.
     */
    public boolean isActiveOrParent() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            default:
                throw new IllegalStateBranch();
        }
    }
}
