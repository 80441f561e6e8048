/*
 * Represents the state of a network operation, with an optional message for failures and a
 * settable retry callback. The success and running states are shared instances held in the
 * companion, while each failed state is created anew. Equality uses only status and message.
 */
package app.network2

class NetworkState private constructor(
        val status: NetworkStatus,
        val message: String? = null) {
    
    /**
     * Excluded from equals and hashCode. Because success() and running() return shared instances,
     * setting this on one of them affects every holder of that instance.
     */
    var retryAction: (() -> Unit)? = null
    
    companion object {
        
        private val success = NetworkState(NetworkStatus.SUCCESS)
        
        private val successInitial = NetworkState(NetworkStatus.SUCCESS_INITIAL)
        
        private val running = NetworkState(NetworkStatus.RUNNING)
        
        private val runningInitial = NetworkState(NetworkStatus.RUNNING_INITIAL)
        
        /**
         * Each call builds a new instance, so the message can differ; two failures with equal
         * messages still compare equal.
         */
        fun failed(message: String?) = NetworkState(NetworkStatus.FAILED, message)
    
        fun failedInitial(message: String?) = NetworkState(NetworkStatus.FAILED_INITIAL, message)
    
        fun success() = NetworkState.success
    
        fun successInitial() = NetworkState.successInitial
    
        fun running() = NetworkState.running
    
        fun runningInitial() = NetworkState.runningInitial
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false
        
        if (status != other.status) return false
        return message == other.message
    }
    
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "NetworkState(status=$status, msg=$message)"
    }
}
