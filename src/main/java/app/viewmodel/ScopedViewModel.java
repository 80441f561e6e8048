/*
 * An abstract ViewModel that adds no members.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ScopedViewModel extends ViewModel {}
