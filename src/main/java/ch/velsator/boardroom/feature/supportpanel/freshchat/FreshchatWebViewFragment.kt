/*
 * Hosts a Freshchat web view inside a light-themed fragment and serves as the FreshchatHost the
 * injected widget calls back into. onBind attaches this fragment to the widget, waits for its
 * WebView in the view lifecycle scope, and adds the WebView to the root layout on the main thread.
 * Intents the widget asks to launch go through an activity-result launcher, and their results are
 * handed back to the widget. System back presses and onBackRequested both navigate up. On view
 * destruction the WebView is removed from the layout before the fragment detaches from the widget.
 */
package ch.velsator.boardroom.feature.supportpanel.freshchat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ch.velsator.boardroom.R
import freshchat.FreshchatHost
import freshchat.FreshchatWidget
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.binding.EmptyFrameBindingBase
import ui.theme.ThemeMode
import ui.theme.ThemedFragment

class FreshchatWebViewFragment : ThemedFragment<EmptyFrameBindingBase>(), FreshchatHost {

    @Inject
    lateinit var freshchatWebViewFactory: FreshchatWidget

    override val themeMode: ThemeMode = ThemeMode.LIGHT
    override val layoutId = R.layout.fragment_freshchat

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleResult(it)
    }

    private fun handleResult(result: ActivityResult?) {
        // A null result is ignored and nothing is forwarded.
        result?.let {
            freshchatWebViewFactory.onActivityResult(it.resultCode, it.data)
        }
    }

    override fun onBind(binding: EmptyFrameBindingBase) {
        super.onBind(binding)
        // Scoped to the view lifecycle, so the wait is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            freshchatWebViewFactory.attachActivity(this@FreshchatWebViewFragment)
            val webView = freshchatWebViewFactory.awaitWebView()
            withContext(Dispatchers.Main) {
                // A WebView can only be added to one container at a time
                if (webView.parent == null) {
                    binding.rootLayout.addView(webView)
                } else {
                    Timber.w("WebView already has a parent")
                }
            }
        }
    }

    override fun launchIntent(intent: Intent) {
        intentLauncher.launch(intent)
    }

    override fun onBackRequested() {
        navigateUp()
    }

    override fun onDestroyView() {
        // Removing the WebView here clears its parent, so the parent check in onBind lets a later
        // view add it again.
        binding.rootLayout.removeAllViews()
        super.onDestroyView()
        freshchatWebViewFactory.detach()
    }

    companion object;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle owner and is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackRequested()
        }
    }
}
