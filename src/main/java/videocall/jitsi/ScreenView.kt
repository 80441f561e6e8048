package videocall.jitsi

/**
 * Tells its owner when the user joins and leaves the video call; register again after unregister.
 */
interface ScreenView {
    fun register(onJoin: () -> Unit, onHangUp: () -> Unit)

    fun unregister()
}
