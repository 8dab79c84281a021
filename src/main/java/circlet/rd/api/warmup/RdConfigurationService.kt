/*
 * Per-repository switches for warmup triggering and the hot pool, keyed by project and repository
 * name. Reading either flag needs only CreateDevEnvironments, but changing them needs stronger
 * rights.
 */
package circlet.rd.api.warmup

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.CreateDevEnvironments
import circlet.common.permissions.ManageDevEnvironmentsInProject
import circlet.common.permissions.ManageWarmupTriggering
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights

interface RdConfigurationService : Api {

    @Rights(CreateDevEnvironments::class)
    suspend fun isWarmupTriggeringEnabled(projectIdentifier: ProjectIdentifier, repositoryName: String): Boolean

    /**
     * Changing this flag needs ManageWarmupTriggering, not the CreateDevEnvironments right that
     * reading it needs.
     */
    @Rights(ManageWarmupTriggering::class)
    suspend fun switchWarmupTriggering(projectIdentifier: ProjectIdentifier, repositoryName: String, enabled: Boolean)

    @Rights(CreateDevEnvironments::class)
    suspend fun isHotPoolEnabled(projectIdentifier: ProjectIdentifier, repositoryName: String): Boolean

    /**
     * Toggling the hot pool needs ManageDevEnvironmentsInProject.
     */
    @Rights(ManageDevEnvironmentsInProject::class)
    suspend fun switchHotPool(projectIdentifier: ProjectIdentifier, repositoryName: String, enabled: Boolean)
}
