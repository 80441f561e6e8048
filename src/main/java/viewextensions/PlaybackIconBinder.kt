/*
 * Binds an ImageView to playback state, choosing icon and click action from the same state: pause
 * while presenting, resume while paused, play otherwise, including null.
 */
package viewextensions

import ch.velsator.boardroom.R

import app.meeting.navigation.MeetingState

import melrivik.ItemPresenter

import android.view.View
import android.widget.ImageView

fun ImageView.bindPlaybackControl(
  state: MeetingState?,
  presenter: ItemPresenter?,
) {
  setImageResource(
    when (state) {
      MeetingState.PRESENTING -> R.drawable.ic__room_pause_57dp
      MeetingState.PAUSED -> R.drawable.ic_room_resume_57dp
      else -> R.drawable.ic_room_play_57dp
    },
  )
  setOnClickListener {
    dispatchPlaybackAction(presenter, state, it)
  }
}

private fun dispatchPlaybackAction(
  presenter: ItemPresenter?,
  state: MeetingState?,
  view: View,
) {
  // The state captured at bind time is used, so rebind on state change; a null presenter makes
  // clicks do nothing.
  when (state) {
    MeetingState.PRESENTING -> presenter?.pause()
    MeetingState.PAUSED -> presenter?.resume()
    else -> presenter?.start()
  }
}
