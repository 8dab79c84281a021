/*
 * Extension helpers turn worker runs and step executions into log path builders, optionally placed
 * under an organization path, and turn a step execution into its id pair.
 */
package circlet.pipelines.common.api

fun WorkerRunBase.toLogsPathBuilder(orgId: Long? = null): ContainsLogsPath = if (orgId != null) {
    OrganizationPathBuilder(orgId).worker(workerIdOrClientId)
} else {
    WorkerPathBuilder(workerIdOrClientId)
}

fun StepExecutionBase.toLogsPathBuilder(orgId: Long? = null): ContainsLogsPath {
    // With an orgId, the graph execution path is nested under the organization path; without one,
    // it starts at the graph execution itself.
    val executionBuilder = if (orgId != null) {
        OrganizationPathBuilder(orgId).graphExecution(GraphExecId(graphExecutionId))
    } else {
        GraphExecutionPathBuilder(GraphExecId(graphExecutionId))
    }.containerStepExecution(StepExecId(stepExecutionId))

    // The when has no else branch, so it must cover every StepExecutionBase subtype; an action's
    // named service adds the action segment before the service segment.
    return when(this) {
        is StepExecution -> executionBuilder
        is StepExecutionAction -> executionBuilder.actionExecution(stepExecutionActionId)
        is ActionNamedServiceExecution -> executionBuilder.actionExecution(stepExecutionActionId).actionExecutionNamedService(serviceName)
        is ServiceExecution -> executionBuilder.serviceExecution(serviceExecutionId)
        is NamedServiceExecution -> executionBuilder.namedServiceExecution(serviceName)
    }
}

fun StepExecutionBase.idPair() = StepExecIdPair.from(graphExecutionId, stepExecutionId)
