package app.avatar.list

/**
 * The attendees screen's presentation dialogs: taking over the presentation, and stopping it. An
 * attendee row's click asks for one of them.
 */
interface PresentationDialogHost {
    fun showPresentationDialog()

    fun stopPresentation()
}
