/*
 * Declares suspend API calls that store step output. One stores log batch names plus service
 * messages for a step, one stores log batch names for a service inside a step, and one stores many
 * execution message groups at once.
 */
package circlet.pipelines.api

import circlet.pipelines.messages.ServiceMessage
import circlet.platform.api.Api
import circlet.platform.api.annotations.OldHttpApiMethod
import circlet.platform.api.annotations.RESTMethodKind

interface StepMessagesService : Api {
    @OldHttpApiMethod(RESTMethodKind.CREATE)
    suspend fun storeContainerMessages(
        graphExecutionId: Long,
        stepExecutionId: Long,
        storedLogBatchNames: List<String>,
        messages: List<ServiceMessage>
    )

    /**
     * Unlike the container call, this one takes a service execution id and no messages list.
     */
    @OldHttpApiMethod(RESTMethodKind.CREATE)
    suspend fun storeServiceMessages(
        graphExecutionId: Long,
        stepExecutionId: Long,
        serviceExecutionId: Long,
        storedLogBatchNames: List<String>
    )

    @OldHttpApiMethod(RESTMethodKind.CREATE)
    suspend fun storeExecutionMessages(executionMessagesList: List<ExecutionMessages>)
}
