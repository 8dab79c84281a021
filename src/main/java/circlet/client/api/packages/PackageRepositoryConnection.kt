package circlet.client.api.packages

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A repository that a package repository reads from or publishes to: a remote one by url, or
 * another repository of this server.
 */
@ApiSerializable
sealed class PackageRepositoryConnection {
    /**
     * Common to both kinds of connection, so callers can read them without matching the subclass.
     */
    abstract val id: String
    abstract val description: String?
    abstract val enabled: Boolean
    abstract val rememberDownloaded: Boolean
    abstract val packageNameFilters: List<String>?

    @ApiSerializable
    data class Remote(
        override val id: String,
        override val description: String?,
        override val enabled: Boolean,
        override val rememberDownloaded: Boolean,
        override val packageNameFilters: List<String>?,
        val url: String,
        val credentials: PackageRepositoryCredentials,
        val secretId: String?,
        val secretValue: String?,
        val settings: PackageRepositoryConnectionSettings?
    ) : PackageRepositoryConnection()

    /**
     * Points at a project repository of this server, so it needs no url or credentials.
     */
    @ApiSerializable
    data class Space(
        override val id: String,
        override val description: String?,
        override val enabled: Boolean,
        override val rememberDownloaded: Boolean,
        override val packageNameFilters: List<String>?,
        val repository: Ref<ProjectPackageRepository>
    ) : PackageRepositoryConnection()
}

/**
 * Settings of a connection that depend on the package type.
 */
@ApiSerializable
abstract class PackageRepositoryConnectionSettings

/**
 * How a remote connection signs in: anonymously, or with the secret it names.
 */
enum class PackageRepositoryCredentials {
    /**
     * With SECRET, the secret is the one the connection names. With NONE, it signs in anonymously.
     */
    NONE, SECRET
}
