/*
 * Describes one managed worker: active and archived flags, a free-form state string, its compute
 * resource and creation time, plus nullable last access time, error type and message, and version.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class ManagedWorkerDTO(
    val id: String,
    val active: Boolean,
    val archived: Boolean,
    val state: String,
    val computeResourceKey: String,
    val createTime: KotlinXDateTime,
    val lastAccessTime: KotlinXDateTime?,
    val errorType: String?,
    val errorMessage: String?,
    val version: String?,
)
