/*
 * Builds the graph execution segment of a path, optionally under a prefix, and hands the result to
 * a container step execution builder that extends it.
 */
package circlet.pipelines.common.api

class GraphExecutionPathBuilder(graphExecutionId: GraphExecId, prefix: String? = null) {
    private val path =
        buildString {
            // With prefix "org/1" and id 5, the path becomes "org/1/graphExecutions/5"; with no
            // prefix, it is "graphExecutions/5".
            if (prefix != null) {
                append(prefix)
                append('/')
            }
            append("graphExecutions/")
            append(graphExecutionId.value)
        }

    fun containerStepExecution(containerStepExecutionId: StepExecId) : ContainerStepExecutionPathBuilder =
        ContainerStepExecutionPathBuilder(containerStepExecutionId.value, path)
}
