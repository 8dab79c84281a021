package circlet.pipelines.api

/**
 * Describes parameters whose values are provided by projects or runs.
 *
 * Note that [Project.Secret] is not defined as [JobParameterWithValue]: it carries only a key.
 */
sealed class JobExecutionProvidedParameter : JobExecutionParameter() {

    sealed class Project : JobExecutionProvidedParameter() {
        data class Text(override val key: String, override val value: String) : Project(), JobParameterWithValue
        /**
         * Holds only the key, so no secret value ever travels in this type.
         */
        data class Secret(override val key: String) : Project() {
        }
    }

    /**
     * Run extends JobExecutionParameter directly, not JobExecutionProvidedParameter, so a when
     * over the provided parameter sealed type does not cover Run values.
     */
    sealed class Run : JobExecutionParameter() {
        data class Text(override val key: String, override val value: String) : Run(), JobParameterWithValue
    }

}
