/*
 * A closed set of three singleton screen states, so a when over ProfileState can be exhaustive.
 */
package ch.velsator.boardroom.feature.profile

sealed class ProfileState {
    internal object IdleState: ProfileState()
    internal object EditingState: ProfileState()
    internal object SavedState: ProfileState()
}
