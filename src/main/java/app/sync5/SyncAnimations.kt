/*
 * Rotates the ImageView while syncing and clears the animation on DONE or null.
 */
package app.sync5

import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.sync5.SyncStatusRepository.SyncStatus
import ch.velsator.boardroom.R

fun ImageView.applySyncAnimation(
    previousStatus: SyncStatus?,
    status: SyncStatus?,
) {
    when (status) {
        null -> {
            clearAnimation()
        }
        SyncStatus.DONE -> {
            clearAnimation()
        }
        // Each call loads a fresh rotate animation and replaces the one already running.
        SyncStatus.SYNCING ->
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.rotate,
                ),
            )
        // Any other status leaves the current animation untouched.
        else -> Unit
    }
}
