/*
 * Declares suspending calls to create, delete and list compute resources; create and delete carry
 * AdminAutomationWorkers rights, while listing carries ViewAutomationWorkers.
 */
package circlet.pipelines.api

import circlet.pipelines.AdminAutomationWorkers
import circlet.pipelines.ViewAutomationWorkers
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights

interface K8sConfigurationService : Api {
    /**
     * Only volumeSizeBytes has a default, so every other argument, nullable ones included, must be
     * passed.
     */
    @Suppress("LongParameterList")
    @Rights(AdminAutomationWorkers::class)
    suspend fun createComputeResource(
        key: String,
        name: String,
        cpuMillis: Int,
        memoryBytes: Long,
        volumeSizeBytes: Long? = null,
        volumeStorageClass: String?,
        volumeSnapshotClass: String?,
        suitableForCompute: Boolean,
        suitableForRd: Boolean
    )

    @Rights(AdminAutomationWorkers::class)
    suspend fun deleteComputeResource(id: String)

    @Rights(ViewAutomationWorkers::class)
    suspend fun getComputeResources(): List<K8sComputeResourceDTO>
}
