package click

/** Told when the room list is switched between its logo and its text display. */
interface DisplayModeListener {
    fun onToggleDisplayMode()
}
