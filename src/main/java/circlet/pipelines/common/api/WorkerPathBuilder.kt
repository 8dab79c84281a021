package circlet.pipelines.common.api

/**
 * Builds the logs path for a worker from its id or client id, with an optional prefix.
 */
class WorkerPathBuilder(val workerIdOrClientId: String, prefix: String? = null) : ContainsLogsPath {
    /**
     * Prefix "p" and id "w1" give "p/worker/w1". A null prefix gives "worker/w1".
     */
    private val path = buildString {
        prefix?.let { append(it).append('/') }
        append("worker").append('/').append(workerIdOrClientId)
    }

    override fun logs(): LogsPathBuilder = LogsPathBuilder(path)
}
