package circlet.pipelines.api

/**
 * Runtime parameters.
 *
 * These parameters can be evaluated and updated in runtime, so each keeps an initial and a final value.
 */
public sealed class JobExecutionRuntimeParameter : JobExecutionParameter() {
    /**
     * Both values are nullable, so a parameter can lack an initial value, a final value, or both.
     */
    public data class Text(
        override val key: String,
        val initialValue: String?,
        val finalValue: String?
    ) : JobExecutionRuntimeParameter()
}
