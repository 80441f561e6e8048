package workers

import dagger.android.AndroidInjector

/**
 * Implemented by the application: hands out the injector that workers are injected with.
 */
interface WorkConfigProvider {
    fun createWorkerFactory(): AndroidInjector<Any>
}
