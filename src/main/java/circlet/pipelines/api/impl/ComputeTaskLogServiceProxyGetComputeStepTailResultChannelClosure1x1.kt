/*
 * Turns each packet arriving on the step tail channel into a NewLogsEvent, handed back with the
 * context used for parsing.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.NewLogsEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ComputeTaskLogServiceProxyGetComputeStepTailResultChannelClosure1x1(private val proxy: ComputeTaskLogServiceProxy) : suspend (Packet) -> ParseResult<NewLogsEvent> {
    override suspend operator fun invoke(it: Packet): ParseResult<NewLogsEvent> {
        // The context is created per call from proxy.__service, so each packet's parse starts from
        // a fresh state.
        val context = CallContext(proxy.__service)
        val model = it.payload.parse_NewLogsEvent(context)
        return ParseResult<NewLogsEvent>(model, context)
    }
}
