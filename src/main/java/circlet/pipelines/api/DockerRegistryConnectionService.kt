/*
 * Declares a suspendable API for managing Docker registry connections within a project: the write
 * operations require AdminProject rights and the reads require ViewProject, all behind one API
 * flag.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier
import circlet.common.permissions.AdminProject
import circlet.common.permissions.ViewProject
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

interface DockerRegistryConnectionService : Api {
    /**
     * Flag set that gates every method of this service.
     */
    object Flags : ApiFlags("am_dockerRegistryConnections") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }

    /**
     * Takes a password, though DockerRegistryConnectionDTO has no password field; returns a
     * String.
     */
    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun create(projectIdentifier: ProjectIdentifier, key: String, registryServer: String, username: String, password: String): String

    /**
     * Each connection field defaults to null, so callers may name only some of them.
     */
    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun update(
        id: String,
        key: String? = null,
        registryServer: String? = null,
        username: String? = null,
        password: String? = null
    )

    @Rights(AdminProject::class)
    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun delete(id: String)

    /**
     * Result is nullable; getAll below returns a project's connections one batch at a time per
     * BatchInfo.
     */
    @Rights(ViewProject::class)
    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun find(id: String): DockerRegistryConnectionDTO?

    @Rights(ViewProject::class)
    @ApiFlagAnnotation(Flags.Initial::class)
    suspend fun getAll(batchInfo: BatchInfo, projectIdentifier: ProjectIdentifier): Batch<DockerRegistryConnectionDTO>
}
