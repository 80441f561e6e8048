/*
 * Holds the settings for a fetch: whether to use memory and disk, a cache key or its hash, whether
 * network and stale data are allowed, and size, age, timeout and retry limits. There are two
 * constructors. The primary one takes only a hash and leaves key null. The secondary one hashes a
 * key string and also keeps that string. equals and hashCode include both the hash and the key.
 * Builder picks the constructor depending on whether withKey or withKeyHash was called last.
 */
package app.options

class FetchOptions(
    val isUseMemory: Boolean,
    val isUseDisk: Boolean,
    val keyHash: Int,
    val isAllowNetwork: Boolean,
    val isAllowStale: Boolean,
    val maxAge: Int,
    val maxSize: Int,
    val timeout: Int,
    val retries: Int
) {
    /**
     * Set only by the key-taking constructor. It is private, so callers can see only keyHash.
     */
    private var key: String? = null

    /**
     * keyHash is RouteKey.of(key).hashCode(), not key.hashCode(), so it matches hashes made
     * elsewhere from the same RouteKey.
     */
    constructor(
            useMemory: Boolean,
            useDisk: Boolean,
            key: String,
            allowNetwork: Boolean,
            allowStale: Boolean,
            maxAge: Int,
            maxSize: Int,
            timeout: Int,
            retries: Int
    ) : this(
            useMemory,
            useDisk,
            RouteKey.of(key).hashCode(),
            allowNetwork,
            allowStale,
            maxAge,
            maxSize,
            timeout,
            retries
    ) {
        this.key = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as FetchOptions
        // key is compared too. Options built with withKey("a") and with
        // withKeyHash(RouteKey.of("a").hashCode()) have the same keyHash but are not equal,
        // because their keys are "a" and null.
        return isUseMemory == that.isUseMemory && isUseDisk == that.isUseDisk && keyHash == that.keyHash && key == that.key && isAllowNetwork == that.isAllowNetwork && isAllowStale == that.isAllowStale && maxAge == that.maxAge && maxSize == that.maxSize && timeout == that.timeout && retries == that.retries
    }

    /**
     * Uses the usual multiply-by-31 fold, with booleans as 1 or 0 and a null key as 0. Int
     * overflow wraps silently, so a negative result is normal.
     */
    override fun hashCode(): Int {
        var result = if (isUseMemory) 1 else 0
        result = 31 * result + if (isUseDisk) 1 else 0
        result = 31 * result + keyHash
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + if (isAllowNetwork) 1 else 0
        result = 31 * result + if (isAllowStale) 1 else 0
        result = 31 * result + maxAge
        result = 31 * result + maxSize
        result = 31 * result + timeout
        result = 31 * result + retries
        return result
    }

    /**
     * Int settings default to -1 and flags default to false unless they are set.
     */
    class Builder {
        private var useMemory = false
        private var useDisk = false
        private var maxSize = -1
        private var timeout = -1
        private var retries = -1
        private var priority = -1
        private var key: String? = null
        private var keyHash = -1
        private var isAllowNetwork = false
        private var isAllowStale = false

        fun setMaxSize(maxSize: Int): Builder {
            this.maxSize = maxSize
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun setRetries(retries: Int): Builder {
            this.retries = retries
            return this
        }

        fun setPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        /**
         * Clears any key set earlier, so the hash constructor is used. Whichever of withKeyHash
         * and withKey runs last decides, and it also overwrites both flags.
         */
        fun withKeyHash(keyHash: Int, allowNetwork: Boolean, allowStale: Boolean = false): Builder {
            this.keyHash = keyHash
            key = null
            isAllowNetwork = allowNetwork
            isAllowStale = allowStale
            return this
        }

        fun withKey(key: String, allowNetwork: Boolean, allowStale: Boolean): Builder {
            this.key = key
            // This reset has no effect on build, because the key constructor computes its own hash
            // from the key.
            keyHash = -1
            isAllowNetwork = allowNetwork
            isAllowStale = allowStale
            return this
        }

        fun setUseMemory(useMemory: Boolean): Builder {
            this.useMemory = useMemory
            return this
        }

        fun setUseDisk(useDisk: Boolean): Builder {
            this.useDisk = useDisk
            return this
        }

        /**
         * A non-null key selects the key constructor. Otherwise the stored keyHash is used, which
         * is -1 if it was never set. maxAge has no setter and is always -1; priority is not passed.
         */
        fun build(): FetchOptions {
            return if (key != null) FetchOptions(
                    useMemory,
                    useDisk,
                    key!!,
                    isAllowNetwork,
                    isAllowStale,
                    -1,
                    maxSize,
                    timeout,
                    retries
            ) else FetchOptions(
                    useMemory,
                    useDisk,
                    keyHash,
                    isAllowNetwork,
                    isAllowStale,
                    -1,
                    maxSize,
                    timeout,
                    retries
            )
        }
    }
}
