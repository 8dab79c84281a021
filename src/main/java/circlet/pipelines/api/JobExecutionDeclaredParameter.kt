/*
 * Models declared job execution parameters, each flagging whether its default value was
 * overridden; text parameters carry a nullable value, secrets only a reference value.
 */
package circlet.pipelines.api

sealed class JobExecutionDeclaredParameter : JobExecutionParameter() {
    abstract val defaultValueOverridden: Boolean

    data class Text(override val key: String,
                    override val value: String?,
                    override val defaultValueOverridden: Boolean) : JobExecutionDeclaredParameter(), JobParameterWithValue

    /**
     * Unlike Text, this does not implement JobParameterWithValue.
     */
    data class Secret(override val key: String,
                      val referenceValue: String?,
                      override val defaultValueOverridden: Boolean) : JobExecutionDeclaredParameter()
}
