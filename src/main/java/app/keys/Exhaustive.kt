package app.keys

/** The else branch of a when that covers every case: nothing to do. */
fun exhaustive() {}
