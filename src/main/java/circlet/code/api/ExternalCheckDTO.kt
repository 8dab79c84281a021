/*
 * Holds one reported external check for a repository revision and decides whether two records
 * refer to the same task run.
 */
package circlet.code.api

import platform.common.ApiFlagAnnotation

data class ExternalCheckDTO(
    val repository: String,
    val revision: String,
    val executionStatus: ExecutionStatus,
    val url: String,
    val externalServiceName: String,
    val taskName: String,
    val taskId: String,
    @property:ApiFlagAnnotation(cls = ExternalChecksService.Flags.BuildId::class)
    val taskBuildId: String?,
    val timestamp: Long,
    val description: String? = null,
) {
    fun forSameTask(other: ExternalCheckDTO): Boolean {
        // A null build id on either side counts as a match: null vs "42" matches, but "41" vs "42"
        // does not.
        val buildIdEqual = taskBuildId == null || other.taskBuildId == null || taskBuildId == other.taskBuildId
        // The other keys compare ignoring case, and status, url, names, timestamp and description
        // are not compared.
        return buildIdEqual &&
            taskId.equals(other.taskId, ignoreCase = true) &&
            externalServiceName.equals(other.externalServiceName, ignoreCase = true) &&
            revision.equals(other.revision, ignoreCase = true) &&
            repository.equals(other.repository, ignoreCase = true)
    }
}
