package app.keys

/** A click handler that does nothing, for previews and placeholders. */
fun ignore() {}
