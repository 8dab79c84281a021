/*
 * Settings for DSL evaluation: opted-in experimental features plus runtime info.
 */
package circlet.pipelines.api

data class DslEvaluationConfig(
    val experimentalOptIns: List<String>,
    val runtimeInfo: DslRuntimeInfo
)
