package circlet.pipelines.common.api

/**
 * The path of a service started by a container step: "<prefix>/serviceExecutions/<id>".
 */
class ServiceExecutionPathBuilder(serviceExecutionId: Long, prefix: String) : ContainsLogsPath {
    /**
     * For example, id 7 with prefix "p" gives "p/serviceExecutions/7".
     */
    private val path = "$prefix/serviceExecutions/$serviceExecutionId"

    override fun logs(): LogsPathBuilder = LogsPathBuilder(path)
}

/**
 * The path of a named service of a container step: "<prefix>/namedServiceExecutions/<name>".
 */
class NamedServiceExecutionPathBuilder(serviceName: String, prefix: String) : ContainsLogsPath {
    /**
     * The path is keyed by name, not by id, and the name goes into it as given.
     */
    private val path = "$prefix/namedServiceExecutions/$serviceName"

    override fun logs(): LogsPathBuilder = LogsPathBuilder(path)
}
