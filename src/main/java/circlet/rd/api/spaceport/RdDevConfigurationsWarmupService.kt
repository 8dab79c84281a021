/*
 * Exposes warmup executions keyed by dev configuration id, under a resource path whose template
 * contains {devConfId}. Both listing and running a warmup require CreateDevEnvironments.
 */
package circlet.rd.api.spaceport

import circlet.common.permissions.CreateDevEnvironments
import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rights
import circlet.rd.api.warmup.Rd_WarmupExec

@HttpApi(resource = "rd/dev-conf/{devConfId}/", hideAllEndpoints = true, internal = true)
interface RdDevConfigurationsWarmupService : Api {
    /**
     * Mapped to GET "warmup" beneath the templated resource, whose placeholder shares its name
     * with the devConfId parameter. It returns a list of warmup execution references.
     */
    @Http.Get("warmup", displayName = "Get warmup by dev configuration id")
    @Rights(rights = [CreateDevEnvironments::class])
    @DefaultParameterValues()
    suspend fun getByDevConfId(devConfId: String): List<Ref<Rd_WarmupExec>>

    /**
     * The branch may be null, and the result is a reference to a warmup execution.
     */
    @Rights(rights = [CreateDevEnvironments::class])
    suspend fun runWarmup(devConfId: String, branch: String?): Ref<Rd_WarmupExec>
}
