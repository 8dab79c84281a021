package circlet.pipelines.common.api

/**
 * The root of the paths of one organization: "organizations/<orgId>".
 */
class OrganizationPathBuilder(orgId: Long) {
    /**
     * For example, orgId 42 gives "organizations/42". Worker and graph execution paths nest under
     * it.
     */
    private val path = "organizations/$orgId"

    fun worker(workerIdOrClientId: String): WorkerPathBuilder = WorkerPathBuilder(workerIdOrClientId, path)

    fun graphExecution(graphExecutionId: GraphExecId): GraphExecutionPathBuilder = GraphExecutionPathBuilder(graphExecutionId, path)
}
