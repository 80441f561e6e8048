package sync.api.service

/**
 * The Retrofit service that the network module creates: the app's [SyncService].
 */
interface SyncApi : SyncService
