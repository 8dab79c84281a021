/*
 * Manages compute connections through suspending calls. Create returns an identifier, which the
 * token, delete, template, test and update calls then take. The list call pages results by
 * BatchInfo and takes an optional text filter. Requests pick the kind of connection by their
 * sealed case.
 */
package circlet.pipelines.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * Connections to external compute platforms, such as Kubernetes clusters, that run automation jobs.
 */
interface ComputeConnectionsService : Api {
    object Flags : ApiFlags("ComputeConnectionsService") {
        object Initial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }

    suspend fun createComputeConnection(request: CreateComputeConnectionRequest): ComputeConnectionIdentifier

    suspend fun createK8sConnectionToken(identifier: ComputeConnectionIdentifier.K8s): K8sConnectionToken

    suspend fun deleteComputeConnection(identifier: ComputeConnectionIdentifier)

    suspend fun getComputeConnection(request: GetComputeConnectionRequest): ComputeConnectionDetailsDTO

    suspend fun getComputeConnections(batchInfo: BatchInfo, text: String?): Batch<ComputeConnectionDTO>

    suspend fun getK8sConnectionOperatorDeploymentTemplate(identifier: ComputeConnectionIdentifier.K8s): K8sConnectionOperatorDeploymentTemplate

    /**
     * The identifier is nullable, so the test can be called without naming a connection; it
     * returns a list of check results.
     */
    suspend fun testK8sConnection(identifier: ComputeConnectionIdentifier.K8s?): List<K8sConnectionCheckResultDTO>

    suspend fun updateComputeConnection(request: UpdateComputeConnectionRequest)
}
