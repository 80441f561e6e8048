/*
 * Holds the SAM-with-receiver resolvers and a cache made from the given StorageManager,
 * implementing SamConversionResolver.
 */
package app.resolution

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver as SamResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Implementation of [SamResolver] that holds the SAM-with-receiver resolvers.
 */
class SamResolverSource(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<*>,
) : SamResolver {

    /**
     * Cache that permits null values, keyed and valued by Any.
     */
    private val resolverCache = storageManager.createCacheWithNullableValues<Any, Any>()
}
