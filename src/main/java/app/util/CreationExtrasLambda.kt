/*
 * Yields producer's CreationExtras if producer exists and returns non-null, otherwise the
 * activity's defaultViewModelCreationExtras, read at each invoke.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val producer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
