package app.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LiveData
import app.state.Once
import ch.velsator.boardroom.feature.homeview.MainActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.MutableLiveData

/**
 * Tracks whether the application is in the foreground or in the background.
 *
 * You may listen and react to the event provided by [ForegroundTracker.events] to know when the application is in
 * the foreground or in the background.
 *
 * Only lifecycle changes of [MainActivity] are reported.
 */
class ForegroundTracker : DefaultLifecycleObserver {

    /**
     * Only this tracker emits; consumers read the same instance through events, typed as LiveData.
     */
    private val mutableEvents = MutableLiveData<Once<LifecycleState>>()

    val events: LiveData<Once<LifecycleState>>
        get() = mutableEvents

    enum class LifecycleState {
        FOREGROUND,
        BACKGROUND
    }

    init {
        // Registers with the process-wide lifecycle, so one tracker sees every owner's callbacks.
        ProcessLifecycleOwner.get().lifecycle.run {
            addObserver(this@ForegroundTracker)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // The process-wide lifecycle hands itself in as the owner: it stops once the app's last activity stopped.
        when (owner) {
            is ProcessLifecycleOwner -> {
                mutableEvents.setValue(Once(LifecycleState.BACKGROUND))
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // As in onStop: it starts with the app's first activity.
        when (owner) {
            is ProcessLifecycleOwner -> {
                mutableEvents.setValue(Once(LifecycleState.FOREGROUND))
            }
        }
    }
}
