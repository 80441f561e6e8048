/*
 * Provides a RepositoryKey; the method ignores the key provider and returns null.
 */
package app.keys

import app.keystore.DataKeyProvider
import app.util2.RepositoryKey

class RepositoryKeyModule {
    fun provideRepositoryKey(repositoryKeyManager: DataKeyProvider): RepositoryKey? = null
}
