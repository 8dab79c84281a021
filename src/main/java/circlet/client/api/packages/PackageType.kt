package circlet.client.api.packages

import circlet.platform.api.serialization.ApiSerializable

/**
 * A kind of package repository (Maven, ...); [id] names it on the wire and keys its presentation.
 */
@ApiSerializable
interface PackageType {
    /**
     * Keys the presentation as well as the wire form, so each type needs its own id.
     */
    val id: String
}

/**
 * How the client presents a package type; registered per type as an extension.
 */
interface PackageTypeDescriptor {
    val name: String
    val fullName: String
    val repositoryName: String
    val description: String
    val packageName: String
    val versionName: String
    /**
     * The look is optional: icons and colours may be null.
     */
    val icon: String?
    val iconSmall: String?
    val color: String?
    val darkColor: String?
    val dependencyTab: PackagesDetailsTab?
    val defaultRepository: PackagesLink?
    val defaultRepositoryUpload: PackagesLink? get() = null

    /**
     * Turns stored names and versions into the text the client shows.
     */
    fun getDisplayName(name: String): String
    fun getDisplayVersion(version: String): String
}

/**
 * A link to a well-known repository of a package type, with the text it is shown under.
 */
data class PackagesLink(val url: String, val name: String)
