/*
 * Carries a view model request to the fragment, together with its callback.
 */
package ch.velsator.boardroom.feature.security

sealed class SecurityState {

    class SwitchOff(val switchOff: () -> Unit) : SecurityState()
}
