/*
 * Shows the security screen: a list bound to the view model's items, a divider between rows, and a
 * back click that navigates up. When the view model asks to turn fingerprint on, the fragment runs
 * the inherited enrollIfNeeded first. Only if that reports the request unhandled does it call the
 * request's callback, which rebuilds the list.
 */
package ch.velsator.boardroom.feature.security

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.list.decor.FactoryAdapter
import app.util.bindAdapter
import app.util.observeNonNull
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.encryption.fingerprint.BaseFingerprintFragment
import javax.inject.Inject
import ui.binding.SecurityBinding
import ui.theme.ThemeMode

class SecurityFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_security,
    private val mode: ThemeMode = ThemeMode.LIGHT
) : BaseFingerprintFragment<SecurityBinding>() {

    private val viewModel by viewModels<SecurityViewModel>()

    @Inject
    lateinit var adapter: FactoryAdapter

    override val themeMode: ThemeMode
        get() = mode

    override fun onBind(binding: SecurityBinding) {
        super.onBind(binding)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setClickListener { navigateUp() }
        binding.itemsList.bindAdapter(adapter, viewLifecycleOwner)
        // The divider is optional: if the drawable cannot be loaded, the list is shown without a
        // decoration instead of failing.
        val divider = ContextCompat.getDrawable(binding.itemsList.context, R.drawable.list_item_divider)
        divider?.let {
            val decoration =
                DividerItemDecoration(binding.itemsList.context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(it)
            binding.itemsList.addItemDecoration(decoration)
        }
        viewLifecycleOwner.observeNonNull(viewModel.items) { items -> binding.setItems(items) }
        viewLifecycleOwner.observeNonNull(viewModel.switchOffRequests) { state ->
            when (state) {
                is SecurityState.SwitchOff -> {
                    // If enrollment does not handle the request, switchOff rebuilds the item from
                    // the current fingerprint readiness, so the toggle drops back to what the
                    // device reports.
                    enrollFingerPrint.enrollIfNeeded(this) { handled ->
                        if (!handled) state.switchOff()
                    }
                }
            }
        }
    }

    companion object {

        const val SPAN_COUNT = 8
    }
}
