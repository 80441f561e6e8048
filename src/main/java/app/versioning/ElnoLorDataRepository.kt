package app.versioning

/**
 * One data migration. [VersionMigrator] runs it once, when the app is updated past the version
 * code it is registered under.
 */
interface ElnoLorDataRepository {
    fun migrate()
}
