/*
 * Profile editing screen that binds the profile and its state from ProfileViewModel into a
 * data-bound layout, checks both name fields before saving, and routes the view model's failures.
 * A network failure waits for connectivity, then runs the failure's continuation. An auth failure
 * asks for confirmation before navigating to auth. Any other failure is sent to the
 * activity-scoped SyncViewModel as a one-shot list. onBind wires click listeners, insets and data
 * observers; onViewCreated wires failure handling.
 */
package ch.velsator.boardroom.feature.profile

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cybevel.ModelCreator
import app.network.NetworkState
import app.network.NetworkConnectivity
import app.sheet.ConfirmSheet
import app.state.Once
import app.sync5.SyncViewModel
import app.util.observeNonNull
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import ui.binding.ProfileFragmentBinding
import ui.theme.ThemedFragment
import ui.theme.ThemeMode
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.navigation.SettingsFlowNavigator
import dagger.Lazy
import kotlinx.coroutines.flow.Flow

class ProfileFragment(
    override val layoutId: Int = R.layout.fragment_profile,
    private val mode: ThemeMode = ThemeMode.LIGHT
) : ThemedFragment<ProfileFragmentBinding>() {

    companion object

    @Inject
    internal lateinit var avatarManagerFactory: ModelCreator

    @Inject
    internal lateinit var connectivityFlow: Lazy<Flow<NetworkState>>

    @Inject
    internal lateinit var settingsFlowNavigator: SettingsFlowNavigator

    /**
     * Shared gate for launchWhenConnected: true while a wait coroutine is pending, and set back to
     * false after its callback has run.
     */
    private val inProgress = AtomicBoolean(false)
    val viewModel: ProfileViewModel by viewModels()
    val syncViewModel by activityViewModels<SyncViewModel>()

    private fun showAuthRequired(onConfirm: () -> Unit) {
        val title = getString(R.string.settings__confirm_auth_title)
        val msg = getString(R.string.settings__confirm_auth_msg)
        val button = getString(R.string.confirm_ok_btn)
        ConfirmSheet.create(onConfirm, title = title, content = msg, continuationLabel = button)
            .show(parentFragmentManager, "need auth")
    }

    private fun showConnectionSnackbar() {
        Snackbar.make(binding.root, R.string.check_your_connection, Snackbar.LENGTH_SHORT).show()
    }

    // Waits for connectivity, then runs the callback; further calls are ignored while waiting.
    private fun launchWhenConnected(onConnected: (() -> Unit)?) {
        // Only the caller that flips false to true starts a coroutine, so a second network failure
        // arriving during the wait has its continuation dropped.
        if (inProgress.compareAndSet(false, true)) {
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the wait and the callback are cancelled when the
                // fragment's lifecycle is destroyed.
                NetworkConnectivity.awaitConnected(connectivityFlow.get())
                onConnected?.invoke()
                inProgress.compareAndSet(true, false)
            }
        }
    }

    private fun onBackClicked(view: View) {
        navigateUp()
    }

    private fun onAddStatusClicked() = viewModel.resetState()

    private fun installInsetsListener() {
        binding.toolbar.setOnApplyWindowInsetsListener(::applyWindowInsets)
    }

    /**
     * Splits the insets: the toolbar takes left, top and right, and the container takes left,
     * right and bottom, so neither is padded twice vertically.
     */
    private fun applyWindowInsets(toolbar: View, windowInsets: WindowInsets): WindowInsets {
        toolbar.setPadding(
            windowInsets.systemWindowInsetLeft,
            windowInsets.systemWindowInsetTop,
            windowInsets.systemWindowInsetRight,
            0
        )
        binding.container.setPadding(
            windowInsets.systemWindowInsetLeft,
            0,
            windowInsets.systemWindowInsetRight,
            windowInsets.systemWindowInsetBottom
        )
        // Consumed so that views further down do not apply the same system insets again.
        return windowInsets.consumeSystemWindowInsets()
    }

    /**
     * Each state is mapped to an outcome: EditingState and IdleState set different error messages
     * and fail, and SavedState clears the error and passes.
     */
    private fun validateNames(firstName: String?, lastName: String?): Boolean {
        val firstNameValid = when (viewModel.validateName(firstName)) {
            ProfileState.EditingState -> {
                binding.phoneRow.inputLayout.error = getString(R.string.profile__empty_firstname)
                false
            }
            ProfileState.IdleState -> {
                binding.phoneRow.inputLayout.error = getString(R.string.required_fields)
                false
            }
            ProfileState.SavedState -> {
                binding.phoneRow.inputLayout.isErrorEnabled = false
                true
            }
        }

        // The last name is checked even when the first failed, so both fields show their errors at
        // once. The result is true only when both give SavedState, for example first EditingState
        // and last SavedState returns false.
        return when (viewModel.validateName(lastName)) {
            ProfileState.EditingState -> {
                binding.rowLabel.inputLayout.error = getString(R.string.profile__empty_lastname)
                false
            }
            ProfileState.IdleState -> {
                binding.rowLabel.inputLayout.error = getString(R.string.required_fields)
                false
            }
            ProfileState.SavedState -> {
                binding.rowLabel.inputLayout.isErrorEnabled = false
                firstNameValid
            }
        }
    }

    /**
     * Comes from the constructor's mode, which defaults to LIGHT.
     */
    override val themeMode: ThemeMode get() = mode

    private fun saveProfile() {
        // The first name is read from phoneRow and the last name from rowLabel; these same rows
        // show the validation errors.
        val firstName = binding.phoneRow.textInput.text.toString()
        val lastName = binding.rowLabel.textInput.text.toString()
        if (validateNames(firstName, lastName)) {
            // Reached only after validation passes; languageVersion is the spinner's selected
            // position.
            viewModel.saveProfile(
                languageVersion = binding.labelRow.spinner.selectedPosition,
                firstName = firstName,
                lastName = lastName
            )
        }
    }

    private fun onButtonClicked(it: View) {
        // Ids other than these three do nothing.
        when (it.id) {
            R.id.addButton -> onAddStatusClicked()
            R.id.clearButton -> viewModel.refreshProfile()
            R.id.editButton -> saveProfile()
        }
    }

    override fun onBind(binding: ProfileFragmentBinding) {
        super.onBind(binding)
        binding.lifecycleOwner = viewLifecycleOwner
        installInsetsListener()

        // One avatar manager per binding, bound to the avatar row header and reused by the profile
        // observer below.
        val avatarManager = avatarManagerFactory.create(binding.avatarRow.header)

        binding.setAddClickListener(::onBackClicked)
        binding.setEditClickListener(::onButtonClicked)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and start again on the next bind.
        viewLifecycleOwner.observeNonNull(viewModel.getProfile()) {
            binding.setStatusViewModel(it)
            avatarManager.bindAvatar(it.avatar, it.avatarBytes, isOther = false)
        }

        viewLifecycleOwner.observeNonNull(viewModel.getState()) {
            binding.setProfileViewModel(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val syncModel = syncViewModel
        viewLifecycleOwner.observeNonNull(viewModel.getFailure()) { eventOnce ->
            val failure = eventOnce.take() ?: return@observeNonNull
            when (failure) {
                is Failure.NetworkConnection -> {
                    launchWhenConnected(failure.continuation)
                    showConnectionSnackbar()
                }
                is Failure.AuthError -> showAuthRequired { settingsFlowNavigator.navigateToAuth(this, failure.continuation) }
                else -> {
                    lifecycleScope.launch {
                        // Wraps the single failure in a list inside Once. emit is a suspending
                        // call, which is why it runs in a coroutine.
                        syncModel.syncRequests.emit(Once(listOf(failure)))
                    }
                }
            }
        }
    }

}
