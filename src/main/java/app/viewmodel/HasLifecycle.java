/*
 * A LifecycleOwner that adds no members of its own.
 */
package app.viewmodel;

public interface HasLifecycle extends androidx.lifecycle.LifecycleOwner {
}
