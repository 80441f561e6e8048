/*
 * Base for the app's data-binding fragments. onCreateView inflates layoutId, runs onInitialize
 * once per fragment instance and onBind on every view creation, and onDestroyView drops the
 * binding. onCreateAnimator inflates animator transitions itself, skips a repeat of the last one,
 * and fires endAction once an entering transition ends. Permission results go to EasyPermissions
 * along with every injected receiver.
 */
package app.core.base

import dagger.android.support.DaggerFragment
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.util.ResourceType
import app.util.getResourceType
import app.viewmodel3.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import ch.velsator.boardroom.R
import pub.devrel.easypermissions.EasyPermissions
import javax.inject.Inject

abstract class BaseFragment<T : ViewDataBinding> : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The app's view models take injected arguments: `by viewModels()` builds them through the graph's factory, with this
     * fragment's arguments also where another owner keeps the view model (a child's view model scoped to its parent).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory.createFactory(this, arguments)

    /**
     * Each object in this injected set is passed to EasyPermissions as an extra receiver of
     * permission results.
     */
    @Inject
    lateinit var permissionReceivers: Set<@JvmSuppressWildcards Any>

    private var _binding: T? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws a
     * NullPointerException.
     */
    val binding: T get() { return _binding!! }

    abstract val layoutId: Int

    /**
     * When set, it runs once an entering transition finishes, or straight away if there is no
     * animator.
     */
    protected open val endAction: (() -> Unit)? = null

    private var lastAnimatorRes: Int? = null

    /**
     * Stays true until the first onCreateView, so later recreations of this fragment's view skip
     * onInitialize.
     */
    private var needsInit = true

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        var anim = super.onCreateAnimator(transit, enter, nextAnim)

        if (anim == null && context != null) {
            val ctx = requireContext()
            if (nextAnim.getResourceType(ctx) == ResourceType.Animator) {
                // A resource different from the last one inflated is loaded and remembered. The
                // same resource again, or the empty animator on enter, gets a zero-duration no-op
                // animator instead. For example, two transitions in a row with one animator
                // resource animate only the first time.
                anim =
                    if ((lastAnimatorRes == null || lastAnimatorRes != nextAnim)
                        && !(enter && nextAnim == R.animator.empty_animator)
                    ) {
                        AnimatorInflater.loadAnimator(context, nextAnim).also {
                            lastAnimatorRes = nextAnim
                        }
                    } else {
                        // just do something with no effect
                        ValueAnimator.ofFloat(0f).setDuration(0)
                    }
            }
        }

        // The listener is attached to any non-null animator, including one returned by super.
        if (enter && endAction != null) {
            if (anim != null) {
                anim.addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) { endAction?.invoke() }
                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    }
                )
            } else {
                endAction?.invoke()
            }
        }

        return anim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        // onInitialize gets savedInstanceState only on this instance's first view. onBind runs
        // after it every time, with the binding already tied to the view lifecycle.
        if (needsInit) { onInitialize(savedInstanceState); needsInit = false }
        onBind(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return DataBindingUtil.inflate(inflater, layoutId, container, false)
    }

    open fun onInitialize(savedInstanceState: Bundle?) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this,
            *permissionReceivers.toTypedArray()
        )
    }

    open fun onBind(binding: T) {

    }

    fun navigateUp() {
        findNavController().navigateUp()
    }
}
