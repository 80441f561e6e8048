/*
 * Saves a UserState asynchronously in a coroutine launched on the computation context from the
 * scheduler provider.
 */
package userstate

import app.schedulers.SchedulerProvider
import app.sync3.UserStateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserStateSaver(
    private val saveUserState: UserStateUpdater,
    private val dispatchersProvider: SchedulerProvider,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = dispatchersProvider.computationScheduler

    /**
     * The caller gets the returned Job and can use it to wait for the save to finish or to cancel
     * it.
     */
    fun persistUserState(userState: UserState): Job {
        return launch {
            saveUserState.updateUserState(userState)
        }
    }
}
