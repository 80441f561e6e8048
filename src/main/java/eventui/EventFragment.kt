package eventui

import androidx.databinding.ViewDataBinding
import app.core.base.BaseFragment

/**
 * Base of an event screen inside a meeting: the graph injects it with the base fragment's members
 * and the meeting's injector. No screen of the app extends it yet.
 */
abstract class EventFragment<T : ViewDataBinding> : BaseFragment<T>()
