package app.util2

/**
 * Key of the encrypted repository; RepositoryKeyModule provides none (null), so it has no members.
 */
class RepositoryKey
