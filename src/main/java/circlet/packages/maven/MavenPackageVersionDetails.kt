package circlet.packages.maven

import circlet.client.api.CPrincipal
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionDetails
import circlet.platform.api.serialization.ApiSerializable

/**
 * Maven-specific version details; the shared fields come from PackageVersionDetails, while
 * packaging, pom metadata, dependencies, parent, path prefix and files exist only for Maven
 * versions.
 */
@ApiSerializable
data class MavenPackageVersionDetails(
    override val type: PackageType = packageType,
    override val repository: String,
    override val name: String,
    override val version: String,
    override val tags: List<String>? = null,
    override val created: Long,
    override val accessed: Long? = null,
    override val downloads: Long = 0L,
    override val pinned: Boolean = false,
    override val comment: String? = "",
    override val diskSize: Long,
    override var author: CPrincipal? = null,
    override var authors: List<CPrincipal>? = null,
    override var origin: PackageOrigin? = null,
    override var metadata: Map<String, String>? = null,
    val packaging: String? = null,
    /**
     * The value of a pom's <name/> or <artifactId/>, like "Ktor Server Content Negotiation" OR "ktor-server-content-negotiation".
     * There is also [MavenPackage.name] as [circlet.client.api.packages.Package] field, value is more like a groupId + artifactId.
     * We should use [packageName] in version details view.
     */
    val packageName: String? = null,
    val description: String? = null,
    val url: String? = null,
    val licenses: List<String> = emptyList(),
    val scmUrl: String? = null,
    val dependencies: List<MavenPackageDependency> = emptyList(),
    val kotlinPlatforms: List<KotlinPlatform>? = null,

    /**
     * Parent pom, that is reference from pom.xml by <parent/> node
     */
    val parent: MavenPackageParent? = null,
    /**
     * Path where the version is directly located.
     * If there are multiple files, the longest prefix is considered.
     * This field is used to display main files in the version details view.
     */
    val pathPrefix: String? = null,
    val files: List<MavenPackageFile> = emptyList(),
) : PackageVersionDetails {
    /**
     * Returns a copy that differs only in the pinned flag; every other field, including the
     * mutable author, authors, origin and metadata references, is carried over as is, so the
     * original instance is left unchanged.
     */
    override fun pinnedCopy(pinned: Boolean): MavenPackageVersionDetails = copy(pinned = pinned)
}
