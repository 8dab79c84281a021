package circlet.pipelines.api

import circlet.platform.api.Api
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The packages that job runs published or used.
 */
interface ArtifactService : Api {
    suspend fun count(executionId: String): Int

    /**
     * Returns one batch of the execution's artifacts of the given usage type, paged by batchInfo;
     * both filters are optional.
     */
    suspend fun getArtifacts(executionId: String, usageType: ArtifactUsageType, typeFilter: String?, textFilter: String?, batchInfo: BatchInfo): Batch<Artifact>
}
