/*
 * Status of one external service task, keyed by service name and task id.
 */
package circlet.code.api

data class QualityGateExternalStatus(
    val serviceName: String,
    val taskId: String,
    val taskName: String?,
    val passed: Boolean?
)
