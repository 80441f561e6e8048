package app.keys

import timber.log.Timber

/** Reports a failure that no branch expects. */
fun onUnexpectedError() = Timber.e("unexpected error")
