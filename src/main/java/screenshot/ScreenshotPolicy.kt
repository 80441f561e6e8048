/*
 * Decides whether an activity's window blocks screenshots by setting or clearing FLAG_SECURE.
 * applyToActivity sets the flag at once. It then starts two collectors on the io dispatcher, one
 * for the connection endpoint and one for the internal-user status. Each collector switches to the
 * main dispatcher before it touches window flags. Both collectors write the same flag, so the
 * latest emission from either flow decides it. For example, a PROD endpoint arriving after an
 * internal-user true sets the flag again.
 */
package screenshot

import android.view.WindowManager
import androidx.activity.ComponentActivity
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.core.endpoint.Endpoint
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.lifecycleScope
import setup.InternalUserChecker
import timber.log.Timber

class ScreenshotPolicy(
  private val repository: EndpointHolder,
  private val internalDomainChecker: InternalUserChecker,
  private val dispatchersProvider: SchedulerProvider,
) {

  fun applyToActivity(
    activity: ComponentActivity,
    coroutineScope: CoroutineScope = activity.lifecycleScope,
  ) {
    // The window starts secure and stays so until either flow emits.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    // Each collect runs until the scope is cancelled; the default lifecycleScope ends with the
    // activity.
    coroutineScope.launch(dispatchersProvider.ioScheduler) {
      repository.connectionState.collect(EndpointCollector(activity))
    }
    coroutineScope.launch(dispatchersProvider.ioScheduler) {
      internalDomainChecker.internalUserFlow().collect(InternalUserCollector(activity))
    }
  }

  private inner class EndpointCollector(
    private val activity: ComponentActivity,
  ) : FlowCollector<Endpoint?> {

    override suspend fun emit(value: Endpoint?) = onEndpointChanged(value)

    suspend fun onEndpointChanged(endpoint: Endpoint?) {
      withContext(dispatchersProvider.mainScheduler) {
        // Any endpoint other than PROD, null included, clears the flag.
        if (endpoint != Endpoint.PROD) {
          Timber.i("Allowing screenshots on non prod env")
          activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
          activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
      }
    }
  }

  private inner class InternalUserCollector(
    private val activity: ComponentActivity,
  ) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) =
      onInternalUserChanged(value)

    suspend fun onInternalUserChanged(internalUser: Boolean) {
      withContext(dispatchersProvider.mainScheduler) {
        // A true value clears the flag whatever the current endpoint is.
        if (internalUser) {
          Timber.i("Allowing screenshots for acme user")
          activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
          Timber.i("Disabling screenshots for non acme user")
          activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
      }
    }
  }
}
