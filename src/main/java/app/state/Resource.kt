package app.state

/**
 * Sealed, so subclasses stay in this package and module, letting `when` be exhaustive.
 */
sealed class Resource
