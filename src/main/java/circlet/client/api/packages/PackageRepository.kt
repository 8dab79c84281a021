package circlet.client.api.packages

import circlet.client.api.PR_Project
import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A package repository, shared by the projects it is attached to.
 */
@ApiSerializable
data class PackageRepository(
    override val id: String,
    val type: PackageType,
    val name: String?,
    val description: String?,
    val public: Boolean,
    val cleanupEnabled: Boolean,
    val settings: ES_PackageRepositorySettings?,
    val mode: PackageRepositoryMode,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord

/**
 * A repository as attached to a project, under the project's own name and description.
 */
@ApiSerializable
data class ProjectPackageRepository(
    override val id: String,
    val project: Ref<PR_Project>,
    val name: String,
    val description: String?,
    val repository: Ref<PackageRepository>,
    val permissions: List<String>?,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord

/**
 * Holds only identity: its id and arena.
 */
@ApiSerializable
data class GlobalPackageRepository(
    override val id: String,
    override val arenaId: String
) : ARecord

/**
 * The arena of ProjectPackageRepository records, with a fixed prefix and single set to true.
 */
object ProjectPackageRepositoryArena : Arena<ProjectPackageRepository> {
    override val prefix: String = "prj-pkg-repo"
    override val single: Boolean = true
}

/**
 * Names a repository in calls: by id, by key, or by package type and name.
 */
@ApiSerializable
sealed class PackageRepositoryIdentifier {
    @ApiSerializable
    data class Id(val id: String) : PackageRepositoryIdentifier()

    @ApiSerializable
    data class Key(val key: String) : PackageRepositoryIdentifier()

    /**
     * type is a plain string here, not a PackageType.
     */
    @ApiSerializable
    data class TypeAndName(val type: String, val name: String) : PackageRepositoryIdentifier()
}

/**
 * HOSTING is the only mode.
 */
enum class PackageRepositoryMode {
    HOSTING
}

/**
 * Disk usage and counts of a repository; the percentage and the used/total sizes come only from
 * servers that report a quota.
 */
@ApiSerializable
data class PackageRepositoryStats(
    val diskSize: Long,
    val diskSizeInPercent: Double?,
    val diskSizeUsed: Long?,
    val diskSizeTotal: Long?,
    val packages: Int,
    val packageVersions: Int
)

/**
 * What a cleanup keeps: versions younger than a number of days, the latest number of versions,
 * and whether versions downloaded at least once are kept.
 */
@ApiSerializable
data class RetentionPolicyParams(
    val numberOfDaysToRetain: Int?,
    val numberOfVersionsToRetain: Int?,
    val retainDownloadedOnce: Boolean
)

/** Settings of a repository that can proxy remote repositories. */
interface PackageRepositoryProxy

/** Settings of a repository that can publish to its connections. */
interface PackageRepositoryPublish

/** Settings of a repository whose cleanup retains versions by [RetentionPolicyParams]. */
interface VersionedPackageRepositoryRetentionPolicy

/** Settings of a repository that can check its packages for vulnerabilities. */
interface PackageVulnerabilityChecks {
    /**
     * Nullable, so the setting can be on, off or unset.
     */
    var checkVulnerabilities: Boolean?
}
