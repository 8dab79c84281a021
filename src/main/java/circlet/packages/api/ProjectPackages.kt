/*
 * Declares the project-scoped packages API served under projects/{project}/packages. It covers
 * package repositories with their settings and access, remote connections and publishing to them,
 * cleanup, package and version listing, metadata, and per-package notifications. Most members pair
 * an @Rest or @Http path with an @Rights permission and a @DefaultParameterValues list whose
 * entries mirror the Kotlin defaults; members without those annotations declare no HTTP mapping
 * here. Repositories are addressed by PackageRepositoryIdentifier, which the two extension
 * properties build from an id. Listing calls page through BatchInfo and return a Batch, and
 * several deprecated name-based paths sit beside identifier-based replacements.
 */
package circlet.packages.api

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackageVersionDetails
import circlet.client.api.packages.PackagesAccess
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.PackagesFilters
import circlet.client.api.packages.PackagesFlags
import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.PackagesSortColumn
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.PublishingSource
import circlet.client.api.packages.RetentionPolicyParams
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.client.api.packages.VulnerabilityResponse
import circlet.common.permissions.AdminRepository
import circlet.common.permissions.CreateRepository
import circlet.common.permissions.DeletePackages
import circlet.common.permissions.ReadRepository
import circlet.common.permissions.WritePackages
import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.DefaultParameterValues.Param
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlagAnnotation
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.x.ColumnSortOrder

/**
 * Wraps the repository's own id in PackageRepositoryIdentifier.Id, so a loaded repository can be
 * passed directly to any member below that takes a repository identifier.
 */
val ProjectPackageRepository.identifier : PackageRepositoryIdentifier get() = PackageRepositoryIdentifier.Id(this.id)

/**
 * Same as above for a Ref; it builds the identifier from the ref's id alone.
 */
val Ref<ProjectPackageRepository>.identifier : PackageRepositoryIdentifier get() = PackageRepositoryIdentifier.Id(this.id)

/**
 * Every Rest or Http path below is relative to this base, so "repositories/{repository}" becomes
 * projects/{project}/packages/repositories/{repository}.
 */
@HttpApi("projects/{project}/packages")
interface ProjectPackages : Api {
    // The empty @DefaultParameterValues lists no defaults, so the project must always be supplied;
    // unlike the other mapped queries, this one carries no @Rights annotation.
    @HttpApiDoc("Returns a list of available repository types.")
    @Rest.Query(path = "types")
    @DefaultParameterValues
    suspend fun getTypes(project: ProjectIdentifier): List<PackageType>

    // With only project, type and name given, the repository is created non-public in HOSTING
    // mode, with no description, settings or connection. Each Param string matches the Kotlin
    // default on the parameter of the same name.
    @Rest.Create(path = "repositories", displayName = "Create new repository")
    @HttpApiDoc("Creates a new package repository for a given project ID")
    @Rights(CreateRepository::class)
    @DefaultParameterValues(
        Param(name = "description", defaultValue = "null"),
        Param(name = "public", defaultValue = "false"),
        Param(name = "settings", defaultValue = "null"),
        Param(name = "mode", defaultValue = "HOSTING"),
        Param(name = "connection", defaultValue = "null")
    )
    // type is a plain string tagged @HttpPackageType, not one of the PackageType values that
    // getTypes returns.
    suspend fun createRepository(
        project: ProjectIdentifier,
        @HttpPackageType type: String,
        name: String,
        description: String? = null,
        public: Boolean = false,
        settings: ES_PackageRepositorySettings? = null,
        mode: PackageRepositoryMode = PackageRepositoryMode.HOSTING,
        connection: PackageRepositoryConnection? = null
    ): Ref<ProjectPackageRepository>

    // Carries no REST or rights annotation. Like createRepository it returns a repository ref, but
    // it takes an existing repositoryId and a name instead of a type and settings.
    suspend fun attachRepositoryToProject(
        project: ProjectIdentifier,
        repositoryId: String,
        name: String
    ): Ref<ProjectPackageRepository>

    // Streams PackagesRepositoryClientEvent values for one repository over a ReceiveChannel,
    // scoped by the caller's LifetimeSource; no HTTP mapping is declared for it.
    suspend fun subscribeOnPackageEvents(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
    ): ReceiveChannel<PackagesRepositoryClientEvent>

