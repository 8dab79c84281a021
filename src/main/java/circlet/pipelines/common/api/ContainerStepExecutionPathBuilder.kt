/*
 * Builds the path for one container step execution by appending its segments to a parent prefix.
 * It then hands that path to child builders for actions, for services chosen by id or by name, and
 * for logs. The internal constructor limits creation to this module.
 */
package circlet.pipelines.common.api

class ContainerStepExecutionPathBuilder internal constructor(
    containerStepExecutionId: Long,
    prefix: String
) : ContainsLogsPath {
    /**
     * For example, prefix "p" and id 7 give "p/stepExecutions/containerExecutions/7".
     */
    private val path = "$prefix/stepExecutions/containerExecutions/$containerStepExecutionId"

    fun actionExecution(actionExecId: Long): StepExecutionActionPathBuilder {
        return StepExecutionActionPathBuilder(actionExecId, path)
    }

    fun serviceExecution(serviceExecutionId: Long): ServiceExecutionPathBuilder {
        return ServiceExecutionPathBuilder(serviceExecutionId, path)
    }

    fun namedServiceExecution(serviceName: String): NamedServiceExecutionPathBuilder {
        return NamedServiceExecutionPathBuilder(serviceName, path)
    }

    override fun logs(): LogsPathBuilder {
        return LogsPathBuilder(path)
    }
}
