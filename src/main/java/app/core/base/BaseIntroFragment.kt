/*
 * Wraps each intro screen's own layout in one shared frame, which holds a scroll view, a title, a
 * help button and a next button. onCreateView inflates that frame and wires its buttons. It adds a
 * layout listener that scrolls when the visible window gets short, and decides help visibility
 * once the frame has a height. createBinding inflates the subclass layout into the frame's
 * contentFrame. It reads baseIntroBinding, so it only works after onCreateView has inflated the
 * frame. That is why super.onCreateView comes last there.
 */
package app.core.base

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.R
import app.analytics.EventTracker
import app.navdrawer.FileViewerNavigation
import app.navdrawer.FlowCoordinator
import app.util.hideKeyboard
import app.util.isVisible
import app.util.toDp
import javax.inject.Inject
import setup.ActionTargetBase
import ui.binding.AbstractFormBinding
import dagger.Lazy

/**
 * A Base Intro fragment to use for all Intro Screens.
 */
abstract class BaseIntroFragment<T : ViewDataBinding> : BaseFragment<T>() {

    @Inject
    protected lateinit var _flowNavigator: Lazy<FileViewerNavigation>
    @Inject
    lateinit var touchEventsController: ActionTargetBase
    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var analytics: EventTracker

    protected val navigatorLazy by lazy { _flowNavigator.get() }
    /**
     * Not assigned here; it must be set before the help button is clicked, or the click throws.
     */
    protected lateinit var navigator: FlowCoordinator
    private lateinit var baseIntroBinding: AbstractFormBinding
    private var scrollPending = false
    abstract val title: String
    abstract val nextButtonText: String
    abstract val nextAction: (() -> Unit)?
    protected open val isHelpEnabled: Boolean = false

    /**
     * Returns the scroll position that leaves the buttons below the visible area: the scrollable
     * range minus the primary button's height and top margin and the secondary button's bottom
     * margin. For example, a 1200px child in an 800px scroll view gives 400, and a 100px button
     * with a 16px top margin and a 24px bottom margin gives 400 - 140 = 260.
     */
    private fun computeScrollOffset(): Int {
        val scrollView = baseIntroBinding.scrollView
        val totalScrollable = scrollView.getChildAt(0).height - baseIntroBinding.scrollView.height
        val primaryButtonHeight = baseIntroBinding.primaryButton.height +
                ((baseIntroBinding.primaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val secondaryButtonBottomMargin =
            (baseIntroBinding.secondaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return totalScrollable - (primaryButtonHeight + secondaryButtonBottomMargin)
    }

    private fun updateHelpVisibility() {
        // Help shows only if the subclass turns it on, no title or subtitle is bound, the image is
        // hidden and the frame is at least 300dp tall. Because this reads the frame's height, it
        // needs a finished layout.
        val enabled = isHelpEnabled && baseIntroBinding.subtitle == null &&
                baseIntroBinding.title == null &&
                !baseIntroBinding.imageView.isVisible &&
                baseIntroBinding.root.height.toDp(appContext) >= 300
        baseIntroBinding.setEnabled(enabled)
    }

    private fun setUpKeyboardListener() {
        baseIntroBinding.container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            private val r = Rect()

            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (!scrollPending) {
                    // The visible frame's height, less the bottom system inset, is the room left
                    // above the keyboard. Under 300dp, the scroll view moves so the buttons stay
                    // in view.
                    baseIntroBinding.container.getWindowVisibleDisplayFrame(r)
                    val visibleBottom =
                        r.height() - baseIntroBinding.container.rootWindowInsets.systemWindowInsetBottom
                    if (visibleBottom.toDp(baseIntroBinding.container.context) < 300) {

                        baseIntroBinding.scrollView.smoothScrollTo(0, computeScrollOffset())
                    }
                }
                // Cleared after every layout pass, so a pending flag skips exactly one scroll
                // check.
                scrollPending = false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseIntroBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_intro,
            container,
            false
        )
        // Ties the frame's bindings to the view lifecycle rather than to the fragment, so they
        // stop when the view is destroyed.
        baseIntroBinding.lifecycleOwner = viewLifecycleOwner
        baseIntroBinding.primaryButton.setOnClickListener {
            hideKeyboard()
            analytics.track(EventTracker.Event.NeedHelpEvent)
            navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(false))
        }
        setUpKeyboardListener()
        baseIntroBinding.setFooter(title)
        // With no next action, the secondary button is removed from layout. Otherwise the listener
        // reads nextAction again on each click.
        if (nextAction != null) {
            baseIntroBinding.setTitle(nextButtonText)
            baseIntroBinding.setClickListener(View.OnClickListener { nextAction?.invoke() })
        } else {
            baseIntroBinding.secondaryButton.visibility = View.GONE
        }
        // If the frame is already laid out, visibility is decided now. Otherwise a listener that
        // removes itself decides it after the first layout, so it runs only once.
        if (ViewCompat.isLaidOut(baseIntroBinding.root) && !baseIntroBinding.root.isLayoutRequested) {
            updateHelpVisibility()
        } else {
            baseIntroBinding.root
                .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        baseIntroBinding.root.removeOnLayoutChangeListener(this)
                        updateHelpVisibility()
                    }
                })
        }
        super.onCreateView(inflater, container, savedInstanceState)
        return baseIntroBinding.root
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T {
        // Attached straight into contentFrame. The cast to T is unchecked and holds only if
        // layoutId's binding class is T.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId,
            baseIntroBinding.contentFrame,
            true
        ) as T
    }

    companion object {
        const val MIN_GAP = 8
    }
}
