package util

import androidx.fragment.app.FragmentManager

/**
 * True once the state is saved or the manager destroyed: a transaction then would throw.
 */
fun FragmentManager.isUnsafeForTransactions(): Boolean = isStateSaved || isDestroyed
