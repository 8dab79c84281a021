package circlet.pipelines.api

/**
 * @property allLogsReported true if all logs were reported, false if some logs might be omitted
 */
data class LogsDTO(
    val logs: List<LogDTO>,
    val allLogsReported: Boolean = true
)
