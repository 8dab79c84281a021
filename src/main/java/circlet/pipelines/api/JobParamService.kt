/*
 * Declares the remote API for reading job execution parameters and following an execution's
 * updates. Every method is a suspend call guarded by rights annotations, and the newer ones are
 * gated by flags declared in Flags.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.ViewAutomationExecution
import circlet.common.permissions.ViewParameters
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface JobParamService : Api {

    object Flags : ApiFlags("JobParams") {
        object GetAll2 : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object GetAvailable : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
    }

    /**
     * Kept for older callers. getAll2 takes the same id but returns a JobExecutionParametersDTO
     * instead of a bare list.
     */
    @Deprecated("use [getAll2]")
    @Rights(ViewAutomationExecution::class)
    suspend fun getAll(id: String): List<ExecParameterDTO>
    @Rights(ViewAutomationExecution::class)
    @ApiFlagAnnotation(Flags.GetAll2::class)
    suspend fun getAll2(id: String): JobExecutionParametersDTO
    /**
     * Requires ViewParameters as well as ViewAutomationExecution. It works from a project,
     * revision and branch rather than an existing execution id.
     */
    @Rights(ViewAutomationExecution::class, ViewParameters::class)
    @ApiFlagAnnotation(Flags.GetAvailable::class)
    suspend fun getAvailable(project: ProjectIdentifier, revision: RevisionIdentifier, branch: String): JobExecutionParametersDTO
    /**
     * Updates arrive as NewUpdate items on the returned channel, which takes a caller-supplied
     * LifetimeSource.
     */
    @Rights(ViewAutomationExecution::class)
    suspend fun getUpdateChannel(lifetime: LifetimeSource, jobExecutionId: String): ReceiveChannel<NewUpdate>
}
