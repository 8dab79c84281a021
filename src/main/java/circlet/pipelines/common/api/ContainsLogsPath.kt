package circlet.pipelines.common.api

/**
 * A path builder whose execution has logs stored under its path.
 */
interface ContainsLogsPath {
    /**
     * In the service path builders, the logs path is rooted at the builder's own path.
     */
    fun logs(): LogsPathBuilder
}
