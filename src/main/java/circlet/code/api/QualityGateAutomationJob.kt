/*
 * Describes a quality gate automation job by id and name, with an actual flag and a nullable pass
 * result.
 */
package circlet.code.api

data class QualityGateAutomationJob(
    val id: String,
    val name: String,
    val actual: Boolean,
    val passed: Boolean?
)
