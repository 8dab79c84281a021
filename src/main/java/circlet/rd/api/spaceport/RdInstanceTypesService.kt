/*
 * Declares the API for instance types. Creating, editing and deleting need the edit permission;
 * listing, lookup and reading compute connections need the view permission. Lookups take an
 * RdInstanceTypeIdentifier, so a caller can address a type by either id. find returns a nullable
 * details object.
 */
package circlet.rd.api.spaceport

import circlet.client.api.compute.CpuAmount
import circlet.client.api.compute.MemoryAmount
import circlet.common.permissions.EditDevEnvironmentSettings
import circlet.common.permissions.ViewDevEnvironmentSettings
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights
import runtime.batch.Batch
import runtime.batch.BatchInfo

interface RdInstanceTypesService : Api {
    /**
     * The last three arguments are nullable, and the call returns a String.
     */
    @Rights(EditDevEnvironmentSettings::class)
    suspend fun createInstanceType(name: String, cpu: CpuAmount, memory: MemoryAmount, volume: MemoryAmount, storageClass: String?, volumeSnapshotClass: String?, connectionId: String?): String

    @Rights(EditDevEnvironmentSettings::class)
    suspend fun deleteInstanceType(id: String)

    /**
     * Each change argument defaults to null, so a call can name just the fields it passes; volume
     * is not editable here.
     */
    @Rights(EditDevEnvironmentSettings::class)
    suspend fun editInstanceType(id: String, name: String? = null, cpu: CpuAmount? = null, memory: MemoryAmount? = null)

    /**
     * Paged through BatchInfo; the text filter is optional and defaults to null.
     */
    @Rights(ViewDevEnvironmentSettings::class)
    suspend fun getInstanceTypes(batchInfo: BatchInfo, text: String? = null): Batch<RdInstanceTypeDTO>

    @Rights(ViewDevEnvironmentSettings::class)
    suspend fun getCompatibleInstanceTypes(identifier: RdInstanceTypeIdentifier): List<RdInstanceTypeDTO>

    @Rights(ViewDevEnvironmentSettings::class)
    suspend fun find(identifier: RdInstanceTypeIdentifier): RdInstanceTypeDetailsDTO?

    @Rights(ViewDevEnvironmentSettings::class)
    suspend fun getComputeConnections(): List<RdInstanceTypeComputeConnectionDTO>
}
