/*
 * Carries one managed worker's details as an immutable data class, nesting OS, problem and
 * resource records; only version and last access time may be null.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class ManagedWorkerDetailsDTO(
    val id: String,
    val active: Boolean,
    val archived: Boolean,
    val suspended: Boolean,
    val computeResourceKey: String,
    val version: String?,
    val state: String,
    val createTime: KotlinXDateTime,
    val lastAccessTime: KotlinXDateTime?,
    val os: ManagedWorkerOsDTO,
    val problem: ManagedWorkerProblemDTO,
    val resources: ManagedWorkerResourcesDTO,
    val capabilities: List<String>
)
