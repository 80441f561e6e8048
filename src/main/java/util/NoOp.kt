package util

/** Does nothing: marks a branch that is left empty on purpose. */
fun noOp() = Unit
