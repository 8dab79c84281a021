/*
 * Bundles a job execution's declared, runtime, project-provided and run-provided parameters as
 * four separate lists.
 */
package circlet.pipelines.api

public data class JobExecutionParametersDTO(
    val declaredParameters: List<JobExecutionDeclaredParameter>,
    val runtimeParameters: List<JobExecutionRuntimeParameter>,
    val projectProvidedParameters: List<JobExecutionProvidedParameter.Project>,
    val runProvidedParameters: List<JobExecutionProvidedParameter.Run>
) {
    public companion object {
        /**
         * One shared value with all four lists empty; data-class equality matches any other
         * all-empty instance.
         */
        public val EMPTY: JobExecutionParametersDTO = JobExecutionParametersDTO(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
