/*
 * Base for fragments whose screen is a single ComposeView. Subclasses supply SetContent, which is
 * drawn inside ScreenView. The fragment's key-handler list is provided to the composition through
 * UnhandledKeyEventsReceiver.localKeyEventHandlers. Key events that no view consumed reach that
 * list through a listener on the root view.
 */
package app.core.base

import app.R
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import app.input.UnhandledKeyEventsReceiver
import app.theme.ScreenView
import ui.binding.ComposeBinding

abstract class BaseComposeFragment : BaseFragment<ComposeBinding>() {

    final override val layoutId: Int get() = R.layout.fragment_base_compose
    private val keyHandlers = mutableListOf<(Int, KeyEvent) -> Boolean>()

    override fun onBind(binding: ComposeBinding) {
        super.onBind(binding)

        // The composition is disposed when the view tree's lifecycle is destroyed, so each
        // recreation of the fragment's view starts a fresh one.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.composeView.setContent {
            CompositionLocalProvider(
                UnhandledKeyEventsReceiver.localKeyEventHandlers.provides(keyHandlers)
            ) { ScreenView { SetContent() } }
        }

        // input events unhandled by Compose
        ViewCompat.addOnUnhandledKeyEventListener(binding.root) { _, event -> onKeyEvent(event) }
    }

    // The most recently added handler gets the event first.
    private fun onKeyEvent(event: KeyEvent): Boolean {
        // any stops at the first handler that returns true. With no handlers the result is false,
        // and the event stays unhandled.
        return keyHandlers
            .reversed()
            .takeIf { it.isNotEmpty() }
            ?.any { handler -> handler(event.keyCode, event) }
            ?: false
    }

    @Composable
    protected abstract fun SetContent()
}
