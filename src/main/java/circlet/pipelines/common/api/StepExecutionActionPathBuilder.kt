/*
 * Builds storage paths for one action execution from a prefix. The logs path and the named-service
 * path are built separately.
 */
package circlet.pipelines.common.api

class StepExecutionActionPathBuilder(actionExecId: Long, prefix: String) : ContainsLogsPath {
    companion object {
        const val ACTION_EXECUTIONS_SUBPATH = "actionExecutions"
    }

    /**
     * With prefix "p" and id 7, this gives "p/logs/actionExecutions/7".
     */
    private val path: String = "$prefix/logs/actionExecutions/$actionExecId"
    /**
     * With the same input, this gives "p/actionExecutions/7", which has no logs segment.
     */
    private val namedServicesPath: String = "$prefix/actionExecutions/$actionExecId"

    override fun logs(): LogsPathBuilder = LogsPathBuilder(path)

    fun actionExecutionNamedService(serviceName: String): ActionNamedServiceExecutionPathBuilder =
        ActionNamedServiceExecutionPathBuilder(serviceName, namedServicesPath)
}
