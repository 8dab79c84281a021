/*
 * Declares the server API for reading and changing compute pools, with each call annotated with
 * the rights it asks for. The find call returns a channel tied to the caller's lifetime; its
 * second type argument is the pool snapshot, and its first is the change-event type. Writes
 * suspend and return nothing. Project configuration is read as one DTO and written back as a list
 * of override items.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.AdminAutomationExecution
import circlet.common.permissions.ViewAutomationExecution
import circlet.pipelines.AdminAutomationWorkers
import circlet.pipelines.ViewAutomationWorkers
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.annotations.Rights
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlagAnnotation

interface ComputePoolsService : Api {
    @Rights(ViewAutomationWorkers::class)
    suspend fun find(lifetime : LifetimeSource, computePoolId: ComputePoolIdentifier): InitializedChannel<out ComputePoolChangedEvent, ComputePoolDTO>

    /**
     * Changes one pool's default connection and default priority together, both taken from one
     * state object.
     */
    @Rights(AdminAutomationWorkers::class)
    suspend fun updateState(computePoolId: ComputePoolIdentifier, state: ComputePoolStateDTO)

    @Rights(AdminAutomationWorkers::class)
    suspend fun updatePriorityForAllEditablePools(defaultPriority: Int)

    @Rights(ViewAutomationWorkers::class, ViewAutomationExecution::class)
    suspend fun resolveEditableProjectConfiguration(projectId: ProjectIdentifier): ComputePoolProjectConfigurationDTO

    /**
     * Writing the overrides asks for admin execution rights, while reading them above asks only
     * for view execution rights.
     */
    @Rights(ViewAutomationWorkers::class, AdminAutomationExecution::class)
    suspend fun updateProjectConfiguration(projectId: ProjectIdentifier, configurationOverride: List<ComputePoolProjectConfigurationItemDTO>)

    /**
     * Tagged with a worker flag annotation as well as the view right.
     */
    @Rights(ViewAutomationWorkers::class)
    @ApiFlagAnnotation(WorkerFlags.ManagedResourcesAvailabilityApi::class)
    suspend fun managedComputePoolsAvailable(): Boolean
}
