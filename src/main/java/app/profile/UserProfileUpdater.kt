package app.profile

import app.network.auth.FailureMapper
import app.schedulers.SchedulerProvider
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.UserJson
import ch.velsator.boardroom.sync.api.models.UserProfileJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sync.api.service.BoardroomService
import timber.log.Timber

class UserProfileUpdater(
        dispatchersProvider: SchedulerProvider,
        private val syncService: BoardroomService,
        private val apiErrorHandler: FailureMapper,
        private val profileRepository: ProfileRepository) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed update from cancelling the scope, so later updates can still
     * launch. Callbacks run on the computation dispatcher.
     */
    private val scope = SupervisorJob() + dispatchersProvider.computationScheduler
    override val coroutineContext get() = scope

    /**
     * Updates the user profile, stores the returned user and reports the outcome.
     *
     * @param userProfileJson The user profile data to be updated.
     * @param continuation Invoked before the update is started again from a failure's retry action.
     * @param result A callback function that receives an [Either] object containing:
     *   - [Either.Success]: A [UserJson] object if the update is successful.
     *   - [Either.Failure]: A [Failure] object if an error occurs.
     */
    fun updateUserProfile(
        userProfileJson: UserProfileJson,
        continuation: () -> Unit,
        result: (Either<Failure, UserJson>) -> Unit
    ) {
        launch {
            try {
                val response  = syncService.updateUserProfile(userProfileJson)
                // The status is compared ignoring case. Anything but "success" is reported as a
                // failure even when no exception occurred.
                if (!response.status.equals("success", true)) {
                    Timber.e("Update user profile error: ${response.code} ${response.message}")
                    val failure = Failure.GeneralApiError {
                        // Retrying runs continuation first, then launches a new update with the
                        // same arguments and callbacks.
                        continuation()
                        updateUserProfile(userProfileJson, continuation, result)
                    }
                    result(Either.Failure(failure))
                    return@launch
                }
                // A successful status with null rawResults throws here. The catch below maps it
                // like any other error, with retry.
                val user = response
                        .rawResults
                        ?: throw IllegalArgumentException("Cannot access user data from Update Profile response")

                // The user is saved before success is reported. If saving throws, the caller
                // receives a failure instead.
                profileRepository.saveUser(user)

                result(Either.Success(user))

            } catch (error: Exception) {
                Timber.e(error, "Exception on update user profile")

                val failure = apiErrorHandler.toFailure(error) {
                    continuation()
                    updateUserProfile(userProfileJson, continuation, result)
                }

                result(
                    Either.Failure(
                        failure
                    )
                )
            }
        }
    }
}
