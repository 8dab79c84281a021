/*
 * Holds only the creation time of a worker's permanent token.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class WorkerPermanentTokenInfoDTO(
        val created: KotlinXDateTime,
)
