/*
 * Builds the login screen and connects it to two view models, both scoped to the R.id.nav_auth
 * back stack entry and not to the fragment. LoginScreen turns the setup view model's LiveData
 * state into a loading flag and its event flow into error text. It passes both, along with the
 * click callbacks, to the stateless LoginContent. Taps on the debug logo go into a channel, pass
 * through throttleFirst and are rewrapped by LoginFlowCollector. They are then collected as
 * Compose state and handed to the endpoint view model's PopupMenu.
 */
package app.auth.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import app.components.PrimaryButton
import app.core.base.BaseComposeFragment
import app.setup.SetupScreenScaffold
import app.state.DoneState
import app.input.DebugLogEndpointSwitchEvent
import app.util.NavControllerLookup
import app.util.OwnerStoreProducer
import app.util.CreationExtrasProducer
import app.util.throttleFirst
import app.setup2.SetupViewModel
import app.input.ViewModelFactoryLazy
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.endpoint.EndpointSelectionViewModel
import ch.velsator.boardroom.core.exception.Failure
import androidx.compose.ui.graphics.Color
import app.theme.AppPalette
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow

/**
 * All state arrives as parameters and every interaction leaves through the callbacks, so this
 * layout holds no state of its own.
 */
@Composable
fun LoginContent(
    isLoading: Boolean,
    errorMessage: String?,
    onNeedHelpClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDebugLogoClick: () -> Unit
) {
    // The outer Box lets the debug Row be aligned to the bottom-start corner, drawn over the
    // scaffold content.
    Box {
        SetupScreenScaffold(isLoading, onNeedHelpClick) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(32.dp))
                Text(
                    text = stringResource(R.string.login_title),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(24.dp))
                // animateContentSize animates the height change when errorMessage switches between
                // null and text; while it is null this Box is empty.
                Box(modifier = Modifier.animateContentSize()) {
                    if (errorMessage != null) {
                        Text(
                            text = errorMessage,
                            color = MaterialTheme.colorScheme.error,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(12.dp))
                    }
                }
                // enabled = !isLoading blocks further sign-in taps while the state is
                // DoneState.INSTANCE, which LoginScreen maps to loading.
                PrimaryButton(
                    onClick = onLoginClick,
                    modifier = Modifier.wrapContentWidth(),
                    enabled = !isLoading
                ) {
                    Text(text = stringResource(R.string.login))
                }
                Spacer(Modifier.height(40.dp))
            }
        }
        // Tapping the logo and version opens the debug endpoint selection
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .clickable { onDebugLogoClick() }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same gray, converted with toULong and passed to Color's raw-value constructor,
            // tints the logo, the app name and the version text.
            Icon(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                tint = Color(AppPalette.getDefaultGray().toULong())
            )
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    text = stringResource(R.string.app_name),
                    color = Color(AppPalette.getDefaultGray().toULong()),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The version label is a fixed literal, so it does not follow the build's version.
                Text(
                    text = "4.83",
                    color = Color(AppPalette.getDefaultGray().toULong()),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun LoginScreen(
    onNeedHelpClick: () -> Unit
) {
    // Finds the fragment hosting this compose view; the view model's store and extras come from
    // the R.id.nav_auth lookup rather than from the fragment itself.
    val endpointFragment = FragmentManager.findFragment<BaseComposeFragment>(LocalView.current)
    // The factory producer is built from the hosting fragment and the nav_auth graph id, giving
    // the view model's factory.
    val endpointFactoryProducer = ViewModelFactoryLazy(endpointFragment, R.id.nav_auth, endpointFragment)
    // The store and extras producers share one lazy, so the nav_auth back stack entry is looked up
    // at most once for this view model.
    val endpointBackStackEntry = lazy(NavControllerLookup(endpointFragment, R.id.nav_auth))
    val endpointSelectionViewModel: EndpointSelectionViewModel = endpointFragment.createViewModelLazy(
        EndpointSelectionViewModel::class,
        OwnerStoreProducer(endpointBackStackEntry),
        CreationExtrasProducer(null, endpointBackStackEntry),
        endpointFactoryProducer
    ).value
    // This is resolved from the same LocalView as above, so it is the same fragment, and both view
    // models share the nav_auth store.
    val setupFragment = FragmentManager.findFragment<BaseComposeFragment>(LocalView.current)
    val setupFactoryProducer = ViewModelFactoryLazy(setupFragment, R.id.nav_auth, setupFragment)
    val setupBackStackEntry = lazy(NavControllerLookup(setupFragment, R.id.nav_auth))
    val setupViewModel: SetupViewModel = setupFragment.createViewModelLazy(
        SetupViewModel::class,
        OwnerStoreProducer(setupBackStackEntry),
        CreationExtrasProducer(null, setupBackStackEntry),
        setupFactoryProducer
    ).value
    // remember keeps one channel across recompositions. A default Channel has no buffer, so
    // trySend only delivers a tap while the collector is waiting for one.
    val debugButtonEvents = remember {
        Channel<DebugLogEndpointSwitchEvent>()
    }
    val debugLogEndpointSwitchEvents = remember {
        // consumeAsFlow may be collected only once, and remember makes sure collectAsState always
        // reuses this same flow instead of building a new one.
        val throttledEvents = debugButtonEvents.consumeAsFlow()
            .throttleFirst()
        object : Flow<DebugLogEndpointSwitchEvent> {
            override suspend fun collect(collector: FlowCollector<DebugLogEndpointSwitchEvent>) {
                // Each event that passes the throttle is replaced by a new
                // DebugLogEndpointSwitchEvent instance before it reaches the downstream collector.
                throttledEvents.collect(LoginFlowCollector(collector))
            }
        }
    }
    // The value stays null until the first tap gets through, so PopupMenu receives null at first.
    val debugLogEndpointSwitchEvent = debugLogEndpointSwitchEvents.collectAsState(initial = null)
    val context = LocalContext.current
    // observeAsState is null before the LiveData emits, which compares unequal to
    // DoneState.INSTANCE and yields false.
    val isLoading = setupViewModel.state.observeAsState().value == DoneState.INSTANCE
    // The event wrapper's getValue() result picks the message. For example, NetworkConnection
    // shows the no-internet string, NoFailure or no event shows nothing, and any unlisted Failure
    // falls back to the anonymous error string.
    val errorMessage = when (val ev = setupViewModel.getEvents().collectAsState(initial = null).value?.getValue()) {
        null -> null
        is Failure.NoFailure -> null
        is Failure.MessageFailure -> ev.message
        is Failure.ServerOnMaintenanceMode -> stringResource(R.string.oops_server_maintenance)
        is Failure.NetworkConnection -> stringResource(R.string.no_internet_connection)
        else -> stringResource(R.string.anonymous_error_message)
    }
    LoginContent(
        isLoading = isLoading,
        errorMessage = errorMessage,
        onNeedHelpClick = onNeedHelpClick,
        onLoginClick = {
            setupViewModel.signIn(context)
        },
        onDebugLogoClick = {
            debugButtonEvents.trySend(DebugLogEndpointSwitchEvent())
        }
    )
    // PopupMenu is recomposed with the latest throttled event, or null before any tap.
    endpointSelectionViewModel.PopupMenu(debugLogEndpointSwitchEvent.value)
}
