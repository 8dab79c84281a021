package circlet.pipelines.api

/**
 * A parameter of a job run, by its key.
 */
sealed class ExecParameterDTO {
    /**
     * Every kind is found by this key. Provided and project parameters carry one value, declared
     * ones an initial and a new value, and the two secret kinds none.
     */
    abstract val key: String

    /** A parameter that the run provides itself. */
    data class GraphExecProvidedParameterDTO(override val key: String, val value: String) : ExecParameterDTO()

    /** A parameter of the project. */
    data class GraphExecProjectParameterDTO(override val key: String, val value: String) : ExecParameterDTO()

    /** A parameter that the job declares, with the value it started with and the value set since. */
    data class GraphExecParameterDTO(
        override val key: String,
        val initialValue: String?,
        val newValue: String?,
        val defaultValueOverridden: Boolean
    ) : ExecParameterDTO()

    /** A secret of the project; its value is never shown. */
    data class GraphExecProjectSecretDTO(override val key: String) : ExecParameterDTO()

    /** A secret that the job declares. */
    data class GraphExecSecretDTO(override val key: String, val defaultValueOverridden: Boolean) : ExecParameterDTO()
}
