/*
 * Pairs a graph execution id with a step execution id, each in its typed wrapper.
 */
package circlet.pipelines.common.api

data class StepExecIdPair private constructor(
        val graphExecId: GraphExecId,
        val stepExecId: StepExecId
) {
    companion object {
        /**
         * The constructor is private, so this is the only way to build a pair: it takes raw longs
         * and wraps each one.
         */
        fun from(graphExecId: Long, stepExecId: Long) : StepExecIdPair {
            return StepExecIdPair(GraphExecId(graphExecId), StepExecId(stepExecId))
        }
    }
}
