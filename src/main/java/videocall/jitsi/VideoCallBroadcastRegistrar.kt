/*
 * Bridges Jitsi Meet SDK local broadcasts to plain callbacks: a conference-joined broadcast calls
 * onJoin and a conference-terminated one calls onHangUp. register builds the receiver and a filter
 * for those two actions, registers it with LocalBroadcastManager and then stores it. unregister
 * relies on that stored receiver, so it must come after register. It clears the field afterwards,
 * and calling it with nothing stored only logs a warning.
 */
package videocall.jitsi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.jitsi.meet.sdk.BroadcastEvent
import timber.log.Timber

class VideoCallBroadcastRegistrar(private val context: Context) : ScreenView {

    /**
     * The receiver currently registered; null before register and after unregister.
     */
    private var receiver: BroadcastReceiver? = null

    override fun unregister() {
        // Copied to a local so the null check smart-casts, which a mutable property does not
        // allow.
        val broadcastReceiver = receiver
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
            receiver = null
        } else {
            Timber.w("Trying to unregister video call Broadcast receiver before registering")
        }
    }

    override fun register(
        onJoin: () -> Unit,
        onHangUp: () -> Unit
    ) {
        val videoCallReceiver = createReceiver(onJoin, onHangUp)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            videoCallReceiver, createIntentFilter()
        )
        // Stored only after registering, so unregister never removes a receiver that was not
        // handed to the manager.
        receiver = videoCallReceiver
    }

    private fun createReceiver(
        onJoin: () -> Unit,
        onHangUp: () -> Unit
    ) =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // Any other action is ignored; with the filter below, only these two actions reach
                // this receiver.
                if (intent.action ==
                    BroadcastEvent.Type.CONFERENCE_JOINED.action
                ) {
                    Timber.d("On video call joined")
                    onJoin.invoke()
                } else if (intent.action ==
                    BroadcastEvent.Type.CONFERENCE_TERMINATED.action
                ) {
                    Timber.i("On video call terminated")
                    onHangUp.invoke()
                }
            }
        }

    private fun createIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(BroadcastEvent.Type.CONFERENCE_JOINED.action)
        filter.addAction(BroadcastEvent.Type.CONFERENCE_TERMINATED.action)
        return filter
    }
}
