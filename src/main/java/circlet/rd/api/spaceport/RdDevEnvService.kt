/*
 * Declares dev environment operations under the rd/dev-env resource. They create a workspace, read
 * hot pool state for a configuration, list personal or per-repository environments, and generate a
 * name. Workspaces are returned as references, and listings come back as a Batch.
 */
package circlet.rd.api.spaceport

import circlet.client.api.ProjectKey
import circlet.common.permissions.CreateDevEnvironments
import circlet.common.permissions.CreatePermanentTokens
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import circlet.rd.api.RdHotPoolState
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.Rd_Workspace
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApi(resource = "rd/dev-env", hideAllEndpoints = true, internal = true)
interface RdDevEnvService : Api {
    /**
     * Creation requires both CreateDevEnvironments and CreatePermanentTokens, and the empty path
     * maps it onto the resource root.
     */
    @Rest.Create("", displayName = "Create dev environment")
    @Rights(rights = [CreateDevEnvironments::class, CreatePermanentTokens::class])
    @DefaultParameterValues()
    suspend fun create(createDevEnv: RdCreateDevEnv): Ref<Rd_Workspace>

    /**
     * Gated by the CreateDevEnvForm API flag. It takes a LifetimeSource alongside the
     * configuration id, and both channel type arguments are RdHotPoolState.
     */
    @ApiFlagAnnotation(Flags.CreateDevEnvForm::class)
    suspend fun getHotPoolState(lifetime: LifetimeSource, devConfId: String): InitializedChannel<RdHotPoolState, RdHotPoolState>

    @Http.Get("personal", displayName = "Get personal dev environments")
    @DefaultParameterValues(
        DefaultParameterValues.Param("batchInfo", "null"),
        DefaultParameterValues.Param("states", "null"),
    )
    /**
     * Both parameters default to null, and the annotation above restates those defaults as "null"
     * strings.
     */
    suspend fun getPersonalDevEnvironments(
        batchInfo: BatchInfo? = null,
        states: Collection<RdWorkspaceState>? = null
    ): Batch<Ref<Rd_Workspace>>

    @Http.Get("generate-name", displayName = "Generate environment name")
    @DefaultParameterValues()
    suspend fun generateEnvironmentName(): String

    /**
     * Unlike the personal listing, this has no HTTP mapping or default-value annotation.
     * Environments are selected by project key and repository URL, with optional batching and
     * state filters.
     */
    suspend fun getDevEnvironmentsInRepo(
        projectKey: ProjectKey,
        repoUrl: String,
        batchInfo: BatchInfo? = null,
        states: Collection<RdWorkspaceState>? = null
    ): Batch<Ref<Rd_Workspace>>

    /**
     * Flags are registered under the key rd_dev_env. CreateDevEnvForm is flag number 1 and is tied
     * to an on-premise version constant.
     */
    object Flags : ApiFlags("rd_dev_env") {
        object CreateDevEnvForm : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
