package app.viewmodel;

/**
 * Declares no members; everything comes from ViewModel unchanged.
 */
public abstract class ScopedViewModel extends ViewModel {}
