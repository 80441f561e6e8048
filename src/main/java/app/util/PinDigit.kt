package app.util

/** The character of a single PIN digit 0..9, e.g. 5 gives '5'. */
fun Int.toPinDigit(): Char = '0' + this
