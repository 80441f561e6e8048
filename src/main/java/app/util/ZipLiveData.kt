package app.util

import androidx.lifecycle.LiveData

/**
 * Combines the latest values of both sources into Pair(first, second).
 */
class ZipLiveData(
    first: LiveData<*>,
    second: LiveData<*>,
) : MergedLiveData(first, second, ::Pair)
