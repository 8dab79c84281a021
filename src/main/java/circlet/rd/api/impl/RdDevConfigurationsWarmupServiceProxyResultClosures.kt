/*
 * Parses the replies of the dev configuration warmup proxy. Each class forwards the reply and the
 * call context to one parse function: a list of refs for getByDevConfId, a single ref for
 * runWarmup.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.rd.api.warmup.Rd_WarmupExec
import runtime.json.JsonElement

// Parsers of the replies of the proxy's calls.

internal class RdDevConfigurationsWarmupServiceProxyGetByDevConfIdResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<Rd_WarmupExec>> {
    /**
     * Calls the list parser as a plain function that takes the element, not as an extension on it.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<Rd_WarmupExec>> = parse_List_Ref_Rd_WarmupExec(json, context)
}

internal class RdDevConfigurationsWarmupServiceProxyRunWarmupResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Rd_WarmupExec> {
    /**
     * Reads the reply as one non-null warmup execution ref.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Rd_WarmupExec> = json.parse_Ref_Rd_WarmupExec(context)
}
