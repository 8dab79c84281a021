/*
 * Parses the getPerformedPreloadSteps reply into a non-null List<String> with parse_List_String,
 * passing the call context along.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetPerformedPreloadStepsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<String> {
        return parse_List_String(json, context)
    }
}
