/*
 * Converts a JSON response into a list of AppParameter values, using the same
 * parse_List_AppParameter call as the app-parameters result closure.
 */
package circlet.client.api.impl

import circlet.client.api.apps.AppParameter
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationParametersProxyGetAllProfileParametersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<AppParameter> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<AppParameter> {
        return parse_List_AppParameter(json, context)
    }
}
