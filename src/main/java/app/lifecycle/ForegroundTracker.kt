package app.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.r_2
import app.state.Once
import ch.velsator.boardroom.feature.homeview.MainActivity
import app.viewmodel.e_2
import app.viewmodel.l_2
import app.viewmodel.s_2

/**
 * Tracks whether the application is in the foreground or in the background.
 *
 * You may listen and react to the event provided by [ForegroundTracker.events] to know when the application is in
 * the foreground or in the background.
 *
 * Only lifecycle changes of [MainActivity] are reported.
 */
class ForegroundTracker : e_2 {

    /**
     * Only this tracker emits; consumers read the same instance through events, typed as r_2.
     */
    private val mutableEvents = s_2<Once<LifecycleState>>()

    val events: r_2<Once<LifecycleState>>
        get() = mutableEvents

    enum class LifecycleState {
        FOREGROUND,
        BACKGROUND
    }

    init {
        // Registers with the process-wide lifecycle, so one tracker sees every owner's callbacks.
        ProcessLifecycleOwner.get().lifecycle.run {
            a(this@ForegroundTracker)
        }
    }

    override fun o(owner: l_2) {
        // Owners other than MainActivity fall through the when, so they emit no event.
        when (owner) {
            is MainActivity -> {
                mutableEvents.q(Once(LifecycleState.BACKGROUND))
            }
        }
    }

    override fun r(owner: l_2) {
        // As in o, only MainActivity emits; other owners are ignored.
        when (owner) {
            is MainActivity -> {
                mutableEvents.q(Once(LifecycleState.FOREGROUND))
            }
        }
    }
}
