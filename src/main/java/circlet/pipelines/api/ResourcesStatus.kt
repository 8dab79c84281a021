package circlet.pipelines.api

/**
 * Restricted by resources statuses.
 * Order is important: first unavailable status determines restriction reason.
 */
public enum class ResourcesStatus {
    NO_SUITABLE_WORKERS,

    /**
     * Like [NO_SUITABLE_WORKERS] but likely to change in a short space of time
     * e.g. when all workers are busy.
     */
    SUITABLE_WORKERS_BUSY,

    /**
     * User already has running job executions in this amount that exceeds account resource limit
     */
    LIMITS_REACHED,

    OK;

    /**
     * Returns the more restrictive of the two statuses, so
     * LIMITS_REACHED.merge(SUITABLE_WORKERS_BUSY) gives SUITABLE_WORKERS_BUSY.
     */
    fun merge(otherResourcesStatus: ResourcesStatus): ResourcesStatus {
        // These branches follow declaration order, so reordering the constants requires reordering
        // them too.
        return when {
            this == NO_SUITABLE_WORKERS || otherResourcesStatus == NO_SUITABLE_WORKERS ->
                NO_SUITABLE_WORKERS

            this == SUITABLE_WORKERS_BUSY || otherResourcesStatus == SUITABLE_WORKERS_BUSY ->
                SUITABLE_WORKERS_BUSY

            this == LIMITS_REACHED || otherResourcesStatus == LIMITS_REACHED ->
                LIMITS_REACHED

            else -> OK
        }
    }
}
