/*
 * Describes one worker by id, name and info, plus its compatibility details.
 */
package circlet.pipelines.types

import circlet.pipelines.api.WorkerInfoDTO

data class WorkerCompatibilityDTO(
    val id: String,
    val name: String,
    val info: WorkerInfoDTO,
    val compatibilityInfoDTO: CompatibilityInfoDTO
)
