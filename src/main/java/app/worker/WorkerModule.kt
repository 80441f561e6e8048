package app.worker

import app.auth.ApiService
import app.planner.PlannerDataStore
import app.sync6.SyncReporter2
import io.sentry.SentryClient
import retrofit2.Retrofit
import sync.api.service.ElnoLorService
import java.util.UUID

/**
 * The module of one smart-sync run's worker component (WorkerComponent): what the workers injected
 * through that component share.
 */
class WorkerModule {

    /**
     * The run's progress reporter, over a data store of its own.
     */
    fun provideReporter(reportSender: SentryClient?, setupRepository: ApiService): SyncReporter2 =
        SyncReporter2(PlannerDataStore(), reportSender, setupRepository)

    /**
     * The token that names the run in the start and cleanup workers' logs; one per component.
     */
    fun provideBaseUrl(): String = UUID.randomUUID().toString()

    fun provideElnoLorService(retrofit: Retrofit): ElnoLorService = retrofit.create(ElnoLorService::class.java)
}
