/*
 * Declares the suspending API for dev environments (workspaces): paged listing of a project's
 * workspaces, lookups by number, id or external id, lifecycle actions, IDE version and sharing
 * updates, and a channel of running workspaces in a repository. Listing methods take an optional
 * BatchInfo and return a Batch of Ref, so callers page through references rather than full
 * objects. Only delete, hibernate and activate carry explicit HTTP routes and rights. Flags holds
 * the numbered flags of the rd namespace.
 */
package circlet.rd.api

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.common.permissions.CreatePermanentTokens
import circlet.common.permissions.EditPermanentTokens
import circlet.common.permissions.ManageDevEnvironmentsInProject
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiName
import circlet.platform.api.annotations.Rights
import circlet.rd.api.ide.versions.PreferredIdeVersion
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApiDeprecated("To be removed", hidden = true, since = "2023-11-13")
@HttpApi(resource = "rd/dev-env")
public interface RdWorkspaceService : Api {
    /**
     * Superseded by getProjectWorkspaces. Per the ReplaceWith, the filter object maps to its
     * allowedStates collection, so a null filter becomes a null states argument and the other
     * arguments carry over unchanged.
     */
    @Deprecated(
        "Use the alternative that accepts states",
        ReplaceWith("getProjectWorkspaces(projectIdentifier, stateFilter?.allowedStates, ideTypeId, batchInfo, ownerFilter)")
    )
    public suspend fun getWorkspacesInProject(
        projectIdentifier: ProjectIdentifier,
        stateFilter: RdWorkspaceStateFilter? = null,
        ideTypeId: String? = null,
        batchInfo: BatchInfo? = null,
        ownerFilter: RdWorkspaceOwnerFilter? = null,
    ): Batch<Ref<Rd_Workspace>>

    /**
     * Every filter defaults to null. Unlike the deprecated variant, this takes states as a plain
     * collection and also accepts a repositoryName.
     */
    public suspend fun getProjectWorkspaces(
        projectIdentifier: ProjectIdentifier,
        states: Collection<RdWorkspaceState>? = null,
        ideTypeId: String? = null,
        batchInfo: BatchInfo? = null,
        ownerFilter: RdWorkspaceOwnerFilter? = null,
        repositoryName: String? = null
    ): Batch<Ref<Rd_Workspace>>

    /**
     * Looks up by project key plus per-project number rather than by id; the result is nullable,
     * so callers must handle absence.
     */
    public suspend fun getByNumberInProject(projectKey: ProjectKey, workspaceNumber: Int): Ref<Rd_Workspace>?

    @Deprecated(
        "Use the alternative that accepts states",
        ReplaceWith("getProjectWorkspacesByRepositoryId(projectIdentifier, repositoryId, stateFilter?.allowedStates, ideTypeId, batchInfo, ownerFilter)")
    )
    /**
     * repositoryId is nullable yet has no default, so callers must pass it, possibly as null. Its
     * replacement forwards states the same way getWorkspacesInProject does.
     */
    public suspend fun getWorkspacesByRepositoryId(
        projectIdentifier: ProjectIdentifier,
        repositoryId: String?,
        stateFilter: RdWorkspaceStateFilter? = null,
        ideTypeId: String? = null,
        batchInfo: BatchInfo? = null,
        ownerFilter: RdWorkspaceOwnerFilter? = null,
    ): Batch<Ref<Rd_Workspace>>

    public suspend fun createWorkspace(projectKey: ProjectKey, createWorkspace: RdCreateWorkspaceRequest): Ref<Rd_Workspace>

    public suspend fun restartWorkspace(workspaceId: String)

    /**
     * The {devEnvId} path segment binds to workspaceTid through HttpApiName. The caller needs both
     * listed rights, and the empty DefaultParameterValues declares no defaults.
     */
    @Http.Delete(path = "/{devEnvId}", displayName = "Delete dev environment")
    @Rights(ManageDevEnvironmentsInProject::class, EditPermanentTokens::class)
    @DefaultParameterValues(params = [])
    public suspend fun deleteWorkspace(@HttpApiName("devEnvId") workspaceTid: String)

    @Http.Post(path = "/{devEnvId}/hibernate", displayName = "Stop dev environment")
    @Rights(ManageDevEnvironmentsInProject::class, EditPermanentTokens::class)
    @DefaultParameterValues(params = [])
    public suspend fun hibernateWorkspace(@HttpApiName("devEnvId") workspaceId: String)

    /**
     * Same route shape as hibernate, but activation requires CreatePermanentTokens instead of
     * EditPermanentTokens.
     */
    @Http.Post(path = "/{devEnvId}/activate", displayName = "Activate dev environment")
    @Rights(ManageDevEnvironmentsInProject::class, CreatePermanentTokens::class)
    @DefaultParameterValues(params = [])
    public suspend fun activateWorkspace(@HttpApiName("devEnvId") workspaceId: String)

    public suspend fun postponeDeletion(workspaceId: String)

    public suspend fun getById(id: String): Ref<Rd_Workspace>?

    public suspend fun getByExternalId(externalId: String): Ref<Rd_Workspace>?

    public suspend fun updateIdeVersion(workspaceId: String, ideVersion: PreferredIdeVersion)

    public suspend fun share(workspaceId: String, shared: Boolean)

    /**
     * Takes a LifetimeSource to scope the subscription. The channel type pairs an initial list of
     * records with a stream of update values.
     */
    public suspend fun getRunningWorkspacesInRepositoryChannel(
        lifetime: LifetimeSource,
        projectKey: ProjectKey,
        repositoryId: String
    ): InitializedChannel<RunningWorkspacesInRepositoryUpdate, List<RunningWorkspacesInRepositoryInitialRecord>>

    /**
     * Batch query: takes several workspace ids in one call and answers with a list of strings
     * rather than a per-id flag.
     */
    public suspend fun canOpenInIde(workspaceIds: List<String>): List<String>

    public suspend fun openInIdeLinks(workspaceId: String): OpenInIDELinks?

    public suspend fun canDownloadIdeLogs(workspaceId: String): Boolean

    public suspend fun getWorkspacePreview(workspaceId: String): RdWorkspacePreview

    /**
     * Each flag passes a distinct number from 1 to 6, this Flags object as owner, and a
     * SpaceOnPremiseVersions constant.
     */
    public object Flags : ApiFlags("rd") {
        public object ShallowClones : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        public object UnattendedPool : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        public object WarmupRefInApi : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        public object HotPool : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        public object WarmupNotifications : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        public object LogsTab : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
