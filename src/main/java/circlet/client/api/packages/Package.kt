package circlet.client.api.packages

import circlet.client.api.CPrincipal
import circlet.platform.api.serialization.ApiSerializable

/**
 * A package of a repository, known by its type, repository and name.
 */
interface Package {
    val type: PackageType
    val repository: String
    val name: String
}

/**
 * One version of a package.
 */
interface PackageVersion : Package {
    val version: String
}

/**
 * Names a version within a repository known from elsewhere: it has no type or repository.
 */
@ApiSerializable
data class PackageVersionRef(val name: String, val version: String)

@ApiSerializable
data class PackageVersionInfo(
    override val type: PackageType,
    override val repository: String,
    override val name: String,
    override val version: String,
    val tags: List<String>?
) : PackageVersion

/**
 * A row of a version list; the optional values are absent when the server has not recorded them.
 */
@ApiSerializable
data class PackageVersionData(
    override val type: PackageType,
    override val repository: String,
    override val name: String,
    override val version: String,
    val tags: List<String>?,
    val pinned: Boolean,
    val created: Long?,
    val lastAccessed: Long?,
    val downloads: Long?,
    val comment: String?,
    val diskSize: Long?,
    val path: String?
) : PackageVersion

/**
 * The details of a version; each package type adds its own fields.
 */
@ApiSerializable
interface PackageVersionDetails : PackageVersion {
    val tags: List<String>?
    val created: Long
    val accessed: Long?
    val downloads: Long
    /**
     * A val. Change it through pinnedCopy, which returns new details.
     */
    val pinned: Boolean
    val comment: String?
    val diskSize: Long
    /**
     * These four are vars, so they can be filled in after the details are created, unlike the
     * fields above.
     */
    var author: CPrincipal?
    var authors: List<CPrincipal>?
    var origin: PackageOrigin?
    var metadata: Map<String, String>?

    fun pinnedCopy(pinned: Boolean): PackageVersionDetails
}

/**
 * Where a version came from: a build, or a plain url.
 */
@ApiSerializable
sealed class PackageOrigin {
    /**
     * A build origin may lack a name, a url, or both.
     */
    @ApiSerializable
    data class Build(val name: String?, val url: String?) : PackageOrigin()

    @ApiSerializable
    data class Url(val url: String) : PackageOrigin()
}

/**
 * Totals over one package's versions.
 */
@ApiSerializable
data class PackageStats(val diskSize: Long, val versions: Long, val downloads: Long)

/**
 * Filters of a package's versions: the text to match, and optionally a connection and the pinned state.
 */
@ApiSerializable
data class PackagesFilters(val text: String, val connectionId: String?, val pinned: Boolean?)

/**
 * Sort columns for version lists. Each matches a field of PackageVersionData.
 */
enum class PackagesSortColumn {
    Name, Version, Created, LastAccessed, Downloads, DiskSize
}
