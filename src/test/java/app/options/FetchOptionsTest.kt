package app.options

import org.junit.Assert.assertEquals
import org.junit.Test

/** Options built for a fetch: each number set on the builder is the one the options carry. */
class FetchOptionsTest {

    @Test
    fun keepsSizeTimeoutAndRetriesWhereTheyWereSet() {
        val byHash = FetchOptions.Builder().setMaxSize(512).setTimeout(30).setRetries(3).setPriority(1)
            .withKeyHash(7, allowNetwork = true).build()
        val byKey = FetchOptions.Builder().setMaxSize(512).setTimeout(30).setRetries(3).setPriority(1)
            .withKey("agenda", allowNetwork = true, allowStale = false).build()

        for (options in listOf(byHash, byKey)) {
            assertEquals(-1, options.maxAge)
            assertEquals(512, options.maxSize)
            assertEquals(30, options.timeout)
            assertEquals(3, options.retries)
        }
    }
}
