/*
 * Picks out one service container: a user service by execution id, or a named compose service,
 * optionally within an action execution.
 */
package circlet.pipelines.api

import platform.common.ApiFlagAnnotation

sealed class ServiceContainerQuery {
    data class UserServiceContainer(
        val serviceExecutionId: String,
    ) : ServiceContainerQuery()

    data class ComposeService(
        val serviceExecutionId: String,
        val serviceName: String,
    ) : ServiceContainerQuery()

    /**
     * Marked with the host action support API flag, unlike the other two cases.
     */
    @ApiFlagAnnotation(cls = ComputeTaskExecutionService.Flags.HostActionSupport::class)
    data class ActionComposeService(
        val actionExecutionId: String,
        val serviceExecutionId: String,
        val serviceName: String
    ) : ServiceContainerQuery()
}
