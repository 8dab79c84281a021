/*
 * Decodes a JSON reply into Either<String> by passing it, with its CallContext, to
 * parse_Either_String.
 */
package circlet.planning.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Either
import runtime.json.JsonElement

/**
 * Implements the suspend function type directly, so it works as a parser value.
 */
internal class ExternalIssuesProxyGetCreateNewIssueUrlResultClosure1x1 : suspend (JsonElement, CallContext) -> Either<String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Either<String> =
        parse_Either_String(json, context)
}
