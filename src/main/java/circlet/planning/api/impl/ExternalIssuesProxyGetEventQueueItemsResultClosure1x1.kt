/*
 * Decodes a JSON reply into an ExternalIssueEventQueueItemsBatch by delegating, with the
 * CallContext, to parse_ExternalIssueEventQueueItemsBatch.
 */
package circlet.planning.api.impl

import circlet.planning.ExternalIssueEventQueueItemsBatch
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Being a suspend function type, the instance can be stored and invoked later as a parser.
 */
internal class ExternalIssuesProxyGetEventQueueItemsResultClosure1x1 : suspend (JsonElement, CallContext) -> ExternalIssueEventQueueItemsBatch {
    override suspend fun invoke(json: JsonElement, context: CallContext): ExternalIssueEventQueueItemsBatch =
        parse_ExternalIssueEventQueueItemsBatch(json, context)
}