    // The result is nullable, so callers must handle the case where the identifier matches no
    // repository.
    @Rest.Query(path = "repositories/{repository}", displayName = "Get repository")
    @HttpApiDoc("Gets a package repository for a given project ID by type and name")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun getRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): Ref<ProjectPackageRepository>?

    @Rest.Query(path = "repositories", displayName = "Get repositories")
    @HttpApiDoc("Gets a list of package repositories for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues(
        Param(name = "type", defaultValue = "null"),
        Param(name = "query", defaultValue = "null")
    )
    // Both filters default to null, and when both are null only the project narrows the request.
    // type is tagged @HttpPackageType, as it is in createRepository.
    suspend fun findRepositories(
        project: ProjectIdentifier,
        @HttpPackageType type: String? = null,
        query: String? = null
    ): List<Ref<ProjectPackageRepository>>

    // Every optional parameter defaults to null, so a call can name only some of them. public and
    // cleanupEnabled are nullable Booleans, which keeps a null argument distinct from false.
    @Rest.Update(path = "repositories/{repository}", displayName = "Update repository")
    @HttpApiDoc("Updates package repository settings for a given project ID")
    @Rights(AdminRepository::class)
    @DefaultParameterValues(
        Param(name = "name", defaultValue = "null"),
        Param(name = "description", defaultValue = "null"),
        Param(name = "public", defaultValue = "null"),
        Param(name = "cleanupEnabled", defaultValue = "null"),
        Param(name = "settings", defaultValue = "null")
    )
    suspend fun updateRepository(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        name: String? = null,
        description: String? = null,
        public: Boolean? = null,
        cleanupEnabled: Boolean? = null,
        settings: ES_PackageRepositorySettings? = null
    )

    // Mapped with Rest.Get on the same path that updateRepositoryAccess writes. It requires
    // AdminRepository rather than ReadRepository and is gated by the PackagesGranularPermissions
    // flag.
    @Rest.Get(path = "repositories/{repository}/access", displayName = "Get repository own access")
    @HttpApiDoc("Updates package repository settings for a given project ID")
    @ApiFlagAnnotation(PackagesFlags.PackagesGranularPermissions::class)
    @Rights(AdminRepository::class)
    @DefaultParameterValues
    suspend fun repositoryOwnAccess(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): PackagesAccess

    // Shares its path and flag with repositoryOwnAccess. silent has neither a Param entry nor a
    // Kotlin default, so every caller must pass it explicitly.
    @Rest.Update(path = "repositories/{repository}/access", displayName = "Update repository own access")
    @HttpApiDoc("Updates package repository settings for a given project ID")
    @Rights(AdminRepository::class)
    @ApiFlagAnnotation(PackagesFlags.PackagesGranularPermissions::class)
    @DefaultParameterValues
    suspend fun updateRepositoryAccess(
        project: ProjectIdentifier, repository: PackageRepositoryIdentifier,
        accessChange: UpdatePackageRepositoryAccessIn,
        silent: Boolean
    )

    // This is the REST delete path for a repository; deleteRepository below takes the same
    // arguments but has no HTTP mapping.
    @Rest.Delete(path = "repositories/{repository}", displayName = "Delete repository")
    @HttpApiDoc("Removes package repository for a given project ID")
    @Rights(AdminRepository::class)
    @DefaultParameterValues
    suspend fun removeRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier)

    // retentionPolicyParams is nullable, but the defaults list is empty, so the argument must
    // still be passed, even when it is null.
    @Rest.Create(path = "repositories/{repository}/cleanup", displayName = "Cleanup repository")
    @HttpApiDoc("Cleanup specified package repository")
    @Rights(AdminRepository::class)
    @DefaultParameterValues
    suspend fun cleanupRepository(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        retentionPolicyParams: RetentionPolicyParams?
    ): PackagesExecutionResult

    // Sits at the cleanup path plus /dry and returns DryCleanupResults instead of
    // PackagesExecutionResult; unlike in cleanupRepository, its retention parameters cannot be
    // null.
    @Rest.Create(path = "repositories/{repository}/cleanup/dry", displayName = "Dry run repository cleanup")
    @HttpApiDoc("Dry run of cleanup for specified package repository")
    @Rights(AdminRepository::class)
    @DefaultParameterValues
    suspend fun dryCleanupRepository(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        retentionParams: RetentionPolicyParams
    ): DryCleanupResults

    // Has no HTTP mapping or rights annotation, like the other unannotated members of this
    // interface.
    suspend fun getNextCleanupDateTime(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): KotlinXDateTime

    // Same parameters as removeRepository, but with no annotations.
    suspend fun deleteRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier)

    // Among the connection members, only getRepositoryConnections,
    // publishPackageVersionToConnection and getConnectionPublishing have REST paths. This method,
    // updateRepositoryConnection, reorderRepositoryConnections, testRepositoryConnection and
    // deleteRepositoryConnection are unannotated.
    suspend fun addRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection
    ): String

    // Requires only ReadRepository, the same right as the repository queries above.
    @Rest.Query(path = "repositories/{repository}/connections", displayName = "Get all remote repositories")
    @HttpApiDoc("Gets a list of remote package repositories for given project")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun getRepositoryConnections(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): List<PackageRepositoryConnection>

    suspend fun updateRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection
    )

    // Unlike update and test, it takes a list of strings rather than a PackageRepositoryConnection
    // value.
    suspend fun reorderRepositoryConnections(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connectionsOrder: List<String>
    )

    // Takes a full PackageRepositoryConnection, as add and update do, and returns a
    // PackagesExecutionResult, as cleanupRepository does.
    suspend fun testRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connection: PackageRepositoryConnection
    ): PackagesExecutionResult

    @Rest.Create(
        path = "repositories/{repository}/connections/{connectionId}/publish",
        displayName = "Publish packages to remote repository"
    )
    // connectionId comes from the {connectionId} path segment and is tagged
    // @HttpPackageRepositoryConnection. Publishing needs WritePackages, while
    // getConnectionPublishing on the same path needs only ReadRepository.
    @HttpApiDoc("Publishes packages to remote repository")
    @Rights(WritePackages::class)
    @DefaultParameterValues
    suspend fun publishPackageVersionToConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        @HttpPackageRepositoryConnection connectionId: String,
        source: PublishingSource,
    ): String

    @Rest.Query(
        path = "repositories/{repository}/connections/{connectionId}/publish",
        displayName = "Get list of publishing to remote repository"
    )
    // Uses the same path as publishing, but as a query that pages PackagesPublishing entries
    // through batchInfo.
    @HttpApiDoc("Get list of publishing to remote repository")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun getConnectionPublishing(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        @HttpPackageRepositoryConnection connectionId: String,
        batchInfo: BatchInfo
    ): Batch<PackagesPublishing>

    suspend fun deleteRepositoryConnection(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        connectionId: String
    )

    // Takes only the project, with no repository identifier, and has no HTTP mapping.
    suspend fun getFavoriteRepositories(project: ProjectIdentifier): List<Ref<ProjectPackageRepository>>

    @Rest.Query(path = "repositories/{repository}/url", displayName = "Get repository URL")
    @HttpApiDoc("Gets a package repository URL for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun getRepositoryUrl(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): String

    suspend fun getRepositoryStats(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier
    ): PackageRepositoryStats

    // Returns nothing and, like getRepositoryStats, has no HTTP mapping.
    suspend fun reIndex(project: ProjectIdentifier, repository: PackageRepositoryIdentifier)

    // Takes a package type but no repository identifier. connectionId is the only optional
    // parameter, yet batchInfo follows it, so a Kotlin caller that skips connectionId must pass
    // batchInfo by name.
    @Rest.Query(path = "search", displayName = "Find packages in repository")
    @HttpApiDoc("Executes a package search for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues(Param(name = "connectionId", defaultValue = "null"))
    suspend fun searchPackages(
        project: ProjectIdentifier,
        @HttpPackageType type: String,
        query: String,
        @HttpPackageRepositoryConnection connectionId: String? = null,
        batchInfo: BatchInfo,
    ): Batch<PackageVersionData>

    // Returns versions (PackageVersionData) rather than PackageData, and has no HTTP mapping.
    suspend fun getLatestPackages(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        batchInfo: BatchInfo
    ): Batch<PackageVersionData>

    // Marked for removal in favour of listPackages. This path names the repository by type and
    // name in its segments instead of by identifier.
    @HttpApiDeprecated(
        message = "Use GET /projects/{project}/packages/repositories/{repository}/packages",
        since = "2020-09-01",
        forRemoval = true
    )
    @Rest.Query(path = "repositories/type:{type}/repository:{repositoryName}/packages", displayName = "Get all packages")
    @HttpApiDoc("Gets a list of repository packages for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun listPackagesByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        query: String,
        batchInfo: BatchInfo
    ): Batch<PackageData>

    // Follows the same trailing-batchInfo rule as searchPackages: a caller that skips connectionId
    // must pass batchInfo by name.
    @Rest.Query(path = "repositories/{repository}/packages", displayName = "Get all packages")
    @HttpApiDoc("Gets a list of repository packages for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues(Param(name = "connectionId", defaultValue = "null"))
    suspend fun listPackages(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        query: String,
        @HttpPackageRepositoryConnection connectionId: String? = null,
        batchInfo: BatchInfo
    ): Batch<PackageData>

    // Keyed by package name and version strings within one repository, with no HTTP mapping.
    suspend fun getVulnerabilities(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        name: String,
        version: String
    ): VulnerabilityResponse

    // Marked for removal in favour of listPackageVersions, which addresses the repository by
    // identifier instead of type and name.
    @HttpApiDeprecated(
        message = "Use GET /projects/{project}/packages/repositories/{repository}/packages/name:{packageName}/versions",
        since = "2020-09-01",
        forRemoval = true
    )
    @Rest.Query(
        path = "repositories/type:{type}/repository:{repositoryName}/packages/name:{packageName}/versions",
        displayName = "Get all package versions"
    )
    @HttpApiDoc("Gets a list of repository package versions for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun listPackageVersionsByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        query: String,
        batchInfo: BatchInfo,
        sortColumn: PackagesSortColumn,
        sortOrder: ColumnSortOrder
    ): Batch<PackageVersionData>

    @Rest.Query(
        path = "repositories/{repository}/packages/name:{packageName}/versions",
        displayName = "Get all package versions"
    )
    @HttpApiDoc("Gets a list of repository package versions for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues(
        Param(name = "connectionId", defaultValue = "null"),
        Param(name = "pinned", defaultValue = "null")
    )
    // Only connectionId and pinned default to null. batchInfo, sortColumn and sortOrder have no
    // defaults, so they must always be passed, by name whenever a default before them is skipped.
    suspend fun listPackageVersions(
        project: ProjectIdentifier, repository: PackageRepositoryIdentifier, @HttpPackageName packageName: String,
        query: String, @HttpPackageRepositoryConnection connectionId: String? = null, pinned: Boolean? = null,
        batchInfo: BatchInfo, sortColumn: PackagesSortColumn, sortOrder: ColumnSortOrder
    ): Batch<PackageVersionData>

    // Takes a PackagesFilters value in place of separate query and pinned arguments, and has no
    // HTTP mapping.
    suspend fun getPackageStats(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String,
        filters: PackagesFilters
    ): PackageStats

    // Marked for removal in favour of getPackageDetails. Like that member, it returns null details
    // when nothing matches.
    @HttpApiDeprecated(
        message = "Use GET /projects/{project}/packages/repositories/{repository}/packages/name:{packageName}/versions/version:{packageVersion}",
        since = "2020-09-01",
        forRemoval = true
    )
    @Rest.Query(
        path = "repositories/type:{type}/repository:{repositoryName}/packages/name:{packageName}/versions/version:{packageVersion}",
        displayName = "Get package version details"
    )
    @HttpApiDoc("Gets a details for repository package version for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun getPackageDetailsByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        packageVersion: String
    ): PackageVersionDetails?

    @Rest.Query(
        path = "repositories/{repository}/packages/name:{packageName}/versions/version:{packageVersion}",
        displayName = "Get package version details"
    )
    // The nullable result means a given package name and version may yield no details.
    @HttpApiDoc("Gets a details for repository package version for a given project ID")
    @Rights(ReadRepository::class)
    @DefaultParameterValues
    suspend fun getPackageDetails(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        @HttpPackageName packageName: String,
        @HttpPackageVersion packageVersion: String
    ): PackageVersionDetails?

    @HttpApiDeprecated(
        message = "Use DELETE /projects/{project}/packages/repositories/{repository}/packages/name:{packageName}/versions/version:{packageVersion}",
        since = "2020-09-01",
        forRemoval = true
    )
    // Uses Http.Delete rather than the Rest.Delete used by removeRepository, and is marked for
    // removal in favour of deletePackageVersion.
    @Http.Delete(
        path = "repositories/type:{type}/repository:{repositoryName}/packages/name:{packageName}/versions/version:{packageVersion}",
        displayName = "Delete package version"
    )
    @HttpApiDoc("Removes a package version in repository for a given project ID")
    @Rights(DeletePackages::class)
    @DefaultParameterValues
    suspend fun deletePackageVersionByName(
        project: ProjectIdentifier,
        type: String,
        repositoryName: String,
        packageName: String,
        packageVersion: String
    )

    // Requires DeletePackages, as deletePackage does on the shorter path that has no version
    // segment.
    @Http.Delete(
        path = "repositories/{repository}/packages/name:{packageName}/versions/version:{packageVersion}",
        displayName = "Delete package version"
    )
    @HttpApiDoc("Removes a package version in repository for a given project ID")
    @Rights(DeletePackages::class)
    @DefaultParameterValues
    suspend fun deletePackageVersion(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        @HttpPackageName packageName: String,
        @HttpPackageVersion packageVersion: String,
    )

    // Reads package-level metadata at the metadata path; reportPackageMetadata writes to that same
    // path with Http.Put.
    @Http.Get(path = "repositories/{repository}/packages/name:{packageName}/metadata", displayName = "Get package metadata")
    @HttpApiDoc("Get package metadata in repository for a given project ID")
    @DefaultParameterValues
    suspend fun getPackageMetadata(
        project: ProjectIdentifier, repository: PackageRepositoryIdentifier,
        @HttpPackageName packageName: String
    ): PackageMetadata?

    @Http.Put(path = "repositories/{repository}/packages/name:{packageName}/metadata", displayName = "Report package  metadata")
    @HttpApiDoc("Update a package metadata in repository for a given project ID")
    @DefaultParameterValues
    suspend fun reportPackageMetadata(
        project: ProjectIdentifier, repository: PackageRepositoryIdentifier,
        @HttpPackageName packageName: String, @HttpPackageRepositoryConnection connectionId: String?
    )

    @Http.Delete(path = "repositories/{repository}/packages/name:{packageName}", displayName = "Delete package")
    @HttpApiDoc("Removes all package versions in repository for a given project ID")
    @Rights(DeletePackages::class)
    @DefaultParameterValues
    suspend fun deletePackage(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        @HttpPackageName packageName: String,
    )

    // Writes under metadata/version:{packageVersion}, which differs in shape from the details path
    // versions/version:{packageVersion}. pin and comment have no defaults, and comment may be
    // null.
    @Http.Put(
        path = "repositories/{repository}/packages/name:{packageName}/metadata/version:{packageVersion}",
        displayName = "Report package version metadata"
    )
    @HttpApiDoc("Report a package version metadata in repository for a given project ID")
    @DefaultParameterValues
    suspend fun reportPackageVersionMetadata(
        project: ProjectIdentifier, repository: PackageRepositoryIdentifier,
        @HttpPackageName packageName: String, @HttpPackageVersion packageVersion: String,
        pin: Boolean,
        comment: String?
    )

    // Returns a Ref to a PackageNotification; the later update and disable calls take a
    // notificationId string instead of a packageName.
    suspend fun enableNotifications(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String
    ): Ref<PackageNotification>

    // The result is nullable, so the package may have no notification yet.
    suspend fun getNotifications(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        packageName: String
    ): Ref<PackageNotification>?

    suspend fun updateNotifications(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        notificationId: String,
        stable: Boolean? = null,
        vulnerabilities: Boolean? = null
    )

    // Addressed by notificationId, as in updateNotifications, rather than by package name.
    suspend fun disableNotifications(
        project: ProjectIdentifier,
        repository: PackageRepositoryIdentifier,
        notificationId: String
    )
}
