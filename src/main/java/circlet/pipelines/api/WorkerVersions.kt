/*
 * Declares suspend calls to read, lock and unlock the active worker version, read its history and
 * clear a cache.
 */
package circlet.pipelines.api

import circlet.platform.api.Api

import platform.common.ApiFlagAnnotation

interface WorkerVersions : Api {

    suspend fun getActiveVersion(): WorkerActiveVersionDTO?

    suspend fun lockVersion(version: String, @ApiFlagAnnotation(WorkerFlags.ReasonForVersionLocking::class) reason: String?)

    suspend fun unlockVersion()

    /**
     * History defaults to ten entries, and the result may be null.
     */
    suspend fun getHistory(limit: Int = 10): List<WorkerVersionEventDTO>?

    @ApiFlagAnnotation(WorkerFlags.VersionCacheClear::class)
    suspend fun clearCache()
}
