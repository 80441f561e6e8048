/*
 * MergedLiveData that emits both sources' latest values as a nullable Pair.
 */
package app.util

import androidx.lifecycle.LiveData

class ZipLiveData<A, B>(
    first: LiveData<out A>,
    second: LiveData<out B>,
) : MergedLiveData<A, B, Pair<A?, B?>>(first, second, ::Pair)
