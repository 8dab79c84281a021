/*
 * Holds a worker's operating-system details and hostname; any field may be null.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.WorkerOSType

data class WorkerInfoDTO(
        val osType: WorkerOSType?,
        val osName: String?,
        val osArch: String?,
        val osVersion: String?,
        val hostname: String?,
)
