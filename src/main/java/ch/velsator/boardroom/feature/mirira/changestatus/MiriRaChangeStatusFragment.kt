/*
 * Screen for changing an item's status. A dropdown popup lists the status options, a remarks field
 * sends an explanation, and the apply button, close and back all send the cancel event and
 * navigate up. User choices reach the shared view model as StatusAction values posted to its
 * events, while its selectedItem and saved streams drive the bound layout. Failures from its event
 * stream go to a login sheet, a sync request, the remarks error or the status dialog. The chevron
 * state in dropdownState flips to up while the popup is shown and back to down when it is
 * dismissed.
 */
package ch.velsator.boardroom.feature.mirira.changestatus

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ui.binding.CardLayoutBinding
import ui.binding.DialogFormBinding
import ui.binding.LayoutInflaterBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.RoomListViewModel
import app.presentation.MiriRaNavigator
import app.sheet.ConfirmSheet
import app.state.Once
import app.sync5.SyncViewModel
import app.util.ColorUtils
import app.util.collectFailures
import app.util.hideKeyboardOnPause
import app.util.observeNonNull

internal class MiriRaChangeStatusFragment @JvmOverloads constructor(
    @LayoutRes override val layoutId: Int = R.layout.fragment_tasks_and_decisions_change_status,
) : BaseFragment<DialogFormBinding>(), View.OnClickListener {

    /**
     * Owned by the parent fragment, so this screen and its parent share one instance;
     * requireParentFragment throws if there is no parent.
     * Its saved state holds this screen's arguments (room, mode, item).
     */
    private val changeStatusViewModel by viewModels<ChangeMiriRaStatusViewModel>(
        factoryProducer = { viewModelFactory.createFactory(this, arguments) },
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Scoped to the activity, so it outlives this fragment; network failures are forwarded to its
     * syncRequests.
     */
    private val sessionViewModel by activityViewModels<SyncViewModel> { viewModelFactory }

    @Inject
    lateinit var miriRaFlowNavigator: MiriRaNavigator

    /**
     * Drives the popup chevron: it starts as the down icon, switches to up while the popup is
     * shown and returns to down on dismiss.
     */
    private val dropdownState = MutableLiveData<StatusIcon>(StatusIcon.DefaultStatusIcon)

    /**
     * Kept so that showRemarksError can detach the previous watcher before it adds a new one.
     */
    private var remarksWatcher: TextWatcher? = null

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Asks for the selection through the view model's event channel; the UI is updated only by
        // the observers set in onBind.
        changeStatusViewModel.sendEvent(changeStatusViewModel.selectionClickEvent())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val syncViewModel = sessionViewModel
        // Every failure first stops the loading animation and is then mapped by type; ApiFailure
        // and any unlisted failure both open the status dialog with false.
        collectFailures(changeStatusViewModel.getEvents()) {
            hideLoading()
            when (it) {
                is Failure.AuthError -> showAuthRequired {
                    // If the user continues from the sheet, the navigator observes navigation for
                    // the failure's continuation.
                    miriRaFlowNavigator.observeNavigation(this, it.continuation)
                }
                is Failure.NetworkConnection -> lifecycleScope.launch {
                    // Wrapped in Once as a one-item list and emitted from lifecycleScope, so the
                    // coroutine is cancelled if the fragment is destroyed first.
                    syncViewModel.syncRequests.emit(Once(listOf(it)))
                }
                Failure.MiriRaExplanationNeeded -> onExplanationNeeded()
                Failure.MiriRaStateNotChanged -> onStateNotChanged()
                is Failure.ApiFailure -> miriRaFlowNavigator.openStatusDialog(false)
                else -> miriRaFlowNavigator.openStatusDialog(false)
            }
        }

        // Bound to the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonTertiary -> {
                showStatusPopup()
            }
            R.id.buttonExplanation -> {
                submitRemarks()
            }
            R.id.buttonApply -> {
                applyStatusAndClose()
            }
            else -> {
                // The binding gives this listener only to the three buttons above, so any other id
                // fails fast.
                throw NotImplementedError("T&D change status unknown view ${view.id}")
            }
        }
    }

    override fun onBind(binding: DialogFormBinding) {
        super.onBind(binding)

        val viewModel = changeStatusViewModel

        // Each non-null selected item rebinds the layout, sets the enabled flag to false and stops
        // the loading animation.
        viewLifecycleOwner.observeNonNull(viewModel.selectedItem) {
            binding.setLifecycleOwner(dropdownState)
            binding.setClickListener(this)
            binding.setViewModel(it)

            binding.setEnabled(false)
            hideLoading()
        }

        // A saved result opens the status dialog with true and then sends the done event to the
        // view model.
        viewLifecycleOwner.observeNonNull(viewModel.saved) {
            miriRaFlowNavigator.openStatusDialog(true)

            viewModel.sendEvent(viewModel.doneEvent())
            hideLoading()
        }

        setupViews()
        hideKeyboardOnPause()
    }

    private fun handleBackPressed() {
        applyStatusAndClose()
    }

    private fun applyStatusAndClose() {
        // Apply, close and back all end here: the view model gets its cancel event first, then the
        // screen navigates up.
        changeStatusViewModel.run { sendEvent(cancelEvent()) }
        navigateUp()
    }

    private fun showStatusPopup() {
        // A fresh popup and fresh option rows are inflated each time it opens, so nothing is
        // reused between openings.
        val popupBinding = CardLayoutBinding.inflate(layoutInflater)

        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            elevation = ColorUtils.dpToPx(10, requireContext()).toFloat()
            // Touching outside dismisses the popup, which runs the dismiss listener and restores
            // the down chevron.
            isOutsideTouchable = true
            setOnDismissListener {
                dropdownState.setValue(StatusIcon.DefaultStatusIcon)
            }
        }

        val listener = View.OnClickListener {
            // The clicked row's view id is its status id, set from stateData.id below, so it is
            // posted as StatusSelected.
            changeStatusViewModel.run { events.postValue(StatusAction.StatusSelected(it.id)) }
            popupWindow.dismiss()
        }

        changeStatusViewModel.stateOptions.values.forEach { stateData ->
            val dynamicBinding = LayoutInflaterBinding.inflate(layoutInflater)
            // Marks the row of the current item; with no item selected yet the id is null, matches
            // nothing, and every row is unmarked.
            val selected = changeStatusViewModel.selectedItem.value?.id == stateData.id

            dynamicBinding.setBooleanValue(selected)
            dynamicBinding.setIntegerValue(stateData.textRes)
            dynamicBinding.setSecondIntegerValue(stateData.colorRes)

            dynamicBinding.root.let {
                // Reusing the status id as the view id lets one shared listener tell which option
                // was picked.
                it.id = stateData.id
                it.setOnClickListener(listener)

                popupBinding.container.addView(it)
            }
        }

        // Dismisses the popup when the fragment pauses; once the popup's content detaches, the
        // observer is removed so it doesn't outlive the popup.
        val dismissObserver = PopupDismissObserver(popupWindow)
        lifecycle.addObserver(dismissObserver)
        popupBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                lifecycle.removeObserver(dismissObserver)
            }
        })
        // Set just before showing, so the up chevron appears together with the open popup.
        dropdownState.setValue(StatusIcon.AlternateStatusIcon)
        popupWindow.showAsDropDown(binding.buttonTertiary)
    }

    private fun submitRemarks() {
        // Posts the current text, which may be empty, and starts the loading animation; a failure,
        // a new item or a save stops it.
        changeStatusViewModel.run { events.postValue(StatusAction.RemarksEntered(binding.input.text.toString())) }
        startLoadingAnimation()
    }

    private fun setupViews() {
        binding.contentView.run {
            setMenuClickListener { onCloseClicked(it) }

            // The room colour state comes from the view model scoped to the tasks and decisions
            // navigation graph.
            setLifecycleOwner(
                navGraphViewModels<RoomListViewModel>(R.id.tasks_and_decisions_graph) { viewModelFactory }
                    .value
                    .selectedRoomColorState
            )
            setTitle(getString(R.string.tasks_and_decisions_change_status_title))

            // Pads the toolbar top each time insets are dispatched.
            toolbar.setOnApplyWindowInsetsListener { view, insets ->
                applyWindowInsets(view, insets)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        applyStatusAndClose()
    }

    private fun showAuthRequired(continuation: () -> Unit) {
        ConfirmSheet.create(
            continuation = continuation,
            title = getString(R.string.general_auth_required_title),
            content = getString(R.string.general_auth_required_message),
            continuationLabel = getString(R.string.login_log_in),
        ).show(
            parentFragmentManager,
            "need auth"
        )
    }

    private fun showLoading() {
        // Reached only when the state was not changed; the next selectedItem update sets the flag
        // back to false.
        binding.setEnabled(true)
    }

    private fun hideLoading() {
        stopLoadingAnimation()
    }

    private fun onExplanationNeeded() {
        showRemarksError()
    }

    private fun onStateNotChanged() {
        showLoading()
    }

    private fun showRemarksError() {
        binding.inputLayout.setError(getString(R.string.tasks_and_decisions_change_status_explanation_missing))

        // The error is cleared on the first text change after it was shown; the watcher of an
        // earlier error is removed first, so only one stays attached.
        remarksWatcher?.let { binding.input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Do nothing
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.inputLayout.setError(null)
            }
        }
        remarksWatcher = watcher
        binding.input.addTextChangedListener(watcher)
    }

    private fun startLoadingAnimation() {
        (binding.icon.drawable as? AnimatedVectorDrawable)?.start()
        binding.setVisible(true)
    }

    private fun stopLoadingAnimation() {
        (binding.icon.drawable as? AnimatedVectorDrawable)?.stop()
        binding.setVisible(false)
    }

    /**
     * Dismisses the popup when its owner pauses.
     */
    private class PopupDismissObserver(private val window: PopupWindow) : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            window.dismiss()
        }
    }

    // Pads the toolbar below the status bar.
    private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        var topPadding: Int
        // API 30 and newer read the system bar insets; older versions use the deprecated top
        // window inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
            topPadding = systemBars.top
        } else {
            @Suppress("DEPRECATION")
            topPadding = insets.systemWindowInsetTop
        }
        // Keeps the left and right padding, sets the top to the inset and the bottom to zero; the
        // insets are passed on unconsumed.
        view.setPadding(view.paddingLeft, topPadding, view.paddingRight, 0)
        return insets
    }
}
