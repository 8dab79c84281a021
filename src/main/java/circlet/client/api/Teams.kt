package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The teams of the organization.
 */
interface Teams : Api {
    /**
     * The teams whose names match [search]; a null search lists them all.
     */
    suspend fun query(batch: BatchInfo, search: String?): Batch<Ref<TD_Team>>
}
