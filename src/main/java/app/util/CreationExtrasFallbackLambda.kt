/*
 * Returns producer's CreationExtras when producer exists and gives a non-null value, else the
 * activity's defaultViewModelCreationExtras.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallbackLambda(
    private val producer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
