/*
 * Declares suspend calls that create, list, update and delete plain project parameters, addressed
 * by bundle id, by project and its default bundle, or by project and scope.
 */
package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The plain (not secret) parameters of projects, kept in bundles.
 */
interface ProjectParameters : Api {
    /**
     * Adds a parameter with key and value to the bundle bundleId.
     */
    suspend fun create(bundleId: String, key: String, value: String, description: String?): String

    /**
     * Takes the project as a ProjectIdentifier, so either its id or its key can name it.
     */
    suspend fun createInDefaultBundle(project: ProjectIdentifier, key: String, value: String, description: String?): String

    suspend fun createInDefaultBundleDeprecated(projectId: String, key: String, value: String): String

    suspend fun createInScope(project: ProjectIdentifier, key: String, value: String, scope: ProjectParameterScope?, description: String?): String

    suspend fun delete(id: String)

    /**
     * Results are paged: batchInfo selects the batch, and the Batch holds refs to the records.
     */
    suspend fun items(bundleId: String, batchInfo: BatchInfo): Batch<Ref<PlainParameterRecord>>

    suspend fun itemsInDefaultBundle(project: ProjectIdentifier, batchInfo: BatchInfo): Batch<Ref<PlainParameterRecord>>

    suspend fun itemsInDefaultBundleDeprecated(projectId: String, batchInfo: BatchInfo): Batch<Ref<PlainParameterRecord>>

    suspend fun list(project: ProjectIdentifier, scope: ProjectParameterScope?, batchInfo: BatchInfo): Batch<Ref<PlainParameterRecord>>

    suspend fun update(id: String, value: String, description: String?)
}
