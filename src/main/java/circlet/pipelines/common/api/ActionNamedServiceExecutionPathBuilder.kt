/*
 * Builds a logs path for a named service under prefix/namedServiceExecutions/serviceName.
 */
package circlet.pipelines.common.api

class ActionNamedServiceExecutionPathBuilder(serviceName: String, prefix: String) : ContainsLogsPath  {
    private val path = "$prefix/namedServiceExecutions/$serviceName"

    override fun logs() = LogsPathBuilder(path)
}
