/*
 * Callback that takes no arguments and returns nothing, run through invoke.
 */
package app.view.ext;

public interface Action {
    void invoke();
}
