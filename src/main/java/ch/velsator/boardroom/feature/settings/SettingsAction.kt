/*
 * Identifies which settings row was tapped; the fragment maps each one to a single navigation
 * call.
 */
package ch.velsator.boardroom.feature.settings

sealed class SettingsAction {

    object AppearanceAction : SettingsAction()

    object AccountAction : SettingsAction()

    object NotificationsAction : SettingsAction()

    object AboutAction : SettingsAction()
}
