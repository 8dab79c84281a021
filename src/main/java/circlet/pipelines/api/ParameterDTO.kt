package circlet.pipelines.api

/**
 * Each parameter is exactly one of these kinds, and all share a key, so a `when` over a
 * ParameterDTO must handle Updated, Added, NotModified, WorkerParameterDTO and
 * ProvidedParameterDTO.
 */
sealed class ParameterDTO {
    abstract val key: String

    sealed class Modified : ParameterDTO() {
        /**
         * The parameter existed in parent parameter collection and was changed
         */
        data class Updated(
            override val key: String,
            val initialValue: String,
            val newValue: String,
            override val updateTime: Long
        ) : Modified()

        /**
         * The parameter was added
         */
        data class Added(
            override val key: String,
            val newValue: String,
            override val updateTime: Long
        ) : Modified()

        /**
         * Only modified parameters carry an update time; NotModified, worker and provided
         * parameters have none.
         */
        abstract val updateTime: Long
    }

    /**
     * The parameter existed in parent parameter collection and was not modified
     */
    data class NotModified(
            override val key: String,
            val initialValue: String
    ) : ParameterDTO()

    data class WorkerParameterDTO(
        override val key: String,
        val value: String
    ) : ParameterDTO()

    data class ProvidedParameterDTO(
        override val key: String,
        val value: String
    ) : ParameterDTO()
}
