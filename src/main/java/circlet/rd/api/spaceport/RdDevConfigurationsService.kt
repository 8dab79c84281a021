/*
 * Declares the suspend operations for dev configurations under the rd/dev-conf resource. They
 * create, fetch, list, delete and update configurations, look them up by repository connection,
 * and check participant access. Among these declarations, only get carries a rights annotation,
 * and only availableConfigurations carries an HTTP mapping.
 */
package circlet.rd.api.spaceport

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.CreateDevEnvironments
import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rights
import circlet.rd.api.devconfig.ConfigOwnerType
import platform.common.IgnoreTrackingInApiFlagTest
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.batchAll

@HttpApi(resource = "rd/dev-conf", hideAllEndpoints = true, internal = true)
@IgnoreTrackingInApiFlagTest
interface RdDevConfigurationsService : Api {
    suspend fun create(configuration: RdCreateDevConfiguration): Ref<RdDevConfiguration>

    /**
     * Callers need the CreateDevEnvironments right, and the result is a reference rather than the
     * configuration itself.
     */
    @Rights(rights = [CreateDevEnvironments::class])
    suspend fun get(
        configurationId: String
    ): Ref<RdDevConfiguration>

    /**
     * Defaults are given as strings: "_" for batchInfo, "null" for project and "Shared" for owner.
     * The last two match the Kotlin defaults on the parameters below.
     */
    @Http.Get("available", displayName = "Get available dev configurations")
    @DefaultParameterValues(
        DefaultParameterValues.Param("batchInfo", "_"),
        DefaultParameterValues.Param("project", "null"),
        DefaultParameterValues.Param("owner", "Shared"),
    )
    /**
     * With no arguments, this uses batchAll, a null project and the Shared owner. It returns a
     * Batch of references.
     */
    suspend fun availableConfigurations(
        batchInfo: BatchInfo = batchAll,
        project: ProjectIdentifier? = null,
        owner: ConfigOwnerType = ConfigOwnerType.Shared
    ): Batch<Ref<RdDevConfiguration>>

    /**
     * Takes a project id and the participants to check, and returns one list of access-info DTOs.
     */
    suspend fun participantAccessInfo(projectId: String, participants: List<DevConfigurationParticipantDTOIn>): List<DevConfigurationParticipantAccessInfoDTO>

    suspend fun delete(configurationId: String)

    suspend fun update(configurationId: String, update: RdUpdateDevConfiguration)

    suspend fun getByRepoConnectionId(repoConnectionId: String): List<Ref<RdDevConfiguration>>
}
