/*
 * Parses the UI extensions reply with parse_ListNullable_AppUiExtensionApi, giving a list in which
 * any entry may be null.
 */
package circlet.client.api.impl

import circlet.client.api.apps.AppUiExtensionApi
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationUiExtensionsProxyGetUiExtensionsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<AppUiExtensionApi?> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<AppUiExtensionApi?> = parse_ListNullable_AppUiExtensionApi(json, context)
}
